/*
 * Supplies the argument-free navigation action from the event list to the calendar list.
 */
package com.solsazo.mikiandroid.page.myjourney.calendar

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.solsazo.mikiandroid.R

class EventListFragmentDirections private constructor() {
    companion object {
        /**
         * Each call returns a new ActionOnlyNavDirections that carries only the action id.
         */
        fun actionEventListFragmentToCalendarListFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_eventList_fragment_to_calendarList_fragment)
    }
}
