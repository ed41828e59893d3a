/*
 * Shows a sectioned, single-choice list of either calendars or reminders, taken from the view
 * model that the shared coordinator last published. Each map entry becomes a header row followed
 * by its items, with the currently selected item flagged, and the flattened list is handed to the
 * adapter. The file also defines a cursor-to-list helper and labels for reminder offsets.
 */
package com.solsazo.mikiandroid.page.myjourney.calendar

import android.content.Context
import android.database.Cursor
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.solsazo.mikiandroid.R
import com.solsazo.mikiandroid.databinding.FragmentGenericEventDataListBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import timber.log.Timber

class GenericEventDataListFragment : Fragment() {

    private val coordinator: CalendarActivityCoordinator by sharedViewModel()

    private lateinit var viewModel: GenericEventDataListViewModel

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentGenericEventDataListBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_generic_event_data_list, container, false
        )
        val adapter = CalendarListAdapter()
        binding.list.adapter = adapter

        subscribeUI(binding, adapter)

        return binding.root
    }

    private fun subscribeUI(binding: FragmentGenericEventDataListBinding, adapter: CalendarListAdapter) {
        // The coordinator must have published a view model before this fragment's view is created,
        // or the !! throws.
        viewModel = coordinator.pushGenericList.value!!
        val data = viewModel.data
        
        // Bind fragment title
        val title = when (data) {
            is GenericCalendarData.calendars -> getString(R.string.choose_calendar)
            is GenericCalendarData.reminders -> getString(R.string.reminder)
        }
        binding.title = title

        // Bind cancel button click callback
        binding.onCancelClick = viewModel.onCancelClick

        // Headers and items share one flat list in map iteration order; for example, {"Work": [a,
        // b]} yields a header, then a, then b.
        val sections = mutableListOf<SectionItem>()
        when (data) {
            is GenericCalendarData.calendars -> {
                data.calendars.forEach { (section, calendars) ->
                    sections.add(SectionItem.header(section))
                    sections.addAll(calendars.map {
                        // Calendars are matched to the selection by id, so selectedItem must be a
                        // Calendar here or the cast throws.
                        SectionItem.calendar(
                            it,
                            it.id == (viewModel.selectedItem as Calendar).id,
                            viewModel.onItemChange
                        )
                    })
                }
            }
            is GenericCalendarData.reminders -> {
                data.reminders.forEach { (section, events) ->
                    sections.add(SectionItem.header(section))
                    sections.addAll(events.map {
                        // Reminders are matched by relativeOffset, so every reminder that shares
                        // the selected offset is shown as selected.
                        SectionItem.reminder(
                            it,
                            it.relativeOffset == (viewModel.selectedItem as Reminder).relativeOffset,
                            viewModel.onItemChange
                        )
                    })
                }
            }
        }

        adapter.submitList(sections)
    }

    override fun onDestroy() {
        super.onDestroy()

        Timber.d("onDestroy: [${this.javaClass.simpleName}]")
    }
}

/**
 * Reads every row by applying block to the cursor positioned on it; use closes the cursor
 * afterwards, even if block throws.
 */
inline fun <T> Cursor.toList(block: (Cursor) -> T): List<T> {
    return use {
        mutableListOf<T>().apply {
            // An empty cursor yields an empty list and only writes a log line.
            if (moveToFirst()) {
                do {
                    add(block(it))
                } while (it.moveToNext())
            } else {
                Timber.d("NOTHING FOUND")
            }
        }
    }
}

// Label for a reminder offset given in minutes before the event; -1 means no reminder
fun Context.eventName(offset: Int) = when (offset) {
    -1 -> getString(R.string.none)
    0 -> getString(R.string.at_time_of_event)
    5 -> "5 ${getString(R.string.minutes_before)}"
    15 -> "15 ${getString(R.string.minutes_before)}"
    30 -> "30 ${getString(R.string.minutes_before)}"
    // Offsets are in minutes, so 60 maps to the one-hour label, 1440 to one day and 10080 to one
    // week.
    60 -> "1 ${getString(R.string.hour_before)}"
    120 -> "2 ${getString(R.string.hours_before)}"
    720 -> "12 ${getString(R.string.hours_before)}"
    1440 -> "1 ${getString(R.string.day_before)}"
    10080 -> "1 ${getString(R.string.week_before)}"
    else -> ""
}
