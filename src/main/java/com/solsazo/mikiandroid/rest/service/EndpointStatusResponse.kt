/*
 * Serializable response wrapping one status string, read from the serialized field endpointStatus.
 */
package com.solsazo.mikiandroid.rest.service

import kotlinx.serialization.Serializable

@Serializable
data class EndpointStatusResponse(
    val endpointStatus: String
)
