/*
 * Serializable holder for the room number in a reservation's hotel check-in.
 */
package com.solsazo.mikiandroid.rest.service

import kotlinx.serialization.Serializable

@Serializable
data class MyjHotelCheckin(
    val roomNr: String,
)
