/*
 * State after check-in, holding boarding close time, click handlers, an optional door model and
 * the ticket count.
 */
package com.solsazo.mikiandroid.adapter.trip

import android.view.View

data class CheckInDone(
    val boardingClosesAt: String?,
    val onClick: View.OnClickListener,
    var onOpenDoorClick: View.OnClickListener?=null,
    var openDoorModel: OpenDoorModel?=null,
    val numberOfTickets: Int
) : TripState()
