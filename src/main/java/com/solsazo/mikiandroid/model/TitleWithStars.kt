package com.solsazo.mikiandroid.model

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import com.solsazo.mikiandroid.R

/**
 * A hotel name followed by five stars, filled up to the rating.
 */
class TitleWithStars(val rating: Int, val title: String) {
    fun createSpannable(context: Context): CharSequence {
        val builder = SpannableStringBuilder("$title ")
        for (position in 1..5) {
            builder.append(" ")
            val drawableId = if (position > rating) R.drawable.star else R.drawable.star_filled
            builder.setSpan(ImageSpan(context, drawableId), builder.length - 1, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // A word joiner keeps the stars on one line.
            builder.append("\u2060")
        }
        return builder
    }
}
