/*
 * Serializable payload carrying one flag for whether an option is available.
 */
package com.solsazo.mikiandroid.rest.dto

import kotlinx.serialization.Serializable

@Serializable
data class OptionDto(
    val available: Boolean
)
