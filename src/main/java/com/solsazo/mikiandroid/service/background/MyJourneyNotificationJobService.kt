/*
 * Posts a My Journey notification, built from the job's string extras, as soon as the job starts,
 * and does all of its work inside onStartJob.
 */
package com.solsazo.mikiandroid.service.background

import android.app.Notification
import android.app.NotificationManager
import android.app.job.JobParameters
import android.app.job.JobService
import com.solsazo.mikiandroid.util.createMyJourneyNotification
import timber.log.Timber

class MyJourneyNotificationJobService : JobService() {
    override fun onStartJob(params: JobParameters): Boolean {
        val resToken = params.extras.getString("token")
        // Missing extras become empty strings, except now, which is passed through as is and may
        // be null.
        val notification: Notification = createMyJourneyNotification(
            category = params.extras.getString("category") ?: "",
            resToken = resToken ?: "",
            text = params.extras.getString("text") ?: "",
            scrollTo = params.extras.getString("scrollTo") ?: "",
            now = params.extras.getString("now")
        )

        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // The token tag together with the fixed id 0 means a newer notification for the same token
        // replaces this one.
        notificationManager.notify(resToken, 0, notification)

        Timber.d("onStartJob sent notification for resToken [$resToken] to Context#notificationManager")
        // No reschedule is requested, and returning false tells the system that no work is still
        // running.
        jobFinished(params, false)
        return false
    }

    override fun onStopJob(params: JobParameters): Boolean {
        return false
    }
}
