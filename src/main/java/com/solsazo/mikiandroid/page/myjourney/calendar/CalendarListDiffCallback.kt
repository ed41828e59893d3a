package com.solsazo.mikiandroid.page.myjourney.calendar

import androidx.recyclerview.widget.DiffUtil

/**
 * Tells ListAdapter which section items match and when a matching row needs rebinding.
 */
internal class CalendarListDiffCallback : DiffUtil.ItemCallback<SectionItem>() {
    override fun areItemsTheSame(oldItem: SectionItem, newItem: SectionItem): Boolean {
        TODO("not implemented")
    }

    override fun areContentsTheSame(oldItem: SectionItem, newItem: SectionItem): Boolean {
        TODO("not implemented")
    }

}
