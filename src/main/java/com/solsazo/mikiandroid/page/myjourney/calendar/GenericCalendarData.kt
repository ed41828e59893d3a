/*
 * Holds two kinds of sectioned choice data, each mapping a nullable section title to its items.
 */
package com.solsazo.mikiandroid.page.myjourney.calendar

sealed class GenericCalendarData {
    data class calendars(val calendars: Map<String?, List<Calendar>>) : GenericCalendarData()
    data class reminders(val reminders: Map<String?, List<Reminder>>) : GenericCalendarData()
}
