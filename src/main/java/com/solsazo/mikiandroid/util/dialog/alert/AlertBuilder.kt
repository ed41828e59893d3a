/*
 * Describes building a dialog of type D step by step: each setter records a title, message,
 * cancellability, buttons or single-choice items, and build or show ends the chain. Button and
 * item callbacks receive the dialog that was clicked.
 */
package com.solsazo.mikiandroid.util.dialog.alert

import android.content.DialogInterface
import androidx.annotation.StringRes

interface AlertBuilder<out D : DialogInterface> {
    fun setTitle(title: CharSequence)
    fun setTitleResource(@StringRes titleResource: Int)
    fun setMessage(message: CharSequence)
    fun setMessageResource(@StringRes messageResource: Int)
    fun setCancellable(cancellable: Boolean)
    fun positiveButton(@StringRes buttonTextResource: Int, onClicked: (dialog: DialogInterface) -> Unit)
    fun negativeButton(@StringRes buttonTextResource: Int, onClicked: (dialog: DialogInterface) -> Unit)
    /**
     * onItemSelected receives the index of the chosen entry in items.
     */
    fun items(items: List<CharSequence>, checkedItem: Int, onItemSelected: (dialog: DialogInterface, index: Int) -> Unit)
    fun build(): D
    fun show(): D
}
