/*
 * Wraps one calendar event as a list row, copying its name and description into observable fields
 * and holding a reminder that can be changed. Tapping the reminder opens the generic list with
 * this row's current reminder preselected. A Reminder picked there replaces the current one and
 * pops back.
 */
package com.solsazo.mikiandroid.page.myjourney.calendar

import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.solsazo.mikiandroid.activity.myjourney.CalendarEvent
import java.util.Date

class EventListItemViewModel(
    event: CalendarEvent,
    reminder: Reminder,
    reminders: GenericCalendarData,
    private val coordinator: CalendarActivityCoordinator
) {
    val description = ObservableField<String>()
    val name = ObservableField<String>()
    val from: Date = event.from
    val to: Date = event.to
    val reminder = MutableLiveData<Reminder>()

    val onReminderClick = View.OnClickListener {
        val viewModel =
            GenericEventDataListViewModel(reminders, this.reminder.value!!, ::onEventSelected, coordinator)
        coordinator.push(
            Scene.genericEventDataListFragment(
                viewModel
            )
        )
    }

    init {
        description.set(event.description)
        name.set(event.name)
        this.reminder.value = reminder
    }

    /**
     * A selection that is not a Reminder is ignored, and the list scene stays on the stack.
     */
    private fun onEventSelected(eventReminder: Any) {
        (eventReminder as? Reminder)?.let {
            this.reminder.value = it
            coordinator.pop()
        }
    }
}
