/*
 * Shows three stacked radar images that fade in one after another, smallest first, then fade out
 * in the same order, looping while the view is visible. onVisibilityChanged drives the loop:
 * VISIBLE builds and starts a fresh AnimatorSet, and GONE or INVISIBLE cancels it. The set's own
 * end listener restarts it, which keeps the loop running. The set is shared state, so
 * clearAnimations must detach that listener before cancelling.
 */
package com.solsazo.mikiandroid.view.widget.assa

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import com.solsazo.mikiandroid.R

class AssaAnimatedRadarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    private val radarTop: ImageView
    private val radarMid: ImageView
    private val radarLow: ImageView
    /**
     * Replaced with a fresh set whenever the animations are cleared.
     */
    private var animatorSet = AnimatorSet()

    init {
        val rootView = LayoutInflater.from(context).inflate(R.layout.assa_radar_view, this)
        radarTop = rootView.findViewById(R.id.assaRadarBig)
        radarMid = rootView.findViewById(R.id.assaRadarMedium)
        radarLow = rootView.findViewById(R.id.assaRadarSmall)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)

        // Any other visibility value leaves the current animation as it is.
        when (visibility) {
            View.VISIBLE -> startAnimations()
            View.GONE, View.INVISIBLE -> clearAnimations()
        }
    }

    /**
     * The set is replaced so the next playSequentially() call starts from an empty set
     * rather than adding to the old one.
     */
    private fun clearAnimations() {
        // The listener is removed before cancel() because cancel() fires onAnimationEnd, which
        // would otherwise start the set again at once.
        animatorSet.removeAllListeners()
        animatorSet.cancel()
        animatorSet = AnimatorSet()
    }

    private fun startAnimations() {
        // Animators must not be added a second time to a set that is already running, so a running
        // set is dropped and replaced.
        if (animatorSet.isStarted) {
            clearAnimations()
        }

        // All three images start hidden, so every cycle begins from blank rather than from the
        // last frame.
        radarLow.alpha = 0.0f
        radarMid.alpha = 0.0f
        radarTop.alpha = 0.0f
        // One pass lasts 3 × 200 ms of fade-in plus 3 × 100 ms of fade-out, 900 ms in total.
        val animationDuration: Long = 200

        val firstAppearRadarSmall: ObjectAnimator =
            ObjectAnimator.ofFloat(radarLow, "alpha", 0.0f, 1.0f).apply {
                this.duration = animationDuration
            }
        val secondAppearRadarMedium: ObjectAnimator =
            ObjectAnimator.ofFloat(radarMid, "alpha", 0.0f, 1.0f).apply {
                this.duration = animationDuration
            }
        val thirdAppearRadarBig: ObjectAnimator =
            ObjectAnimator.ofFloat(radarTop, "alpha", 0.0f, 1.0f).apply {
                this.duration = animationDuration
            }
        val firstFadeOutRadarSmall: ObjectAnimator =
            ObjectAnimator.ofFloat(radarLow, "alpha", 1.0f, 0.0f).apply {
                this.duration = animationDuration / 2
            }
        val secondFadeOutRadarMedium: ObjectAnimator =
            ObjectAnimator.ofFloat(radarMid, "alpha", 1.0f, 0.0f).apply {
                this.duration = animationDuration / 2
            }
        val thirdFadeOutRadarBig: ObjectAnimator =
            ObjectAnimator.ofFloat(radarTop, "alpha", 1.0f, 0.0f).apply {
                this.duration = animationDuration / 2
            }

        animatorSet.playSequentially(
            firstAppearRadarSmall,
            secondAppearRadarMedium,
            thirdAppearRadarBig,
            firstFadeOutRadarSmall,
            secondFadeOutRadarMedium,
            thirdFadeOutRadarBig
        )
        // The 500 ms delay applies on every start(), including each restart from the listener, so
        // a full cycle is 500 + 900 = 1400 ms.
        animatorSet.startDelay = 500
        animatorSet.interpolator = LinearInterpolator()

        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Restarting from the end callback turns the single pass into an endless loop that
                // stops only through clearAnimations.
                animatorSet.start()
            }
        })
        animatorSet.start()
    }
}
