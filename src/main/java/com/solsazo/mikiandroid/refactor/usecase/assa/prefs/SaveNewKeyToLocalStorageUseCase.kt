/*
 * Replaces or adds one mobile key in shared preferences. It reads the stored keys through
 * LoadKeysUseCase, drops any key with the same door number, facility code and reservation id, and
 * writes the rest plus the new key back as JSON strings.
 */
package com.solsazo.mikiandroid.refactor.usecase.assa.prefs

import android.content.SharedPreferences
import com.solsazo.mikiandroid.refactor.usecase.assa.CanStartDoorOpeningUseCase
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import timber.log.Timber

class SaveNewKeyToLocalStorageUseCase(
    private val timber: Timber.Tree,
    private val sharedPreferences: SharedPreferences,
    private val loadKeysUseCase: LoadKeysUseCase
) {
    operator fun invoke(newKey: AssaMobileKey): CanStartDoorOpeningUseCase.Response {
        timber.i("saving key: $newKey...")
        val currentKeys = loadKeysUseCase()

        val editor = sharedPreferences.edit()
        // A set, so keys that encode to the same JSON string are stored only once.
        val newKeys = mutableSetOf<String>()

        // Keep the stored keys except the one for the same door, facility and reservation as the new key
        val filteredKeys = currentKeys.filter { key ->
            with(newKey) {
                !(doorNumber == key.doorNumber && facilityCode == key.facilityCode && reservationId == key.reservationId)
            }
        }
        newKeys.addAll(filteredKeys.map { Json.encodeToString<AssaMobileKey>(it) })

        // Add the new key
        newKeys.add(Json.encodeToString<AssaMobileKey>(newKey))

        // The whole string set is replaced, so a filtered-out key is removed from storage; apply
        // writes asynchronously.
        editor.putStringSet("assa_mobile_keys", newKeys).apply()

        // The result is true on every path that returns.
        return CanStartDoorOpeningUseCase.Response(response = true)
    }
}
