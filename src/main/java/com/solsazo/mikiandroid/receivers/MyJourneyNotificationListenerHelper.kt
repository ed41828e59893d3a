/*
 * Posts a notification carried inside an intent. It reads the parcelable notification and its
 * integer id under the listener's keys, then hands both to the NotificationManager injected
 * through Koin.
 */
package com.solsazo.mikiandroid.receivers

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MyJourneyNotificationListenerHelper : KoinComponent {

    private val notificationManager: NotificationManager by inject()

    fun onReceive(intent: Intent) {

        val notification: Notification? = intent.getParcelableExtra(MyJourneyNotificationListener.NOTIFICATION)
        // A missing id defaults to 0, so intents without one all share id 0, and each replaces the
        // previous notification with that id.
        val notificationId: Int = intent.getIntExtra(MyJourneyNotificationListener.NOTIFICATION_ID, 0)

        notificationManager.notify(notificationId, notification)
    }
}
