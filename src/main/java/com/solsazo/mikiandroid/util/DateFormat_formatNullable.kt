/*
 * Formats a date with any DateFormat, passing null through unchanged.
 */
package com.solsazo.mikiandroid.util

import java.text.DateFormat
import java.util.Date

fun DateFormat.formatNullable(source: Date?): String? {
    if (source == null) return null

    return format(source)
}
