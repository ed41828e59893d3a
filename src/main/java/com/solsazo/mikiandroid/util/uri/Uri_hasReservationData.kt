package com.solsazo.mikiandroid.util.uri

import android.net.Uri

/**
 * Determines if this URI has reservation data.
 */
val Uri.hasReservationData: Boolean
    get() {
        with(this) {
            // Plain substring tests on the raw query, so a key like "xresIdx" or a value
            // containing "resToken" also counts.
            return isHierarchical &&
                    query?.contains("resToken") ?: false &&
                    query?.contains("resId") ?: false
        }
    }
