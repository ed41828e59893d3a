/*
 * Delegates to UrlUtil.createMyJourneyURLFromExistingMyJourneyURL and passes its nullable String
 * result through unchanged.
 */
package com.solsazo.mikiandroid.refactor.usecase

import android.net.Uri
import com.solsazo.mikiandroid.util.UrlUtil

class CreateMyJourneyUrlFromExistingMyJourneyUrlUseCase(private val urlUtil: UrlUtil) {
    operator fun invoke(url: Uri): String? {
        return urlUtil.createMyJourneyURLFromExistingMyJourneyURL(url)
    }
}
