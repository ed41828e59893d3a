package com.solsazo.mikiandroid.view.widget

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.widget.ImageView

/**
 * An ImageView that scales its image to fill the view and crops it from the bottom, so the top of
 * the image always shows.
 */
class TopCropImageView(context: Context, attrs: AttributeSet?) : ImageView(context, attrs) {

    init {
        scaleType = ScaleType.MATRIX
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        val d = drawable
        if (d != null && d.intrinsicWidth > 0 && d.intrinsicHeight > 0) {
            val scale = maxOf((r - l).toFloat() / d.intrinsicWidth, (b - t).toFloat() / d.intrinsicHeight)
            imageMatrix = Matrix().apply { setScale(scale, scale) }
        }
        return super.setFrame(l, t, r, b)
    }
}
