/*
 * Holds a calendar's id, name and source as plain value strings.
 */
package com.solsazo.mikiandroid.page.myjourney.calendar

data class Calendar(
    val id: String,
    val name: String,
    val source: String
)
