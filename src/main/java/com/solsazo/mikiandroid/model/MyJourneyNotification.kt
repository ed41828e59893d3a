/*
 * Holds the category, scroll target, text, timestamp and millisecond delay of one journey
 * notification.
 */
package com.solsazo.mikiandroid.model

data class MyJourneyNotification(
    val category: String,
    val scrollTo: String,
    val text: String,
    val dateTime: String,
    val millisecondsToNotification: Long
) {

}
