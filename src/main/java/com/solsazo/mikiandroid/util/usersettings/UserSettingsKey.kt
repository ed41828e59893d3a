package com.solsazo.mikiandroid.util.usersettings

/**
 * Holds constant key strings grouped into the nested objects V1 to V4, plus one version key kept
 * outside those groups.
 */
internal object UserSettingsKey {
    object V1 {
        const val KEY_FIRSTNAME = "FIRSTNAME"
        const val KEY_LASTNAME = "LASTNAME"
        const val KEY_CLUBONENUMBER = "CLUBONENUMBER"
        const val USER = "user"
        const val TRIPS = "trips"
    }

    object V2 {
        const val ssoToken = "com.solsazo.mikiandroid.ssoToken"
    }

    object V3 {
        const val backgroundImagePath = "com.solsazo.mikiandroid.backgroundImagePath"
    }

    object V4 {
        /**
         * Value ends in "uui", not "uuid"; lookups must match it exactly.
         */
        const val uuid = "com.solsazo.mikiandroid.uui"
    }

    const val version = "com.solsazo.mikiandroid.version"
}
