/*
 * Serializable reply holding an invitation code and an endpoint identifier, both as strings.
 */
package com.solsazo.mikiandroid.rest.service

import kotlinx.serialization.Serializable

@Serializable
data class GetInvitationCodeResponse(
    val invitationCode: String,
    val endpointId: String
)
