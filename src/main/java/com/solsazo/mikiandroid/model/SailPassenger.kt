/*
 * Plain value pairing a ticket URL with its check-in flag.
 */
package com.solsazo.mikiandroid.model

data class SailPassenger(
    val ticketUrl: String,
    val isCheckedIn: Boolean
)
