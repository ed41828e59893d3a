package com.solsazo.mikiandroid.util.uri

import android.net.Uri

/**
 * Determines if this URI is a mobile booking page outside the API paths.
 */
fun Uri.isMobileBookingPageApi(): Boolean {
    with(this) {
        val path = this.path.orEmpty()
        // True only when the path has no "api" substring; a missing path counts as empty and
        // passes.
        return isHierarchical
                && startsWith("https://mobile.ferryline.example")
                && !path.contains("api")
    }
}
