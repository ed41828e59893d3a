/*
 * Decides for DiffUtil when two EventListItemViewModel rows are the same event and whether a row
 * needs rebinding.
 */
package com.solsazo.mikiandroid.page.myjourney.calendar

import androidx.recyclerview.widget.DiffUtil

internal class EventListDiffCallback : DiffUtil.ItemCallback<EventListItemViewModel>() {
    /**
     * Only the very same instance counts as the same item, so a list rebuilt from fresh view
     * models diffs as removals and insertions rather than changes.
     */
    override fun areItemsTheSame(
        oldItem: EventListItemViewModel,
        newItem: EventListItemViewModel
    ): Boolean = oldItem === newItem

    /**
     * Observable fields are compared by the values get() returns right now, and the reminder by
     * its current value.
     */
    override fun areContentsTheSame(
        oldItem: EventListItemViewModel,
        newItem: EventListItemViewModel
    ): Boolean = oldItem.from == newItem.from && oldItem.to == newItem.to &&
        oldItem.name.get() == newItem.name.get() &&
        oldItem.description.get() == newItem.description.get() &&
        oldItem.reminder.value == newItem.reminder.value

}
