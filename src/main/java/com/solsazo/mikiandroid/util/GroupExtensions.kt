/*
 * Gives every view a ConstraintLayout Group references one click handler, finding each through the
 * group's root view.
 */
package com.solsazo.mikiandroid.util

import android.view.View
import androidx.constraintlayout.widget.Group

fun Group.setAllOnClickListener(listener: (view: View) -> Unit) {
    referencedIds.forEach { id ->
        rootView.findViewById<View>(id).setOnClickListener { listener(it) }
    }
}
