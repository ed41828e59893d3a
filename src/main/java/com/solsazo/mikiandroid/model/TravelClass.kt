package com.solsazo.mikiandroid.model

/**
 * Travel class code with guest reference numbers and an optional cabin number.
 */
data class TravelClass(val code: String, val guestRefs: List<Int>, val cabinNumber: String?)
