/*
 * Recognizes a mobile-site confirmation page that carries a reservation token query parameter.
 */
package com.solsazo.mikiandroid.util.uri

import android.net.Uri
import com.solsazo.mikiandroid.util.UrlUtil

/**
 * Determines if this URI is the confirmation URL.
 */
fun Uri.isConfirmationPage(): Boolean {
    return with(this) {
        // A URI without a path, such as an opaque one, returns false at once.
        val path = this.path ?: return false
        this.isHierarchical
            && this.startsWith("https://mobile.ferryline.example")
            && path.startsWith("/confirmation")
            && this.queryParameterNames.contains(UrlUtil.COMMON.QUERY_PARAM.RES_TOKEN)
    }
}
