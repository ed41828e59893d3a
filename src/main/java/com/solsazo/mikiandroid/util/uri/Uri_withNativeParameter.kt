/*
 * Ensures the native query parameter is present, appending it as "true" only when absent, so an
 * existing value stays untouched.
 */
package com.solsazo.mikiandroid.util.uri

import android.net.Uri
import com.solsazo.mikiandroid.util.UrlUtil

internal val Uri.withNativeParameter: Uri
    get() {
        UrlUtil.MIKI_PAGE.QUERY_PARAM.NATIVE.let { nativeQuery ->

            return if (getQueryParameter(nativeQuery) != null) {
                buildUpon().build()
            } else {
                buildUpon().appendQueryParameter(nativeQuery, "true").build()
            }

        }
    }
