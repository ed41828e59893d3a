package com.solsazo.mikiandroid.activity

import android.app.Activity
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.solsazo.mikiandroid.util.openExternalApp

/**
 * For pop-up windows: every URL goes to an external app and is never loaded here.
 */
class WebViewClientAlwaysExternal(private val activity: Activity) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        activity.openExternalApp(request.url)
        return true
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        activity.openExternalApp(Uri.parse(url))
        return true
    }
}
