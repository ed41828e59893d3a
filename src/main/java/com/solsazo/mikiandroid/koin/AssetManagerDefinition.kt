package com.solsazo.mikiandroid.koin

import android.content.res.AssetManager
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Service Definition function for AssetManager to be handled by Koin DI. Pulls and instance of AssetManager from
 * the Android context whenever requested.
 */
internal object AssetManagerDefinition : (Scope, DefinitionParameters) -> AssetManager {

    /**
     * Retrieve AssetManager instance from Android context.
     * @param scope Scope of Koin DI.
     * @param parameters Injected DefinitionParameters of Koin DI.
     * @see androidApplication()
     * @see Application.getAssets()
     *
     * @return AssetManager instance retrieved from Android Application. Never null.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AssetManager =
        scope.androidApplication().assets
}
