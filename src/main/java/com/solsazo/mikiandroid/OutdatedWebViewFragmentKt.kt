@file:JvmName("OutdatedWebViewFragmentKt")

package com.solsazo.mikiandroid

/**
 * Play Store listing for the system WebView package; private to this file.
 */
private const val uri: String = "http://play.google.com/store/apps/details?id=com.google.android.webview"
