/*
 * Appends the country parameter; an existing one is not replaced.
 */
package com.solsazo.mikiandroid.util.uri

import android.net.Uri
import com.solsazo.mikiandroid.util.UrlUtil

internal fun Uri.withMarket(market: String): Uri = buildUpon()
    .appendQueryParameter(UrlUtil.COMMON.QUERY_PARAM.COUNTRY, market)
    .build()
