/*
 * Robolectric tests of the data-binding layer. One test reads, by reflection, the table inside the
 * generated DataBinderMapperImpl that maps layout tags to layout ids. It inflates every listed
 * layout through DataBindingUtil and walks each binding's public final fields for nulls,
 * descending into included bindings and view stubs. The other test sets view models on two
 * bindings and runs executePendingBindings. It then checks the text the binding adapters wrote,
 * and that typing into an EditText flows back into the view model.
 */
package com.solsazo.mikiandroid.databinding

import android.app.Application
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewStubProxy
import androidx.test.core.app.ApplicationProvider
import com.solsazo.mikiandroid.DataBinderMapperImpl
import com.solsazo.mikiandroid.R
import com.solsazo.mikiandroid.TestServer
import com.solsazo.mikiandroid.activity.myjourney.CalendarEvent
import com.solsazo.mikiandroid.adapter.trip.DateModel
import com.solsazo.mikiandroid.model.LanguageEnum
import com.solsazo.mikiandroid.page.myjourney.calendar.CalendarActivity
import com.solsazo.mikiandroid.page.myjourney.calendar.CalendarActivityCoordinator
import com.solsazo.mikiandroid.page.myjourney.calendar.EventListItemViewModel
import com.solsazo.mikiandroid.page.myjourney.calendar.GenericCalendarData
import com.solsazo.mikiandroid.page.myjourney.calendar.Reminder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Modifier
import java.time.LocalDateTime
import java.util.GregorianCalendar

/** Every layout the mapper lists inflates into its binding with all mapped views, and the binding adapters set views from variables. */
@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {

    @Before
    fun setUp() { TestServer.start() }

    @After
    fun tearDown() = stopKoin()

    /** A started calendar screen: activity_calendar hosts the calendar's NavHostFragment, whose first screen reads that activity's events. */
    private val inflater by lazy {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // lazy builds the activity on first use inside a test, after setUp has started the test
        // server, and once per test instance.
        LayoutInflater.from(
            Robolectric.buildActivity(CalendarActivity::class.java, Intent(app, CalendarActivity::class.java).putExtra("eventsJSON", "[]")).setup().get()
        )
    }

    /**
     * Inflates with no parent and without attaching, so each binding's root stands alone.
     */
    private fun <T : ViewDataBinding> inflate(layout: Int): T = DataBindingUtil.inflate(inflater, layout, null, false)

    @Test
    fun everyMappedLayoutInflatesWithAllItsViews() {
        // InnerLayoutIdLookup is nested in the generated mapper; its static field sKeys maps tag
        // strings to layout ids and is made accessible before reading.
        val tags = Class.forName(DataBinderMapperImpl::class.java.name + "\$InnerLayoutIdLookup")
            .getDeclaredField("sKeys").apply { isAccessible = true }.get(null) as Map<*, *>
        // The count is pinned, so adding or removing a bound layout fails here until the number is
        // updated.
        assertEquals(53, tags.size)
        // Each layout's missing fields are prefixed with its tag, so a failure names both the
        // layout and the field.
        val missing = tags.flatMap { (tag, layout) -> missingViews(inflate(layout as Int), "$tag") }
        assertTrue("unmapped: $missing", missing.isEmpty())
    }

    /** Names of the binding's public fields (views, included bindings, view stubs) that are null, included bindings searched too. */
    private fun missingViews(binding: ViewDataBinding, path: String): List<String> =
        binding.javaClass.superclass.declaredFields
            .filter { Modifier.isPublic(it.modifiers) && Modifier.isFinal(it.modifiers) && !Modifier.isStatic(it.modifiers) }
            .flatMap { field ->
                when (val value = field.get(binding)) {
                    // Fields are read from the superclass because inflate returns the generated
                    // implementation, while the public final fields are declared on the binding
                    // class it extends; a null one is a mapped view the inflated layout lacked.
                    null -> listOf("$path.${field.name}")
                    is ViewDataBinding -> missingViews(value, "$path.${field.name}")
                    is ViewStubProxy -> if (value.viewStub == null) listOf("$path.${field.name}") else emptyList()
                    else -> emptyList()
                }
            }

    @Test
    fun bindingAdaptersSetViewsFromVariables() {
        // adapter/BindingAdapters.kt: the trip date row
        val date = inflate<ViewholderDateBinding>(R.layout.viewholder_date)
        // DateModel takes a date-time and a language; the row splits it into day of month, short
        // weekday, short month and year.
        date.viewModel = DateModel(LocalDateTime.of(2026, 3, 5, 10, 0), LanguageEnum.English)
        // Applies the new variable at once instead of on the next frame.
        date.executePendingBindings()
        assertEquals(listOf("5", "Thu", "Mar", "2026"), listOf(date.labelOutwardDay, date.labelOutwardDayString, date.labelOutwardMonth, date.labelOutwardYear).map { it.text.toString() })

        // EventListFragmentKt.kt, and two-way text of an included input: the calendar event row
        val row = inflate<ListItemEventBinding>(R.layout.list_item_event)
        // GregorianCalendar months count from 0, so month 0 is January; the event runs from 10:00
        // to 11:30.
        val from = GregorianCalendar(2026, 0, 1, 10, 0).time
        val to = GregorianCalendar(2026, 0, 1, 11, 30).time
        // The fourth CalendarEvent argument, Departure, is the name the input shows below;
        // Reminder(15) is the preselected reminder.
        val event = EventListItemViewModel(
            CalendarEvent("Gate 4", from, "Port", "Departure", to), Reminder(15),
            GenericCalendarData.reminders(emptyMap()), CalendarActivityCoordinator()
        )
        row.eventViewModel = event
        row.executePendingBindings()
        val res = row.root.resources
        // The time label joins the localized from and to words with the 24-hour start and end
        // times.
        assertEquals("${res.getString(R.string.from)} 10:00 ${res.getString(R.string.to)} 11:30", row.timeLabel.text.toString())
        assertTrue(row.dateLabel.text.contains("2026"))
        // The name field sits in an included layout, so its EditText is searched for under that
        // layout's root.
        val nameInput = (row.event.root as ViewGroup).findEditText()
        assertEquals("Departure", nameInput.text.toString())
        // Typing updates event.name through the two-way binding without another
        // executePendingBindings.
        nameInput.setText("Dinner")
        assertEquals("Dinner", event.name.get())
    }

    /**
     * Depth-first search for the first EditText: a leaf that is not one fails the ViewGroup cast,
     * runCatching turns that into null, and firstNotNullOf throws NoSuchElementException if no
     * child yields one.
     */
    private fun View.findEditText(): EditText =
        this as? EditText ?: (0 until (this as ViewGroup).childCount).firstNotNullOf { runCatching { getChildAt(it).findEditText() }.getOrNull() }
}
