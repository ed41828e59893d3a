/*
 * Backs the event-list screen by turning a JSON string into one item view model per event and
 * holding the chosen calendar. Tapping the calendar pushes a generic list scene, and the selection
 * callback writes the choice back and pops that scene. Tapping add hands the events and the
 * calendar to the service, runs onAdd and then closes the activity.
 */
package com.solsazo.mikiandroid.page.myjourney.calendar

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solsazo.mikiandroid.SolsazoApplication
import com.solsazo.mikiandroid.activity.myjourney.CalendarEvent

class EventListFragmentViewModel(json: String, service: EventListFragmentService, private val coordinator: CalendarActivityCoordinator, onAdd: () -> Unit) : ViewModel() {

    val calendar = MutableLiveData<Calendar>()
    val events = MutableLiveData<List<EventListItemViewModel>>()

    val onCancelClick = View.OnClickListener { coordinator.popActivity() }

    val onCalendarClick = View.OnClickListener {
        val viewModel =
            GenericEventDataListViewModel(service.calendars(), calendar.value!!, ::onCalendarSelected, coordinator)
        coordinator.push(
            Scene.genericEventDataListFragment(
                viewModel
            )
        )
    }
    /**
     * Both LiveData values are set in init before any click can arrive, which is what the !!
     * relies on; onAdd runs before the activity is popped.
     */
    val onAddClick = View.OnClickListener {
        service.addEvents(events.value!!, calendar.value!!)
        onAdd()
        coordinator.popActivity()
    }

    init {
        // Debug builds also call getEvents()
        if (SolsazoApplication.isDebug) {
            service.getEvents()
        }

        // Construction fails outright when the service has no default calendar, so calendar never
        // starts out null.
        val c = service.defaultCalendar()
            ?: throw IllegalArgumentException("At least one calendar has to exist")
        calendar.value = c

        events.value = service
            .eventsFromJSON(json)
            .map {
                EventListItemViewModel(
                    it, // Event
                    service.defaultReminder(), // Default reminder
                    service.reminders(), // Reminder data for generic fragment
                    coordinator
                )
            }
    }

    /**
     * Only a Calendar selection updates the value and pops the list scene; any other type is
     * ignored and the scene stays open.
     */
    private fun onCalendarSelected(calendar: Any) {
        (calendar as? Calendar)?.let {
            this.calendar.value = it
            coordinator.pop()
        }
    }
}
