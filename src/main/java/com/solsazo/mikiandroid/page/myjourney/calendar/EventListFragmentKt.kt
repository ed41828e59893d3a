/*
 * Data-binding adapters that put an event's full date, or its from/to time range, into a TextView
 * using the view's context.
 */
@file:JvmName("EventListFragmentKt")

package com.solsazo.mikiandroid.page.myjourney.calendar

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.solsazo.mikiandroid.R
import com.solsazo.mikiandroid.util.DateFormatter
import com.solsazo.mikiandroid.util.getHHmm
import java.util.Date

@BindingAdapter("fullDate")
fun bindFullDate(view: TextView, date: Date) {
    view.text = DateFormatter.fullDate(view.context).format(date)
}

/**
 * Runs only when both attributes are bound; the text is the from label and time, then the to label
 * and time.
 */
@BindingAdapter("fromTime", "toTime")
fun bindFromToTime(view: TextView, from: Date, to: Date) {
    val resources = view.context.resources
    val fromString = "${resources.getString(R.string.from)} ${getHHmm(from)}"
    val toString = "${resources.getString(R.string.to)} ${getHHmm(to)}"
    view.text = "$fromString $toString"
}
