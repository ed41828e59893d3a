/*
 * Reads a string preference, giving null instead of a default when the key is absent.
 */
package com.solsazo.mikiandroid.util

import android.content.SharedPreferences

fun SharedPreferences.getStringOrNull(value: String): String? {
    return getString(value,null)
}
