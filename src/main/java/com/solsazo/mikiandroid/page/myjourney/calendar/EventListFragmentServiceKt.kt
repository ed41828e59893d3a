/*
 * Maps the current row to a Calendar; the row needs all three EVENT_PROJECTION columns or
 * getColumnIndexOrThrow throws.
 */
package com.solsazo.mikiandroid.page.myjourney.calendar

import android.database.Cursor
import android.provider.CalendarContract

internal fun Cursor.toCalendar() = Calendar(
    id = getString(getColumnIndexOrThrow(CalendarContract.Calendars._ID)),
    name = getString(getColumnIndexOrThrow(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME)),
    source = getString(getColumnIndexOrThrow(CalendarContract.Calendars.ACCOUNT_TYPE)).split('.').lastOrNull().orEmpty()
)
