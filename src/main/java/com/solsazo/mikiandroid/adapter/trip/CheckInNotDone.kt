/*
 * State pairing a check-in close time with its click handler.
 */
package com.solsazo.mikiandroid.adapter.trip

import android.view.View

data class CheckInNotDone(
    val checkInClosesAt: String,
    val onClick: View.OnClickListener
) : TripState()
