/*
 * Carries a trip id, a cabin door number and a ship facility code.
 */
package com.solsazo.mikiandroid.adapter.trip

data class OpenDoorModel(
    val reservationId: String,
    val doorNumber: String,
    val facilityCode: String
)
