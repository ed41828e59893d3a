package com.solsazo.mikiandroid.rest.service

import kotlinx.serialization.Serializable

/**
 * Serializable reply holding a single Long credential identifier.
 */
@Serializable
data class IssueKeyResponse(
    val credentialID: Long
)
