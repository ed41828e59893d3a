/*
 * Java-Serializable trip value pairing a resToken with its source string.
 */
package com.solsazo.mikiandroid.model

import java.io.Serializable

data class TripData(val resToken: String, val source: String) : Serializable {
    companion object {
        /**
         * Returns null for a null token, so callers get no TripData without a resToken.
         */
        fun createNullable(resToken: String?, source: String): TripData? {
            return if (resToken == null) null else TripData(resToken, source)
        }
    }
}
