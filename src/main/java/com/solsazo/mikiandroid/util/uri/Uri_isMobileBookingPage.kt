/*
 * Tests whether this hierarchical URI lies under the mobile booking site prefix.
 */
package com.solsazo.mikiandroid.util.uri

import android.net.Uri

fun Uri.isMobileBookingPage(): Boolean {
    return with(this) {
        isHierarchical && startsWith("https://mobile.ferryline.example")
    }
}
