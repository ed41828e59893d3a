/*
 * Stores the user's tracking consent in SharedPreferences and publishes each change as an (old,
 * new) pair on a flow that replays the latest pair. It also exposes the stored choice to web
 * content through a WebView. The constructor emits the current value paired with itself, so
 * collectors have a state before any setAllowed call. isAllowed returns null for "never answered"
 * and the stored boolean for an explicit answer.
 */
package com.solsazo.mikiandroid.refactor.usecase

import android.content.SharedPreferences
import android.webkit.WebView

import androidx.core.content.edit

import com.solsazo.mikiandroid.KEY_TRACKING_ALLOWED

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class TrackingPermissionUseCase(
    val sharedPreferences: SharedPreferences,
) {

    /**
     * A replay of one hands each new collector the most recent pair.
     */
    private val _trackingPermissionChangedFlow = MutableSharedFlow<Pair<Boolean?, Boolean?>>(replay = 1)
    val trackingPermissionChangedFlow: SharedFlow<Pair<Boolean?, Boolean?>> = _trackingPermissionChangedFlow

    fun isAllowed(): Boolean? = when {
        sharedPreferences.contains(KEY_TRACKING_ALLOWED) -> sharedPreferences.getBoolean(KEY_TRACKING_ALLOWED, false)
        else -> null
    }

    fun setAllowed(value: Boolean?) {
        if (value != null) {
            // When the key is absent, the old value is reported as false.
            val oldValue = sharedPreferences.getBoolean(KEY_TRACKING_ALLOWED, false)
            sharedPreferences.edit {
                putBoolean(KEY_TRACKING_ALLOWED, value)
            }
            _trackingPermissionChangedFlow.tryEmit(oldValue to value)
        } else {
            val oldValue = sharedPreferences.getBoolean(KEY_TRACKING_ALLOWED, false)
            sharedPreferences.edit {
                putBoolean(KEY_TRACKING_ALLOWED, false)
            }
            _trackingPermissionChangedFlow.tryEmit(oldValue to false)
        }
    }

    init {
        _trackingPermissionChangedFlow.tryEmit(isAllowed() to isAllowed())
    }

    fun injectToWebView(webView: WebView) {
        // Unset consent is written as false, so the injected function returns false.
        webView.evaluateJavascript(
            "native.getIsTrackingAllowed = function() { return " + (isAllowed()
                ?: false) + "  }",
            null
        )
    }
}
