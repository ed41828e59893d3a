/*
 * Creates GetMarketUseCase for Koin with the Android TelephonyManager obtained from the scope.
 */
package com.solsazo.mikiandroid.koin

import android.telephony.TelephonyManager
import com.solsazo.mikiandroid.refactor.usecase.GetMarketUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetMarketUseCaseDefinition : Function2<Scope, DefinitionParameters, GetMarketUseCase> {
    /**
     * Koin must hold a TelephonyManager definition, because this code does not fetch the system
     * service itself.
     */
    override fun invoke(
            scope: Scope,
            parametersHolder: DefinitionParameters
    ) = GetMarketUseCase(
        scope.get<TelephonyManager>()
    )
}
