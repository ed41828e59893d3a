package com.solsazo.mikiandroid.model

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Date
import timber.log.Timber

/**
 * The sails are deleted before the trip because a deleted Realm object's fields can no longer be
 * read. The isValid check skips a trip that is already deleted.
 */
fun Trip.cascadeDelete() {
    if (this.isValid) {
        Timber.d("Going to cascade delete Trip data [${this.id}]")
        this.outwardSail?.cascadeDelete()
        this.returnSail?.cascadeDelete()
        this.deleteFromRealm()
    }
}

val Trip.shipCode: String
    get() {
        // If the outward arrival is unknown, the trip counts as not yet arrived, so the outward
        // ship code is used.
        val arrivalBeforeNow = this.outwardSail?.arrivalDateTimeInstance?.isBefore(LocalDateTime.now()) ?: false
        return if (arrivalBeforeNow && this.returnSail != null) {
            this.returnSail?.shipCode ?: ""
        } else {
            this.outwardSail?.shipCode ?: ""
        }
    }

/**
 * Returns Nothing, so a call can stand after an elvis, as in x ?: fail("...").
 */
fun fail(message: String): Nothing = throw DecodingFailed(message)

//region Trip Detail

fun Trip.containsPassengerWithClientID(clientID: Int): Boolean {
    val outward = this.outwardSail
    val returnSail = this.returnSail
    val outwardTravellers = outward?.tickets?.mapNotNull { it.passenger?.clientId }
    val inwardTravellers = returnSail?.tickets?.mapNotNull { it.passenger?.clientId } ?: listOf()
    // With no outward sail this returns false, even if the return sail lists the client.
    if (outwardTravellers != null) {
        val allClientIds = (outwardTravellers + inwardTravellers).toSet()
        if (allClientIds.contains(clientID)) {
            return true
        }
    }

    return false
}

fun Trip.stage(dateGenerator: () -> Long): TripStage {
    // dateGenerator gives epoch seconds, not milliseconds.
    val now = Instant.ofEpochSecond(dateGenerator()).atZone(ZoneId.systemDefault()).toLocalDateTime()
    val returnSail = this.returnSail
    val outward = this.outwardSail

    // A missing sail's times fall back to now, so its isBefore and isAfter checks are both false.
    val outwardDeparture = outward?.departureDateTimeInstance ?: now
    val outwardArrival = outward?.arrivalDateTimeInstance ?: now
    val inwardDeparture = returnSail?.departureDateTimeInstance ?: now
    val inwardArrival = returnSail?.arrivalDateTimeInstance ?: now

    return if (returnSail == null) {
        when {
            now.isBefore(outwardDeparture) -> TripStage.beforeOutwardSail
            // The comparisons are strict, so an instant exactly on a departure falls through to a
            // later branch.
            now.isAfter(outwardDeparture) && now.isBefore(outwardArrival) -> TripStage.duringOutwardSail
            else -> TripStage.afterJourney
        }
    } else {
        when {
            now.isBefore(outwardDeparture) -> TripStage.beforeOutwardSail
            now.isAfter(outwardDeparture) && now.isBefore(outwardArrival) -> TripStage.duringOutwardSail
            now.isBefore(inwardDeparture) -> TripStage.atDestination
            now.isAfter(inwardDeparture) && now.isBefore(inwardArrival) -> TripStage.duringReturnSail
            else -> TripStage.afterJourney
        }
    }
}

fun Trip.isOngoing(now: Date): Boolean {
    // Trip starts 2 hrs after outward departure
    // Trip ends at 15 mins before arrival at inward leg
    val outward = this.outwardSail
    val returnSail = this.returnSail

    val nowLocalDateTime = Instant.ofEpochMilli(now.time).atZone(ZoneId.systemDefault()).toLocalDateTime()
    val outwardDeparture = outward?.departureDateTimeInstance ?: nowLocalDateTime
    val outwardArrival = outward?.arrivalDateTimeInstance ?: nowLocalDateTime
    // With no return sail, the window closes before the outward arrival.
    val inwardArrival = returnSail?.arrivalDateTimeInstance ?: outwardArrival

    // Example: departure at 10:00 and return arrival at 18:00 mean ongoing strictly between 12:00
    // and 17:45.
    return nowLocalDateTime.isAfter(outwardDeparture.plusHours(2)) && nowLocalDateTime.isBefore(inwardArrival.minusMinutes(15))
}

//endregion

private fun Date.plusSeconds(diff: Int) = Date(this.time + diff.secondsToMilliseconds())
private fun Date.minusSeconds(diff: Int) = Date(this.time - diff.secondsToMilliseconds())

private fun Int.secondsToMilliseconds(): Long {
    return this * 1000L
}
