/*
 * Has the shape of a Flow onCompletion action. It unregisters the listener whether the flow ended
 * normally, failed or was cancelled, so the preferences stop calling a listener whose flow is
 * done.
 */
package com.solsazo.mikiandroid

import android.content.SharedPreferences
import kotlinx.coroutines.flow.FlowCollector

internal class PreferenceListenerCleanup(
    private val preferences: SharedPreferences,
    private val listener: SharedPreferences.OnSharedPreferenceChangeListener
) {

    suspend operator fun invoke(collector: FlowCollector<String>, cause: Throwable?) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
    }

}
