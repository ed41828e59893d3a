/*
 * Broadcast receiver that hands each intent to a lazily created helper, which posts the
 * notification it carries. The companion keys name the extras that senders must put on the intent.
 */
package com.solsazo.mikiandroid.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class MyJourneyNotificationListener : BroadcastReceiver() {

    private val helper: MyJourneyNotificationListenerHelper by lazy {
        MyJourneyNotificationListenerHelper()
    }

    override fun onReceive(context: Context, intent: Intent) {
        helper.onReceive(intent)
    }

    companion object {

        const val NOTIFICATION_ID = "notification-id"
        const val NOTIFICATION = "notification"
    }
}
