/*
 * Supplies Koin with an ObserveHotelReservationsUseCase backed by the RealmDatabase from the
 * resolving scope.
 */
package com.solsazo.mikiandroid.koin

import com.solsazo.mikiandroid.refactor.usecase.ObserveHotelReservationsUseCase
import com.solsazo.mikiandroid.service.realm.RealmDatabase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ObserveHotelReservationsUseCaseDefinition : Function2<Scope, DefinitionParameters, ObserveHotelReservationsUseCase> {
    /**
     * Runs whenever Koin needs an instance, and fails if no RealmDatabase definition is reachable
     * from the given scope.
     */
    override fun invoke(
            scope: Scope,
            parametersHolder: DefinitionParameters
    ) = ObserveHotelReservationsUseCase(
        scope.get<RealmDatabase>()
    )
}
