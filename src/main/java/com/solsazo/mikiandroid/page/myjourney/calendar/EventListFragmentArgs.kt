/*
 * Carries the single eventsJSON string argument and converts it to and from a Bundle or a
 * SavedStateHandle under the key "eventsJSON". Both read paths throw IllegalArgumentException for
 * a missing key and for a null value. An instance therefore only exists with a non-null string,
 * since its property type is non-null.
 */
package com.solsazo.mikiandroid.page.myjourney.calendar

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EventListFragmentArgs(
    val eventsJSON: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putString("eventsJSON", this.eventsJSON)
        return __result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result.set("eventsJSON", this.eventsJSON)
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EventListFragmentArgs {
            // The bundle gets this class's loader before any read, so any values it unparcels
            // resolve against the app's classes.
            bundle.setClassLoader(EventListFragmentArgs::class.java.classLoader)
            val __key = "eventsJSON"
            val eventsJSON : String?
            if (bundle.containsKey(__key)) {
                eventsJSON = bundle.getString(__key)
                if (eventsJSON == null) {
                    throw IllegalArgumentException("Argument \"eventsJSON\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"eventsJSON\" is missing and does not have an android:defaultValue")
            }
            return EventListFragmentArgs(eventsJSON)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EventListFragmentArgs {
            val __key = "eventsJSON"
            val eventsJSON : String?
            if (savedStateHandle.contains(__key)) {
                eventsJSON = savedStateHandle.get<String?>(__key)
                if (eventsJSON == null) {
                    throw IllegalArgumentException("Argument \"eventsJSON\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"eventsJSON\" is missing and does not have an android:defaultValue")
            }
            return EventListFragmentArgs(eventsJSON)
        }
    }
}
