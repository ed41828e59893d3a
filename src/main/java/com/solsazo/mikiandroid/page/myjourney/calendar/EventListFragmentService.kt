/*
 * Connects the event list to the Android calendar provider through a ContentResolver. Events are
 * parsed from JSON, a target calendar comes from defaultCalendar or calendars, and addEvents
 * writes each event row and then its reminder row, which needs the ID returned by the event
 * insert. Calendar rows are read with EVENT_PROJECTION and mapped by Cursor.toCalendar. A local
 * calendar under accountName is created through sync-adapter URIs when no primary one matches, and
 * getEvents deletes it before logging what the provider holds.
 */
package com.solsazo.mikiandroid.page.myjourney.calendar

import android.content.ContentResolver
import android.content.ContentValues
import android.net.Uri
import android.provider.CalendarContract
import com.github.salomonbrys.kotson.fromJson
import com.google.gson.Gson
import com.solsazo.mikiandroid.activity.myjourney.CalendarEvent
import timber.log.Timber
import java.util.TimeZone

class EventListFragmentService(private val gson: Gson, private val contentResolver: ContentResolver) {

    companion object {
        /**
         * With the local account type, this names the calendar that createCalendar,
         * deleteLocalCalendar and asSyncAdapter address.
         */
        private const val accountName = "Harbourline"
        private val contentURL = CalendarContract.Calendars.CONTENT_URI
        private val eventsContentURL = CalendarContract.Events.CONTENT_URI
        private val remindersContentURL = CalendarContract.Reminders.CONTENT_URI
        // Projection fields
        private val EVENT_PROJECTION: Array<String> = arrayOf(
            CalendarContract.Calendars._ID,
            CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
            CalendarContract.Calendars.ACCOUNT_TYPE
        )
    }

    /**
     * Any parse failure is logged and gives an empty list, so callers never see the exception.
     */
    fun eventsFromJSON(json: String): List<CalendarEvent> = try {
        gson.fromJson<List<CalendarEvent>>(json)
    } catch (e: Exception) {
        Timber.e(e)
        emptyList()
    }

    fun addEvents(events: List<EventListItemViewModel>, calendar: Calendar) {
        // The id is the string read from the provider's _ID column; a non-numeric id throws here
        // before any insert.
        val calendarID: Long = calendar.id.toLong()
        events.forEach {
            val startMillis: Long = it.from.time
            val endMillis: Long = it.to.time
            val values = ContentValues().apply {
                put(CalendarContract.Events.DTSTART, startMillis)
                put(CalendarContract.Events.DTEND, endMillis)
                put(CalendarContract.Events.TITLE, it.name.get())
                put(CalendarContract.Events.DESCRIPTION, it.description.get())
                put(CalendarContract.Events.CALENDAR_ID, calendarID)
                put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
            }
            // A null Uri means no row was inserted, and the reminder step below is then skipped.
            val uri: Uri? = contentResolver.insert(eventsContentURL, values)
            // Get the event ID that is the last element in the Uri
            val eventID: Long? = uri?.lastPathSegment?.toLong()

            // The reminder must hold a value or !! throws. An offset of -1 adds no reminder; an
            // offset of 15 inserts a row with MINUTES = 15 and the alert method, linked to the new
            // event.
            if (it.reminder.value!!.relativeOffset > -1 && eventID != null) {
                val reminderValues = ContentValues().apply {
                    put(CalendarContract.Reminders.MINUTES, it.reminder.value!!.relativeOffset)
                    put(CalendarContract.Reminders.EVENT_ID, eventID)
                    put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
                }
                contentResolver.insert(remindersContentURL, reminderValues)

            }
        }
    }

    /**
     * Deletes the local calendar first, then logs the ID and description of each event the query
     * returns, plus that event's reminders; nothing is returned.
     */
    fun getEvents() {
        deleteLocalCalendar()
        val projection = arrayOf(
            CalendarContract.Events.DESCRIPTION,
            CalendarContract.Events._ID,
        )
        val cursor = contentResolver.query(eventsContentURL, projection, null, null, null)
        cursor?.toList { cursor ->
            val eventID = cursor.getInt(cursor.getColumnIndexOrThrow(CalendarContract.Events._ID))
            val description = cursor.getString(cursor.getColumnIndexOrThrow(CalendarContract.Events.DESCRIPTION))
            Timber.d("Event id: [$eventID]")
            Timber.d("Event description: [$description]")
            getReminders(eventID)
        }
    }

