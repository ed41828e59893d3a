/*
 * Provides an animation listener that hides its target view once the animation finishes.
 */
package com.solsazo.mikiandroid.util

import android.view.View
import android.view.animation.Animation

class AnimUtils {

    /**
     * Holds the view that subclasses act on when animation events fire.
     */
    internal abstract class BaseAnimationListener(val view: View)

    internal class HideAfterAnimation(view: View) :
        BaseAnimationListener(view),
        Animation.AnimationListener {

        override fun onAnimationStart(animation: Animation) {}

        override fun onAnimationEnd(animation: Animation) {
            // GONE rather than INVISIBLE, so the view also stops taking layout space.
            view.visibility = View.GONE
        }

        override fun onAnimationRepeat(animation: Animation) {}
    }
}
