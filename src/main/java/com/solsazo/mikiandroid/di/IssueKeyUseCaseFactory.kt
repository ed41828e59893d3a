/*
 * Assembles an IssueKeyUseCase for Koin from eight collaborators resolved from the scope: a
 * Timber.Tree, several key and endpoint use cases, TenantDoorUseCase and the TDoorsApi service.
 * Resolving it also resolves those use cases and whatever they need, so a failure anywhere in that
 * chain surfaces when IssueKeyUseCase is requested.
 */
package com.solsazo.mikiandroid.di

import com.solsazo.mikiandroid.refactor.usecase.assa.IssueKeyUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.prefs.GetEndpointIdUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.prefs.HasValidKeyToRoomUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.prefs.SaveNewKeyToLocalStorageUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.sdk.ListMobileKeysUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.sdk.UpdateEndpointUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.tdoors.TenantDoorUseCase
import com.solsazo.mikiandroid.rest.service.TDoorsApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import timber.log.Timber

internal object IssueKeyUseCaseFactory : (Scope, ParametersHolder) -> IssueKeyUseCase {


    /**
     * TDoorsApi is resolved here directly and also inside TenantDoorUseCase; whether both get one
     * instance depends on how TDoorsApi is registered.
     */
    override fun invoke(s: Scope, p: ParametersHolder): IssueKeyUseCase {
        return IssueKeyUseCase(
            s.get<Timber.Tree>(),
            s.get<HasValidKeyToRoomUseCase>(),
            s.get<TenantDoorUseCase>(),
            s.get<UpdateEndpointUseCase>(),
            s.get<ListMobileKeysUseCase>(),
            s.get<SaveNewKeyToLocalStorageUseCase>(),
            s.get<GetEndpointIdUseCase>(),
            s.get<TDoorsApi>()
        )
    }

}
