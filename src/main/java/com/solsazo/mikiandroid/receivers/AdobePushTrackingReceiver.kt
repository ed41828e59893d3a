/*
 * Forwards push-notification dismissals to the Adobe Experience Platform service with the code
 * "2". A null intent, or one without a true `_notificationDismissed` extra, is ignored. The
 * service is injected lazily through Koin, so it is first resolved when a dismissal arrives.
 */
package com.solsazo.mikiandroid.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.solsazo.mikiandroid.service.adobe.AdobeExperiencePlatformService
import com.solsazo.mikiandroid.service.localstorage.LocalStorageService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AdobePushTrackingReceiver : BroadcastReceiver(), KoinComponent {

    private val adobeExperiencePlatformService: AdobeExperiencePlatformService by inject()
    private val localStorageService: LocalStorageService by inject()

    override fun onReceive(context: Context?, intent: Intent?) {
        intent?.let {
            // A missing extra reads as false, so ordinary broadcasts are skipped.
            if (it.getBooleanExtra("_notificationDismissed", false)) {
                Log.d("PUSH", "Received NOTIFICATION_DISMISSED push event for $intent")
                // "2" marks a dismissed notification
                adobeExperiencePlatformService.collectPushMessageInfo("2",
                    it.extras
                )
            }
        }
    }
}
