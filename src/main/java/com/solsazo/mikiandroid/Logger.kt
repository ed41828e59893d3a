/*
 * Reports trip and hotel reservation data to RemoteLoggingService. Each helper builds an Event
 * from a log name and a parameter map that starts with a timestamp, then passes it to log.
 */
package com.solsazo.mikiandroid

import com.solsazo.mikiandroid.model.Trip
import com.solsazo.mikiandroid.rest.dto.HotelReservationDto
import com.solsazo.mikiandroid.service.remotelogging.Event
import com.solsazo.mikiandroid.service.remotelogging.RemoteLogName
import com.solsazo.mikiandroid.service.remotelogging.RemoteLogType
import com.solsazo.mikiandroid.service.remotelogging.RemoteLoggingService

/**
 * Adds invalidDataAlert and sends the bare token, not the id-paired form used by the other
 * helpers.
 */
fun RemoteLoggingService.logUnsafeTrip(trip: Trip, type: RemoteLogType) {
    log(
            Event(
                    RemoteLogName.updateTripUsingResToken(type),
                    mapOf(
                            timestampParam(),
                            "invalidDataAlert" to "true",
                            "resToken" to trip.token
                    )
            )
    )

}

fun RemoteLoggingService.logSafeIndependentTrip(trip: Trip, type: RemoteLogType) {
    log(Event(RemoteLogName.updateTripUsingResToken(type),
            mapOf(
                    timestampParam(),
                    "resTokenFromResponse" to trip.idToToken()
            )
    )
    )
}

/**
 * origin is used directly as the event name, and the list holds one id/token string per trip.
 */
fun RemoteLoggingService.logTripsSuccess(origin: String, trips: List<Trip>) {
    log(Event(
            origin,
            mapOf(timestampParam(), "resTokensFromResponse" to trips.map { it.idToToken() })
    ))
}

fun RemoteLoggingService.logHotelsSuccess(origin: String, hotels: List<HotelReservationDto>) {
    log(Event(
            origin,
            mapOf(
                    timestampParam(),
                    "resTokensFromResponse" to hotels.map { it.idToToken() }
            )
    ))
}

fun RemoteLoggingService.logTripsShown(trips: List<Trip>) {
    log(Event(
            RemoteLogName.getNameForShownTripList(),
            mapOf(timestampParam(), "resTokensShown" to trips.map { it.idToToken() })
    ))
}

/**
 * Gives "<id> : <token>" with spaces around the colon, e.g. id 7 and token abc give "7 : abc",
 * while idToPin has no spaces.
 */
fun Trip.idToToken() = "$id : $token"
fun Trip.idToPin() = "$id:$pin"

fun HotelReservationDto.idToToken() = "$id : $operaResToken"

/**
 * Puts the id:pin pair into the event name itself, and the params carry the id/token string.
 */
fun RemoteLoggingService.logTrip(trip: Trip) {
    log(
            Event(
                    RemoteLogName.getUpcomingTripWithResIDAndPIN(trip.idToPin()),
                    mapOf(
                            timestampParam(),
                            "resTokenFromResponse" to trip.idToToken()
                    )
            )
    )
}

/**
 * Read at call time, so each event carries the epoch milliseconds at which it was built.
 */
fun timestampParam() = "timestamp" to System.currentTimeMillis()
