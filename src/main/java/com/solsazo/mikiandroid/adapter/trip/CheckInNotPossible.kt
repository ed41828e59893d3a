/*
 * State holding check-in close text, resID and pin, which can be built directly from a Sail and
 * Trip.
 */
package com.solsazo.mikiandroid.adapter.trip

import com.solsazo.mikiandroid.model.Sail
import com.solsazo.mikiandroid.model.Trip

data class CheckInNotPossible(
    val checkInClosesAt: String,
    val resID: String,
    val pin: String
) : TripState() {
    /**
     * A null check-in end time becomes an empty string, not a formatted time.
     */
    constructor(sail: Sail, trip: Trip) : this(
        checkInClosesAt = sail.checkInEndDateTimeInstance?.let {
            formatCheckInBoardingTime(it)
        } ?: "",
        resID = trip.id.toString(),
        pin = trip.pin
    )
}
