/*
 * Turns an activity into a short screen label and, when it has one, logs a screen-view app event
 * with that label through the Facebook AppEventsLogger. The event name comes from
 * FacebookEventName and the bundle key from FacebookEventParameter. The class holds no state, so
 * each call stands alone.
 */
package com.solsazo.mikiandroid.service.facebook

import android.content.Context
import android.os.Bundle

import com.facebook.appevents.AppEventsLogger
import com.solsazo.mikiandroid.activity.AddReservationActivity
import com.solsazo.mikiandroid.activity.BookActivity
import com.solsazo.mikiandroid.activity.BookingChangeActivity
import com.solsazo.mikiandroid.activity.ClubOneCardActivity
import com.solsazo.mikiandroid.activity.ConfirmationActivity
import com.solsazo.mikiandroid.activity.MainActivity
import com.solsazo.mikiandroid.activity.myjourney.MyJourneyActivity
import com.solsazo.mikiandroid.activity.settings.SettingsActivity
import com.solsazo.mikiandroid.activity.sso.SSOActivity

class FacebookEventsService {

    fun logEventForScreenName(screen: Context) {
        // Matching is on the exact runtime class, so a subclass of a listed activity, or any other
        // Context, falls to null and nothing is logged.
        val screenName = when (screen::class.java) {
            MainActivity::class.java -> "home"
            SSOActivity::class.java -> "login"
            SettingsActivity::class.java -> "settings"
            AddReservationActivity::class.java -> "addreservation"
            MyJourneyActivity::class.java -> "myjourney"
            ConfirmationActivity::class.java -> "confirmation"
            BookActivity::class.java -> "booking"
            ClubOneCardActivity::class.java -> "clubonecard"
            BookingChangeActivity::class.java -> "bookingchange"
            else -> null
        }

        // For example, a MainActivity logs ScreenView with screenName set to home.
        screenName?.let {
            val bundle = Bundle().apply {
                putString(FacebookEventParameter.screenName, it)
            }

            // A new logger is built from the given context on every call.
            AppEventsLogger.newLogger(screen).logEvent(FacebookEventName.screenView, bundle)
        }
    }
}
