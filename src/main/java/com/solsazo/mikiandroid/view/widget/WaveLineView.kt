/*
 * Draws the wave vector resource into a bitmap in one color and sets that bitmap as the view's
 * background, repeated horizontally. Each constructor first fixes mColor, from the red color
 * resource or from the layout attribute, and only then calls setup(). The color is baked into the
 * bitmap once, so changing mColor later does not redraw the wave.
 */
package com.solsazo.mikiandroid.view.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.solsazo.mikiandroid.R

class WaveLineView : ImageView {

    @ColorInt
    private var mColor: Int = 0

    constructor(context: Context) : super(context) {
        mColor = ContextCompat.getColor(context, R.color.colorRed)
        setup()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        parseAttributes(attrs)
        setup()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        parseAttributes(attrs)
        setup()
    }

    private fun parseAttributes(attrs: AttributeSet) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.WaveLineView)

        // Index 0 is the first attribute of the WaveLineView styleable; if the layout does not set
        // it, the red color resource is used.
        mColor = array.getColor(0, ContextCompat.getColor(context, R.color.colorRed))

        array.recycle()
    }

    private fun setup() {
        val drawable: VectorDrawableCompat =
            VectorDrawableCompat.create(resources, R.drawable.wave, context.theme)!!
        // mutate() gives this view its own drawable state, so the tint does not spread to other
        // users of the same wave resource.
        val wrappedDrawable = DrawableCompat.wrap(drawable.mutate())
        DrawableCompat.setTint(wrappedDrawable, mColor)
        DrawableCompat.setTintMode(wrappedDrawable, PorterDuff.Mode.SRC_IN)

        // The bitmap takes the vector's intrinsic size, so one tile is exactly one copy of the
        // wave at its declared size.
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)

        wrappedDrawable.setBounds(0, 0, canvas.width, canvas.height)
        wrappedDrawable.draw(canvas)

        val tiledDrawable = BitmapDrawable(resources, bitmap)
        // Only X repeats; with tileModeY left unset, BitmapDrawable clamps vertically, so the wave
        // tiles across the width without stacking.
        tiledDrawable.tileModeX = Shader.TileMode.REPEAT
        background = tiledDrawable
    }
}
