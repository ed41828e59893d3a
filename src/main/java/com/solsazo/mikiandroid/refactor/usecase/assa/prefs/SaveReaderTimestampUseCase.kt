/*
 * Stores the current wall-clock time in milliseconds under the debug reader timestamp key,
 * overwriting the previous value.
 */
package com.solsazo.mikiandroid.refactor.usecase.assa.prefs

import android.content.SharedPreferences

class SaveReaderTimestampUseCase(private val sharedPreferences: SharedPreferences) {
    operator fun invoke() {
        sharedPreferences.edit()
            .putLong("assa_debug_reader_timestamp", System.currentTimeMillis())
            .apply()
    }
}
