/*
 * Formats a nullable date as year-month-day, null staying null.
 */
package com.solsazo.mikiandroid.util

import java.util.Date

val Date?.yyyyMMdd: String?
    get() = DateFormatter.yyyyMMdd.formatNullable(this)
