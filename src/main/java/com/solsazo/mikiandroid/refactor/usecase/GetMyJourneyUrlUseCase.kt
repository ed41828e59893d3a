/*
 * Builds the journey URL for a reservation token and optional fragment by delegating to UrlUtil.
 */
package com.solsazo.mikiandroid.refactor.usecase

import com.solsazo.mikiandroid.util.UrlUtil

class GetMyJourneyUrlUseCase(private val urlUtil: UrlUtil) {
    operator fun invoke(resToken: String, fragment: String? = null): String {
        return urlUtil.getMyJourneyUrl(resToken, fragment)
    }
}
