/*
 * Holds the string qualifier names for settings and the user file.
 */
package com.solsazo.mikiandroid.koin

internal object Qualifier {
    const val SETTINGS = "settings"
    const val FILE_USER = "USER"
}
