/*
 * Reports whether a non-blank endpoint id is stored under the key that GetEndpointIdUseCase
 * writes; a missing or blank value gives false.
 */
package com.solsazo.mikiandroid.refactor.usecase.assa.prefs

import android.content.SharedPreferences
import timber.log.Timber

class IsEndpointIdStoredUseCase(
  private val sharedPreferences: SharedPreferences,
  private val timber: Timber.Tree,
) {
  operator fun invoke(): Boolean {
    timber.d("[IsEndpointIdStoredUseCase] checking if endpoint id is stored")
    return sharedPreferences.getString("assa_last_endpoint_id", "")?.isNotBlank() ?: kotlin.run { false }
  }
}
