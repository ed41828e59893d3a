/*
 * Implements every Transition.TransitionListener callback as an empty method, so subclasses
 * override only the callbacks they need.
 */
package com.solsazo.mikiandroid.activity

import android.transition.Transition

open class TransitionListenerAdapter : Transition.TransitionListener {
    override fun onTransitionEnd(transition: Transition) {}

    override fun onTransitionCancel(transition: Transition) {}

    override fun onTransitionStart(transition: Transition) {}

    override fun onTransitionPause(transition: Transition) {}

    override fun onTransitionResume(transition: Transition) {}
}
