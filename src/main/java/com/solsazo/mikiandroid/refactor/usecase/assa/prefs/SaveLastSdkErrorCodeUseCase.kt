/*
 * Stores the latest SDK error code under one fixed key, and each call replaces the previous value
 * through an asynchronous apply().
 */
package com.solsazo.mikiandroid.refactor.usecase.assa.prefs

import android.content.SharedPreferences

// This is only for debugging purposes
class SaveLastSdkErrorCodeUseCase(
  private val sharedPreferences: SharedPreferences,
) {
  operator fun invoke(errorCode: String) {
    sharedPreferences.edit().putString("assa_debug_last_sdk_error", errorCode).apply()
  }
}
