/*
 * Adds a View.onClick extension that forwards each click, with the clicked view, to a lambda.
 */
package com.solsazo.mikiandroid.util.view

import android.view.View

fun View.onClick(l: (v: View) -> Unit) {
    setOnClickListener { l(it) }
}
