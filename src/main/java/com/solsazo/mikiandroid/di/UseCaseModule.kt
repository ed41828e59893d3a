/*
 * Registers the app's use cases in a Koin module so other code can obtain each one from the
 * container. Every entry is a single, so Koin builds one instance on the first request and returns
 * that same instance afterwards. Some entries call the constructor inline and fill each argument
 * with get() from the same container. The rest hand construction to definition values or helper
 * calls that receive the Koin scope and the request's parameters. Construction waits until first
 * lookup, so order inside the block does not matter, but each dependency must be bound by some
 * loaded module.
 */
package com.solsazo.mikiandroid.di

import com.solsazo.mikiandroid.refactor.usecase.CheckIfCanOpenAppleUseCase
import com.solsazo.mikiandroid.refactor.usecase.CreateTempFileFromInputStreamUseCase
import com.solsazo.mikiandroid.refactor.usecase.DownloadAndStoreToCacheUseCase
import com.solsazo.mikiandroid.refactor.usecase.GenerateConfirmationUrlUseCase
import com.solsazo.mikiandroid.refactor.usecase.GetImageConfigWithShipCodeUseCase
import com.solsazo.mikiandroid.refactor.usecase.ObserveAllMyJourneySupportedTripsUseCase
import com.solsazo.mikiandroid.refactor.usecase.TrackingPermissionUseCase
import com.solsazo.mikiandroid.refactor.usecase.UpdateUserLoginByClubOneCredentialsUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.AreAllDevicesEnabledUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.CanStartDoorOpeningUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.CreateOpenDoorBundleUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.InvalidateKeysLocalStorageUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.IsEndpointValidUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.IssueKeyUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.UpdateKeysForChangedReservationsUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.prefs.GetEndpointIdUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.prefs.HasValidKeyToRoomUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.prefs.IsEndpointIdStoredUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.prefs.LoadKeysUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.prefs.SaveLastReaderResultCodeUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.prefs.SaveLastSdkErrorCodeUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.prefs.SaveNewKeyToLocalStorageUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.prefs.SaveReaderTimestampUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.prefs.SaveTenantTokenUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.prefs.SaveTsmTimestampUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.sdk.IsEndpointSetUpUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.sdk.ListMobileKeysUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.sdk.SetupEndpointUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.sdk.StartAssaServicesUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.sdk.StartScanningUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.sdk.StopScanningUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.sdk.UnregisterEndpointUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.sdk.UpdateEndpointUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.tdoors.ActivateEndpointUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.tdoors.BulkCheckoutUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.tdoors.DeleteEndpointIfExistsUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.tdoors.GetEndpointInfoUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.tdoors.GetInvitationCodeUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.tdoors.IsEndpointActiveUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.tdoors.TenantDoorUseCase
import com.solsazo.mikiandroid.refactor.usecase.clubone.AddClubOneCardToTempFilesUseCase
import com.solsazo.mikiandroid.refactor.usecase.clubone.RegisterClubOnceCardUseUseCase
import com.solsazo.mikiandroid.refactor.usecase.debuginfo.AppDebugInfoUseCase
import com.solsazo.mikiandroid.refactor.usecase.market.GetImageConfigWithMarketUseCase
import com.solsazo.mikiandroid.refactor.usecase.market.GetMarketUseCase
import com.solsazo.mikiandroid.refactor.usecase.myjourney.AddMockRoomNumbersUseCase
import com.solsazo.mikiandroid.refactor.usecase.myjourney.CreateMyJourneyUrlFromIntentUseCase
import com.solsazo.mikiandroid.refactor.usecase.myjourney.HandleMyJourneyNavigationUseCase
import com.solsazo.mikiandroid.refactor.usecase.prefs.GetValueFromSharedPrefsUseCase
import com.solsazo.mikiandroid.refactor.usecase.prefs.ObserveSharedPreferencesUseCase
import com.solsazo.mikiandroid.refactor.usecase.trip.AddWolfTripUseCase
import com.solsazo.mikiandroid.refactor.usecase.trip.CreatePartialTripUseCase
import com.solsazo.mikiandroid.refactor.usecase.trip.FetchAndStoreAndReturnSafetyUseCase
import com.solsazo.mikiandroid.refactor.usecase.trip.FetchAndStoreTripUseCase
import com.solsazo.mikiandroid.refactor.usecase.trip.ObserveTripsForShipImageChangesUseCase
import com.solsazo.mikiandroid.refactor.usecase.tripshotels.FetchAndStoreHotelReservationsUseCase
import com.solsazo.mikiandroid.refactor.usecase.tripshotels.FetchAndStoreIndependentTripsUseCase
import com.solsazo.mikiandroid.refactor.usecase.tripshotels.FetchAndStoreUserTripsUseCase
import com.solsazo.mikiandroid.refactor.usecase.tripshotels.LoadAndCombineHotelsTripsUseCase
import com.solsazo.mikiandroid.refactor.usecase.tripshotels.LoadHotelsFromLocalstorageUseCase
import com.solsazo.mikiandroid.refactor.usecase.tripshotels.LoadRawDataFromLocalStorageUseCase
import com.solsazo.mikiandroid.refactor.usecase.tripshotels.LoadTripsFromLocalstorageUseCase
import com.solsazo.mikiandroid.refactor.usecase.user.CreateUserLoginJSONStringUseCase
import com.solsazo.mikiandroid.refactor.usecase.user.LogOutUseCase
import com.solsazo.mikiandroid.refactor.usecase.user.ObserveUserUseCase
import com.solsazo.mikiandroid.refactor.usecase.user.UpdateUserLoginUseCase
import org.koin.core.module.dsl.singleOf
import com.solsazo.mikiandroid.service.localstorage.LocalStorageService
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import timber.log.Timber
import org.koin.dsl.module

