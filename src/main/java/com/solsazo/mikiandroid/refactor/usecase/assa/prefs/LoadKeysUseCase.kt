/*
 * Decodes each JSON string in the assa_mobile_keys set into an AssaMobileKey.
 */
package com.solsazo.mikiandroid.refactor.usecase.assa.prefs

import android.content.SharedPreferences
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class LoadKeysUseCase(
  private val sharedPreferences: SharedPreferences,
) {

  operator fun invoke(): List<AssaMobileKey> {
    val stringSet = sharedPreferences.getStringSet("assa_mobile_keys", null)

    // A missing set gives an empty list, and entries that decode to JSON null are dropped by
    // mapNotNull.
    return stringSet?.mapNotNull { keyString ->
      Json.decodeFromString<AssaMobileKey?>(keyString)
    } ?: emptyList()
  }
}
