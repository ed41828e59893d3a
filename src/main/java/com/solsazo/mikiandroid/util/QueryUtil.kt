/*
 * Adds the experimental query flag to the map in place when the app-wide switch is on.
 */
package com.solsazo.mikiandroid.util

import com.solsazo.mikiandroid.SolsazoApplication

fun MutableMap<String, String>.addExperimentalIfNeeded(): Map<String, String> {
    if (SolsazoApplication.withExperimental) {
        this[UrlUtil.COMMON.QUERY_PARAM.EXPERIMENTAL] = SolsazoApplication.withExperimental.toString()
    }
    return this
}
