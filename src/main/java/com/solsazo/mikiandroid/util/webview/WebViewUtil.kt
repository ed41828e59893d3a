/*
 * Sorts URIs into link kinds for web view navigation, adds Adobe visitor identity to URLs, and
 * checks whether the page currently loaded in a web view asks to skip native back history.
 * getURIType runs the UrlUtil.COMMON checks in a fixed order and returns the first one that
 * matches.
 */
package com.solsazo.mikiandroid.util.webview

import android.net.Uri
import android.webkit.WebView
import com.adobe.marketing.mobile.AdobeCallbackWithError
import com.adobe.marketing.mobile.AdobeError
import com.adobe.marketing.mobile.Identity
import com.solsazo.mikiandroid.util.UrlUtil
import timber.log.Timber
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object WebViewUtil {
    /**
     * Matched as a plain substring of the page URL by urlDisablesNavHistory.
     */
    private const val QUERY_PARAM_NO_HISTORY = "ignoreHistoryOnNativeBackButtonClick"

    enum class URIType {
        Phone,
        Mail,
        SMS,
        HTTP,
        HTTPS,
        CustomSolsazo,
        Other
    }

    /**
     * Order matters: a URI that passes several checks gets the earliest one, and anything
     * unmatched is Other.
     */
    fun Uri.getURIType(): URIType {
        return when {
            with(UrlUtil.COMMON) { isPhone() } -> URIType.Phone
            with(UrlUtil.COMMON) { isMail() } -> URIType.Mail
            with(UrlUtil.COMMON) { isSms() } -> URIType.SMS
            with(UrlUtil.COMMON) { isHTTP() } -> URIType.HTTP
            with(UrlUtil.COMMON) { isHTTPS() } -> URIType.HTTPS
            with(UrlUtil.COMMON) { isCustomSolsazo() } -> URIType.CustomSolsazo
            else -> URIType.Other
        }
    }

    /**
     * Suspends until the Identity callback answers; on AdobeError it resumes with baseUrl
     * unchanged, so callers get the plain URL instead of an exception.
     */
    suspend fun addAdobeVisitorInfoToUrl(baseUrl: String): String {
        return suspendCoroutine { continuation ->
            Identity.appendVisitorInfoForURL(baseUrl, object : AdobeCallbackWithError<String> {
                override fun call(urlWithVisitorInfo: String) {
                    continuation.resume(urlWithVisitorInfo)
                }

                override fun fail(error: AdobeError) {
                    Timber.e("Continue with baseUrl because of AdobeError: $error")
                    continuation.resume(baseUrl)
                }
            })
        }
    }

    /**
     * The flag counts anywhere in the URL, not only as a query key; a null url gives false.
     */
    fun WebView.urlDisablesNavHistory(): Boolean {
        return url?.contains(QUERY_PARAM_NO_HISTORY) ?: false
    }
}
