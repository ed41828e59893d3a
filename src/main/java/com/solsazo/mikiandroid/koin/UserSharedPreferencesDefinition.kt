package com.solsazo.mikiandroid.koin

import android.content.Context
import android.content.SharedPreferences
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Service Definition function for SharedPreferences to be handled by Koin DI. Pulls the SharedPreferences for users
 * from the Android context whenever requested.
 */
internal object UserSharedPreferencesDefinition : (Scope, DefinitionParameters) -> SharedPreferences {

    /**
     * Retrieve user SharedPreferences instance from Android context.
     * @param scope Scope of Koin DI.
     * @param parameters Injected DefinitionParameters of Koin DI.
     * @see MODE_PRIVATE
     * @see androidApplication()
     * @see Application.getSharedPreferences(String, Int)
     *
     * @return SharedPreferences user instance retrieved from Android Application. Never null.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SharedPreferences =
        scope.androidApplication().getSharedPreferences("USER", Context.MODE_PRIVATE)
}
