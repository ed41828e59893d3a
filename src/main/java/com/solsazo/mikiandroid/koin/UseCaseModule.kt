/*
 * Registers each of the app's use cases as a Koin singleton, pairing every use case type with its
 * named definition value. The object is itself a function from Module to Unit, so it can be handed
 * to whatever builds a Koin module and applied to that Module. No instance is created here: each
 * call only records a type and the definition that will build it.
 */
package com.solsazo.mikiandroid.koin

import com.solsazo.mikiandroid.refactor.usecase.AddClubOneCardToTempFilesUseCase
import com.solsazo.mikiandroid.refactor.usecase.AddWolfTripUseCase
import com.solsazo.mikiandroid.refactor.usecase.CheckIfCanOpenAppleUseCase
import com.solsazo.mikiandroid.refactor.usecase.CheckIfTripIsStoredLocallyUseCase
import com.solsazo.mikiandroid.refactor.usecase.CreateMyJourneyUrlFromExistingMyJourneyUrlUseCase
import com.solsazo.mikiandroid.refactor.usecase.CreateTempFileFromInputStreamUseCase
import com.solsazo.mikiandroid.refactor.usecase.DownloadAndStoreToCacheUseCase
import com.solsazo.mikiandroid.refactor.usecase.FetchAndStoreAndReturnSafetyUseCase
import com.solsazo.mikiandroid.refactor.usecase.FetchAndStoreTripUseCase
import com.solsazo.mikiandroid.refactor.usecase.GenerateConfirmationUrlUseCase
import com.solsazo.mikiandroid.refactor.usecase.GetImageConfigWithMarketUseCase
import com.solsazo.mikiandroid.refactor.usecase.GetImageConfigWithShipCodeUseCase
import com.solsazo.mikiandroid.refactor.usecase.GetMarketUseCase
import com.solsazo.mikiandroid.refactor.usecase.GetMyJourneyUrlUseCase
import com.solsazo.mikiandroid.refactor.usecase.LogOutUseCase
import com.solsazo.mikiandroid.refactor.usecase.ObserveAllMyJourneySupportedTripsUseCase
import com.solsazo.mikiandroid.refactor.usecase.ObserveHotelReservationsUseCase
import com.solsazo.mikiandroid.refactor.usecase.ObserveSharedPreferencesUseCase
import com.solsazo.mikiandroid.refactor.usecase.ObserveTripsForShipImageChangesUseCase
import com.solsazo.mikiandroid.refactor.usecase.ObserveTripsUseCase
import com.solsazo.mikiandroid.refactor.usecase.ObserveUserUseCase
import com.solsazo.mikiandroid.refactor.usecase.RegisterClubOnceCardUseUseCase
import com.solsazo.mikiandroid.refactor.usecase.UpdateUserLoginByClubOneCredentialsUseCase
import com.solsazo.mikiandroid.refactor.usecase.UpdateUserLoginUseCase
import org.koin.core.module.Module

/**
 * Implementing the function type instead of creating a module itself leaves the choice of target
 * Module to the caller, so the same bindings can be added to any module.
 */
internal object UseCaseModule : (Module) -> Unit {
    /**
     * The order of the calls below does not affect resolution, because Koin runs a single
     * definition only when its type is first requested. A use case may therefore depend on one
     * registered later in this list.
     */
    override fun invoke(module: Module) {
        // The explicit type argument is the key Koin resolves by, so consumers must request
        // exactly this type. The object the definition returns is built once and then reused for
        // the life of the Koin container.
        module.single<FetchAndStoreTripUseCase>(
            definition = fetchAndStoreTripUseCaseDefinition,
        )
        module.single<ObserveTripsUseCase>(
            definition = observeTripsUseCaseDefinition,
        )
        module.single<ObserveHotelReservationsUseCase>(
            definition = observeHotelReservationsUseCaseDefinition,
        )
        module.single<ObserveUserUseCase>(
            definition = observeUserUseCaseDefinition,
        )
        module.single<FetchAndStoreAndReturnSafetyUseCase>(
            definition = fetchAndStoreAndReturnSafetyUseCaseDefinition,
        )
        module.single<AddWolfTripUseCase>(
            definition = addWolfTripUseCaseDefinition,
        )
        module.single<CheckIfTripIsStoredLocallyUseCase>(
            definition = checkIfTripIsStoredLocallyUseCaseDefinition,
        )
        // Like every binding here, this is a singleton, so one instance serves all callers. Any
        // state it keeps between calls is shared by every caller.
        module.single<CreateTempFileFromInputStreamUseCase>(
            definition = createTempFileFromInputStreamUseCaseDefinition,
        )
        module.single<AddClubOneCardToTempFilesUseCase>(
            definition = addClubOneCardToTempFilesUseCaseDefinition,
        )
        module.single<CheckIfCanOpenAppleUseCase>(
            definition = checkIfCanOpenAppleUseCaseDefinition,
        )
        module.single<UpdateUserLoginByClubOneCredentialsUseCase>(
            definition = updateUserLoginByClubOneCredentialsUseCaseDefinition,
        )
        module.single<CreateMyJourneyUrlFromExistingMyJourneyUrlUseCase>(
            definition = createMyJourneyUrlFromExistingMyJourneyUrlUseCaseDefinition,
        )
        module.single<DownloadAndStoreToCacheUseCase>(
            definition = downloadAndStoreToCacheUseCaseDefinition,
        )
        module.single<GetMyJourneyUrlUseCase>(
            definition = getMyJourneyUrlUseCaseDefinition,
        )
        module.single<ObserveSharedPreferencesUseCase>(
            definition = observeSharedPreferencesUseCaseDefinition,
        )
        module.single<ObserveTripsForShipImageChangesUseCase>(
            definition = observeTripsForShipImageChangesUseCaseDefinition,
        )
        module.single<GetImageConfigWithMarketUseCase>(
            definition = getImageConfigWithMarketUseCaseDefinition,
        )
        module.single<GetImageConfigWithShipCodeUseCase>(
            definition = getImageConfigWithShipCodeUseCaseDefinition,
        )
        // The type is used exactly as imported. Changing the type argument alone would bind a type
        // other than the one callers request.
        module.single<RegisterClubOnceCardUseUseCase>(
            definition = registerClubOnceCardUseUseCaseDefinition,
        )
        module.single<LogOutUseCase>(
            definition = logOutUseCaseDefinition,
        )
        module.single<UpdateUserLoginUseCase>(
            definition = updateUserLoginUseCaseDefinition,
        )
        module.single<ObserveAllMyJourneySupportedTripsUseCase>(
            definition = observeAllMyJourneySupportedTripsUseCaseDefinition,
        )
        module.single<GetMarketUseCase>(
            definition = getMarketUseCaseDefinition,
        )
        // A new use case needs an import, a definition value and a single call like this one. A
        // type left out is not caught here; Koin fails with a missing definition only when that
        // type is first requested at runtime.
        module.single<GenerateConfirmationUrlUseCase>(
            definition = generateConfirmationUrlUseCaseDefinition,
        )
    }
}
