/*
 * Tells DiffUtil how to match and compare SectionItem rows across submissions, so
 * CalendarListAdapter rebinds only rows that really changed.
 */
package com.solsazo.mikiandroid.page.myjourney.calendar

import androidx.recyclerview.widget.DiffUtil

internal class CalendarListDiffCallback : DiffUtil.ItemCallback<SectionItem>() {
    /**
     * Headers match by title, calendars by data.id and reminders by relativeOffset. Items of
     * different subtypes never match, so a row that changes kind counts as a removal plus an
     * insertion.
     */
    override fun areItemsTheSame(oldItem: SectionItem, newItem: SectionItem): Boolean =
        when (oldItem) {
            is SectionItem.header -> newItem is SectionItem.header && oldItem.title == newItem.title
            is SectionItem.calendar -> newItem is SectionItem.calendar && oldItem.data.id == newItem.data.id
            is SectionItem.reminder ->
                newItem is SectionItem.reminder && oldItem.data.relativeOffset == newItem.data.relativeOffset
        }

    /**
     * A difference in data or in isSelected triggers a rebind, which is what toggles the
     * checkmark. Headers fall back to equals.
     */
    override fun areContentsTheSame(oldItem: SectionItem, newItem: SectionItem): Boolean =
        when (oldItem) {
            is SectionItem.header -> oldItem == newItem
            is SectionItem.calendar -> newItem is SectionItem.calendar &&
                oldItem.data == newItem.data && oldItem.isSelected == newItem.isSelected
            is SectionItem.reminder -> newItem is SectionItem.reminder &&
                oldItem.data == newItem.data && oldItem.isSelected == newItem.isSelected
        }

}
