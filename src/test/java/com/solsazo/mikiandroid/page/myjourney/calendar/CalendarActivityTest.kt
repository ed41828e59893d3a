/*
 * Robolectric test of CalendarActivity's add-to-calendar flow against CalendarProviderStub,
 * registered under the calendar provider authority. The activity reads its events as JSON from the
 * eventsJSON extra. Its NavHostFragment first shows EventListFragment, whose view model holds the
 * calendar and the events, then moves to GenericEventDataListFragment to choose a reminder, and
 * returns. After onAddClick the test queries the provider's Events and Reminders tables to check
 * what was inserted.
 */
package com.solsazo.mikiandroid.page.myjourney.calendar

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.provider.CalendarContract
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.solsazo.mikiandroid.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.calendar.CalendarProviderStub

/** The add-to-calendar screen creates a calendar when none exists, lets a reminder be chosen and adds the events. */
@RunWith(RobolectricTestRunner::class)
class CalendarActivityTest {

    @After
    fun tearDown() = stopKoin()

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun addInsertsEventsWithTheChosenReminder() {
        // The provider is registered before the activity is built, so the activity's calendar
        // lookup during setup reaches it.
        Robolectric.setupContentProvider(CalendarProviderStub::class.java, CalendarContract.AUTHORITY)
        // from and to are epoch milliseconds; to is 3,600,000 ms, one hour, after from.
        val json = """[{"name":"Departure","description":"Gate 4","location":"Port","from":1767261600000,"to":1767265200000}]"""
        val activity = Robolectric.buildActivity(
            CalendarActivity::class.java,
            Intent(app, CalendarActivity::class.java).putExtra("eventsJSON", json)
        ).setup().get()
        // Idles so the nav host's start fragment and its view model finish loading.
        idle()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.calendarNavFragment) as NavHostFragment
        // The current screen is the primary navigation fragment of the nav host's child fragment
        // manager.
        val eventList = navHost.childFragmentManager.primaryNavigationFragment as EventListFragment
        val viewModel = eventList.viewModel
        // The calendar read here is the one the activity created, since the provider held none.
        assertEquals("Harbourline", viewModel.calendar.value?.name)
        // single fails unless exactly one event was parsed from the JSON.
        val event = viewModel.events.value!!.single()
        assertEquals("Departure", event.name.get())

        // The reminder chooser lists the offsets; picking 15 minutes returns to the event list.
        event.onReminderClick.onClick(null)
        idle()
        val chooser = navHost.childFragmentManager.primaryNavigationFragment as GenericEventDataListFragment
        // currentList holds the rows submitted to the adapter, in several section types of which
        // only reminder rows are used.
        val rows = (chooser.requireView().findViewById<RecyclerView>(R.id.list).adapter as CalendarListAdapter).currentList
        // single fails if no reminder row, or more than one, has offset 15.
        val fifteen = rows.filterIsInstance<SectionItem.reminder>().single { it.data.relativeOffset == 15 }
        // Picks the row by calling its onItemChange with its own data.
        fifteen.onItemChange(fifteen.data)
        idle()
        assertTrue(navHost.childFragmentManager.primaryNavigationFragment is EventListFragment)
        assertEquals(15, event.reminder.value?.relativeOffset)

        viewModel.onAddClick.onClick(null)
        idle()
        // Adding the events also finishes the activity.
        assertTrue(activity.isFinishing)
        app.contentResolver.query(CalendarContract.Events.CONTENT_URI, null, null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals("Departure", it.getString(it.getColumnIndexOrThrow(CalendarContract.Events.TITLE)))
            // DTSTART holds the JSON from value unchanged, in milliseconds.
            assertEquals(1767261600000L, it.getLong(it.getColumnIndexOrThrow(CalendarContract.Events.DTSTART)))
        }
        app.contentResolver.query(CalendarContract.Reminders.CONTENT_URI, null, null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            // The reminder's minutes equal the chosen offset, with the alert method.
            assertEquals(15, it.getInt(it.getColumnIndexOrThrow(CalendarContract.Reminders.MINUTES)))
            assertEquals(CalendarContract.Reminders.METHOD_ALERT, it.getInt(it.getColumnIndexOrThrow(CalendarContract.Reminders.METHOD)))
        }
    }
}
