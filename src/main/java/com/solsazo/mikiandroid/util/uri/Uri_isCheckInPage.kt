package com.solsazo.mikiandroid.util.uri

import android.net.Uri

/**
 * Determines if this URI is a check-in URL.
 */
fun Uri.isCheckInPage(): Boolean {
    return with(this) {
        // Host prefix only; any path or query on that host matches.
        isHierarchical && startsWith("https://checkin.ferryline.example")
    }
}

/**
 * Determines if this URI is the booking page of the travel site.
 */
fun Uri.isBookUrl(): Boolean {
    // Only the last segment counts, so "/x/book" matches but "/book/x" does not.
    return this.startsWith("https://travel.ferryline.example") && this.lastPathSegment == "book"
}
