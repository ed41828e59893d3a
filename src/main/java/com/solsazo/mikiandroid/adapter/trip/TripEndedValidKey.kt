/*
 * State for a found door key when no check-in state applies.
 */
package com.solsazo.mikiandroid.adapter.trip

import android.view.View

data class TripEndedValidKey(
    val openDoorModel: OpenDoorModel,
    var onOpenDoorClick: View.OnClickListener? = null,
) : TripState()
