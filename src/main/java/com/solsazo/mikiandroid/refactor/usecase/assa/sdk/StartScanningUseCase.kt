/*
 * Starts Mobile Keys foreground scanning with a notification built here: invoke logs, builds the
 * notification, then passes it to the reader connection controller. createNotification registers
 * the channel on API 26 and later before building, so the builder's channelId names an existing
 * channel. The channelId field ties the builder and the channel together.
 */
package com.solsazo.mikiandroid.refactor.usecase.assa.sdk

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import com.assaabloy.mobilekeys.api.MobileKeysApi
import com.solsazo.mikiandroid.R
import timber.log.Timber

class StartScanningUseCase(
    private val mobileKeysApi: MobileKeysApi,
    private val timber: Timber.Tree,
    private val context: Context
) {
    // for foreground service
    private val channelId = "com.solsazo.mikiandroid.assa_unlock"

    operator fun invoke() {
        timber.i("starting foreground scanning...")
        val foregroundNotification = createNotification()
        mobileKeysApi.readerConnectionController.startForegroundScanning(foregroundNotification)
    }
    private fun createNotification(): Notification {
        // Notification channels are only available on SDK >= 26
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) createNotificationChannel(context)

        val contentText = context.getText(R.string.assa_door_state_opening)
        val contentTitle = context.getText(R.string.assa_open_door_button)

        // VISIBILITY_SECRET keeps the notification off the lock screen. setOnlyAlertOnce makes
        // later updates with the same notification id not alert again.
        return NotificationCompat.Builder(context, channelId)
            .setOnlyAlertOnce(true)
            .setSmallIcon(R.drawable.icn_notification)
            .setContentTitle(contentTitle)
            .setContentText(contentText)
            .setVisibility(NotificationCompat.VISIBILITY_SECRET)
            .build()
    }

    @RequiresApi(26)
    private fun createNotificationChannel(context: Context) {
        // IMPORTANCE_LOW shows the notification without sound.
        val channel = NotificationChannel(
            channelId,
            context.getString(R.string.assa_notification_channel_name),
            NotificationManager.IMPORTANCE_LOW
        )
        // Runs on every invoke. Creating a channel whose id already exists does not add a second
        // channel.
        context.getSystemService(NotificationManager::class.java)
            .createNotificationChannel(channel)
    }
}
