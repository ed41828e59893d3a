/*
 * Two string helpers for display text. One re-cases text word by word on delimiters the caller
 * chooses. The other sets an asset font on the first match of a substring. JvmName exposes them to
 * Java under the class StringsKt.
 */
@file:JvmName("StringsKt")

package com.solsazo.mikiandroid.util

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import com.solsazo.mikiandroid.R
import java.util.Locale

fun CharSequence.capitalizeOn(vararg delimiters: Char): String {
    // The first character and every character following a delimiter get upper-cased
    var capitalizeNext = true
    // The text is lower-cased first, so "NEW york-CITY" with ' ' and '-' becomes "New York-City".
    // Empty input returns "".
    return this.toString()
        .lowercase(Locale.ROOT)
        .map { currentChar ->
            if (currentChar in delimiters) {
                capitalizeNext = true
                currentChar
            } else if (capitalizeNext) {
                capitalizeNext = false
                currentChar.uppercase()
            } else {
                currentChar
            }
        }.joinToString("")
}

fun String.addBoldSpans(context: Context, boldText: String): SpannableString {
    val typeface =
        Typeface.createFromAsset(context.assets, context.getString(R.string.font_book))
    val customTypefaceSpan = CustomTypefaceSpan(typeface)
    // Only the first occurrence gets the font. With no match, an unstyled copy is returned. The
    // typeface is loaded from assets on every call.
    val index = indexOf(boldText)

    return if (index != -1) {
        SpannableString(this).apply {
            setSpan(
                customTypefaceSpan, index, index + boldText.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
    } else {
        SpannableString(this)
    }
}
