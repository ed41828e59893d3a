package com.solsazo.mikiandroid.model

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import com.solsazo.mikiandroid.adapter.appendStars

/**
 * A hotel name followed by five stars, filled up to the rating.
 */
class TitleWithStars(val rating: Int, val title: String) {
    fun createSpannable(context: Context): CharSequence {
        val builder = SpannableStringBuilder("$title ")
        builder.appendStars(rating) { ImageSpan(context, it) }
        return builder
    }
}
