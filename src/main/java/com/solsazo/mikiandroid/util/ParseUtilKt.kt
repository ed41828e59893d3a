/*
 * Builds a TripData from a link's resToken query parameter, and returns null when the URI is
 * opaque or the parameter is absent.
 */
@file:JvmName("ParseUtilKt")

package com.solsazo.mikiandroid.util

import android.net.Uri
import com.solsazo.mikiandroid.model.TripData
import timber.log.Timber

fun Uri.createPartialTrip(source: String = ""): TripData? {
    // getQueryParameter throws on non-hierarchical URIs, so this check must come first.
    if (!isHierarchical) return null
    val resToken = getQueryParameter("resToken") ?: return null

    val trip = TripData(resToken, source)
    Timber.d("Created partial trip: [$trip]")

    return trip
}
