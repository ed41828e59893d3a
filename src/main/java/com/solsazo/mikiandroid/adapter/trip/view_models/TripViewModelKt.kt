/*
 * Helpers that TripViewModel calls at construction: one builds the route label, the other makes a
 * remove-trip listener only in debug builds.
 */
@file:JvmName("TripViewModelKt")

package com.solsazo.mikiandroid.adapter.trip.view_models

import android.view.View
import com.solsazo.mikiandroid.SolsazoApplication
import com.solsazo.mikiandroid.model.Trip

internal fun createRouteText(trip: Trip): String {
    val fromPort: String? = trip.outwardSail?.from?.port
    val toPort: String? = trip.outwardSail?.to?.port
    val returnToPort: String? = trip.returnSail?.to?.port

    // Ports from "X" to "Y", returning to "X", give "X - Y - X"; without a return sail, "X - Y".
    return if (trip.returnSail != null) "$fromPort - $toPort - $returnToPort" else "$fromPort - $toPort"
}

internal fun createRemoveTripClickListener(remove: () -> Unit): View.OnClickListener? {
    return if (SolsazoApplication.isDebug) { View.OnClickListener {
        remove()
    }
    } else {
        null
    }
}
