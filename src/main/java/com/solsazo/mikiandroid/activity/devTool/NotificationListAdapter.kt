/*
 * Shows DevToolNotification rows in a RecyclerView. Each row inflates a
 * ListItemNotificationBinding wrapped in a NotificationViewHolder. Rows are bound from the list
 * passed to the constructor, not from the ListAdapter's submitted list.
 */
package com.solsazo.mikiandroid.activity.devTool

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.solsazo.mikiandroid.databinding.ListItemNotificationBinding

class NotificationListAdapter(
    private val notifications: List<DevToolNotification>
) : ListAdapter<DevToolNotification, NotificationViewHolder>(NotificationDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val binding = ListItemNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NotificationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        // Indexes the constructor list, so position must stay below its size, as getItemCount
        // reports.
        holder.bind(notifications[position])
    }

    override fun getItemCount() = notifications.size
}
