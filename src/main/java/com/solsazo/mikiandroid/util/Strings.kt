/*
 * Holds a shared arrow character for composing display text.
 */
package com.solsazo.mikiandroid.util

object Strings {
    val ARROW = "→"
}
