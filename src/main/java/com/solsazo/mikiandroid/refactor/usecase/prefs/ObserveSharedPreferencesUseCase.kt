/*
 * Turns one SharedPreferences key into a Flow that starts with the stored value and re-emits
 * whenever that key changes. The default value's runtime type picks the typed getter, both for the
 * first read and inside the change listener. The listener is registered when collection starts and
 * unregistered when it ends.
 */
package com.solsazo.mikiandroid.refactor.usecase.prefs

import android.content.SharedPreferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

import timber.log.Timber

class ObserveSharedPreferencesUseCase(
    private val localSharedPreferences: SharedPreferences
) {

    /**
     * Gives callers the same SharedPreferences instance this flow reads from.
     */
    fun getSharedPreferences() = localSharedPreferences

    operator fun <T> invoke(key: String, defaultValue: T): Flow<T> {

        // This value is read once when invoke runs, not when collection starts. For example, a
        // defaultValue of false selects getBoolean, while a type such as Double, or a null
        // default, reaches else and throws IllegalArgumentException.
        val initialValue = with(localSharedPreferences) {
            when (defaultValue) {
                is String -> getString(key, defaultValue) as T
                is Int -> getInt(key, defaultValue) as T
                is Long -> getLong(key, defaultValue) as T
                is Boolean -> getBoolean(key, defaultValue) as T
                is Float -> getFloat(key, defaultValue) as T
                is Set<*> -> getStringSet(key, defaultValue as Set<String>) as T
                is MutableSet<*> -> getStringSet(key, defaultValue as MutableSet<String>) as T
                else -> throw IllegalArgumentException("generic type not handle ${Any::class.java.name}")
            }
        }

        // MutableStateFlow drops a value equal to the current one, so rewriting the same
        // preference value emits nothing.
        val stateFlow = MutableStateFlow(initialValue)
        val listener = object : SharedPreferences.OnSharedPreferenceChangeListener {
            override fun onSharedPreferenceChanged(preferences: SharedPreferences, keyChanged: String?) {
                // Changes to other keys are ignored, and a null keyChanged never matches.
                if (key == keyChanged) {
                    val value = with(localSharedPreferences) {
                        when (defaultValue) {
                            is String -> getString(key, defaultValue)
                            is Int -> getInt(key, defaultValue)
                            is Long -> getLong(key, defaultValue)
                            is Boolean -> getBoolean(key, defaultValue)
                            is Float -> getFloat(key, defaultValue)
                            is Set<*> -> getStringSet(key, defaultValue as Set<String>)
                            is MutableSet<*> -> getStringSet(key, defaultValue as MutableSet<String>)
                            else -> throw IllegalArgumentException("generic type not handle ${Any::class.java.name}")
                        }
                    } as T
                    stateFlow.value = value!!
                }
            }
        }
        // SharedPreferences holds listeners weakly; the onStart and onCompletion lambdas below keep
        // this one reachable. It is registered each time collection starts.

        return stateFlow.onStart {
            localSharedPreferences.registerOnSharedPreferenceChangeListener(listener)
        }.onCompletion {
            // Runs on normal completion, error or cancellation of the collector.
            localSharedPreferences.unregisterOnSharedPreferenceChangeListener(listener)
        }.onEach { value ->
            Timber.d("SharedPreferences change detected for key: [$key], value: $value")
        }
    }

}
