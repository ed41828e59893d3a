/*
 * Builds ObserveAllMyJourneySupportedTripsUseCase for Koin with the RealmDatabase resolved from
 * the scope performing the lookup.
 */
package com.solsazo.mikiandroid.koin

import com.solsazo.mikiandroid.refactor.usecase.ObserveAllMyJourneySupportedTripsUseCase
import com.solsazo.mikiandroid.service.realm.RealmDatabase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ObserveAllMyJourneySupportedTripsUseCaseDefinition : Function2<Scope, DefinitionParameters, ObserveAllMyJourneySupportedTripsUseCase> {
    /**
     * The database is taken from the scope Koin passes in, so scoped definitions apply.
     */
    override fun invoke(
            scope: Scope,
            parametersHolder: DefinitionParameters
    ) = ObserveAllMyJourneySupportedTripsUseCase(
        scope.get<RealmDatabase>()
    )
}
