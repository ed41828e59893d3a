/*
 * Shows the splash screen for one second, then either routes straight on or, when no tracking
 * choice is stored yet, drops the splash and shows a consent dialog whose answer is logged to
 * Firebase and saved before routing. Routing depends on the launch intent: an Adobe Campaign push
 * is mapped from its "_mType" extra to a target screen or external link, otherwise the first
 * ongoing journey or the main screen opens. The keepSplashOn flag is shared with the splash
 * condition, and splashTimer is kept so onDestroy can stop a pending hand-off.
 */
package com.solsazo.mikiandroid.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import androidx.core.app.TaskStackBuilder
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.google.firebase.analytics.FirebaseAnalytics
import com.solsazo.mikiandroid.R
import com.solsazo.mikiandroid.activity.myjourney.MyJourneyActivity
import com.solsazo.mikiandroid.model.isOngoing
import com.solsazo.mikiandroid.refactor.usecase.TrackingPermissionUseCase
import com.solsazo.mikiandroid.service.adobe.AdobeExperiencePlatformService
import com.solsazo.mikiandroid.service.localstorage.LocalStorageService
import com.solsazo.mikiandroid.view.widget.TrackingPermissionDialog
import java.util.Date
import java.util.Timer
import kotlin.concurrent.schedule
import org.koin.android.ext.android.inject

class LaunchActivity : LocalizedActivity() {

    private val localStorageService: LocalStorageService by inject()

    private val adobeExperiencePlatformService: AdobeExperiencePlatformService by inject()

    private val trackingPermissionUseCase: TrackingPermissionUseCase by inject()

    /**
     * Chosen once, when the activity object is built, so a later login change within this instance
     * does not alter the "OPEN_CO" target.
     */
    private val activityForClubOne =
        if (localStorageService.fetchIsUserLoggedIn())
            ClubOneCardActivity::class.java
        else
            MainActivity::class.java

    /**
     * Read by the splash keep-on condition; only askTrackingPermission clears it, so when a choice
     * is already stored the splash stays up until the activity finishes.
     */
    private var keepSplashOn = true

    private var splashTimer: Timer? = null

    private val FIREBASE_EVENT_TRACK_ALLOW = "tracking_allowed"
    private val FIREBASE_EVENT_TRACK_DENY = "tracking_denied"

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash library requires this call before super.onCreate.
        val splash = installSplashScreen()
        splash.setKeepOnScreenCondition { keepSplashOn }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        moveForwardWithDelay()
    }

    override fun onDestroy() {
        // Stops the scheduled hand-off if the activity is destroyed within the first second, so
        // moveForward never runs on a dead activity.
        splashTimer?.cancel()
        super.onDestroy()
    }

    private fun askTrackingPermission() {
        // Releases the splash so the dialog underneath becomes visible.
        keepSplashOn = false

        TrackingPermissionDialog(this)
            .onAllow {
                FirebaseAnalytics.getInstance(this)
                    .logEvent(FIREBASE_EVENT_TRACK_ALLOW, null)
                trackingPermissionUseCase.setAllowed(true)
                moveForward()
            }
            .onDisable {
                FirebaseAnalytics.getInstance(this)
                    .logEvent(FIREBASE_EVENT_TRACK_DENY, null)
                trackingPermissionUseCase.setAllowed(false)
                moveForward()
            }
            .show(window.decorView.rootView as ViewGroup)
    }

    private fun moveForwardWithDelay() {
        val delay: Long = 1000
        // A non-daemon timer named "SplashDelay" runs the single delayed task.
        val timer = Timer("SplashDelay", false)
        splashTimer = timer
        timer.schedule(delay) {
            // The timer runs once, so it cancels itself to end its thread.
            timer.cancel()
            // TimerTask runs on the timer thread, while navigation and dialogs need the main
            // thread.
            runOnUiThread {
                // Ask for tracking consent only when the user has not decided yet
                trackingPermissionUseCase.isAllowed()?.let {
                    // Any stored value, true or false, skips the dialog; only null asks.
                    moveForward()
                } ?: run {
                    askTrackingPermission()
                }
            }
        }
    }

    private fun moveForward() {
        openActivity()
        finish()
        // Zero animation ids suppress the exit transition, so the splash hands off without a
        // visible animation.
        overridePendingTransition(0, 0)
    }

    private fun openActivity() {
        if (intent.getStringExtra("Adobe Campaign") == "yes") {
            // When getLaunchIntentByType returns null, nothing starts here, yet moveForward still
            // finishes this activity.
            adobeExperiencePlatformService.collectPushMessageInfo("1", intent.extras)
            getLaunchIntentByType(this, intent)?.let {
                openOther(it)
            }
        } else {
            localStorageService.fetchTripsWithMyjSupported()
                .firstOrNull { it.isOngoing(Date()) }?.let {
                    openMyJourney(it.token)
                } ?: run {
                openMain()
            }
        }
    }

    private fun openMain() {
        startActivity(Intent(this, MainActivity::class.java))
    }

    private fun openOther(activityIntent: Intent) {
        TaskStackBuilder.create(this)
            .apply {
                // Builds the target's declared parent chain, so Back leads to the parent screen,
                // not out of the app.
                addNextIntentWithParentStack(activityIntent)
                startActivities()
            }
    }

    private fun openMyJourney(token: String) {
        TaskStackBuilder.create(this)
            .apply {
                addNextIntentWithParentStack(Intent(this@LaunchActivity, MyJourneyActivity::class.java).putExtra("token", token))
                startActivities()
            }
    }

    // Resolves the target screen of a push message; external links are opened directly and yield null
    private fun getLaunchIntentByType(context: Context, originalIntent: Intent): Intent? {
        // Unknown or missing types fall to the else branch, which opens an external link when one
        // is given or MainActivity otherwise.
        val destinationClass = when (originalIntent.getStringExtra("_mType")) {
            "OPEN_BP" -> BookActivity::class.java
            "OPEN_MYJ" -> MyJourneyActivity::class.java
            "CHECK_IN" -> MyJourneyActivity::class.java
            "OPEN_CO" -> activityForClubOne
            "SHUTTLE_UPGRADE" -> BookingChangeActivity::class.java
            else -> {
                val externalUrl = originalIntent.getStringExtra("_externalUrl")
                Log.d("PUSH", "Received other with external url $externalUrl")
                // A null, empty or whitespace-only "_externalUrl" falls through to MainActivity.
                if (externalUrl != null && externalUrl.isNotBlank()) {
                    Intent(Intent.ACTION_VIEW, Uri.parse(externalUrl)).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(this)
                        finish()
                    }
                    return null
                }
                MainActivity::class.java
            }
        }

        // Copies every extra and the data URI so the target reads the same push payload; CLEAR_TOP
        // removes activities above an existing instance of the target.
        return Intent(context, destinationClass).apply {
            putExtras(originalIntent)
            data = originalIntent.data
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }
}
