/*
 * State combining a CheckInDone with close time, a click handler and checked-in/total text.
 */
package com.solsazo.mikiandroid.adapter.trip

import android.view.View

data class CheckInPartiallyDone(
    val checkInDone: CheckInDone,
    val checkInClosesAt: String,
    val onClick: View.OnClickListener,
    val checkedInAndTotal: String
) : TripState()
