/*
 * Holds the calendar data, current selection and change callback for a list screen; cancelling
 * pops the coordinator's current scene.
 */
package com.solsazo.mikiandroid.page.myjourney.calendar

import android.view.View

import androidx.lifecycle.ViewModel

class GenericEventDataListViewModel(
    val data: GenericCalendarData,
    val selectedItem: Any,
    val onItemChange: (Any) -> Unit,
    coordinator: CalendarActivityCoordinator
) : ViewModel() {
    val onCancelClick = View.OnClickListener {
        coordinator.pop()
    }
}
