package com.solsazo.mikiandroid.util.uri

import android.net.Uri

/**
 * Determines if this URI is the booking changes page.
 */
fun Uri.isBookingChangePage(): Boolean {
    with(this) {
        // Any path containing "api" anywhere, e.g. "/rapid", is rejected.
        return isHierarchical
                && startsWith("https://change.ferryline.example")
                && !this.path.orEmpty().contains("api")
    }
}
