/*
 * Formats a date as 24-hour hours and minutes, default locale.
 */
package com.solsazo.mikiandroid.util

import java.util.Date

val Date.HHmm: String
    get() = DateFormatter.HHmm.format(this)
