/*
 * Appends the locale parameter; an existing one is not replaced.
 */
package com.solsazo.mikiandroid.util.uri

import android.net.Uri
import com.solsazo.mikiandroid.util.UrlUtil

internal fun Uri.withLanguage(language: String): Uri = buildUpon()
    .appendQueryParameter(UrlUtil.COMMON.QUERY_PARAM.LOCALE, language)
    .build()
