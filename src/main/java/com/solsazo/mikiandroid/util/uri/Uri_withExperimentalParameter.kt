/*
 * Adds the experimental query parameter, set to "true", only while
 * SolsazoApplication.withExperimental is on; otherwise returns this URI unchanged.
 */
package com.solsazo.mikiandroid.util.uri

import android.net.Uri
import com.solsazo.mikiandroid.SolsazoApplication
import com.solsazo.mikiandroid.util.UrlUtil

internal val Uri.withExperimentalParameter: Uri
    get() = if (SolsazoApplication.withExperimental) {

        // An existing value is kept as is, so the parameter is never added twice.
        if (getQueryParameter(UrlUtil.COMMON.QUERY_PARAM.EXPERIMENTAL) != null) {
            buildUpon().build()
        } else {
            buildUpon().appendQueryParameter(UrlUtil.COMMON.QUERY_PARAM.EXPERIMENTAL, "true").build()
        }

    } else {
        this
    }
