/*
 * Builds a TripData from a Uri's resToken query parameter and the given source, or returns null
 * when no token can be read.
 */
package com.solsazo.mikiandroid.refactor.usecase.trip

import android.net.Uri

import com.solsazo.mikiandroid.model.TripData

import timber.log.Timber

class CreatePartialTripUseCase {

    operator fun invoke(uri: Uri, source: String = ""): TripData? {
        // An opaque Uri is rejected first, because getQueryParameter throws on non-hierarchical
        // URIs instead of returning null.
        if (!uri.isHierarchical) {
            return null
        }

        val resToken: String = uri.getQueryParameter("resToken") ?: return null

        return TripData(resToken, source).also { Timber.d("Created partial trip: [$it]") }
    }
}
