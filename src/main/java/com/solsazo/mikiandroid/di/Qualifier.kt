/*
 * Re-exposes the settings and user preference file names as compile-time constants under shorter
 * aliases.
 */
package com.solsazo.mikiandroid.di

internal object Qualifier {
    const val SETTINGS: String = SharedPrefConstants.PREFS_FILE_SETTINGS
    const val FILE_USER: String = SharedPrefConstants.PREFS_FILE_USER
}
