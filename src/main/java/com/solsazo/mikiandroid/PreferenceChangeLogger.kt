/*
 * Logs each emitted value at debug level together with its preference key.
 */
package com.solsazo.mikiandroid

import timber.log.Timber

internal class PreferenceChangeLogger(private val key: String) {
    suspend operator fun invoke(value: Any?) {
        Timber.d("SharedPreferences change detected for key: [$key], value: $value")
    }

}
