/*
 * Supplies Koin with a TenantDoorUseCase built from the TDoorsApi service and a Timber.Tree
 * resolved from the current scope.
 */
package com.solsazo.mikiandroid.di

import com.solsazo.mikiandroid.refactor.usecase.assa.tdoors.TenantDoorUseCase
import com.solsazo.mikiandroid.rest.service.TDoorsApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import timber.log.Timber

internal object TenantDoorUseCaseFactory : (Scope, ParametersHolder) -> TenantDoorUseCase {

    /**
     * IssueKeyUseCaseFactory resolves this type, so its dependencies become part of that graph.
     */
    override fun invoke(scope: Scope, p: ParametersHolder): TenantDoorUseCase =
        TenantDoorUseCase(
            scope.get<TDoorsApi>(),
            scope.get<Timber.Tree>()
        )

}
