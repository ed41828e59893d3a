/*
 * Declares the Koin module that tells the container how to build each screen's ViewModel and one
 * event-list service, with every constructor argument fetched from other definitions through
 * get(). No lambda here runs when the module is loaded. Koin runs the matching lambda only when a
 * consumer requests that type, and that lambda then resolves its own dependencies in the order
 * written. A type that no loaded module provides therefore fails at the moment it is requested.
 * The module only works when loaded alongside modules that supply the use cases, services, Gson,
 * Json, ContentResolver, Timber.Tree and the settings dependency registered under the
 * "GeneralSettings" name.
 */
package com.solsazo.mikiandroid.di

import android.content.ContentResolver
import androidx.lifecycle.SavedStateHandle
import com.google.gson.Gson
import com.solsazo.mikiandroid.MainViewModel
import com.solsazo.mikiandroid.api.APIClient
import com.solsazo.mikiandroid.api.ContentManager
import com.solsazo.mikiandroid.assa.AssaOpenDoorViewModel
import com.solsazo.mikiandroid.page.myjourney.MyJourneyActivityViewModel
import com.solsazo.mikiandroid.page.myjourney.calendar.CalendarActivityCoordinator
import com.solsazo.mikiandroid.page.myjourney.calendar.EventListFragmentService
import com.solsazo.mikiandroid.refactor.usecase.CheckIfCanOpenAppleUseCase
import com.solsazo.mikiandroid.refactor.usecase.DownloadAndStoreToCacheUseCase
import com.solsazo.mikiandroid.refactor.usecase.GenerateConfirmationUrlUseCase
import com.solsazo.mikiandroid.refactor.usecase.GetImageConfigWithShipCodeUseCase
import com.solsazo.mikiandroid.refactor.usecase.ObserveAllMyJourneySupportedTripsUseCase
import com.solsazo.mikiandroid.refactor.usecase.UpdateUserLoginByClubOneCredentialsUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.CanStartDoorOpeningUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.CreateOpenDoorBundleUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.InvalidateKeysLocalStorageUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.IsEndpointValidUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.prefs.SaveLastReaderResultCodeUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.prefs.SaveReaderTimestampUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.sdk.ListMobileKeysUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.sdk.StartScanningUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.sdk.StopScanningUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.sdk.UpdateEndpointUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.tdoors.DeleteEndpointIfExistsUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.AreAllDevicesEnabledUseCase
import com.solsazo.mikiandroid.refactor.usecase.clubone.AddClubOneCardToTempFilesUseCase
import com.solsazo.mikiandroid.refactor.usecase.market.GetImageConfigWithMarketUseCase
import com.solsazo.mikiandroid.refactor.usecase.market.GetMarketUseCase
import com.solsazo.mikiandroid.refactor.usecase.myjourney.CreateMyJourneyUrlFromIntentUseCase
import com.solsazo.mikiandroid.refactor.usecase.myjourney.HandleMyJourneyNavigationUseCase
import com.solsazo.mikiandroid.refactor.usecase.prefs.ObserveSharedPreferencesUseCase
import com.solsazo.mikiandroid.refactor.usecase.trip.CreatePartialTripUseCase
import com.solsazo.mikiandroid.refactor.usecase.trip.FetchAndStoreAndReturnSafetyUseCase
import com.solsazo.mikiandroid.refactor.usecase.trip.FetchAndStoreTripUseCase
import com.solsazo.mikiandroid.refactor.usecase.trip.ObserveTripsForShipImageChangesUseCase
import com.solsazo.mikiandroid.refactor.usecase.tripshotels.FetchAndStoreHotelReservationsUseCase
import com.solsazo.mikiandroid.refactor.usecase.tripshotels.FetchAndStoreIndependentTripsUseCase
import com.solsazo.mikiandroid.refactor.usecase.tripshotels.FetchAndStoreUserTripsUseCase
import com.solsazo.mikiandroid.refactor.usecase.tripshotels.LoadAndCombineHotelsTripsUseCase
import com.solsazo.mikiandroid.refactor.usecase.tripshotels.LoadRawDataFromLocalStorageUseCase
import com.solsazo.mikiandroid.refactor.usecase.user.CreateUserLoginJSONStringUseCase
import com.solsazo.mikiandroid.refactor.usecase.user.LogOutUseCase
import com.solsazo.mikiandroid.refactor.usecase.user.ObserveUserUseCase
import com.solsazo.mikiandroid.refactor.usecase.user.UpdateUserLoginUseCase
import com.solsazo.mikiandroid.refactor.viewmodel.AddReservationViewModel
import com.solsazo.mikiandroid.refactor.viewmodel.BookViewModel
import com.solsazo.mikiandroid.refactor.viewmodel.BookingChangeViewModel
import com.solsazo.mikiandroid.refactor.viewmodel.ClubOneCardViewModel
import com.solsazo.mikiandroid.refactor.viewmodel.ConfirmationViewModel
import com.solsazo.mikiandroid.rest.service.client.ClientService
import com.solsazo.mikiandroid.service.LocaleService
import com.solsazo.mikiandroid.service.RoomConfigService
import com.solsazo.mikiandroid.service.UserLoginService
import com.solsazo.mikiandroid.service.adobe.AdobeExperiencePlatformService
import com.solsazo.mikiandroid.service.remotelogging.RemoteLoggingService
import com.solsazo.mikiandroid.service.userdefaults.AuthenticatedUserUtilType
import com.solsazo.mikiandroid.service.userdefaults.SettingsUtilType
import com.solsazo.mikiandroid.util.UrlUtil
import kotlinx.serialization.json.Json
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import timber.log.Timber

