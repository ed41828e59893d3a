/*
 * Serializable error body holding a timestamp string, numeric code, message and nullable path.
 */
package com.solsazo.mikiandroid.rest.service

import kotlinx.serialization.Serializable

@Serializable
data class TDoorsErrorResponse(
    val timestamp: String,
    val code: Int,
    val message: String,
    val path: String?
)
