/*
 * Spins the image around its centre, one turn per second, while the view is on screen, and clears
 * the animation otherwise.
 */
package com.solsazo.mikiandroid.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView

/**
 * An ImageView that spins while it is shown and stops when hidden.
 */
class AutoAnimateImageView(context: Context, attrs: AttributeSet?) : ImageView(context, attrs) {

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // isShown checks this view and all its ancestors, so hiding a parent (changedView) also
        // stops the spin.
        if (isShown) {
            startAnimation(
                RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
                    duration = 1000
                    // Repeats without end; only clearAnimation stops it.
                    repeatCount = Animation.INFINITE
                    interpolator = LinearInterpolator()
                }
            )
        } else {
            clearAnimation()
        }
    }
}
