/*
 * Receives Firebase Cloud Messaging push messages and turns each one into either a background
 * reservation refresh or a visible notification that opens the app. onMessageReceived first drops
 * every message unless a user is logged in and the experience platform service reports that
 * notifications are allowed. It then logs the raw payload remotely. A payload that carries a
 * reservation token key is handed to ReservationUpdateService; any other payload is parsed into
 * Notification, whose Type chooses which intent builder runs. Every intent builder starts from
 * createAppBoundAdobeCampaignIntent, and the result is posted with an optional image loaded
 * through Picasso, while collaborators are injected lazily through Koin.
 */
package com.solsazo.mikiandroid.service.background

import android.app.NotificationManager
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.squareup.picasso.Picasso
import com.solsazo.mikiandroid.R
import com.solsazo.mikiandroid.activity.LaunchActivity
import com.solsazo.mikiandroid.model.clientID
import com.solsazo.mikiandroid.service.UserLoginService
import com.solsazo.mikiandroid.service.adobe.AdobeExperiencePlatformService
import com.solsazo.mikiandroid.service.remotelogging.Event
import com.solsazo.mikiandroid.service.remotelogging.RemoteLoggingService
import com.solsazo.mikiandroid.service.userdefaults.AuthenticatedUserUtilType
import com.solsazo.mikiandroid.util.UrlUtil
import com.solsazo.mikiandroid.util.createGenericNotificationWithSound
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class MikiFirebaseMessagingService : FirebaseMessagingService(), KoinComponent {

    data class Notification(
        val mType: String?,
        val title: String,
        val body: String,
        val deliveryId: String,
        val broadlogId: String,
        val resToken: String?,
        val resId: String?,
        val actionButtonTextId: Int?,
        val mediaAttachmentUrl: String?,
        val externalUrl: String?,
        val acsDeliveryTracking: String?
    ) {
        /**
         * Computed once, when the object is constructed, from mType and externalUrl.
         */
        val type = Type.create(mType, externalUrl)

        sealed class Type {
            object Upgrade : Type()
            object CheckIn : Type()
            object OpenMyj : Type()
            data class ExternalUrl(val url: String) : Type()
            object Generic : Type()
            object ClubOne : Type()
            object Booking : Type()

            companion object {
                /**
                 * An external URL always wins over the message type: mType "CHECK_IN" together
                 * with an externalUrl yields ExternalUrl, not CheckIn. An unknown or null mType
                 * falls back to Generic.
                 */
                fun create(mType: String?, externalUrl: String?): Type {
                    if (externalUrl != null) {
                        return ExternalUrl(externalUrl)
                    }
                    return when (mType) {
                        "SHUTTLE_UPGRADE" -> Upgrade
                        "CHECK_IN" -> CheckIn
                        "OPEN_MYJ" -> OpenMyj
                        "OPEN_CO" -> ClubOne
                        "OPEN_BP" -> Booking
                        else -> Generic
                    }
                }
            }
        }

        companion object {

            /**
             * Each `?: return null` leaves the function before the object is constructed. A
             * payload missing title, body, deliveryId or broadlogId therefore produces null, and
             * showNotification displays nothing. The other fields may be null, except
             * acsDeliveryTracking, which defaults to "on".
             */
            fun fromPayload(payload: Map<String, String>): Notification? {
                return Notification(
                    payload.mType,
                    payload.title ?: return null,
                    payload.body ?: return null,
                    payload.deliveryId ?: return null,
                    payload.broadlogId ?: return null,
                    payload.resToken,
                    payload.resId,
                    payload.getActionButtonText(),
                    payload.mediaAttachmentUrl,
                    payload.externalUrl,
                    payload.acsDeliveryTracking ?: "on"
                )
            }

            /**
             * Maps the payload's category to a localized string resource for an action button; any
             * other category, including a missing one, gives null.
             */
            private fun Map<String, String>.getActionButtonText(): Int? {
                return when (this.category) {
                    "UPGRADE_EN" -> R.string.upgrade_notification_button_en
                    "UPGRADE_FI" -> R.string.upgrade_notification_button_fi
                    "UPGRADE_ET" -> R.string.upgrade_notification_button_et
                    "UPGRADE_SV" -> R.string.upgrade_notification_button_sv
                    "UPGRADE_LV" -> R.string.upgrade_notification_button_lv
                    "UPGRADE_RU" -> R.string.upgrade_notification_button_ru
                    else -> null
                }
            }
        }
    }

    /**
     * Parent job of serviceScope; cancelling the scope in onDestroy stops coroutines that are
     * still running, such as a pending token upload.
     */
    private val serviceJob = Job()

    private val serviceScope = CoroutineScope(Dispatchers.Main + serviceJob)

    private val notificationManager: NotificationManager by inject()

    private val adobeExperiencePlatformService: AdobeExperiencePlatformService by inject()

    private val remoteLoggingService: RemoteLoggingService by inject()

    private val authenticatedUserUtil: AuthenticatedUserUtilType by inject()

    private val userLoginService: UserLoginService by inject()

    private val reservationUpdateService: ReservationUpdateService by inject()

    private val urlUtil: UrlUtil by inject()

    private val picasso: Picasso by inject()

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        // A missing login maps to client id 0, which counts as logged out. Because &&
        // short-circuits, areNotificationsAllowed is only asked when the id is non-zero; for id 5
        // with permission granted, notAllowed is false and processing continues.
        val clientId = userLoginService.userLogin?.clientID ?: 0
        val notAllowed = !(clientId != 0 && adobeExperiencePlatformService.areNotificationsAllowed())
        if (notAllowed) {
            Timber.d("Not logged in / no permissions, ignoring all push messages")
            return
        }
        val payload = message.data
        // Every accepted message is logged before routing, whether it turns out silent or visible.
        logNotification(payload)
        val token = payload["_resToken"]
        // The presence of this key alone decides the route: such a message never produces a
        // visible notification, whatever other fields it carries.
        if (token != null) {
            handleSilentNotification(token)
        } else {
            showNotification(payload)
        }
    }

    override fun onNewToken(deviceToken: String) {
        super.onNewToken(deviceToken)
        Timber.d("Firebase Cloud Messaging token is: [$deviceToken]")
        // Launched in serviceScope so the upload does not block this callback; it is cancelled if
        // the service is destroyed before it finishes.
        serviceScope.launch {
            adobeExperiencePlatformService.sendPushTokenToken()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        serviceScope.cancel()
    }

    private fun handleSilentNotification(resToken: String) {
        // The reservation token travels to the update work under the "resToken" extra.
        val reservationIntent = Intent(this, ReservationUpdateService::class.java)
            .putExtra("resToken", resToken)
        reservationUpdateService.enqueueWork(this, reservationIntent)
    }

    private fun logNotification(payload: Map<String, String>) {
        // Payload entries are added after these, so a payload key named "timestamp", "UUID" or
        // "loggedInClientID" overwrites the value set here.
        val extraLogParams = mutableMapOf<String, Any>(
            "timestamp" to System.currentTimeMillis(),
            "UUID" to authenticatedUserUtil.uuid,
            "loggedInClientID" to userLoginService.userLogin.clientID()
        )
        extraLogParams.putAll(payload)
        remoteLoggingService.log(Event("pushNotificationReceived", extraLogParams))
        // The labeled returns exit logNotification entirely when either id is missing. In that
        // case the platform call below is skipped, although the remote log above has already been
        // sent.
        val acsBundle = Bundle().apply {
            putString("_mId", payload["_mId"] ?: return@logNotification)
            putString("_dId", payload["_dId"] ?: return@logNotification)
        }
        adobeExperiencePlatformService.collectPushMessageInfo("7", acsBundle)
    }

    private fun showNotification(payload: Map<String, String>) {
        // A null parse result means a required field was missing, and the message is dropped
        // without any log line.
        val notification = Notification.fromPayload(payload) ?: return
        Timber.d("Notification type is [${notification.mType}]")
        val intent = when (notification.type) {
            Notification.Type.Upgrade ->
                createUpgradeTravelClassIntent(notification)
            Notification.Type.CheckIn ->
                createOpenMyJourneyCheckInIntent(notification)
            Notification.Type.OpenMyj ->
                createOpenMyJourneyIntent(notification)
            is Notification.Type.ExternalUrl ->
                createExternalUrlIntent(notification)
            Notification.Type.ClubOne ->
                createClubOneIntent(notification)
            Notification.Type.Booking ->
                createBookingIntent(notification)
            Notification.Type.Generic ->
                createAppBoundAdobeCampaignIntent(notification)
        } ?: return Timber.d("No intent created for notification!")
        // get() loads the bitmap synchronously on the calling thread. Any failure is caught, so
        // the notification is still shown, only without a picture.
        val picture = try {
            picasso.load(notification.mediaAttachmentUrl).get()
        } catch (e: Exception) {
            Timber.d(e, "Error on picasso picture load")
            null
        }
        notify(intent, notification, picture)
    }

    private fun createOpenMyJourneyIntent(notification: Notification): Intent? {
        val intent = createAppBoundAdobeCampaignIntent(notification)
        // Returns null, and so produces no notification, when the reservation token is absent.
        intent.putExtra("token", notification.resToken ?: return null)
        return intent
    }

    private fun createOpenMyJourneyCheckInIntent(notification: Notification): Intent? {
        val intent = createAppBoundAdobeCampaignIntent(notification)
        intent.putExtra("token", notification.resToken ?: return null)
        // Same as the journey intent, plus a scroll target for the check-in section.
        intent.putExtra("scrollTo", "checkIn")
        return intent
    }

    private fun createUpgradeTravelClassIntent(notification: Notification): Intent? {
        val intent = createAppBoundAdobeCampaignIntent(notification)
        intent.putExtra("token", notification.resToken ?: return null)
        // resToken is known to be non-null here after the check above; resId may still be null
        // when it is passed to the URL builder.
        intent.data = Uri.parse(urlUtil.generateBookingUpgradeURL(notification.resToken, notification.resId))
        return intent
    }

    private fun createAppBoundAdobeCampaignIntent(notification: Notification): Intent {
        val intent = Intent(this, LaunchActivity::class.java)
        putAdobeExtras(intent, notification)
        // Adds the flag without clearing any flags already set on the intent.
        intent.flags = intent.flags or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
        return intent
    }

    private fun putAdobeExtras(intent: Intent, notification: Notification) {
        intent.putExtra("_dId", notification.deliveryId)
        intent.putExtra("_mId", notification.broadlogId)
        intent.putExtra("_acsDeliveryTracking", notification.acsDeliveryTracking)
        intent.putExtra("Adobe Campaign", "yes")
        // The _mType extra is left out entirely when the payload had no type.
        if (notification.mType != null) {
            intent.putExtra("_mType", notification.mType)
        }

        // Building the action from both ids makes intents for different messages unequal under
        // Intent.filterEquals, which ignores extras; for example, broadlogId "b1" and deliveryId
        // "d1" give "adobe-push-b1-d1".
        intent.action = "adobe-push-${notification.broadlogId}-${notification.deliveryId}"
    }

    private fun createClubOneIntent(notification: Notification): Intent {
        val intent = createAppBoundAdobeCampaignIntent(notification)
        intent.putExtra("isAnimateEnterTransition", false)
        return intent
    }

    private fun createExternalUrlIntent(notification: Notification): Intent? {
        val externalUrl = notification.externalUrl
        if (externalUrl == null || !(externalUrl.startsWith("http://") || externalUrl.startsWith("https://"))) {
            return null
        }

        val intent = createAppBoundAdobeCampaignIntent(notification)
        intent.putExtra("_externalUrl", externalUrl)
        return intent
    }

    private fun createBookingIntent(notification: Notification): Intent {
        return createAppBoundAdobeCampaignIntent(notification)
    }

    private fun notify(intent: Intent, notification: Notification, picture: Bitmap?) {
        // Every notification is posted with id 0, so a new one replaces the previous notification
        // from this service instead of stacking.
        notificationManager.notify(0,
            createGenericNotificationWithSound(
                intent,
                notification,
                picture
            )
        )
    }
}
