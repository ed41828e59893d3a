/*
 * Creates CheckIfTripIsStoredLocallyUseCase instances for Koin and hands each one the
 * RealmTripManager resolved from the scope doing the lookup.
 */
package com.solsazo.mikiandroid.koin

import com.solsazo.mikiandroid.refactor.usecase.CheckIfTripIsStoredLocallyUseCase
import com.solsazo.mikiandroid.service.realm.RealmTripManager
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CheckIfTripIsStoredLocallyUseCaseDefinition : Function2<Scope, DefinitionParameters, CheckIfTripIsStoredLocallyUseCase> {
    /**
     * Whether the manager is shared or new each time depends on its own definition, not on this
     * code.
     */
    override fun invoke(
            scope: Scope,
            parametersHolder: DefinitionParameters
    ) = CheckIfTripIsStoredLocallyUseCase(
        scope.get<RealmTripManager>()
    )
}
