/*
 * Tells DiffUtil how dashboard items compare: trips are matched by token and their contents by
 * equals.
 */
package com.solsazo.mikiandroid.adapter.trip

import androidx.recyclerview.widget.DiffUtil
import com.solsazo.mikiandroid.model.Trip

internal class TripDiffCallback : DiffUtil.ItemCallback<DashboardItem>() {
    override fun areItemsTheSame(oldItem: DashboardItem, newItem: DashboardItem): Boolean {
        // Trips are identified by their token.
        if (oldItem is Trip && newItem is Trip) {
            return oldItem.token == newItem.token
        }
        // Any pair other than two trips is treated as different items.
        return false
    }

    override fun areContentsTheSame(oldItem: DashboardItem, newItem: DashboardItem): Boolean {
        return oldItem == newItem
    }
}
