/*
 * Koin definition that creates an ObserveTripsForShipImageChangesUseCase from two unqualified
 * scope lookups, UrlUtil first and RealmDatabase second, in the order the constructor takes them;
 * neither lookup passes parameters, and the call-time ParametersHolder is ignored.
 */
package com.solsazo.mikiandroid.di

import com.solsazo.mikiandroid.refactor.usecase.trip.ObserveTripsForShipImageChangesUseCase
import com.solsazo.mikiandroid.service.localstorage.RealmDatabase
import com.solsazo.mikiandroid.util.UrlUtil
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ObserveTripsForShipImageChangesUseCaseDefinition : Function2<Scope, ParametersHolder, ObserveTripsForShipImageChangesUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ObserveTripsForShipImageChangesUseCase =
        ObserveTripsForShipImageChangesUseCase(
            scope.get(UrlUtil::class, null, null),
            scope.get(RealmDatabase::class, null, null)
        )
}
