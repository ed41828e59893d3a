/*
 * Pairs a nullable sequence number with a nullable list of CabinUpgradeOptionResponseDto entries.
 */
package com.solsazo.mikiandroid.rest.dto

import kotlinx.serialization.Serializable

@Serializable
data class CabinUpgradeOptionsResponseDto(
    val seqN: Int?,
    val availUpgrades: List<CabinUpgradeOptionResponseDto>?
)
