/*
 * Serializable reply of fetchMyjReservation, carrying only the hotel check-in and its room.
 */
package com.solsazo.mikiandroid.rest.service

import kotlinx.serialization.Serializable

@Serializable
data class MyjReservationResponse(
    val hotelCheckIn: MyjHotelCheckin,
)
