/*
 * Builds AndroidAlertBuilder dialogs from a Context, either from plain text or from string
 * resources. Each variant sets the title, message and cancellability first, then runs the caller's
 * init block last, and returns the builder for the caller to use.
 */
package com.solsazo.mikiandroid.util.dialog.alert

import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StringRes

fun Context.alert(
        title: CharSequence? = null,
        message: CharSequence,
        init: (AlertBuilder<out DialogInterface>.() -> Unit)? = null): AndroidAlertBuilder =
        with(AndroidAlertBuilder(this)) {
            if (title != null) {
                setTitle(title)
            }
            setMessage(message)
            // init is optional here; when it is null the builder carries only the title and
            // message.
            init?.invoke(this)
            this
        }

fun Context.alert(
        @StringRes titleID: Int,
        @StringRes messageID: Int? = null,
        cancellable: Boolean,
        init: AlertBuilder<out DialogInterface>.() -> Unit): AndroidAlertBuilder =
        with(AndroidAlertBuilder(this)) {
            setTitleResource(titleID)
            setCancellable(cancellable)
            // The message is applied only when an ID is passed; the default null leaves the dialog
            // without a message.
            if (null != messageID)
                setMessageResource(messageID)
            init()
            this
        }

/**
 * Always throws, so its Nothing type lets the call stand in any expression.
 */
fun noGetter(): Nothing {
    throw SolsazoException("Property does not have a getter")
}
