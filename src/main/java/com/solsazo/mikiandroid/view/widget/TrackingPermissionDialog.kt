/*
 * An overlay added into an existing layout rather than its own window. The constructor inflates
 * dialog_tracking_permission and wires both buttons. onAllow and onDisable store optional
 * callbacks and return this for chaining, and show adds the view to a parent. Either button runs
 * its callback, if one is set, and then removes the overlay from the parent recorded by show.
 */
package com.solsazo.mikiandroid.view.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.solsazo.mikiandroid.R

class TrackingPermissionDialog constructor(
    val context: Context
) {
    private var buttonAllowCallback: (() -> Unit)? = null
    private var buttonDisableCallback: (() -> Unit)? = null
    /**
     * Null until show runs, so a click before that still runs the callback but removes nothing.
     */
    private var parentView: ViewGroup? = null
    private val contentView: View

    private val buttonAllow: Button
    private val buttonDoNotAllow: Button


    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
            as LayoutInflater

        contentView = inflater
            .inflate(R.layout.dialog_tracking_permission, null)

        buttonAllow = contentView
            .findViewById(R.id.buttonAllowTracking)

        buttonDoNotAllow = contentView
            .findViewById(R.id.buttonDisableTracking)

        buttonAllow.setOnClickListener {
            buttonAllowCallback?.invoke()
            parentView?.removeView(contentView)
        }

        buttonDoNotAllow.setOnClickListener {
            buttonDisableCallback?.invoke()
            parentView?.removeView(contentView)
        }
    }

    fun onAllow(callback: () -> Unit): TrackingPermissionDialog {
        buttonAllowCallback = callback
        return this
    }

    fun onDisable(callback: () -> Unit): TrackingPermissionDialog {
        buttonDisableCallback = callback
        return this
    }

    fun show(parent: ViewGroup) {
        parent.addView(
            contentView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        )

        this.parentView = parent
    }
}
