/*
 * Wraps reservations as raw JSON objects, leaving each one's fields undecoded.
 */
package com.solsazo.mikiandroid.rest.dto

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class HotelBookingsResponseDto(
    val reservations: List<JsonObject>
)
