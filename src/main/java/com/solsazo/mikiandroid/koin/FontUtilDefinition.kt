package com.solsazo.mikiandroid.koin

import android.content.res.AssetManager
import com.solsazo.mikiandroid.util.FontUtil
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Service Definition function for FontUtil to be handled by Koin DI. Builds a new instance of FontUtil when requested.
 */
internal object FontUtilDefinition : (Scope, DefinitionParameters) -> FontUtil {

    /**
     * Build a new instance of FontUtil with the AssetManager pulled from Koin DI.
     * @param scope Scope of Koin DI.
     * @param parameters Injected DefinitionParameters of Koin DI.
     *
     * @return New instance of FontUtil. Never null.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = FontUtil(scope.get<AssetManager>())
}
