/*
 * Stores the latest reader result code under one fixed key, and each call overwrites the previous
 * value through an asynchronous apply().
 */
package com.solsazo.mikiandroid.refactor.usecase.assa.prefs

import android.content.SharedPreferences

// This is only for debugging purposes
class SaveLastReaderResultCodeUseCase(
  private val sharedPreferences: SharedPreferences,
) {
  operator fun invoke(errorCode: String) {
    sharedPreferences.edit().putString("assa_debug_reader_result_code", errorCode).apply()
  }
}
