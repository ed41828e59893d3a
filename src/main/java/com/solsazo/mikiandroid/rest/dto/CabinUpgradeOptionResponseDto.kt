/*
 * Holds one cabin upgrade option for kotlinx serialization; each of its fields accepts null.
 */
package com.solsazo.mikiandroid.rest.dto

import kotlinx.serialization.Serializable

@Serializable
data class CabinUpgradeOptionResponseDto(
    val code: String?,
    val upgradePrice: Double?,
    val includesMeal: Boolean?
)
