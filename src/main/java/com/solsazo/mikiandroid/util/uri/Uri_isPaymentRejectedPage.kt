/*
 * Tells whether a hierarchical URI's path contains "paymentMethod" and its query contains both
 * "backendError=paymentRejected" and "resToken"; opaque URIs give false.
 */
package com.solsazo.mikiandroid.util.uri

import android.net.Uri

@Suppress("NestedBlockDepth")
internal val Uri.isPaymentRejectedPage: Boolean
    get() = run {
        if (isHierarchical) {
            val path = path
            val query = query

            // Plain substring checks, so a path like "/x/paymentMethodList" also matches.
            if (path?.contains("paymentMethod") == true && query?.contains("backendError=paymentRejected") == true) {
                query?.contains("resToken") == true
            } else {
                false
            }
        } else {
            false
        }
    }