    private fun getReminders(eventID: Int) {
        val projection = arrayOf(
            CalendarContract.Reminders._ID,
            CalendarContract.Reminders.METHOD,
            CalendarContract.Reminders.MINUTES
        )

        // The selection embeds the integer event id, so only that event's reminders come back.
        contentResolver.query(
            CalendarContract.Reminders.CONTENT_URI,
            projection,
            "${CalendarContract.Reminders.EVENT_ID} = $eventID",
            null,
            null
        )?.toList { cursor ->
            val reminderID = cursor.getInt(cursor.getColumnIndexOrThrow(CalendarContract.Reminders._ID))
            val minutes = cursor.getInt(cursor.getColumnIndexOrThrow(CalendarContract.Reminders.MINUTES))
            val method = cursor.getString(cursor.getColumnIndexOrThrow(CalendarContract.Reminders.METHOD))
            Timber.d("Reminder id: [$reminderID]")
            Timber.d("Reminder method: [$method]")
            Timber.d("Reminder minutes: [$minutes]")
        }
    }

    /**
     * No selection is passed, so which rows go depends only on the account parameters of the
     * sync-adapter URI; returns the number deleted.
     */
    private fun deleteLocalCalendar(): Int = contentResolver.delete(
        contentURL.asSyncAdapter(),
        null,
        null,
    )

    /**
     * Looks for a visible, primary calendar with contributor access or higher. If none matches, it
     * creates the local calendar and queries again; that row is primary, visible and owner-level,
     * so the same selection finds it. Returns null if creation fails or the second query is empty.
     */
    fun defaultCalendar(): Calendar? {
        val cursor = contentResolver.query(
            contentURL,
            EVENT_PROJECTION,
            """
      ${CalendarContract.Calendars.VISIBLE} = 1 AND
      ${CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL} >= ${CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR} AND
      ${CalendarContract.Calendars.IS_PRIMARY} = 1
    """,
            null,
            null,
        )

        val calendars: List<Calendar> = cursor?.toList {
            it.toCalendar()
        }.orEmpty()
        return calendars.firstOrNull() ?: run {
            // A null Uri from createCalendar ends the lookup with null instead of querying again.
            createCalendar() ?: return@run null
            val cursor = contentResolver.query(
                contentURL,
                EVENT_PROJECTION,
                """
      ${CalendarContract.Calendars.VISIBLE} = 1 AND
      ${CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL} >= ${CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR} AND
      ${CalendarContract.Calendars.IS_PRIMARY} = 1
    """,
                null,
                null,
            )

            cursor?.use {
                if (it.moveToFirst()) {
                    it.toCalendar()
                } else {
                    null
                }
            }
        }
    }

    private fun createCalendar(): Uri? {
        val values = ContentValues().apply {
            put(CalendarContract.Calendars.ACCOUNT_NAME, accountName)
            put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
            put(CalendarContract.Calendars.NAME, accountName)
            put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, accountName)
            put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER)
            put(CalendarContract.Calendars.IS_PRIMARY, 1)
            put(CalendarContract.Calendars.VISIBLE, 1)
        }

        // Calendar rows can only be inserted by a sync adapter, so the insert uses the
        // sync-adapter URI.
        return contentResolver.insert(contentURL.asSyncAdapter(), values)
    }

    /**
     * Marks the caller as a sync adapter for the local account under accountName.
     */
    private fun Uri.asSyncAdapter(): Uri = buildUpon()
        .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER,"true")
        .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, accountName)
        .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
        .build()

    /**
     * 60 is also one of the offsets listed by reminders().
     */
    fun defaultReminder(): Reminder = Reminder(60)

    /**
     * Offsets are minutes that addEvents writes to Reminders.MINUTES; the -1 entry under the null
     * key fails its > -1 check, so it adds no reminder.
     */
    fun reminders() : GenericCalendarData = GenericCalendarData.reminders(mapOf(
        null to listOf(Reminder(-1)),
        "" to listOf(
            Reminder(0),
            Reminder(5),
            Reminder(15),
            Reminder(30),
            Reminder(60),
            Reminder(120),
            Reminder(720),
            Reminder(1440),
            Reminder(10080))
    ))

    /**
     * Groups the modifiable calendars by source, the text after the last dot of the account type.
     */
    fun calendars() : GenericCalendarData = GenericCalendarData.calendars(run {
        modifiableCalendars().groupBy { it.source }
    })

    /**
     * Same filter as defaultCalendar without the primary condition; a null cursor gives an empty
     * list.
     */
    private fun modifiableCalendars() : List<Calendar> {
        val cursor = contentResolver.query(
            contentURL,
            EVENT_PROJECTION,
            """
      ${CalendarContract.Calendars.VISIBLE} = 1 AND
      ${CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL} >= ${CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR}
    """,
            null,
            null,
        )

        return cursor?.toList {
            it.toCalendar()
        } ?: emptyList()
    }
}
