/*
 * Passes a token or a Uri to UrlUtil to build a confirmation URL; the Uri form may return null.
 */
package com.solsazo.mikiandroid.refactor.usecase

import android.net.Uri
import com.solsazo.mikiandroid.util.UrlUtil

class GenerateConfirmationUrlUseCase(
    private val urlUtil: UrlUtil
) {

    operator fun invoke(token: String): String =
        urlUtil.generateConfirmationURL(token)

    operator fun invoke(url: Uri): String? =
        urlUtil.generateConfirmationURL(url)

}
