/*
 * Returns a stable endpoint id, generating and storing a random UUID under assa_last_endpoint_id
 * on first use.
 */
package com.solsazo.mikiandroid.refactor.usecase.assa.prefs

import android.content.SharedPreferences
import java.util.UUID
import timber.log.Timber

class GetEndpointIdUseCase(
  private val sharedPreferences: SharedPreferences,
  private val timber: Timber.Tree,
) {
  operator fun invoke(): String {
    timber.i("obtaining endpoint id")
    return if (!sharedPreferences.contains("assa_last_endpoint_id")) {
      timber.i("endpoint id not found. generating new id")
      sharedPreferences.edit().putString("assa_last_endpoint_id", UUID.randomUUID().toString()).apply()
      // apply() updates the in-memory preferences at once, so this read already sees the new UUID
      // before the disk write finishes.
      sharedPreferences.getString("assa_last_endpoint_id", "") ?: ""
    } else {
      timber.i("endpoint id is found")
      sharedPreferences.getString("assa_last_endpoint_id", "") ?: ""
    }.also {
      timber.i("endpoint id is $it")
    }
  }
}
