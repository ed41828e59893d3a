package com.solsazo.mikiandroid.page.myjourney.calendar

import android.content.Context
import android.database.Cursor

import com.solsazo.mikiandroid.R

import timber.log.Timber

/**
 * use closes the cursor even if block throws. An empty cursor returns an empty list and only logs.
 */
inline fun <T> Cursor.toList(block: (Cursor) -> T): List<T> {
    return use {
        mutableListOf<T>().apply {
            if (moveToFirst()) {
                do {
                    add(block(it))
                } while (it.moveToNext())
            } else {
                Timber.d("NOTHING FOUND")
            }
        }
    }
}

// Label for a reminder offset given in minutes before the event; -1 means no reminder
fun Context.eventName(offset: Int) = when (offset) {
    -1 -> getString(R.string.none)
    0 -> getString(R.string.at_time_of_event)
    5 -> "5 ${getString(R.string.minutes_before)}"
    15 -> "15 ${getString(R.string.minutes_before)}"
    30 -> "30 ${getString(R.string.minutes_before)}"
    60 -> "1 ${getString(R.string.hour_before)}"
    120 -> "2 ${getString(R.string.hours_before)}"
    720 -> "12 ${getString(R.string.hours_before)}"
    1440 -> "1 ${getString(R.string.day_before)}"
    // 10080 = 7 × 24 × 60, one week in minutes. Offsets not listed here get an empty label.
    10080 -> "1 ${getString(R.string.week_before)}"
    else -> ""
}
