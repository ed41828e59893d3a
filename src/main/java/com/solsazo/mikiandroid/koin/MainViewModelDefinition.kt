/*
 * Builds a MainViewModel for Koin by resolving each of its twenty-seven dependencies from the
 * given scope into a local value, then passing them all to the constructor at once. Resolution
 * runs top to bottom, and nothing is constructed until every lookup has succeeded. Whether a
 * lookup returns a shared or a fresh object depends on how that type is registered with Koin, not
 * on this code. Several of these types, such as UserLoginService and
 * AdobeExperiencePlatformService, have their own definition objects in this package, which resolve
 * further dependencies when they run.
 */
package com.solsazo.mikiandroid.koin

import com.google.firebase.iid.FirebaseInstanceId
import com.solsazo.mikiandroid.ApiService
import com.solsazo.mikiandroid.MainViewModel
import com.solsazo.mikiandroid.api.APIClient
import com.solsazo.mikiandroid.api.ContentManager
import com.solsazo.mikiandroid.refactor.usecase.AddWolfTripUseCase
import com.solsazo.mikiandroid.refactor.usecase.CheckIfTripIsStoredLocallyUseCase
import com.solsazo.mikiandroid.refactor.usecase.FetchAndStoreAndReturnSafetyUseCase
import com.solsazo.mikiandroid.refactor.usecase.GetImageConfigWithMarketUseCase
import com.solsazo.mikiandroid.refactor.usecase.GetImageConfigWithShipCodeUseCase
import com.solsazo.mikiandroid.refactor.usecase.GetMarketUseCase
import com.solsazo.mikiandroid.refactor.usecase.LogOutUseCase
import com.solsazo.mikiandroid.refactor.usecase.ObserveAllMyJourneySupportedTripsUseCase
import com.solsazo.mikiandroid.refactor.usecase.ObserveHotelReservationsUseCase
import com.solsazo.mikiandroid.refactor.usecase.ObserveSharedPreferencesUseCase
import com.solsazo.mikiandroid.refactor.usecase.ObserveTripsForShipImageChangesUseCase
import com.solsazo.mikiandroid.refactor.usecase.ObserveTripsUseCase
import com.solsazo.mikiandroid.refactor.usecase.ObserveUserUseCase
import com.solsazo.mikiandroid.refactor.usecase.UpdateUserLoginUseCase
import com.solsazo.mikiandroid.rest.service.client.ClientService
import com.solsazo.mikiandroid.rest.service.image.ImageService
import com.solsazo.mikiandroid.service.UserLoginService
import com.solsazo.mikiandroid.service.adobe.AdobeExperiencePlatformService
import com.solsazo.mikiandroid.service.realm.RealmTripManager
import com.solsazo.mikiandroid.service.remotelogging.RemoteLoggingService
import com.solsazo.mikiandroid.service.userdefaults.AuthenticatedUserUtilType
import com.solsazo.mikiandroid.service.userdefaults.SettingsUtilType
import com.solsazo.mikiandroid.util.UrlUtil
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Service Definition function for MainViewModel to be handled by Koin DI. Builds a new instance of MainViewModel when
 * requested.
 */
internal object MainViewModelDefinition : (Scope, DefinitionParameters) -> MainViewModel {

