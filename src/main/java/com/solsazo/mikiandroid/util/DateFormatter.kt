/*
 * Holds date patterns and formatters; each formatter getter builds a new SimpleDateFormat on every
 * read, so callers never share one mutable instance.
 */
package com.solsazo.mikiandroid.util

import android.content.Context
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateFormatter {

    const val yyyyMMddHHmmDateFormat = "yyyy-MM-dd'T'HH:mm"
    const val yyyyMMddHHmmssDateFormat = "yyyy-MM-dd'T'HH:mm:ss"

    private const val yyyyMMddPattern = "yyyy-MM-dd"

    val yyyyMMddHHmm
        get() = SimpleDateFormat(yyyyMMddHHmmDateFormat, Locale.ENGLISH)

    val yyyyMMddHHmmss
        get() = SimpleDateFormat(yyyyMMddHHmmssDateFormat, Locale.ENGLISH)

    val yyyyMMdd
        get() = SimpleDateFormat(yyyyMMddPattern, Locale.US)

    private const val HHmmPattern = "HH:mm"

    /**
     * No locale is passed, so the device's default locale is used.
     */
    val HHmm
        get() = SimpleDateFormat(HHmmPattern)

    fun fullDate(context: Context): DateFormat {
        // Long style with the configuration's locale, spelling out weekday and month names.
        return DateFormat.getDateInstance(DateFormat.FULL, context.resources.configuration.locale)
    }

    /**
     * Calendar clamps the day when the target year lacks it, so Feb 29 plus one year becomes Feb
     * 28.
     */
    fun Date.addYears(num: Int): Date {
        val cal = Calendar.getInstance()
        cal.time = this
        cal.add(Calendar.YEAR, num)

        return cal.time
    }
}
