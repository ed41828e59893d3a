/*
 * Data binding adapters that format views from layout attributes. They toggle visibility, map port
 * codes to icons and turn a nullable string resource id into text. Dates from a DateModel are
 * formatted in the locale of its language, and a rating is drawn as five inline star images after
 * the view's existing text.
 */
package com.solsazo.mikiandroid.adapter

import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.text.Spanned
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.BindingAdapter
import com.solsazo.mikiandroid.R
import com.solsazo.mikiandroid.adapter.trip.DateModel
import java.time.format.DateTimeFormatter
import java.util.Locale

@BindingAdapter("isGone")
fun bindIsGone(view: View, isGone: Boolean) {
    view.visibility = if (isGone) View.GONE else View.VISIBLE
}

@BindingAdapter("imageFromPort")
fun bindImageFromPort(view: ImageView, port: String) {
    // Only exact codes match, so "YST - VIS" must arrive as that whole string. Any other value
    // shows icn_unknown.
    view.setImageResource(
        when (port) {
            "STO" -> R.drawable.icn_stockholm
            "HND" -> R.drawable.icn_harnosand
            "YST - VIS" -> R.drawable.icn_ystad
            "VIS" -> R.drawable.icn_visby
            "TAL" -> R.drawable.icn_tallinn
            "VSS" -> R.drawable.icn_vuosaari
            "MUG" -> R.drawable.icn_muuga
            "PAL" -> R.drawable.icn_paldiski
            "KAP" -> R.drawable.icn_kapellskar
            "HEL" -> R.drawable.icn_helsinki
            "TUR" -> R.drawable.icn_turku
            "ALA" -> R.drawable.icn_mariehamn
            "RIG" -> R.drawable.icn_riga
            "SPE" -> R.drawable.icn_st_petersburg
            else -> R.drawable.icn_unknown
        }
    )
}

@BindingAdapter("day")
fun bindDay(view: TextView, dateModel: DateModel?) {
    // Each date adapter below shows empty text when the DateModel is null.
    view.text = dateModel.dateStringified("d")
}

@BindingAdapter("dayAndMonth")
fun bindDayAndMonth(view: TextView, dateModel: DateModel?) {
    view.text = dateModel.dateStringified("d.M")
}

@BindingAdapter("hourAndMinute")
fun bindHourAndMinute(view: TextView, dateModel: DateModel?) {
    view.text = dateModel.dateStringified("HH:mm")
}

@BindingAdapter("MMM")
fun bindMMM(view: TextView, dateModel: DateModel?) {
    view.text = dateModel.dateStringified("MMM")
}

@BindingAdapter("yyyy")
fun bindyyyy(view: TextView, dateModel: DateModel?) {
    view.text = dateModel.dateStringified("yyyy")
}

@BindingAdapter("EEE")
fun bindEEE(view: TextView, dateModel: DateModel?) {
    view.text = dateModel.dateStringified("EEE")
}

@BindingAdapter("nullableID")
fun bindNullableStringID(view: TextView, id: Int?) {
    // A null id clears the text instead of looking up a resource.
    view.text = if (id == null) "" else view.context.getString(id)
}

@BindingAdapter("rating")
fun bindRating(view: TextView, rating: Int) {
    // The stars are appended after the text the view already holds, separated by one space.
    val spannableStringBuilder = SpannableStringBuilder("${view.text} ")
    spannableStringBuilder.appendStars(rating) { view.makeHalfHeightImageSpan(it) }
    view.setText(SpannableString.valueOf(spannableStringBuilder), TextView.BufferType.SPANNABLE)
}

/**
 * Appends five star images made by [starSpan] from a drawable id.
 */
fun SpannableStringBuilder.appendStars(rating: Int, starSpan: (drawableId: Int) -> ImageSpan) {
    val spannableStringBuilder = this
    // Positions up to the rating are filled. A rating of 3 gives three filled stars then two empty
    // ones; 0 or less gives all empty, and 6 or more gives all filled.
    for (position in 1..NUMBER_OF_STARS) {
        val span =
            starSpan(
                if (position > rating) R.drawable.star
                else R.drawable.star_filled
            )
        spannableStringBuilder.append(" ")
        // The span covers only the space just appended, so the image takes that character's place.
        spannableStringBuilder.setSpan(
            span,
            spannableStringBuilder.length - 1,
            spannableStringBuilder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        /*
        a word joiner after each star keeps the stars from breaking into separate lines
         */
        spannableStringBuilder.append("\u2060")
    }
}

private fun TextView.makeHalfHeightImageSpan(drawableId: Int): ImageSpan {
    // Sizes use integer division of the line height. For 48 px, the inset is 3, the vertical
    // margin is 12 and the width is 24 + 6 = 30, so the star is drawn 24 px wide and 24 px tall,
    // half the line.
    val fontSizePx = lineHeight
    val insetPadding = fontSizePx / 16
    val totalImageMargin = fontSizePx / 4
    val width = (fontSizePx / 2) + (2*insetPadding)
    val drawable = InsetDrawable(AppCompatResources.getDrawable(context, drawableId), insetPadding, totalImageMargin, insetPadding, totalImageMargin)
    // mutate stops the bounds and insets from changing the shared drawable state of the same
    // resource used elsewhere.
    drawable.mutate()
    drawable.setBounds(0, 0, width, fontSizePx)
    return ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM)
}

private const val NUMBER_OF_STARS = 5

fun DateModel?.dateStringified(format: String) =
    if (this == null) "" else DateTimeFormatter.ofPattern(format, Locale(language.code)).format(date)