    /**
     * Build a new instance of MainViewModel and automatically pull all its dependencies from the Koin DI service.
     * Called directly by Koin DI.
     * @param scope Scope of Koin DI.
     * @param parameters Injected DefinitionParameters of Koin DI.
     *
     * @return New instance of MainViewModel. Never null.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MainViewModel {
        // Each get looks up a dependency by its type. If Koin has no definition for a type, the
        // call throws, and no MainViewModel is created or returned.
        val clientService = scope.get<ClientService>()
        val apiService = scope.get<ApiService>()
        // UserLoginServiceDefinition in this package builds this service from ClientService,
        // RealmDatabase and RemoteLoggingService. If it is the registered definition, this lookup
        // triggers those three lookups first.
        val userLoginService = scope.get<UserLoginService>()
        val realmTripManager = scope.get<RealmTripManager>()
        val remoteLoggingService = scope.get<RemoteLoggingService>()
        // The use cases are each resolved by their concrete class. Adding a use case to
        // MainViewModel needs a matching get here and a registration in Koin.
        val observeTripsUseCase = scope.get<ObserveTripsUseCase>()
        val observeHotelReservationsUseCase = scope.get<ObserveHotelReservationsUseCase>()
        val observeUserUseCase = scope.get<ObserveUserUseCase>()
        val fetchAndStoreAndReturnSafetyUseCase = scope.get<FetchAndStoreAndReturnSafetyUseCase>()
        val addWolfTripUseCase = scope.get<AddWolfTripUseCase>()
        val checkIfTripIsStoredLocallyUseCase = scope.get<CheckIfTripIsStoredLocallyUseCase>()
        val observeSharedPreferencesUseCase = scope.get<ObserveSharedPreferencesUseCase>()
        val observeTripsForShipImageChangesUseCase = scope.get<ObserveTripsForShipImageChangesUseCase>()
        val getImageConfigWithMarketUseCase = scope.get<GetImageConfigWithMarketUseCase>()
        val getImageConfigWithShipCodeUseCase = scope.get<GetImageConfigWithShipCodeUseCase>()
        val logOutUseCase = scope.get<LogOutUseCase>()
        val updateUserLoginUseCase = scope.get<UpdateUserLoginUseCase>()
        val observeAllMyJourneySupportedTripsUseCase = scope.get<ObserveAllMyJourneySupportedTripsUseCase>()
        // These two are requested by their Type interfaces, so the objects passed in are whatever
        // implementations Koin has registered for those interfaces.
        val settingsUtil = scope.get<SettingsUtilType>()
        val authenticatedUserUtil = scope.get<AuthenticatedUserUtilType>()
        // FirebaseInstanceIdDefinition in this package returns FirebaseInstanceId.getInstance()
        // rather than building a new object.
        val firebaseInstanceId = scope.get<FirebaseInstanceId>()
        val imageService = scope.get<ImageService>()
        val contentManager = scope.get<ContentManager>()
        val urlUtil = scope.get<UrlUtil>()
        val getMarketUseCase = scope.get<GetMarketUseCase>()
        // AdobeExperiencePlatformServiceDefinition resolves FirebaseInstanceId, SettingsUtilType,
        // UserLoginService and RealmTripManager itself. If it is the registered definition, those
        // types are looked up again inside this call.
        val adobeExperiencePlatformService = scope.get<AdobeExperiencePlatformService>()
        val apiClient = scope.get<APIClient>()
        // The constructor takes its arguments by position, in an order that differs from the
        // lookups above. When MainViewModel's parameter list changes, the arguments here must be
        // reordered to match its positions, not the order of the local values.
        return MainViewModel(
            observeTripsUseCase,
            observeHotelReservationsUseCase,
            fetchAndStoreAndReturnSafetyUseCase,
            addWolfTripUseCase,
            checkIfTripIsStoredLocallyUseCase,
            observeSharedPreferencesUseCase,
            getImageConfigWithMarketUseCase,
            getImageConfigWithShipCodeUseCase,
            observeTripsForShipImageChangesUseCase,
            updateUserLoginUseCase,
            logOutUseCase,
            observeAllMyJourneySupportedTripsUseCase,
            getMarketUseCase,
            settingsUtil,
            authenticatedUserUtil,
            imageService,
            contentManager,
            firebaseInstanceId,
            adobeExperiencePlatformService,
            urlUtil,
            apiClient,
            observeUserUseCase,
            clientService,
            apiService,
            userLoginService,
            realmTripManager,
            remoteLoggingService
        )
    }
}
