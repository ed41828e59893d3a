/*
 * Prepares WebView settings in two ways that differ only in cache mode; every other setting,
 * JavaScript included, is switched on identically by both.
 */
package com.solsazo.mikiandroid.util

import android.annotation.SuppressLint
import android.webkit.WebSettings

object CacheUtil {

    /**
     * Suppresses the lint warning raised by enabling JavaScript below.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun setUpCacheForWebView(webViewSettings: WebSettings) {
        webViewSettings.useWideViewPort = true
        webViewSettings.loadWithOverviewMode = true
        webViewSettings.domStorageEnabled = true
        webViewSettings.databaseEnabled = true
        webViewSettings.allowFileAccess = true
        webViewSettings.allowContentAccess = true
        // Uses cached resources when available, even expired ones, and loads from the network only
        // when nothing is cached.
        webViewSettings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        webViewSettings.javaScriptEnabled = true
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun setUpNoCacheForWebView(webViewSettings: WebSettings) {
        webViewSettings.useWideViewPort = true
        webViewSettings.loadWithOverviewMode = true
        webViewSettings.domStorageEnabled = true
        webViewSettings.databaseEnabled = true
        webViewSettings.allowFileAccess = true
        webViewSettings.allowContentAccess = true
        // Skips the cache and loads each resource from the network.
        webViewSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webViewSettings.javaScriptEnabled = true
    }
}
