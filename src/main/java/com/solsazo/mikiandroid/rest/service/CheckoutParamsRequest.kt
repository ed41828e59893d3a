/*
 * Serializable payload bundling credential, device, door, facility and reservation identifiers;
 * property names become the serialized keys.
 */
package com.solsazo.mikiandroid.rest.service

import kotlinx.serialization.Serializable

@Serializable
data class CheckoutParamsRequest (
    val credentialID: Long,
    val deviceId: String,
    val doorNr: String,
    val facilityCode: String,
    val reservationId: Long
)
