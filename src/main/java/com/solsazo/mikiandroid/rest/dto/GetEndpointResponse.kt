/*
 * Carries an endpoint's device, version, status and capability details.
 */
package com.solsazo.mikiandroid.rest.dto

import kotlinx.serialization.Serializable

/**
 * Every property lacks a default, so decoding needs all ten keys.
 */
@Serializable
data class GetEndpointResponse(
    val applicationVersion: String,
    val bleCapability: Boolean,
    val deviceManufacturer: String,
    val deviceModel: String,
    val endpointStatus: String,
    val hceCapability: Boolean,
    val nfcCapability: Boolean,
    val osVersion: String,
    val seosAppletVersion: String,
    val seosTsmEndpointId: Int
)
