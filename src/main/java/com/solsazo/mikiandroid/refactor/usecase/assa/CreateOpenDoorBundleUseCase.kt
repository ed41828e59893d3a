/*
 * Builds the Bundle passed to the door-open step, carrying the door number, facility code,
 * reservation id and how long access stays valid. The open time is looked up among the stored keys
 * by matching both the facility code and the door number.
 */
package com.solsazo.mikiandroid.refactor.usecase.assa

import android.os.Bundle

import com.solsazo.mikiandroid.refactor.usecase.assa.prefs.LoadKeysUseCase

import timber.log.Timber

class CreateOpenDoorBundleUseCase(
    private val timber: Timber.Tree,
    private val loadKeysUseCase: LoadKeysUseCase
) {

    operator fun invoke(
        facilityCode: String,
        doorNumber: String,
        reservationId: String,
    ): Bundle {
        timber.i("creating open door bundle with facilityCode $facilityCode and doorNumber $doorNumber and reservationId $reservationId")
        val bundle = Bundle()
        bundle.putString("assa_door_number", doorNumber)
        bundle.putString("assa_facility_code", facilityCode)
        bundle.putString("assa_reservation_id", reservationId)
        bundle.putLong("assa_door_open_time", getAccessValidDuration(facilityCode, doorNumber))
        timber.i("created bundle: $bundle")
        return bundle
    }

    // Falls back to 7 when no stored key matches the lock
    private fun getAccessValidDuration(facilityCode: String, doorNumber: String) : Long {
        // Keys are reloaded on every bundle creation, and the first key matching both fields wins.
        val keys = loadKeysUseCase.invoke()
        if (keys.isEmpty()) return 7L
        val lock = keys.find {
            it.doorNumber == doorNumber && it.facilityCode == facilityCode
        }
        return lock?.doorOpenTime ?: 7L
    }
}
