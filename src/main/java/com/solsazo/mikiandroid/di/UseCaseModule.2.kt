package com.solsazo.mikiandroid.di

import com.solsazo.mikiandroid.refactor.usecase.GenerateConfirmationUrlUseCase
import com.solsazo.mikiandroid.refactor.usecase.ObserveAllMyJourneySupportedTripsUseCase
import com.solsazo.mikiandroid.refactor.usecase.TrackingPermissionUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.AreAllDevicesEnabledUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.sdk.IsEndpointSetUpUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.sdk.ListMobileKeysUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.sdk.SetupEndpointUseCase
import com.solsazo.mikiandroid.refactor.usecase.clubone.RegisterClubOnceCardUseUseCase
import com.solsazo.mikiandroid.refactor.usecase.market.GetMarketUseCase
import com.solsazo.mikiandroid.refactor.usecase.myjourney.AddMockRoomNumbersUseCase
import com.solsazo.mikiandroid.refactor.usecase.myjourney.CreateMyJourneyUrlFromIntentUseCase
import com.solsazo.mikiandroid.refactor.usecase.myjourney.HandleMyJourneyNavigationUseCase
import com.solsazo.mikiandroid.refactor.usecase.trip.CreatePartialTripUseCase
import com.solsazo.mikiandroid.refactor.usecase.user.ObserveUserUseCase
import com.solsazo.mikiandroid.refactor.usecase.user.UpdateUserLoginUseCase
import com.solsazo.mikiandroid.service.localstorage.LocalStorageService
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import timber.log.Timber

/**
 * Each single is created lazily on its first request, and that one instance is then shared for the
 * life of the Koin container.
 */
val useCaseModule: Module = module {
    single {
        // The "GeneralSettings" qualifier must match a SharedPreferences definition registered
        // under that exact name, or resolution fails when this is first built.
        TrackingPermissionUseCase(
            sharedPreferences = get(qualifier = named("GeneralSettings"))
        )
    }
    single {
        ObserveUserUseCase(
            realmDatabase = get()
        )
    }
    single {
        RegisterClubOnceCardUseUseCase(
            apiClient = get()
        )
    }
    single {
        UpdateUserLoginUseCase(
            loginService = get(),
            authenticatedUserUtil = get()
        )
    }
    single {
        ObserveAllMyJourneySupportedTripsUseCase(
            realmDatabase = get()
        )
    }
    single {
        // The explicit type argument makes Koin look up a Timber.Tree definition rather than
        // inferring the type from the parameter.
        AddMockRoomNumbersUseCase(
            myjAPI = get(),
            logger = get<Timber.Tree>(),
            localStorageService = get<LocalStorageService>(),
        )
    }
    single {
        GetMarketUseCase(
            telephonyManager = get()
        )
    }
    single {
        GenerateConfirmationUrlUseCase(
            urlUtil = get()
        )
    }
    single {
        // androidContext() throws unless a context was given to Koin at startup.
        AreAllDevicesEnabledUseCase(
            context = androidContext()
        )
    }
    single { CreateMyJourneyUrlFromIntentUseCase(get()) }
    single { HandleMyJourneyNavigationUseCase() }
    single { CreatePartialTripUseCase() }
    single {
        // saveLastSdkErrorCodeUseCase is resolved from a definition outside this module.
        SetupEndpointUseCase(
            mobileKeysApi = get(),
            logger = get<Timber.Tree>(),
            saveLastSdkErrorCodeUseCase = get()
        )
    }
    single {
        IsEndpointSetUpUseCase(
            logger = get<Timber.Tree>(),
            mobileKeysApi = get(),
        )
    }
    single {
        ListMobileKeysUseCase(
            mobileKeysApi = get(),
            logger = get<Timber.Tree>(),
            saveLastSdkErrorCodeUseCase = get()
        )
    }
}
