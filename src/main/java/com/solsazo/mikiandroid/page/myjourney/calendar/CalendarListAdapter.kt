/*
 * Renders a sectioned list of header rows and selectable calendar or reminder rows in a
 * RecyclerView, with CalendarListDiffCallback diffing each submitted list. getItemViewType maps
 * each SectionItem subtype to a layout resource id, onCreateViewHolder switches on that id to pick
 * the holder, and onBindViewHolder hands the item to it. A row click calls the item's own
 * onItemChange callback with its data, so the adapter keeps no selection state. The checkmark
 * follows isSelected as of the last bind.
 */
package com.solsazo.mikiandroid.page.myjourney.calendar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.solsazo.mikiandroid.R
import com.solsazo.mikiandroid.databinding.ListHeaderGenericEventDataBinding
import com.solsazo.mikiandroid.databinding.ListItemGenericEventDataBinding

class CalendarListAdapter :
    ListAdapter<SectionItem, RecyclerView.ViewHolder>(CalendarListDiffCallback()) {
    /**
     * The layout id doubles as the view type, so onCreateViewHolder can switch on the same
     * constants. The when has no else, so it must cover all three SectionItem subtypes.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is SectionItem.header -> R.layout.list_header_generic_event_data
            is SectionItem.calendar, is SectionItem.reminder -> R.layout.list_item_generic_event_data
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.list_header_generic_event_data -> HeaderViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.list_header_generic_event_data,
                    parent,
                    false
                )
            )
            R.layout.list_item_generic_event_data -> ItemViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.list_item_generic_event_data,
                    parent,
                    false
                )
            )
            else -> throw IllegalArgumentException("unknown view type $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is ItemViewHolder -> {
                // Keeps the bound item on the row view so it can be recovered from the view alone.
                holder.itemView.tag = item
                holder.bind(item)
            }
            is HeaderViewHolder -> {
                holder.itemView.tag = item
                // Only the header layout produces a HeaderViewHolder, so this cast holds as long
                // as getItemViewType and onCreateViewHolder keep the same mapping.
                holder.bind((item as SectionItem.header).title)
            }
        }
    }

    class ItemViewHolder(private val binding: ListItemGenericEventDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(sectionItem: SectionItem) {
            with(binding) {
                when (sectionItem) {
                    is SectionItem.calendar -> {
                        title = sectionItem.data.name

                        clickListener = View.OnClickListener {
                            sectionItem.onItemChange.invoke(sectionItem.data)
                        }

                        checkmark.visibility = if (sectionItem.isSelected) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    }
                    is SectionItem.reminder -> {
                        val context = itemView.context

                        // Reminder rows have no name of their own, so the title is built by
                        // eventName from the reminder's relative offset.
                        val eventName = context.eventName(sectionItem.data.relativeOffset)

                        title = eventName

                        clickListener = View.OnClickListener {
                            sectionItem.onItemChange.invoke(sectionItem.data)
                        }

                        checkmark.visibility = if (sectionItem.isSelected) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    }
                    is SectionItem.header -> Unit
                }
                // Applies title and clickListener now rather than on the next frame, so a recycled
                // row doesn't briefly show the previous item's values.
                executePendingBindings()
            }
        }
    }

    class HeaderViewHolder(private val binding: ListHeaderGenericEventDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Captured once at construction so that a header shrunk to 0×0 for a null or empty title
         * can get its original size back on a later bind.
         */
        private val defaultLayoutParams = binding.root.layoutParams

        fun bind(title: String?) {
            with(binding) {
                // A null title hides the header and shrinks it to zero size. An empty title only
                // shrinks it and leaves its visibility as it was. Any other title shows the header
                // with the original params.
                when {
                    title == null -> {
                        root.visibility = View.GONE
                        binding.root.layoutParams = LinearLayout.LayoutParams(0, 0)
                    }
                    title.isEmpty() -> binding.root.layoutParams =
                        LinearLayout.LayoutParams(0, 0)
                    else -> {
                        root.visibility = View.VISIBLE
                        binding.root.layoutParams = defaultLayoutParams
                        binding.title = title
                        executePendingBindings()
                    }
                }
            }
        }
    }
}
