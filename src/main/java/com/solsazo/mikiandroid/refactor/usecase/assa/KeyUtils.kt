/*
 * Checks whether stored mobile keys still grant access to a given door.
 */
package com.solsazo.mikiandroid.refactor.usecase.assa

import com.solsazo.mikiandroid.refactor.usecase.assa.prefs.AssaMobileKey
import java.time.LocalDateTime

object KeyUtils {

	fun hasDoorKey(doorNumber: String,
				   facilityCode: String,
				   reservationId: String,
				   keys: List<AssaMobileKey>): Boolean {
		// True if any key matches reservation, facility and door, and its expireTime, parsed as an
		// ISO local date-time, is later than now.
		return keys.any {
			it.reservationId == reservationId &&
					it.facilityCode == facilityCode &&
					it.doorNumber == doorNumber &&
					LocalDateTime.parse(it.expireTime).isAfter(LocalDateTime.now())
		}
	}
}
