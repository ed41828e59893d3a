/*
 * Starts the confirmation and booking-change screens for a Uri receiver and attaches that Uri as
 * the intent's data, so the target activity reads it from its intent.
 */
package com.solsazo.mikiandroid.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.solsazo.mikiandroid.activity.BookingChangeActivity
import com.solsazo.mikiandroid.activity.ConfirmationActivity
import com.solsazo.mikiandroid.activity.Navigation

object ActivityOpener {

    fun Uri.openMikiConfirmation(activity: AppCompatActivity) {
        val confirmationIntent = Intent(activity, ConfirmationActivity::class.java)
        confirmationIntent.data = this
        activity.startActivity(confirmationIntent)
    }

    fun Uri.openBookingChange(activity: Activity) {
        val bookingChangeIntent = Intent(activity, BookingChangeActivity::class.java)
        bookingChangeIntent.data = this
        // The outcome returns to this activity's onActivityResult under
        // Navigation.OPEN_BOOKING_CHANGE_REQUEST; the confirmation screen above is started without
        // expecting a result.
        activity.startActivityForResult(bookingChangeIntent, Navigation.OPEN_BOOKING_CHANGE_REQUEST)
    }
}