/**
 * Top-level property, so a single Module object holds these definitions and is handed to the Koin
 * setup that loads it; the definitions inside stay inert until requested.
 */
val viewModelModule = module {
    // A factory definition builds a new EventListFragmentService on every injection, so two
    // consumers never share one instance; Gson and ContentResolver must be provided by another
    // module.
    factory { EventListFragmentService(get<Gson>(), get<ContentResolver>()) }

    // This ViewModel takes no dependencies, but declaring it with viewModel lets Koin hand it to
    // the Android ViewModel store, so an owner gets the same instance back across configuration
    // changes.
    viewModel { CalendarActivityCoordinator() }

    // The type argument on get pins the lookup to the FetchAndStoreTripUseCase definition,
    // independent of how the constructor parameter is declared.
    viewModel {
        AddReservationViewModel(get<FetchAndStoreTripUseCase>())
    }

    // Every dependency is resolved into a local first, and the declared type on each local is what
    // tells get() which definition to fetch; dropping an annotation leaves get() with nothing to
    // infer from and the code no longer compiles.
    viewModel {
        val clientService: ClientService = get()
        val userLoginService: UserLoginService = get()
        val remoteLoggingService: RemoteLoggingService = get()
        val observeUserUseCase: ObserveUserUseCase = get()
        val fetchAndStoreAndReturnSafetyUseCase: FetchAndStoreAndReturnSafetyUseCase = get()
        val observeSharedPreferencesUseCase: ObserveSharedPreferencesUseCase = get()
        val observeTripsForShipImageChangesUseCase: ObserveTripsForShipImageChangesUseCase = get()
        val getImageConfigWithMarketUseCase: GetImageConfigWithMarketUseCase = get()
        val getImageConfigWithShipCodeUseCase: GetImageConfigWithShipCodeUseCase = get()
        val logOutUseCase: LogOutUseCase = get()
        val updateUserLoginUseCase: UpdateUserLoginUseCase = get()
        // The type is kept on the local even though the call wraps onto the next line, for the
        // same inference reason as the other locals.
        val observeAllMyJourneySupportedTripsUseCase: ObserveAllMyJourneySupportedTripsUseCase =
            get()
        val settingsUtil: SettingsUtilType = get()
        val authenticatedUserUtil: AuthenticatedUserUtilType = get()
        val contentManager: ContentManager = get()
        val urlUtil: UrlUtil = get()
        val getMarketUseCase: GetMarketUseCase = get()
        val adobeExperiencePlatformService: AdobeExperiencePlatformService = get()
        val apiClient: APIClient = get()
        val createPartialTripUseCase: CreatePartialTripUseCase = get()
        // These endpoint and key-storage use cases are also injected into
        // MyJourneyActivityViewModel; whether both receive the same object depends on whether
        // their definitions are single or factory.
        val createOpenDoorBundleUseCase: CreateOpenDoorBundleUseCase = get()
        val deleteEndpointIfExistsUseCase: DeleteEndpointIfExistsUseCase = get()
        val invalidateKeysLocalStorageUseCase: InvalidateKeysLocalStorageUseCase = get()
        val isEndpointValidUseCase: IsEndpointValidUseCase = get()
        val fetchAndStoreIndependentTripsUseCase: FetchAndStoreIndependentTripsUseCase = get()
        val fetchAndStoreHotelReservationsUseCase: FetchAndStoreHotelReservationsUseCase = get()
        val fetchAndStoreUserTripsUseCase: FetchAndStoreUserTripsUseCase = get()
        val loadAndCombineHotelsTripsUseCase: LoadAndCombineHotelsTripsUseCase = get()
    // Named arguments bind each local to its parameter by name, so the order of the locals above
    // need not match the constructor order, and a renamed constructor parameter shows up as a
    // compile error here.
    MainViewModel(
            fetchAndStoreAndReturnSafetyUseCase = fetchAndStoreAndReturnSafetyUseCase,
            observeSharedPreferencesUseCase = observeSharedPreferencesUseCase,
            getImageConfigWithMarketUseCase = getImageConfigWithMarketUseCase,
            getImageConfigWithShipCodeUseCase = getImageConfigWithShipCodeUseCase,
            observeTripsForShipImageChangesUseCase = observeTripsForShipImageChangesUseCase,
            updateUserLoginUseCase = updateUserLoginUseCase,
            logOutUseCase = logOutUseCase,
            observeAllMyJourneySupportedTripsUseCase = observeAllMyJourneySupportedTripsUseCase,
            getMarketUseCase = getMarketUseCase,
            createPartialTripUseCase = createPartialTripUseCase,
            createOpenDoorBundleUseCase = createOpenDoorBundleUseCase,
            fetchAndStoreUserTripsUseCase = fetchAndStoreUserTripsUseCase,
            fetchAndStoreIndependentTripsUseCase = fetchAndStoreIndependentTripsUseCase,
            fetchAndStoreHotelReservationsUseCase = fetchAndStoreHotelReservationsUseCase,
            loadAndCombineHotelsTripsUseCase = loadAndCombineHotelsTripsUseCase,
            settingsUtil = settingsUtil,
            authenticatedUserUtil = authenticatedUserUtil,
            contentManager = contentManager,
            adobeExperiencePlatformService = adobeExperiencePlatformService,
            urlUtil = urlUtil,
            apiClient = apiClient,
            observeUserUseCase = observeUserUseCase,
            clientService = clientService,
            userLoginService = userLoginService,
            remoteLoggingService = remoteLoggingService,
            deleteEndpointIfExistsUseCase = deleteEndpointIfExistsUseCase,
            invalidateKeysLocalStorageUseCase = invalidateKeysLocalStorageUseCase,
            isEndpointValidUseCase = isEndpointValidUseCase
        )
    }

    // BookViewModel overlaps with MainViewModel in several dependency types; the same get() rules
    // apply, and the locals are resolved top to bottom before the constructor runs.
    viewModel {
        val fetchAndStoreAndReturnSafetyUseCase: FetchAndStoreAndReturnSafetyUseCase = get()
        val urlUtil: UrlUtil = get()
        val createUserLoginJSONStringUseCase: CreateUserLoginJSONStringUseCase = get()
        val createPartialTripUseCase: CreatePartialTripUseCase = get()
        val adobeExperiencePlatformService: AdobeExperiencePlatformService = get()
    // Named arguments again decouple this call from constructor order; urlUtil is passed
    // third-to-last here even though it was resolved second.
    BookViewModel(
        fetchAndStoreAndReturnSafetyUseCase = fetchAndStoreAndReturnSafetyUseCase,
        createUserLoginJSONStringUseCase = createUserLoginJSONStringUseCase,
        createPartialTripUseCase = createPartialTripUseCase,
        urlUtil = urlUtil,
        adobeExperiencePlatformService = adobeExperiencePlatformService
    )
    }

    // Only three dependencies, all passed by position, so the arguments must follow the
    // constructor's parameter order.
    viewModel {
        // Because each get carries an explicit type, reordering the constructor parameters makes
        // this call fail to compile rather than silently swap arguments.
        ConfirmationViewModel(
            get<FetchAndStoreAndReturnSafetyUseCase>(),
            get<GenerateConfirmationUrlUseCase>(),
            get<CreatePartialTripUseCase>()
        )
    }

    // This definition resolves Gson from the container, so the same Gson definition that feeds
    // EventListFragmentService is used here.
    viewModel {
        val fetchAndStoreAndReturnSafetyUseCase: FetchAndStoreAndReturnSafetyUseCase = get()
        val createPartialTripUseCase: CreatePartialTripUseCase = get()
        val userLoginService: UserLoginService = get()
        val authenticatedUserUtil: AuthenticatedUserUtilType = get()
        val gson: Gson = get()
        val adobeExperiencePlatformService: AdobeExperiencePlatformService = get()
    // The constructor names its Gson parameter mapper, so the resolved gson local is bound to
    // mapper rather than to a parameter called gson.
    BookingChangeViewModel(
        fetchAndStoreAndReturnSafetyUseCase = fetchAndStoreAndReturnSafetyUseCase,
        createPartialTripUseCase = createPartialTripUseCase,
        adobeExperiencePlatformService = adobeExperiencePlatformService,
        userLoginService = userLoginService,
        authenticatedUserUtil = authenticatedUserUtil,
        mapper = gson
    )
    }

    // Seven dependencies are passed by position; the order of these get calls must match the
    // ClubOneCardViewModel constructor.
    viewModel {
        // SettingsUtilType and LocaleService are resolved by their declared types, so whichever
        // implementation another module binds to those types is the one injected.
        ClubOneCardViewModel(
            get<CheckIfCanOpenAppleUseCase>(),
            get<AddClubOneCardToTempFilesUseCase>(),
            get<UpdateUserLoginByClubOneCredentialsUseCase>(),
            get<ObserveUserUseCase>(),
            get<SettingsUtilType>(),
            get<LocaleService>(),
            get<AdobeExperiencePlatformService>()
        )
    }
    // Named arguments with explicit type parameters on each get make every lookup independent of
    // the constructor's parameter order.
    viewModel {
        // The kotlinx.serialization Json instance is taken from the container as jsonDecoder, so
        // its configuration comes from that Json definition and is not created here.
        MyJourneyActivityViewModel(
            checkIfCanOpenAppleUseCase = get<CheckIfCanOpenAppleUseCase>(),
            downloadAndStoreToCacheUseCase = get<DownloadAndStoreToCacheUseCase>(),
            observeUserUseCase = get<ObserveUserUseCase>(),
            createUserLoginJSONStringUseCase = get<CreateUserLoginJSONStringUseCase>(),
            createMyJourneyUrlFromIntentUseCase = get<CreateMyJourneyUrlFromIntentUseCase>(),
            handleMyJourneyNavigationUseCase = get<HandleMyJourneyNavigationUseCase>(),
            canStartDoorOpeningUseCase = get<CanStartDoorOpeningUseCase>(),
            createOpenDoorBundleUseCase = get<CreateOpenDoorBundleUseCase>(),
            invalidateKeysLocalStorageUseCase = get<InvalidateKeysLocalStorageUseCase>(),
            adobeExperiencePlatformService = get<AdobeExperiencePlatformService>(),
            loadRawDataFromLocalStorageUseCase = get<LoadRawDataFromLocalStorageUseCase>(),
            roomConfigService = get<RoomConfigService>(),
            jsonDecoder = get<Json>(),
        )
    }

    // SavedStateHandle and Timber.Tree are both resolved through the container, so a Timber.Tree
    // definition must exist in a loaded module for this ViewModel to be built.
    viewModel {
        // For sharedPreferences, the type comes from the constructor parameter and the qualifier
        // picks the definition registered under exactly "GeneralSettings"; a different spelling
        // here or at the registration makes resolution fail when this ViewModel is first
        // requested.
        AssaOpenDoorViewModel(
            listMobileKeysUseCase = get<ListMobileKeysUseCase>(),
            savedStateHandle = get<SavedStateHandle>(),
            timber = get<Timber.Tree>(),
            updateEndpointUseCase = get<UpdateEndpointUseCase>(),
            startScanningUseCase = get<StartScanningUseCase>(),
            stopScanningUseCase = get<StopScanningUseCase>(),
            saveReaderTimestampUseCase = get<SaveReaderTimestampUseCase>(),
            saveLastReaderResultCodeUseCase = get<SaveLastReaderResultCodeUseCase>(),
            areAllDevicesEnabledUseCase = get<AreAllDevicesEnabledUseCase>(),
            sharedPreferences = get(qualifier = named("GeneralSettings")),
        )
    }
}
