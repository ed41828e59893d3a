/*
 * Serializable payload carrying a nullable room number and a required reservation token.
 */
package com.solsazo.mikiandroid.rest.dto

import kotlinx.serialization.Serializable

@Serializable
data class RoorNumberResponse(
    val roomNr: String?,
    val operaResToken: String
)
