package com.solsazo.mikiandroid.activity

import java.util.Date

internal fun Date.plusYears(diff: Int) = Date(time.plus(other = years(diff)))

private fun years(years: Int): Long {
    return years * 365 * 24 * 60 * 60 * 1000L
}
