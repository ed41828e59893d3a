/*
 * Defines paired name and file strings for user and general preferences; Qualifier reuses only the
 * file values.
 */
package com.solsazo.mikiandroid.di

object SharedPrefConstants {
    const val PREFS_NAME_USER: String = "UserSettings"
    const val PREFS_FILE_USER: String = "USER"

    const val PREFS_NAME_SETTINGS: String = "GeneralSettings"
    const val PREFS_FILE_SETTINGS: String = "settings"
}
