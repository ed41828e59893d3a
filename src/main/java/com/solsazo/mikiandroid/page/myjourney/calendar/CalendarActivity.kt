/*
 * Runs a calendar flow through a shared CalendarActivityCoordinator view model. When the
 * "eventsJSON" extra is present, it becomes an EventListFragmentViewModel that is pushed to the
 * coordinator. The coordinator's pop, popActivity and pushGenericList signals are turned into a
 * back-stack pop, finishing the activity, or navigation to the calendar list inside the
 * calendarNavFragment host.
 */
package com.solsazo.mikiandroid.page.myjourney.calendar

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import com.solsazo.mikiandroid.R
import com.solsazo.mikiandroid.activity.LocalizedActivity
import com.solsazo.mikiandroid.util.showCustomGoodToast
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class CalendarActivity : LocalizedActivity() {
    private val coordinator: CalendarActivityCoordinator by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding runs first, so pushEventList is already set before the layout is inflated.
        bindCoordinator(intent)
        setContentView(R.layout.activity_calendar)
    }

    private fun bindCoordinator(intent: Intent) {
        try {
            // A missing extra stores null, while an IllegalArgumentException from construction is
            // only logged and leaves pushEventList unchanged.
            coordinator.pushEventList.value =
                intent.getStringExtra("eventsJSON")?.let {
                    EventListFragmentViewModel(
                        it,
                        getKoinScope().get(),
                        coordinator
                    ) { showCustomGoodToast(R.string.succesfully_add_to_calendar) }
                }
        } catch (e: IllegalArgumentException) {
            Timber.e("Could not initialize [EventListFragmentViewModel]: [$e]")
        }

        // These observers use this activity as lifecycle owner, so they react only while it is at
        // least started.
        coordinator.pop.observe(this, Observer {
            findNavController(R.id.calendarNavFragment).popBackStack()
        })

        coordinator.popActivity.observe(this, Observer {
            finish()
        })

        coordinator.pushGenericList.observe(this, Observer {
            findNavController(R.id.calendarNavFragment).navigate(R.id.action_eventList_fragment_to_calendarList_fragment)
        })
    }
}
