/*
 * Sends every navigation the WebView attempts, through either callback, to one handler.
 */
package com.solsazo.mikiandroid.page.aem

import android.app.Activity
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.solsazo.mikiandroid.util.webview.handleExternal
import com.solsazo.mikiandroid.util.webview.handleGenericCases

/**
 * Generic schemes (tel, mailto, sms, other) and external links leave the app; the rest loads here.
 */
class AEMWebViewClient(private val activity: Activity) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        handle(request.url)

    /**
     * This is the older callback, which receives a plain String; it is parsed into a Uri so both
     * paths share handle.
     */
    @Suppress("OVERRIDE_DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean =
        handle(Uri.parse(url))

    /**
     * The || short-circuits, so handleExternal runs only when handleGenericCases declines. True
     * from either one stops the WebView, and false lets it load the URL itself.
     */
    private fun handle(uri: Uri): Boolean =
        handleGenericCases(uri, activity) || handleExternal(uri, activity)
}
