/*
 * Serializable payload pairing a device identifier with an email address for an invitation-code
 * call.
 */
package com.solsazo.mikiandroid.rest.service

import kotlinx.serialization.Serializable

@Serializable
data class GetInvitationCodeRequest(
    val deviceId: String,
    val email: String
)
