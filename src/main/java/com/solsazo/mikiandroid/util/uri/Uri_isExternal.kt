package com.solsazo.mikiandroid.util.uri

import android.net.Uri

/**
 * These prefixes stop at the dot, so the same name matches under any top-level domain.
 */
private val externalSolsazoURLs = listOf(
    "https://www.ferryline.",
    "https://www.ferrylinegroup."
)

private val externalThirdPartyURLs =  listOf(
    "https://www.flygbussarna.se",
    "https://ferrylinegroup.typeform.com",
    "https://www.google.com",
    "https://play.google.com"
)

/**
 * Prefix matches, so "/apiv2" also counts as internal.
 */
private val internalIKIPaths = listOf(
    "/api",
    "/payment/confirm",
    "/payment/reject"
)

/**
 * Determines if this URI is an external URL (external company sites and/or third party).
 */
fun Uri.isExternalURL(): Boolean {
    val thisString = toString()

    // A company website that is not on the mobile subdomain
    if (externalSolsazoURLs.any { thisString.startsWith(it) }) {
        return true
    }

    // Or maybe it's some other third party?
    if (externalThirdPartyURLs.any { thisString.startsWith(it) }) {
        return true
    }

    // Okay, it gets complicated with IKI
    if (thisString.startsWith("https://booking.ferryline.example")) {
        // Find out whether any of the critical parts are in path
        val containsInternalIkiPath = internalIKIPaths.any { this.path?.startsWith(it) ?: false }
        // Path does not contain a sensitive bit: we are external
        return !containsInternalIkiPath
    }

    // PDFs should be treated as external links
    return thisString.endsWith(".pdf")
}