/**
 * None of these bindings exist until this value is included in the module list of a started Koin
 * application.
 */
val useCaseModule = module {
    // The qualifier makes Koin pick the binding registered under that name rather than an
    // unqualified one of the same type; if no binding carries that name, resolution fails when
    // this use case is first requested.
    single {
        TrackingPermissionUseCase(
            sharedPreferences = get(qualifier = named("GeneralSettings"))
        )
    }

    // Each get() with no type argument resolves by the declared type of the named constructor
    // parameter it fills.
    single {
        ObserveUserUseCase(
            realmDatabase = get()
        )
    }
    // Passes a definition value straight to single instead of wrapping it in a lambda. The
    // singleton is created from it with the scope and parameters of the first lookup.
    single(definition = AddWolfTripDefinition)
    // Inside the lambda, this is the Koin scope and it is the parameters holder. Forwarding both
    // lets the helper resolve its own dependencies and read caller-supplied values. Koin registers
    // the result under the lambda's return type. Because the result is cached, only parameters
    // passed on the first resolution can reach the instance.
    single { CreateTempFileFromInputStreamUseCaseFactory(this, it) }
    single { CheckIfCanOpenAppleUseCaseDefinition(this, it) }
    single { DownloadAndStoreToCacheUseCaseFactory(this, it) }
    single { ObserveTripsForShipImageChangesUseCaseDefinition(this, it) }
    single { GetImageConfigWithMarketUseCaseDefinition(this, it) }
    single { GetImageConfigWithShipCodeUseCaseDefinition(this, it) }

    single {
        RegisterClubOnceCardUseUseCase(
            apiClient = get()
        )
    }
    single {
        UpdateUserLoginUseCase(
            userLoginService = get(),
            authenticatedUserUtil = get()
        )
    }
    single {
        ObserveAllMyJourneySupportedTripsUseCase(
            realmDatabase = get()
        )
    }
    // The explicit type arguments make Koin look up exactly Timber.Tree and LocalStorageService.
    // Those types must be bound somewhere, or creation throws on first use.
    single {
        AddMockRoomNumbersUseCase(
            myjAPI = get(),
            timber = get<Timber.Tree>(),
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
    // androidContext() only works if an Android context was supplied when Koin was started;
    // otherwise building this singleton throws.
    single {
        AreAllDevicesEnabledUseCase(
            context = androidContext()
        )
    }
    // The positional get() infers its type from the constructor's first parameter.
    single { CreateMyJourneyUrlFromIntentUseCase(get()) }
    // No dependencies, yet still a single, so every caller shares one instance and any state it
    // keeps.
    single { HandleMyJourneyNavigationUseCase() }
    single { CreatePartialTripUseCase() }
    // Dependencies such as the SDK error-code saver may be declared further down this block. That
    // works because get() runs only when this singleton is first built, after the whole module is
    // loaded.
    single {
        SetupEndpointUseCase(
            mobileKeysApi = get(),
            timber = get<Timber.Tree>(),
            saveLastSdkErrorCodeUseCase = get()
        )
    }
    // Named arguments let the order here differ from the neighbouring entries without changing
    // which parameter each resolved value fills.
    single {
        IsEndpointSetUpUseCase(
            timber = get<Timber.Tree>(),
            mobileKeysApi = get(),
        )
    }
    single {
        ListMobileKeysUseCase(
            mobileKeysApi = get(),
            timber = get<Timber.Tree>(),
            saveLastSdkErrorCodeUseCase = get()
        )
    }

    // Each definition value below produces one cached instance. A definition that throws during
    // creation surfaces at the first lookup of its type, not at module load.
    single(definition = LoadHotelsFromLocalstorageDefinition)
    single(definition = LoadTripsFromLocalstorageDefinition)
    single(definition = LoadAndCombineHotelsTripsDefinition)
    single(definition = FetchAndStoreIndependentTripsDefinition)
    single(definition = FetchAndStoreHotelReservationsDefinition)
    single(definition = FetchAndStoreUserTripsDefinition)
    single(definition = UpdateEndpointDefinition)
    single(definition = InvalidateKeysLocalStorageDefinition)
    single(definition = BulkCheckoutDefinition)
    single(definition = SaveReaderTimestampDefinition)
    // These helper calls follow the same scope-and-parameters pattern as the earlier ones.
    // Whatever each returns becomes the single instance for its type.
    single { SaveTsmTimestampUseCaseFactory(this, it) }
    single { SaveLastReaderResultCodeUseCaseFactory(this, it) }
    single { SaveLastSdkErrorCodeUseCaseFactory(this, it) }
    single { TenantDoorUseCaseFactory(this, it) }
    single { CreateOpenDoorBundleUseCaseFactory(this, it) }
    single { StopScanningUseCaseFactory(this, it) }
    single { StartScanningUseCaseFactory(this, it) }
    single { GetValueFromSharedPrefsUseCaseFactory(this, it) }
    single { UpdateUserLoginByClubOneCredentialsUseCaseFactory(this, it) }
    single { HasValidKeyToRoomUseCaseFactory(this, it) }
    single { IssueKeyUseCaseFactory(this, it) }
    single { UpdateKeysForChangedReservationsUseCaseFactory(this, it) }
    // The Definition-named helpers are called exactly like the Factory-named ones. The difference
    // in name does not change how Koin caches the result.
    single { LoadKeysUseCaseDefinition(this, it) }
    single { SaveNewKeyToLocalStorageUseCaseDefinition(this, it) }
    single { ObserveSharedPreferencesUseCaseDefinition(this, it) }
    single { StartAssaServicesUseCaseDefinition(this, it) }
    single { GetInvitationCodeUseCaseDefinition(this, it) }
    single { ActivateEndpointUseCaseDefinition(this, it) }
    single { IsEndpointIdStoredUseCaseDefinition(this, it) }
    single { DeleteEndpointIfExistsUseCaseDefinition(this, it) }
    single { UnregisterEndpointUseCaseDefinition(this, it) }
    single { IsEndpointValidUseCaseDefinition(this, it) }
    single { AppDebugInfoUseCaseDefinition(this, it) }
    single { GetEndpointInfoUseCaseFactory(this, it) }
    single { SaveTenantTokenUseCaseFactory(this, it) }
    single { GetEndpointIdUseCaseFactory(this, it) }
    single { IsEndpointActiveUseCaseFactory(this, it) }
    single { CanStartDoorOpeningUseCaseFactory(this, it) }
    single { CreateUserLoginJSONStringUseCaseFactory(this, it) }

    // Like every entry here, these live as long as the container, so any state they hold persists
    // across all callers.
    single { FetchAndStoreTripUseCaseFactory(this, it) }
    single { FetchAndStoreAndReturnSafetyUseCaseFactory(this, it) }

    // Parameters passed when this is first requested stay with the cached instance; later callers
    // passing different values still get that same object.
    single { AddClubOneCardToTempFilesUseCaseFactory(this, it) }
    single { LogOutUseCaseFactory(this, it) }
    single { LoadRawDataFromLocalStorageUseCaseDefinition(this, it) }
}
