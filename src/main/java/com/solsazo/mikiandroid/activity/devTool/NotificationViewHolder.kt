/*
 * Holds one notification row's binding; bind sets the row's variable and runs the pending bindings
 * at once, so the row is filled before RecyclerView measures it.
 */
package com.solsazo.mikiandroid.activity.devTool

import androidx.recyclerview.widget.RecyclerView
import com.solsazo.mikiandroid.databinding.ListItemNotificationBinding

class NotificationViewHolder(private val binding: ListItemNotificationBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(notification: DevToolNotification) {
        binding.notificationViewModel = notification
        binding.executePendingBindings()
    }
}
