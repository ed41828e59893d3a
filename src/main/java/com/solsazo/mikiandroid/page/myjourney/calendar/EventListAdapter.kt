/*
 * Shows EventListItemViewModel objects as list_item_event rows, with EventListDiffCallback doing
 * the diffing. Each holder binds the view model straight into the layout and adds a display name
 * built from the reminder's relative offset.
 */
package com.solsazo.mikiandroid.page.myjourney.calendar

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.solsazo.mikiandroid.R
import com.solsazo.mikiandroid.databinding.ListItemEventBinding

class EventListAdapter :
    ListAdapter<EventListItemViewModel, EventListAdapter.ViewHolder>(EventListDiffCallback()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.list_item_event,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val eventViewModel = getItem(position)
        // Keeps the view model on the row view so it can be recovered from the view alone.
        holder.itemView.tag = eventViewModel
        holder.bind(eventViewModel)
    }

    class ViewHolder(private val binding: ListItemEventBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(event: EventListItemViewModel) {
            with(binding) {
                eventViewModel = event

                val context = itemView.context
                // reminder must hold a value when the row binds; if it is null, the !! throws
                // NullPointerException.
                eventName = context.eventName(event.reminder.value!!.relativeOffset)

                // Applies the bindings immediately rather than on the next frame, so a recycled
                // row shows the new event at once.
                executePendingBindings()
            }
        }
    }
}
