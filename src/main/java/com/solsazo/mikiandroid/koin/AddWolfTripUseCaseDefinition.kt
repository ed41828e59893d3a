/*
 * Supplies Koin with an AddWolfTripUseCase wired to the RealmDatabase found in the resolving
 * scope.
 */
package com.solsazo.mikiandroid.koin

import com.solsazo.mikiandroid.refactor.usecase.AddWolfTripUseCase
import com.solsazo.mikiandroid.service.realm.RealmDatabase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AddWolfTripUseCaseDefinition : Function2<Scope, DefinitionParameters, AddWolfTripUseCase> {
    /**
     * Koin calls this on each resolution, and get fails if no RealmDatabase definition is
     * registered.
     */
    override fun invoke(
            scope: Scope,
            parametersHolder: DefinitionParameters
    ) = AddWolfTripUseCase(
        scope.get<RealmDatabase>()
    )
}
