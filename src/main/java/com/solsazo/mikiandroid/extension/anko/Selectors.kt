package com.solsazo.mikiandroid.extension.anko

import android.content.Context
import android.os.Looper
import androidx.annotation.StringRes
import com.solsazo.mikiandroid.util.dialog.alert.AndroidAlertBuilder
import com.solsazo.mikiandroid.util.dialog.alert.alert

/**
 *  Shows a single-choice list dialog; the dialog is dismissed after an item is picked.
 */
fun Context.selector(
    @StringRes title: Int,
    items: List<CharSequence>,
    checkedItem: Int,
    cancellable: Boolean = true,
    onClick: (which: Int) -> Unit
): AndroidAlertBuilder {
    val builder = alert(title, cancellable = cancellable) {
        items(items, checkedItem) { dialog, i ->
            onClick(i)
            // Dismissal follows onClick, so the callback runs while the dialog is still showing.
            dialog.dismiss()
        }
        show()
    }
    return builder
}

/**
 *  Runs [f] immediately when called on the main thread, otherwise posts it to the main thread.
 */
fun Context.runOnUiThread(f: Context.() -> Unit) {
    // Comparing loopers tells whether this is the main thread. Off it, f is queued and runs after
    // this call returns.
    if (Looper.getMainLooper() == Looper.myLooper()) {
        f()
    } else {
        ContextHelper.handler.post { f() }
    }
}
