/*
 * Mirrors one SharedPreferences key into a MutableStateFlow<String>. When that key changes, its
 * value is read again with the getter that matches the default's runtime type, and the string form
 * is written into the flow.
 */
package com.solsazo.mikiandroid

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow

internal class PreferenceChangeListener(
    private val key: String,
    private val flow: MutableStateFlow<String>,
    private val preferences: SharedPreferences,
    private val default: Any?
) : SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * The default picks the getter: a default of 0 uses getInt, so a stored 5 becomes "5". A null
     * default matches no branch and throws.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, s: String?) {
        // Changes to other keys are ignored, and a null key never matches because key is non-null.
        if (key == s) {
            // Every stored value is read back as the flow's String type
            val value = when (default) {
                is String -> preferences.getString(key, default) as String
                is Int -> preferences.getInt(key, default).toString()
                is Long -> preferences.getLong(key, default).toString()
                is Boolean -> preferences.getBoolean(key, default).toString()
                is Float -> preferences.getFloat(key, default).toString()
                is Set<*> -> preferences.getStringSet(key, default as Set<String>).toString()
                is MutableSet<*> -> preferences.getStringSet(key, default as MutableSet<String>).toString()
                else -> throw IllegalArgumentException("generic type not handle ${String::class.java.name}")
            }
            // StateFlow conflates equal values, so writing the value it already holds does not
            // emit again.
            flow.value = value
        }
    }
}
