/*
 * Immutable value holding a calendar entry's name, place, description and time span.
 */
package com.solsazo.mikiandroid.activity

import java.util.Date

data class CalendarEvent(
    val description: String,
    val from: Date,
    val location: String,
    val name: String,
    val to: Date
)
