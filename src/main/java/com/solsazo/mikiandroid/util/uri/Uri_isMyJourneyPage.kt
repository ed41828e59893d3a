package com.solsazo.mikiandroid.util.uri

import android.net.Uri
import com.solsazo.mikiandroid.util.UrlUtil

/**
 * Determines if this URI is the my journey presentation page.
 */
fun Uri.isMyJourneyPage(): Boolean {
    // We need the my journey subdomain and the path cannot contain api
    return with(this) {
        // A missing path is treated as containing no "api".
        isHierarchical
            && has(UrlUtil.COMMON.SUBDOMAIN.MY_JOURNEY)
            && !(path?.contains("api") ?: false)
    }
}

fun Uri.isMyJourneyPageWithFirstTime(): Boolean {
    // A my journey page whose f query parameter is true
    return with(this) {
        // Absent "f" gives false; "false" or "0" (any case) gives false; any other value gives
        // true.
        isMyJourneyPage()
            && getBooleanQueryParameter("f", false)
    }
}
