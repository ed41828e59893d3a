/*
 * Lets DiffUtil pair old and new dev-tool notifications by id, then redraw a paired row only when
 * equals reports a change.
 */
package com.solsazo.mikiandroid.activity.devTool

import androidx.recyclerview.widget.DiffUtil

class NotificationDiffCallback : DiffUtil.ItemCallback<DevToolNotification>() {
    override fun areItemsTheSame(oldItem: DevToolNotification, newItem: DevToolNotification) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: DevToolNotification, newItem: DevToolNotification) = oldItem == newItem
}
