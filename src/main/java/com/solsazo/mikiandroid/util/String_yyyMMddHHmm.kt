/*
 * Parses the string to a Date with the shared minute-precision formatter.
 */
package com.solsazo.mikiandroid.util

import java.util.Date

val String.yyyyMMddHHmm: Date
    get() = DateFormatter.yyyyMMddHHmm.parse(this)
