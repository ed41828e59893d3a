/*
 * Backs AlertBuilder with an AppCompat AlertDialog.Builder made from the given context. Every
 * setter forwards to that one builder, and build or show turns what was collected into a dialog.
 * Click listeners are wrapped, so callers never see the extra argument Android passes to buttons;
 * for items, that argument is passed on as the index.
 */
package com.solsazo.mikiandroid.util.dialog.alert

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

class AndroidAlertBuilder(ctx: Context) : AlertBuilder<AlertDialog> {
    /**
     * Collects all settings; build and show both read this one builder, so whatever was set before
     * either call applies to the dialog it returns.
     */
    private val builder = AlertDialog.Builder(ctx)

    override fun setTitle(title: CharSequence) {
        builder.setTitle(title)
    }

    override fun setTitleResource(titleResource: Int) {
        builder.setTitle(titleResource)
    }

    override fun setMessage(message: CharSequence) {
        builder.setMessage(message)
    }

    override fun setMessageResource(messageResource: Int) {
        builder.setMessage(messageResource)
    }

    override fun setCancellable(cancellable: Boolean) {
        builder.setCancelable(cancellable)
    }

    override fun positiveButton(buttonTextResource: Int, onClicked: (dialog: DialogInterface) -> Unit) {
        // Drops the button id that Android passes alongside the dialog.
        builder.setPositiveButton(buttonTextResource) { dialog, _ -> onClicked(dialog) }
    }

    override fun negativeButton(buttonTextResource: Int, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setNegativeButton(buttonTextResource) { dialog, _ -> onClicked(dialog) }
    }

    override fun items(items: List<CharSequence>, checkedItem: Int, onItemSelected: (dialog: DialogInterface, index: Int) -> Unit) {
        // The platform call takes an array, hence the copy; the clicked index is passed on
        // unchanged.
        builder.setSingleChoiceItems(items.toTypedArray(), checkedItem) { dialog, which -> onItemSelected(dialog, which) }
    }

    override fun build(): AlertDialog = builder.create()

    /**
     * Creates the dialog and displays it at once, where build only creates it.
     */
    override fun show(): AlertDialog = builder.show()
}
