/*
 * Serializable response carrying a single openTime value held as a Long.
 */
package com.solsazo.mikiandroid.rest.service

import kotlinx.serialization.Serializable

@Serializable
data class TenantDoorResponse(
    val openTime: Long,
)
