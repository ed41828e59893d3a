package com.solsazo.mikiandroid.util

import android.content.SharedPreferences

/**
 * The default when the key is absent or holds null.
 */
fun SharedPreferences.getNotNullString(key: String, default: String): String {
    return getString(key, default) ?: default
}
