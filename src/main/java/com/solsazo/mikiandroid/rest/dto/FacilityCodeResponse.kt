package com.solsazo.mikiandroid.rest.dto

import kotlinx.serialization.Serializable

/**
 * Both properties lack defaults, so decoding fails when reservation or hotelCodeSeaware is absent.
 */
@Serializable
data class FacilityCodeResponse(
    val reservation: ReservationDto,
){
    @Serializable
    data class ReservationDto(
        val hotelCodeSeaware: String,
    )
}
