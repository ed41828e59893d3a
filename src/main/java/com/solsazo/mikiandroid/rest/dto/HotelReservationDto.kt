/*
 * Holds one hotel reservation's fields as a kotlinx-serializable data class.
 */
package com.solsazo.mikiandroid.rest.dto

import kotlinx.serialization.Serializable

/**
 * rawSource defaults to null and is the only var, so input may omit it and it can be set after
 * construction.
 */
@Serializable
data class HotelReservationDto(
    val hotel: String,
    val hotelAddress: String,
    val cityCode: String,
    val status: String,
    val startReservationDate: String,
    val endReservationDate: String,
    val hotelRating: Int,
    val operaResToken: String,

    val roomNr: String?,
    val hotelCodeSeaware: String?,

    val id: Int,

    var rawSource: String? = null,
)
