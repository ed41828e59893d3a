package com.solsazo.mikiandroid.koin

import com.solsazo.mikiandroid.refactor.usecase.FetchAndStoreTripUseCase
import com.solsazo.mikiandroid.refactor.viewmodel.AddReservationViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Service Definition function for AddReservationViewModel to be handled by Koin DI. Builds a new instance of
 * AddReservationViewModel when requested.
 */
internal object AddReservationViewModelDefinition : (Scope, DefinitionParameters) -> AddReservationViewModel {

    /**
     * Build a new instance of AddReservationViewModel with its FetchAndStoreTripUseCase pulled from Koin DI.
     * @param scope Scope of Koin DI.
     * @param parameters Injected DefinitionParameters of Koin DI.
     *
     * @return New instance of AddReservationViewModel. Never null.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        AddReservationViewModel(scope.get<FetchAndStoreTripUseCase>())
}
