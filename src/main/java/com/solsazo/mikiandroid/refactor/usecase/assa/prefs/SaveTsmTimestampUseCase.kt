/*
 * Stores the current wall-clock time in milliseconds under the debug TSM timestamp key,
 * overwriting the previous value.
 */
package com.solsazo.mikiandroid.refactor.usecase.assa.prefs

import android.content.SharedPreferences

class SaveTsmTimestampUseCase(private val sharedPreferences: SharedPreferences) {
    operator fun invoke() {
        sharedPreferences.edit()
            .putLong("assa_debug_tsm_timestamp", System.currentTimeMillis())
            .apply()
    }
}
