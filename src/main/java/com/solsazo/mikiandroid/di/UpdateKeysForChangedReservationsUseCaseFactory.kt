/*
 * Assembles an UpdateKeysForChangedReservationsUseCase for Koin from six scope-resolved
 * dependencies: a Timber.Tree, the key loader, bulk checkout, key issuing, the GeneralSettings
 * preferences and RoomConfigService.
 */
package com.solsazo.mikiandroid.di

import android.content.SharedPreferences
import com.solsazo.mikiandroid.refactor.usecase.assa.IssueKeyUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.UpdateKeysForChangedReservationsUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.prefs.LoadKeysUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.tdoors.BulkCheckoutUseCase
import com.solsazo.mikiandroid.service.RoomConfigService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import timber.log.Timber

internal object UpdateKeysForChangedReservationsUseCaseFactory :
    (Scope, ParametersHolder) -> UpdateKeysForChangedReservationsUseCase {


    override fun invoke(s: Scope, p: ParametersHolder): UpdateKeysForChangedReservationsUseCase {
        // Resolving IssueKeyUseCase here builds its whole graph too, so a failure in any of its
        // eight dependencies surfaces when this use case is requested.
        return UpdateKeysForChangedReservationsUseCase(
            s.get<Timber.Tree>(),
            s.get<LoadKeysUseCase>(),
            s.get<BulkCheckoutUseCase>(),
            s.get<IssueKeyUseCase>(),
            s.get<SharedPreferences>(named("GeneralSettings")),
            s.get<RoomConfigService>()
        )
    }
}
