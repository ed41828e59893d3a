/*
 * Formats a date to text with the shared DateFormatter.HHmm formatter.
 */
package com.solsazo.mikiandroid.util

import java.util.Date

fun getHHmm(date: Date): String = DateFormatter.HHmm.format(date)
