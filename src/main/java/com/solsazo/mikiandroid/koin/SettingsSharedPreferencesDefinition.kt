package com.solsazo.mikiandroid.koin

import android.content.Context
import android.content.SharedPreferences
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Service Definition function for SharedPreferences to be handled by Koin DI. Pulls the SharedPreferences for settings
 * from the Android context whenever requested.
 */
internal object SettingsSharedPreferencesDefinition : (Scope, DefinitionParameters) -> SharedPreferences {

    /**
     * Retrieve settings SharedPreferences instance from Android context.
     * @param scope Scope of Koin DI.
     * @param parameters Injected DefinitionParameters of Koin DI.
     * @see MODE_PRIVATE
     * @see androidApplication()
     * @see Application.getSharedPreferences(String, Int)
     *
     * @return SharedPreferences settings instance retrieved from Android Application. Never null.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SharedPreferences =
        scope.androidApplication().getSharedPreferences("settings", Context.MODE_PRIVATE)
}
