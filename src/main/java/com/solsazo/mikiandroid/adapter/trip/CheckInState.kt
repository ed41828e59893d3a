/*
 * Turns a TripState into a holder with one nullable slot per state kind, so consumers can test
 * fields instead of matching types.
 */
package com.solsazo.mikiandroid.adapter.trip

data class CheckInState(
    val checkInNotDone: CheckInNotDone? = null,
    val checkInDone: CheckInDone? = null,
    val checkInNotPossible: CheckInNotPossible? = null,
    val checkInPartiallyDone: CheckInPartiallyDone? = null,
    val tripEndedValidKey: TripEndedValidKey? = null,
    val checkInHasEnded: Boolean = false
) {
    companion object {
        /**
         * Exactly one slot is set and the rest stay at their defaults; CheckInHasEnded carries no
         * data, so it sets the boolean flag instead. The when has no else branch, so every new
         * TripState subtype needs a branch here.
         */
        fun fromTripState(tripState: TripState): CheckInState {
            return when (tripState) {
                is CheckInNotDone -> CheckInState(checkInNotDone = tripState)
                is CheckInDone -> CheckInState(checkInDone = tripState)
                is CheckInNotPossible -> CheckInState(checkInNotPossible = tripState)
                is CheckInPartiallyDone -> CheckInState(checkInPartiallyDone = tripState)
                is TripEndedValidKey -> CheckInState(tripEndedValidKey = tripState)
                is CheckInHasEnded -> CheckInState(checkInHasEnded = true)
            }
        }
    }
}
