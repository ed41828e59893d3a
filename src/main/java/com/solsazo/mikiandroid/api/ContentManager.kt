/*
 * Fetches a trip's notifications from the server and turns each upcoming one into a persisted
 * JobScheduler job that runs MyJourneyNotificationJobService at the notification time. A job
 * belongs to a trip through the "token" string in its extras, and a displayed notification belongs
 * to a trip through its tag. Both cancel paths match on these. When a response arrives, the trip's
 * pending jobs and shown notification are cancelled before new jobs are scheduled, so a refetch
 * replaces earlier jobs rather than adding to them.
 */
package com.solsazo.mikiandroid.api

import android.app.NotificationManager
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.os.PersistableBundle
import androidx.annotation.RequiresApi
import com.solsazo.mikiandroid.SolsazoApplication
import com.solsazo.mikiandroid.model.MyJourneyNotification
import com.solsazo.mikiandroid.service.background.MyJourneyNotificationJobService
import com.solsazo.mikiandroid.service.localstorage.LocalStorageService
import com.solsazo.mikiandroid.util.MapperHelper
import com.solsazo.mikiandroid.util.list.commaSeparated
import okhttp3.Call
import okhttp3.Response
import timber.log.Timber
import java.io.IOException

class ContentManager(
    private val context: Context,
    private val apiClient: APIClient,
    private val mapperHelper: MapperHelper,
    private val jobScheduler: JobScheduler,
    private val notificationManager: NotificationManager,
    private val localStorageService: LocalStorageService
) {

    enum class BookStatus(val value: Int) {
        NEW(1982),
        CLOSED(1983)
    }


    fun getNotificationsAsyncFor(resToken: String) {
        Timber.d("About to get notifications for trip: [$resToken]")
        apiClient.getNotificationForTrip(resToken, object : CallbackAdapter() {
            override fun onResponse(call: Call, response: Response) {
                // A null body means nothing is parsed or scheduled, and use closes the body once
                // the block ends.
                response.body?.use { body ->
                    val trip = localStorageService.fetchTripByToken(resToken)
                    if (trip != null && trip.token != null) {
                        val notifications = mapperHelper.parseNotifications(body)
                        // Cancelling first stops jobs from an earlier fetch for this trip from
                        // firing alongside the new ones.
                        cancelScheduledNotificationsFor(trip.token!!)
                        scheduleNotificationJobs(trip.token!!, notifications)
                    } else {
                        Timber.d("The trip for received notifications does no longer exist in DB: [$resToken]")
                    }
                }
            }

            // Only cancellation is logged, and other IO failures lead to no action here.
            override fun onFailure(call: Call, e: IOException) {
                if (call.isCanceled())
                    Timber.d("The request for URL [${call.request().url}] was cancelled!")
            }
        })
    }

    fun cancelScheduledNotificationsForAllNotIn(resTokens: MutableList<String>) {
        val jobInfos = jobScheduler.allPendingJobs
        // Keeps only jobs whose "token" is in resTokens. A job without a token yields null, which
        // the list never contains, so that job is cancelled too. Example: with tokens [A] and
        // pending jobs for A and B, only B's job is cancelled.
        val jobIds = jobInfos.filterNot {
            resTokens.contains(it.extras.getString("token"))
        }.map { it.id }
        Timber.d("Cancelling scheduled notifications with job IDs: [${jobIds.commaSeparated()}]")
        jobIds.forEach(jobScheduler::cancel)
        // Active notifications can only be listed from API 23. On older versions every displayed
        // notification is cleared, including those of trips that are kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            cancelActiveNotificationsForResTokensNotIn(resTokens)
        else
            notificationManager.cancelAll()
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun cancelActiveNotificationsForResTokensNotIn(resTokens: MutableList<String>) {
        // Untagged notifications are never cancelled by this method.
        notificationManager.activeNotifications.forEach { notification ->
            if (notification.tag != null && !resTokens.contains(notification.tag)) {
                Timber.d("There is a notification with the tag [${notification.tag}] currently displayed, we are going to cancel it")
                notificationManager.cancel(notification.tag, notification.id)
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun cancelActiveNotificationWithResToken(resToken: String) {
        notificationManager.activeNotifications.forEach { notification ->
            if (notification.tag == resToken) {
                Timber.d("There is a notification with the tag [${notification.tag}] currently displayed, we are going to cancel it")
                notificationManager.cancel(notification.tag, notification.id)
            }
        }
    }

    private fun cancelScheduledNotificationsFor(resToken: String) {
        Timber.d("About to cancel scheduled notifications for trip: [${resToken}]")
        val jobIds = jobScheduler.allPendingJobs.filter {
            resToken == it.extras.getString("token")
        }.map { it.id }
        // When no jobs are pending, the trip's displayed notification is also left in place.
        if (jobIds.isNotEmpty()) {
            Timber.d("Canceling [${jobIds.size}] scheduled notifications for trip: [${resToken}]")
            jobIds.forEach(jobScheduler::cancel)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                cancelActiveNotificationWithResToken(resToken)
            else
                notificationManager.cancelAll()
        } else
            Timber.d("No scheduled notifications for trip: [${resToken}] found. Not going to do a thing.")
    }

    /**
     * Synchronized so that concurrent calls on this instance cannot both read the same maximum ID
     * and hand out clashing job IDs.
     */
    @Synchronized
    private fun scheduleNotificationJobs(resToken: String, notifications: List<MyJourneyNotification>) {
        Timber.d("About to schedule notifications for trip: [${resToken}]")
        // With nothing pending this is 0, so the new IDs start at 1.
        val currentJobsMaxId = jobScheduler.allPendingJobs.map { it.id }.maxOrNull() ?: 0
        Timber.d("Current max scheduled job ID is: [$currentJobsMaxId]")
        // Sorting by delay makes the index match the firing order, which the debug spacing relies
        // on. Example: with a maximum pending ID of 7 and three upcoming notifications, the jobs
        // get IDs 8, 9 and 10.
        notifications.filter { isUpcomingNotification(it) }.sortedBy { it.millisecondsToNotification }.forEachIndexed { i, notification ->
            val jobExtras = PersistableBundle()
            jobExtras.putString("category", notification.category)
            jobExtras.putString("token", resToken)
            jobExtras.putString("scrollTo", notification.scrollTo)
            jobExtras.putString("text", notification.text)
            jobExtras.putString("dateTime", notification.dateTime)
            if (SolsazoApplication.isDebug) jobExtras.putString("now", notification.dateTime)
            // debug builds fire the notifications at 10 second intervals
            val millisecondsToNotification =
                if (SolsazoApplication.isDebug) (i + 1) * 10_000L else notification.millisecondsToNotification
            // start above the highest pending ID so no other pending job gets replaced
            val jobId = i + currentJobsMaxId + 1
            // Minimum latency and override deadline are equal, so the job becomes due at exactly
            // that delay. setPersisted keeps it across device reboots.
            val jobBuilder = JobInfo.Builder(jobId, ComponentName(context, MyJourneyNotificationJobService::class.java))
                .setExtras(jobExtras)
                .setPersisted(true)
                .setMinimumLatency(millisecondsToNotification)
                .setOverrideDeadline(millisecondsToNotification)
            Timber.d("Scheduling notification for trip: [$resToken], timestamp: [${notification.dateTime}] with job ID: [$jobId]")
            jobScheduler.schedule(jobBuilder.build())
        }
    }

    /**
     * Values of -1 or less are skipped, while 0 passes and is scheduled with no delay.
     */
    private fun isUpcomingNotification(notification: MyJourneyNotification)
        = notification.millisecondsToNotification > -1

    fun clear() {
        // Only stored data is removed, and pending jobs and displayed notifications are left
        // untouched.
        localStorageService.deleteAllData()
    }

    fun removeTrip(resId: Int) {
        // Only the stored trip is deleted. Its jobs stay until
        // cancelScheduledNotificationsForAllNotIn runs with a list that lacks its token.
        localStorageService.deleteTripById(resId)
    }

}
