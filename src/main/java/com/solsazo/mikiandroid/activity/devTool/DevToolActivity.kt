/*
 * Shows a developer screen listing the pending jobs in the job scheduler. onCreate reads them once
 * and orders them by maximum execution delay. It maps each job to a DevToolNotification holding
 * its id, its "text" extra and a readable delay, then hands that list to NotificationListAdapter.
 * The list is not refreshed after creation.
 */
package com.solsazo.mikiandroid.activity.devTool

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.solsazo.mikiandroid.R
import com.solsazo.mikiandroid.activity.LocalizedActivity
import com.solsazo.mikiandroid.databinding.ActivityDevToolBinding
import com.solsazo.mikiandroid.extension.anko.jobScheduler
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.plus

class DevToolActivity : LocalizedActivity(), CoroutineScope by MainScope() + CoroutineName("javaClass") {

    companion object {
        /**
         * Splits a delay into whole days plus leftover hours, minutes and seconds; e.g. 90061000
         * ms gives Days: 1, Hours: 1, Minutes: 1, Seconds: 1.
         */
        private fun formatDelayText(delayInMillis: Long): String {
            return "Days: ${TimeUnit.MILLISECONDS.toDays(delayInMillis)}, " +
                    "Hours: ${TimeUnit.MILLISECONDS.toHours(delayInMillis) % TimeUnit.DAYS.toHours(1)}, " +
                    "Minutes: ${TimeUnit.MILLISECONDS.toMinutes(delayInMillis) % TimeUnit.HOURS.toMinutes(1)}, " +
                    "Seconds: ${TimeUnit.MILLISECONDS.toSeconds(delayInMillis) % TimeUnit.MINUTES.toSeconds(1)}"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Ascending sort puts the jobs with the shortest maximum delay first.
        val jobs = jobScheduler.allPendingJobs
            .sortedBy { it.maxExecutionDelayMillis }

        // A job without a "text" extra yields null text, which DevToolNotification allows.
        val notifications = jobs.map {
            DevToolNotification(
                id = it.id,
                text = it.extras.getString("text"),
                delay = formatDelayText(it.maxExecutionDelayMillis)
            )
        }

        val binding = DataBindingUtil.setContentView<ActivityDevToolBinding>(this, R.layout.activity_dev_tool)
        val notificationListAdapter = NotificationListAdapter(notifications)
        binding.notificationList.adapter = notificationListAdapter
        notificationListAdapter.submitList(notifications)
    }
}
