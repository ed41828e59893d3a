/*
 * Holds a device token paired with an integer client ID.
 */
package com.solsazo.mikiandroid.service.adobe.model

data class AdobeCredentials(
    val deviceToken: String,
    val clientID: Int
)
