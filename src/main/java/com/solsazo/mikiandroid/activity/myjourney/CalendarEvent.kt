/*
 * Holds one calendar event's name, description, location and from–to time span.
 */
package com.solsazo.mikiandroid.activity.myjourney

import java.util.Date

data class CalendarEvent(
    val description: String,
    val from: Date,
    val location: String,
    val name: String,
    val to: Date
)
