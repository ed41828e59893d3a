/*
 * Data class wrapping one integer offset, so reminders compare by that offset.
 */
package com.solsazo.mikiandroid.page.myjourney.calendar

data class Reminder(val relativeOffset: Int)
