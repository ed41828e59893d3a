/*
 * Builds the app's Android notifications, each opening an activity through a rebuilt back stack.
 * Both public builders pass their content into the private createNotification. It picks an
 * expanded style, wraps the content intent with createPendingIntent and, for tracked campaign
 * pushes, adds a dismissal broadcast. createNotificationChannels registers the channel whose ID
 * the builder uses on API 26 and later.
 */
package com.solsazo.mikiandroid.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.solsazo.mikiandroid.R
import com.solsazo.mikiandroid.activity.MainActivity
import com.solsazo.mikiandroid.activity.myjourney.MyJourneyActivity
import com.solsazo.mikiandroid.receivers.AdobePushTrackingReceiver
import com.solsazo.mikiandroid.service.background.MikiFirebaseMessagingService

fun Context.createMyJourneyNotification(category: String, resToken: String, text: String, scrollTo: String, now: String? = null): Notification {
    val intent = Intent(this, MyJourneyActivity::class.java)
    intent.putExtra("category", category)
    intent.putExtra("token", resToken)
    intent.putExtra("scrollTo", scrollTo)
    // Pending intents are matched by action but not by extras, so a distinct action per token and
    // scroll target keeps journey notifications from resolving to one shared pending intent.
    intent.action = "local.myj.$resToken.$scrollTo"
    now?.let { intent.putExtra("now", now) }
    return createNotification(this, text, intent)
}

fun Context.createGenericNotificationWithSound(
    contentIntent: Intent,
    notification: MikiFirebaseMessagingService.Notification,
    picture: Bitmap? = null
): Notification {
    return createNotification(
        context = this,
        text = notification.body,
        contentIntent = contentIntent,
        title = notification.title,
        actionButtonTextId = notification.actionButtonTextId,
        picture = picture
    ).apply {
        // The default notification tone is assigned as a field on the built Notification, not
        // through the builder.
        sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
    }
}

fun createNotificationChannels(
    context: Context,
    notificationManager: NotificationManager
) {
    // One channel at default importance, visible on the lock screen; createNotification passes the
    // same ID to its builder.
    val mainChannel = NotificationChannel(NOTIFICATION.CHANNEL.MAIN.ID, "Cruise timeline events", NotificationManager.IMPORTANCE_DEFAULT)
        .apply {
            enableLights(true)
            enableVibration(true)
            lightColor = context.getColor(R.color.midnightBlue)
            lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        }
    notificationManager.createNotificationChannel(mainChannel)
}

private fun createNotification(
    context: Context,
    text: String,
    contentIntent: Intent,
    title: String = context.getString(R.string.notification_title),
    actionButtonTextId: Int? = null,
    picture: Bitmap? = null
): Notification {
    // Without a picture, the body expands as big text. With one, the picture fills the expanded
    // view, and passing a null Bitmap hides the large icon while expanded.
    val style = if(picture == null)
        Notification.BigTextStyle().bigText(text)
    else
        Notification.BigPictureStyle()
            .bigPicture(picture)
            .bigLargeIcon(null as Bitmap?)
    val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        Notification.Builder(context, NOTIFICATION.CHANNEL.MAIN.ID)
    } else {
        Notification.Builder(context)
    }
    val intent = createPendingIntent(context, contentIntent)
    // The optional button fires the same pending intent as tapping the notification body.
    val actionButton = actionButtonTextId?.run { Notification.Action.Builder(null, context.getString(this), intent).build() }
    // The large icon falls back to the launcher icon when no picture is given.
    val image = if(picture == null) {
        BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher)
    } else {
        picture
    }
    builder.setContentTitle(title)
    builder.setStyle(style)
    builder.setContentText(text)
    builder.setAutoCancel(true)
    builder.setSmallIcon(R.drawable.icn_notification)
    builder.setLargeIcon(image)
    builder.setContentIntent(intent)

    // Dismissal tracking needs both extras to match exactly: "yes" for the campaign flag and "on"
    // for delivery tracking. A missing extra fails the check.
    val adobeTracking = contentIntent.getStringExtra("_acsDeliveryTracking")
    val isAdobeCampaign = contentIntent.getStringExtra("Adobe Campaign") == "yes"
    if (isAdobeCampaign && adobeTracking == "on") {
        val pushtrackingIntent = Intent(context, AdobePushTrackingReceiver::class.java).apply {
            // The action joins the two ids, so each message gets its own broadcast pending intent;
            // a missing id appears as "null" in the string.
            action = "adobe-push-dismiss-" + contentIntent.getStringExtra("_mId") + "-" + contentIntent.getStringExtra("_dId")
            putExtras(contentIntent)
            putExtra("_notificationDismissed", true)
        }
        val pendingTrackingIntent = PendingIntent.getBroadcast(context, 0, pushtrackingIntent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
        builder.setDeleteIntent(pendingTrackingIntent)
    }

    builder.setColor(ContextCompat.getColor(context, R.color.midnightBlue))
    actionButton?.run { builder.addAction(this) }
    return builder.build()
}

private fun createPendingIntent(
    context: Context,
    intent: Intent
): PendingIntent {
    // addNextIntentWithParentStack puts the activity's declared parent chain before the intent, so
    // Back leads up through those parents.
    val taskStackBuilder = TaskStackBuilder.create(context)
    taskStackBuilder.addNextIntentWithParentStack(intent)

    // indexOfFirst returns -1 when MainActivity is not in the chain, and then no flag is added.
    val mainActivityIndex = taskStackBuilder.intents
    .indexOfFirst {
        it.component?.className == MainActivity::class.java.name
    }
    if (mainActivityIndex >= 0) {
        // Marks MainActivity in the back stack as opened from a notification
        taskStackBuilder.editIntentAt(mainActivityIndex)
            .putExtra("isLaunchedByNotification", true)
    }
    // With request code 0 and FLAG_ONE_SHOT, the pending intent can be sent only once.
    return taskStackBuilder
        .getPendingIntent(0, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
}
