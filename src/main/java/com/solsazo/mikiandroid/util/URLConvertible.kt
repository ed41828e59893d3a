package com.solsazo.mikiandroid.util

import android.net.Uri

/**
 * Holds either a raw String or a parsed Uri, and asString() works on both.
 */
sealed class URLConvertible {

    data class string(val string: String) : URLConvertible()
    data class url(val url: Uri) : URLConvertible()


    companion object {

        /**
         * Overloads pick the variant from the argument's static type.
         */
        fun init(value: String): URLConvertible = string(value)

        fun init(value: Uri): URLConvertible = url(value)
    }

    /**
     * Converts the [URLConvertible] value into a [String].
     *
     * @return The string representation of the value.
     */
    fun asString() = when (this) {
        is string -> this.string
        is url -> this.url.toString()
    }
}
