/*
 * Parses to a Date at day precision; @Throws declares ParseException to Java callers.
 */
package com.solsazo.mikiandroid.util

import java.text.ParseException
import java.util.Date

val String.yyyyMMdd: Date
    @Throws(ParseException::class)
    get() = DateFormatter.yyyyMMdd.parse(this)
