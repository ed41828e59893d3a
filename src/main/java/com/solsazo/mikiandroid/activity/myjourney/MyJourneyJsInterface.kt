/*
 * Exposes methods that JavaScript in a WebView can call. Most calls are logged, and each is
 * forwarded to a lambda supplied by the owner, so this class keeps no state beyond those lambdas.
 * WebView invokes these methods on its own background thread, so the lambdas must cope with being
 * called off the main thread.
 */
package com.solsazo.mikiandroid.activity.myjourney

import android.webkit.JavascriptInterface
import com.github.salomonbrys.kotson.jsonObject
import com.solsazo.mikiandroid.BuildConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import timber.log.Timber

internal class MyJourneyJsInterface(
    private val onSendMessage: (type: String) -> Unit,
    private val onSendMessageWithExtra: (type: String, data: String) -> Unit,
    private val onIsWalletSupported: () -> Boolean,
    private val onOpenDoor: (facility: String, doorNumber: String, reservationId: String) -> Unit,
    private val onGetUserLogin: () -> String
) : CoroutineScope by MainScope() {

    @JavascriptInterface
    fun sendMessage(type: String) {
        Timber.d("Javascript message received, type: [${type}]")
        onSendMessage(type)
    }

    /**
     * JavaScript reaches this overload by passing two arguments instead of one.
     */
    @JavascriptInterface
    fun sendMessage(type: String, data: String) {
        Timber.d("Javascript message received, type: [${type}], data: [${data}]")
        onSendMessageWithExtra(type, data)
    }

    @JavascriptInterface
    fun getUserLogin(): String {
        Timber.d("getUserLogin")
        // The result goes back synchronously, so the script waits until onGetUserLogin returns.
        return onGetUserLogin()
    }

    /**
     * Returns a JSON string with the version name under "android", so JavaScript must parse it.
     */
    @JavascriptInterface
    fun getVersion() = jsonObject("android" to BuildConfig.VERSION_NAME).toString()

    @JavascriptInterface
    fun isWalletSupported(): Boolean {
        return onIsWalletSupported()
    }

    @JavascriptInterface
    fun openDoor(facilityCode: String, doorNumber: String, reservationId: String) {
        Timber.e("openDoor: $facilityCode $doorNumber")
        onOpenDoor(facilityCode, doorNumber, reservationId)
    }
}
