package com.solsazo.mikiandroid.page.myjourney.calendar

import androidx.recyclerview.widget.DiffUtil

/**
 * Lets ListAdapter match event view models between submitted lists.
 */
internal class EventListDiffCallback : DiffUtil.ItemCallback<EventListItemViewModel>() {
    override fun areItemsTheSame(
        oldItem: EventListItemViewModel,
        newItem: EventListItemViewModel
    ): Boolean {
        TODO("not implemented")
    }

    override fun areContentsTheSame(
        oldItem: EventListItemViewModel,
        newItem: EventListItemViewModel
    ): Boolean {
        TODO("not implemented")
    }

}
