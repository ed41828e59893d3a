/*
 * Drives the main screen. It turns deep links, button taps and lifecycle calls into one-shot
 * navigation LiveData events. It keeps a MainState holding the logged-in user, the card flags and
 * the trips used for the ship background. The init block starts collectors on viewModelScope for
 * the market preference, ship-image trips, the user, language and market changes, and
 * MyJourney-supported trips; the user collector validates the login token and can log the user
 * out. A full refresh updates the login first, then fetches user trips, independent trips and
 * hotel reservations in parallel, invalidates stored keys and reloads the combined list from local
 * storage, with tripsStatus marking the Loading window.
 */
package com.solsazo.mikiandroid

import android.content.Intent
import android.content.SharedPreferences
import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solsazo.mikiandroid.adapter.trip.DashboardItem
import com.solsazo.mikiandroid.api.APIClient
import com.solsazo.mikiandroid.api.CallbackAdapter
import com.solsazo.mikiandroid.api.ContentManager
import com.solsazo.mikiandroid.model.FullUserIdentifier
import com.solsazo.mikiandroid.model.LanguageEnum
import com.solsazo.mikiandroid.model.MarketEnum
import com.solsazo.mikiandroid.model.Trip
import com.solsazo.mikiandroid.model.TripData
import com.solsazo.mikiandroid.model.UserIdentifier
import com.solsazo.mikiandroid.model.UserLogin
import com.solsazo.mikiandroid.model.shipCode
import com.solsazo.mikiandroid.refactor.usecase.GetImageConfigWithShipCodeUseCase
import com.solsazo.mikiandroid.refactor.usecase.ObserveAllMyJourneySupportedTripsUseCase
import com.solsazo.mikiandroid.refactor.usecase.Result
import com.solsazo.mikiandroid.refactor.usecase.assa.CreateOpenDoorBundleUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.InvalidateKeysLocalStorageUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.IsEndpointValidUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.tdoors.DeleteEndpointIfExistsUseCase
import com.solsazo.mikiandroid.refactor.usecase.market.GetImageConfigWithMarketUseCase
import com.solsazo.mikiandroid.refactor.usecase.market.GetMarketUseCase
import com.solsazo.mikiandroid.refactor.usecase.prefs.ObserveSharedPreferencesUseCase
import com.solsazo.mikiandroid.refactor.usecase.trip.CreatePartialTripUseCase
import com.solsazo.mikiandroid.refactor.usecase.trip.FetchAndStoreAndReturnSafetyUseCase
import com.solsazo.mikiandroid.refactor.usecase.trip.ObserveTripsForShipImageChangesUseCase
import com.solsazo.mikiandroid.refactor.usecase.tripshotels.FetchAndStoreHotelReservationsUseCase
import com.solsazo.mikiandroid.refactor.usecase.tripshotels.FetchAndStoreIndependentTripsUseCase
import com.solsazo.mikiandroid.refactor.usecase.tripshotels.FetchAndStoreUserTripsUseCase
import com.solsazo.mikiandroid.refactor.usecase.tripshotels.LoadAndCombineHotelsTripsUseCase
import com.solsazo.mikiandroid.refactor.usecase.user.LogOutUseCase
import com.solsazo.mikiandroid.refactor.usecase.user.ObserveUserUseCase
import com.solsazo.mikiandroid.refactor.usecase.user.UpdateUserLoginUseCase
import com.solsazo.mikiandroid.refactor.viewmodel.MainState
import com.solsazo.mikiandroid.rest.service.client.ClientService
import com.solsazo.mikiandroid.rest.service.image.ImageConfigStatus
import com.solsazo.mikiandroid.service.UserLoginService
import com.solsazo.mikiandroid.service.adobe.AdobeExperiencePlatformService
import com.solsazo.mikiandroid.service.crashlytics.CrashlyticKey
import com.solsazo.mikiandroid.service.remotelogging.RemoteLogType
import com.solsazo.mikiandroid.service.remotelogging.RemoteLoggingService
import com.solsazo.mikiandroid.service.userdefaults.AuthenticatedUserUtilType
import com.solsazo.mikiandroid.service.userdefaults.SettingsUtilType
import com.solsazo.mikiandroid.util.URLConvertible
import com.solsazo.mikiandroid.util.UrlUtil
import com.solsazo.mikiandroid.util.isHotelServiceUrl
import com.solsazo.mikiandroid.util.uri.isBookUrl
import com.solsazo.mikiandroid.util.uri.isCheckInPage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import timber.log.Timber

class MainViewModel(
    private val fetchAndStoreAndReturnSafetyUseCase: FetchAndStoreAndReturnSafetyUseCase,
    private val observeSharedPreferencesUseCase: ObserveSharedPreferencesUseCase,
    private val getImageConfigWithMarketUseCase: GetImageConfigWithMarketUseCase,
    private val getImageConfigWithShipCodeUseCase: GetImageConfigWithShipCodeUseCase,
    private val observeTripsForShipImageChangesUseCase: ObserveTripsForShipImageChangesUseCase,
    private val updateUserLoginUseCase: UpdateUserLoginUseCase,
    private val logOutUseCase: LogOutUseCase,
    private val observeAllMyJourneySupportedTripsUseCase: ObserveAllMyJourneySupportedTripsUseCase,
    private val getMarketUseCase: GetMarketUseCase,
    private val createPartialTripUseCase: CreatePartialTripUseCase,
    private val createOpenDoorBundleUseCase: CreateOpenDoorBundleUseCase,
    private val fetchAndStoreUserTripsUseCase: FetchAndStoreUserTripsUseCase,
    private val fetchAndStoreIndependentTripsUseCase: FetchAndStoreIndependentTripsUseCase,
    private val fetchAndStoreHotelReservationsUseCase: FetchAndStoreHotelReservationsUseCase,
    private val loadAndCombineHotelsTripsUseCase: LoadAndCombineHotelsTripsUseCase,
    private val settingsUtil: SettingsUtilType,
    private val authenticatedUserUtil: AuthenticatedUserUtilType,
    private val contentManager: ContentManager,
    private val adobeExperiencePlatformService: AdobeExperiencePlatformService,
    private val urlUtil: UrlUtil,
    private val apiClient: APIClient,
    private val observeUserUseCase: ObserveUserUseCase,
    private val clientService: ClientService,
    private val userLoginService: UserLoginService,
    private val remoteLoggingService: RemoteLoggingService,
    private val deleteEndpointIfExistsUseCase: DeleteEndpointIfExistsUseCase,
    private val invalidateKeysLocalStorageUseCase: InvalidateKeysLocalStorageUseCase,
    private val isEndpointValidUseCase: IsEndpointValidUseCase,
) : ViewModel() {

    // Receives the background image path whenever refreshBackground gets a good image config. The
    // same path is stored in authenticatedUserUtil, so getInitialBackgroundImage can show it
    // before a new config arrives.
    private val _loadImagePicasso = MutableLiveData<String>()
    val loadImagePicasso: LiveData<String> = _loadImagePicasso
    // Fired with Unit on refresh and on resume so the observer redraws the list; it carries no
    // data.
    private val _refreshList = MutableLiveData<Unit>()
    val refreshList: LiveData<Unit> = _refreshList
    // Starts as null. handleUserValidationResult sets it to the login whose token the server
    // rejected, after the user has already been logged out.
    private val _showLoginExpiredDialog = MutableLiveData<UserLogin?>(null)
    val showLoginExpiredDialog: LiveData<UserLogin?> = _showLoginExpiredDialog
    private val _openSSOActivity = MutableLiveData<Unit>()
    val openSSOActivity: LiveData<Unit> = _openSSOActivity
    // Null means open booking with no target, as bookClicked does; deep links post a localized Uri
    // instead.
    private val _openBookActivity = MutableLiveData<Uri?>()
    val openBookActivity: LiveData<Uri?> = _openBookActivity
    private val _openSettings = MutableLiveData<Unit>()
    val openSettings: LiveData<Unit> = _openSettings
    private val _openReservation = MutableLiveData<Unit>()
    val openReservation: LiveData<Unit> = _openReservation
    private val _openAem = MutableLiveData<MarketEnum>()
    val openAem: LiveData<MarketEnum> = _openAem
    private val _openConfirmation = MutableLiveData<String>()
    val openConfirmation: LiveData<String> = _openConfirmation
    // Pair of reservation token and an optional section to scroll to; the second value is null for
    // deep links and hotel key errors.
    private val _openMyJourney = MutableLiveData<Pair<String, String?>>()
    val openMyJourney: LiveData<Pair<String, String?>> = _openMyJourney
    // Shared by booking change, booking upgrade and cabin upgrade, each posting a URL built by
    // urlUtil.
    private val _openBookingChange = MutableLiveData<Uri>()
    val openBookingChange: LiveData<Uri> = _openBookingChange
    private val _openMyJourneyUsingUri = MutableLiveData<Uri>()
    val openMyJourneyUsingUri: LiveData<Uri> = _openMyJourneyUsingUri

    private val _openClubOneCardActivity = MutableLiveData<Unit>()
    val openClubOneCardActivity: LiveData<Unit> = _openClubOneCardActivity

    // Holds the bundle built for a hotel key once loadAndCombineHotelsTripsUseCase reports that
    // the key loaded.
    private val _navigateToOpenDoor = MutableLiveData<Bundle>()
    val navigateToOpenDoor: LiveData<Bundle> = _navigateToOpenDoor

    // The combined trips and hotels list; emptied when the login turns out invalid and replaced on
    // every local-storage load.
    private val _tripsHotels = MutableLiveData<List<DashboardItem>>()
    val tripsHotels: LiveData<List<DashboardItem>> = _tripsHotels

    // Starts as Ok and is Loading for the whole of updateTripsAndHotels; refreshTriggered and
    // validateUserData read it so they do not start a second refresh while one is marked as
    // running.
    private val _tripsStatus = MutableLiveData<TripsStatus>(TripsStatus.Ok)
    val tripsStatus: LiveData<TripsStatus> = _tripsStatus

    // Declared nullable but starts with a default MainState, so every copy made through ?. below
    // updates it.
    private val _state = MutableLiveData<MainState?>(MainState())
    val state: LiveData<MainState?> = _state

    fun logShownTrips(trips: List<Trip>) {
        remoteLoggingService.logTripsShown(trips)
    }

    // Returns the path that refreshBackground last stored, so the screen can show an image before
    // a new config loads.
    fun getInitialBackgroundImage(): String? {
        val image = authenticatedUserUtil.backgroundImagePath
        Timber.d("Invoked, image: $image")
        return image
    }

    // The endpoint check runs in a coroutine, so sendPII is called without waiting for it.
    fun onCreate() {
        updateAndValidateAssaEndpoint()
        sendPII()
    }

    fun sendPII() {
        adobeExperiencePlatformService.sendPII()
    }

    // A null intent is ignored; otherwise its extras, which Android may return as null, go to push
    // tracking under category 1.
    fun submitIntent(intent: Intent?) {
        intent?.let { safeIntent ->
            adobeExperiencePlatformService.collectPushMessageInfo(
                trackingCategory = "1",
                bundle = safeIntent.extras
            )
        }
    }

    // An endpoint that fails validation is removed; a valid one is left untouched.
    private fun updateAndValidateAssaEndpoint() {
        viewModelScope.launch {
            val isValid = isEndpointValidUseCase()
            if (!isValid) {
                Timber.d("Performing ASSA remove endpoint cleanup")
                deleteEndpointIfExistsUseCase()
            }
        }
    }

    private val userIdentifier = MutableLiveData<FullUserIdentifier>()
    // switchMap starts a fresh liveData block for each new identifier and drops the previous one,
    // so a slow validation for an older identifier never emits over a newer result.
    val user: LiveData<UserValidationResult> =
        userIdentifier.distinctUntilChangeSimple().switchMap { newestIdentifier ->
            liveData {
                val result = validateUser(newestIdentifier)
                emit(result)
            }
        }

    // Sets exactly one of the three login flags: logged out when userLogin is null, otherwise Club
    // One or regular according to isClubOneUser.
    private fun updateUserCard(
        userLogin: UserLogin? = null,
        market: MarketEnum,
        language: LanguageEnum
    ) {
        if (userLogin != null) {
            val clubOneUser = userLogin.isClubOneUser()
            if (clubOneUser) {
                _state.value = _state.value?.copy(
                    isLoggedOut = false,
                    isClubOneUser = true,
                    isRegularUser = false
                )
            } else if (!clubOneUser) {
                _state.value = _state.value?.copy(
                    isLoggedOut = false,
                    isClubOneUser = false,
                    isRegularUser = true
                )
            }
        } else {
            _state.value = _state.value?.copy(
                isLoggedOut = true,
                isClubOneUser = false,
                isRegularUser = false
            )
        }
    }

    // Without trips for the ship image there is no ship to pick, so the background falls back to
    // the market image. The list redraw is posted every time, but the full data refresh is skipped
    // while tripsStatus is Loading.
    fun refreshTriggered() {
        if (_state.value?.tripsForShipImageChanges?.firstOrNull() == null) {
            // if we don't have trips to rely on for ship images, just refresh the background
            refreshBackgroundImageBasedOnMarket()
        }
        _refreshList.postValue(Unit)
        val isLoading = (tripsStatus.value == TripsStatus.Loading)
        if (!isLoading) {
            updateAllData(RemoteLogType.pullToRefresh)
        }
    }

    // Branches are tested top to bottom and only the first match runs, so a link matching both the
    // book pattern and a host below is handled as a book link. A URL that matches nothing is only
    // logged. Each branch that fetches a trip first builds a partial trip, returns silently if
    // that fails, and navigates only when the fetch reports success.
    fun initOther(url: Uri) {
        Timber.d("About to handle intent: $url")
        when {
            url.isBookUrl() -> {
                Timber.d("Received deep link of type [BOOK_URL]. About to redirect to BookActivity")
                _openBookActivity.postValue(urlUtil.localizeURL(url))
            }
            url.isHotelServiceUrl() -> {
                Timber.d("Hotel service")
                viewModelScope.launch {
                    _openMyJourneyUsingUri.postValue(url)
                }
            }
            // Journey links need the https scheme, this exact host and a resToken parameter.
            // isHierarchical is tested first because Android cannot read query parameters from an
            // opaque URI.
            url.isHierarchical && isHttpsHost(url, "myjourney.ferryline.example") && url.queryParameterNames.contains(
                "resToken"
            ) -> {
                Timber.d("Received deep link of type [MY_JOURNEY_URL].")
                // A link that also carries passcodeToken opens MyJourney directly with no fetch.
                // For example, a link with both resToken and passcodeToken never reaches
                // createPartialTripUseCase.
                if (url.queryParameterNames.contains("passcodeToken")) {
                    Timber.d("This is psscode confirmation deep link. Opening MyJourney.")
                    _openMyJourneyUsingUri.postValue(url)
                } else {
                    Timber.d(" About to create a partial trip, fetch it, then proceed to MyJourneyActivity if validated")
                    val partialTrip =
                        createPartialTripUseCase(url, KEY_SOURCE_LINK)
                            ?: return
                    viewModelScope.launch {
                        val source = RemoteLogType.universalLink(url)
                        if (fetchAndStoreAndReturnSafety(partialTrip, source)) {
                            _openMyJourneyUsingUri.postValue(url)
                        }
                    }
                }
            }
            url.isCheckInPage() -> {
                Timber.d("Check-in")
                // Legacy check-in links are rewritten to a MyJourney URL first. The rewritten URL
                // is used for the partial trip and for navigation, while the original is kept as
                // the logging source.
                val converted = urlUtil.createMyJourneyURLFromLegacy(url) ?: return
                val partialTrip = createPartialTripUseCase(Uri.parse(converted)) ?: return
                viewModelScope.launch {
                    val source = RemoteLogType.universalLink(url)
                    if (fetchAndStoreAndReturnSafety(partialTrip, source)) {
                        _openMyJourneyUsingUri.postValue(Uri.parse(converted))
                    }
                }
            }
            // Same checks as the journey branch, but on the travel host; success opens MyJourney
            // by token with no scroll target instead of by URI.
            url.isHierarchical && isHttpsHost(url, "travel.ferryline.example") && url.queryParameterNames.contains(
                "resToken"
            ) -> {
                Timber.d("Received deep link of type [REDIRECT_URL]. About to create a partial trip, fetch it, then proceed to MyJourneyActivity if validated")
                val partialTrip =
                    createPartialTripUseCase(url, KEY_SOURCE_LINK)
                        ?: return
                viewModelScope.launch {
                    val source = RemoteLogType.universalLink(url)
                    if (fetchAndStoreAndReturnSafety(partialTrip, source)) {
                        _openMyJourney.postValue(Pair(partialTrip.resToken, null))
                    }
                }
            }
            // Any https link on the mobile host lands here. Only a path starting with
            // /confirmation that carries resToken fetches a trip; everything else opens booking
            // with the localized URL.
            url.isHierarchical && isHttpsHost(url, "mobile.ferryline.example") -> {
                Timber.d("Non branch miki deep link")
                if (url.path?.startsWith("/confirmation") == true &&
                    url.queryParameterNames.containsAll(setOf("resToken"))
                ) {
                    val partialTrip =
                        createPartialTripUseCase(url, KEY_SOURCE_LINK)
                            ?: return
                    viewModelScope.launch {
                        val source = RemoteLogType.universalLink(url)
                        if (fetchAndStoreAndReturnSafety(partialTrip, source)) {
                            _openConfirmation.postValue(partialTrip.resToken)
                        }
                    }
                } else {
                    _openBookActivity.postValue(urlUtil.localizeURL(url))
                }
            }
        }
    }

    // Both parts must match exactly, so an http link or a different host returns false.
    private fun isHttpsHost(url: Uri, host: String): Boolean {
        return url.scheme == "https" && url.host == host
    }

    fun removeTrip(id: Int) {
        Timber.d(id.toString())
        contentManager.removeTrip(id)
    }

    // When a user is stored and is not yet using the digital card, the card use is registered with
    // a fire-and-forget callback. The card screen opens either way, including when there is no
    // login.
    fun coButtonClicked() {
        Timber.d("Invoked")
        _state.value?.userLogin?.let {
            if (!it.usingDigitalClubOneCard) {
                apiClient.registerClubOneCardUse(
                    clubOneNumber = it.clubOneNumber!!,
                    firstName = it.firstName!!,
                    lastName = it.lastName!!,
                    callback = CallbackAdapter()
                )
            }
        }
        _openClubOneCardActivity.postValue(Unit)
    }

    fun loginClicked() {
        Timber.d("Invoked")
        // Uses value rather than postValue, so this must be called on the main thread.
        _openSSOActivity.value = Unit
    }

    fun bookClicked() {
        Timber.d("Invoked")
        _openBookActivity.postValue(null)
    }

    fun settingsClicked() {
        Timber.d("Invoked")
        _openSettings.postValue(Unit)
    }

    fun addReservationClicked() {
        Timber.d("Invoked")
        _openReservation.postValue(Unit)
    }

    // The login update finishes before trips load, and the user identifier is read only after it,
    // so the trip fetch uses whatever identifier the update left stored.
    private fun updateAllData(source: RemoteLogType) {
        Timber.d("About to update all data")
        viewModelScope.launch {
            updateUserLoginUseCase(source)

            updateTripsAndHotels(authenticatedUserUtil.userIdentifier, source, settingsUtil.language)

            Timber.d("updateAllData completed")
        }
    }

    // A null ship code falls back to the market image; otherwise the image config is looked up for
    // that ship.
    private fun refreshBackgroundImageBasedOnShipCode(shipCode: String?) {
        if (shipCode == null) {
            refreshBackgroundImageBasedOnMarket()
        } else {
            Timber.d("Going to refresh background based on ship code: $shipCode")
            viewModelScope.launch {
                val imageStatus = getImageConfigWithShipCodeUseCase(shipCode)
                refreshBackground(imageStatus)
            }
        }
    }

    private fun refreshBackgroundImageBasedOnMarket() {
        Timber.d("Going to refresh background based on market: [${settingsUtil.market}]")
        viewModelScope.launch {
            val imageStatus = getImageConfigWithMarketUseCase(settingsUtil.market)
            refreshBackground(imageStatus)
        }
    }

    // Shows stored trips right away without updating keys, then validates the current login. A
    // valid login with no refresh running starts a full update tagged as app open. With no stored
    // login the identifier is null, which validateUser treats as valid.
    fun onResume() {
        viewModelScope.launch {
            loadDataFromLocalStorage(shouldUpdateKeys = false)
        }

        val user = _state.value?.userLogin
        val fullIdentifier = getCurrentUserFullIdentifier(user)
        validateUserData(fullIdentifier)
        _refreshList.value = Unit
        _state.value = _state.value?.copy(isPaused = false)
    }

    fun onPause() {
        _state.value = _state.value?.copy(isPaused = true)
    }

    fun tripsAdapterOpenConfirmation(token: String) {
        Timber.d(token)
        _openConfirmation.postValue(token)
    }

    fun tripsAdapterOpenMyJourney(token: String, scrollTo: String?) {
        Timber.d(token, scrollTo)
        _openMyJourney.postValue(Pair(token, scrollTo))
    }

    // Booking change, booking upgrade and cabin upgrade all post through the same
    // openBookingChange event, each with a URL built for the token.
    fun tripsAdapterOpenBookingChange(token: String) {
        val url = URLConvertible.init(urlUtil.generateBookingChangeURL(token))
        _openBookingChange.postValue(Uri.parse(url.asString()))
    }

    // The reservation id is passed to the URL builder as a string alongside the token.
    fun tripsAdapterOpenBookingUpgrade(token: String, id: Int) {
        val url = URLConvertible.init(
            urlUtil.generateBookingUpgradeURL(
                resToken = token,
                resId = id.toString()
            )
        )
        _openBookingChange.postValue(Uri.parse(url.asString()))
    }

    // The cabin upgrade URL also carries the code of the current market.
    fun tripsAdapterOpenCabinUpgrade(token: String) {
        val url = URLConvertible.init(
            urlUtil.generateCabinUpgradeURL(
                resToken = token,
                country = settingsUtil.market.code
            )
        )
        _openBookingChange.postValue(Uri.parse(url.asString()))
    }

    // Only an invalid result acts. The list is cleared, the ASSA endpoint removed and the user
    // logged out before the expired dialog is shown with the rejected login.
    private suspend fun handleUserValidationResult(result: UserValidationResult) {
        if (result is UserValidationResult.invalid) {
            _tripsHotels.value = emptyList()
            deleteEndpointIfExistsUseCase()
            logOutUseCase()
            _showLoginExpiredDialog.value = result.userLogin
        }
    }

    // Returns null when there is no login, even if an identifier is stored, and validateUser
    // counts that case as valid.
    private fun getCurrentUserFullIdentifier(userLogin: UserLogin?): FullUserIdentifier? {
        val identifier = authenticatedUserUtil.userIdentifier
        return if (userLogin != null) FullUserIdentifier(identifier, userLogin) else null
    }

    // Refreshes data only for a valid result, only while no load is marked running, and only when
    // shouldRefreshData is true. The user collector passes false, so a login change only
    // validates.
    private fun validateUserData(
        identifier: FullUserIdentifier?,
        shouldRefreshData: Boolean = true
    ) {
        viewModelScope.launch {
            val validationResult = validateUser(identifier)
            handleUserValidationResult(validationResult)
            if (validationResult is UserValidationResult.valid && tripsStatus.value != TripsStatus.Loading) {
                if (shouldRefreshData) {
                    updateAllData(RemoteLogType.onAppOpen)
                }
            }
        }
    }

    // Other statuses are ignored and the current image stays. A good config updates both the
    // stored path and the image event.
    private fun refreshBackground(status: ImageConfigStatus) {
        Timber.d("About to refresh background ship image")
        if (status is ImageConfigStatus.Good) {
            Timber.d("Got image config, about to fetch a ship image")
            status.imageConfig.let {
                authenticatedUserUtil.backgroundImagePath = it.backgroundImagePath
                _loadImagePicasso.postValue(it.backgroundImagePath)
            }
        }
    }

    // Tags crash reports with the client ID, or 0 when there is no login. Only a token identifier
    // is checked with the server; any other kind, or none, counts as valid. A failed check is
    // logged and also counts as valid, so a network error does not log the user out.
    private suspend fun validateUser(fullUserIdentifier: FullUserIdentifier?): UserValidationResult {
        if (fullUserIdentifier != null) {
            FirebaseCrashlytics.getInstance()
                .setCustomKey(CrashlyticKey.uid, fullUserIdentifier.userLogin.clientID)
        } else {
            FirebaseCrashlytics.getInstance().setCustomKey(CrashlyticKey.uid, 0)
        }

        val identifier = fullUserIdentifier?.userIdentifier
        return if (identifier is UserIdentifier.Token) {
            try {
                val isValid = clientService.validateLoginForToken(identifier.value)
                if (isValid) UserValidationResult.valid else UserValidationResult.invalid(fullUserIdentifier!!.userLogin)
            } catch (e: Exception) {
                Timber.e(e)
                UserValidationResult.valid
            }
        } else {
            UserValidationResult.valid
        }
    }

    // Marks Loading, then runs the three fetches concurrently and waits for all of them. The hotel
    // fetch ends at once without an identifier, so only trips are fetched in that case. Stored
    // keys are invalidated only after every fetch has finished. The list is then reloaded with key
    // updates and awaited before the status returns to Ok.
    private suspend fun updateTripsAndHotels(
        userIdentifier: UserIdentifier?,
        remoteLogType: RemoteLogType,
        language: LanguageEnum
    ) {
        _tripsStatus.postValue(TripsStatus.Loading)
        listOf(
            viewModelScope.launch {
                fetchAndStoreUserTripsUseCase(userIdentifier, remoteLogType, language).collect()
            },
            viewModelScope.launch {
                fetchAndStoreIndependentTripsUseCase(remoteLogType).collect()
            },
            viewModelScope.launch {
                userIdentifier ?: return@launch
                fetchAndStoreHotelReservationsUseCase(userIdentifier, remoteLogType, language)
                    .collect()
            },
        ).joinAll()

        invalidateKeysLocalStorageUseCase()

        loadDataFromLocalStorage(shouldUpdateKeys = true).join()

        _tripsStatus.postValue(TripsStatus.Ok)
    }

    // Returns the launched Job so callers can join it: updateTripsAndHotels joins it, onResume
    // does not. The two callbacks route a loaded key to the open-door event and a key error to
    // MyJourney by token.
    private suspend fun loadDataFromLocalStorage(shouldUpdateKeys: Boolean = false) = viewModelScope.launch {
        val hotelsTrips = loadAndCombineHotelsTripsUseCase(
            language = settingsUtil.language,
            segueToOpenDoor = ::onHotelsKeyLoaded,
            segueToMyJourney = ::onHotelsKeyError,
            shouldUpdateKeys = shouldUpdateKeys
        )
        // Assigning value is allowed here because viewModelScope runs on the main dispatcher.
        _tripsHotels.value = hotelsTrips
    }

    private fun onHotelsKeyLoaded(token: String, keyId: String, roomName: String) {
        _navigateToOpenDoor.value = createOpenDoorBundleUseCase(token, keyId, roomName)
    }

    private fun onHotelsKeyError(token: String) {
        _openMyJourney.postValue(Pair(token, null))
    }

    // A market already chosen is kept; otherwise getMarketUseCase supplies one.
    private fun setUpMarket() {
        if (settingsUtil.isCountrySet) return

        settingsUtil.market = getMarketUseCase()
    }

    fun bonusButtonClicked() {
        Timber.d("market: ${settingsUtil.market}")
        _openAem.postValue(settingsUtil.market)
    }

    // True from the use case means the caller may go on to navigate.
    private suspend fun fetchAndStoreAndReturnSafety(
        partialTrip: TripData,
        source: RemoteLogType
    ): Boolean {
        return fetchAndStoreAndReturnSafetyUseCase(partialTrip, source)
    }

    // Every collector is launched from one coroutine on viewModelScope, so all of them stop when
    // the ViewModel is cleared.
    init {
        viewModelScope.launch {
            // Market preference as a flow; the listener is dropped once collection stops
            val preferences = observeSharedPreferencesUseCase.getSharedPreferences()
            val market = "market"
            // The result is cast to String because getString still has a nullable return type even
            // with a non-null default.
            val initialMarket = preferences.getString(market, "") as String
            // The StateFlow starts with the current value, so the collector below runs once at
            // start. Equal values in a row are dropped, so rewriting the same market does not
            // refresh again.
            val preferencesFlow = MutableStateFlow(initialMarket)
            val listener =
                marketPreferenceListener(market, preferencesFlow, preferences, "")
            // The listener is also captured by onCompletion, which keeps it reachable while the
            // flow runs; SharedPreferences holds listeners only weakly.
            preferences.registerOnSharedPreferenceChangeListener(listener)
            // A market change refreshes the background only while there are no trips for the ship
            // image, since the ship image takes priority.
            preferencesFlow
                .onCompletion { marketPreferenceCompletion(preferences, listener, it) }
                .onEach { Timber.d("Preference [$market] changed: $it") }
                .onEach { if (_state.value?.tripsForShipImageChanges?.firstOrNull() == null) refreshBackgroundImageBasedOnMarket() }
                .launchIn(this)

            // Each emission stores the trips and refreshes the background from the first trip's
            // ship code; an empty list or a missing code falls back to the market image.
            observeTripsForShipImageChangesUseCase()
                .onEach { trips ->
                    _state.value = _state.value?.copy(tripsForShipImageChanges = trips)
                    refreshBackgroundImageBasedOnShipCode(trips.firstOrNull()?.shipCode)
                }
                .launchIn(this)

            // Each user change updates the state and the card flags, then validates the login
            // without a data refresh; an invalid token logs the user out from here.
            observeUserUseCase()
                .onEach { userLogin ->
                    _state.value = _state.value?.copy(userLogin = userLogin)
                    updateUserCard(userLogin, settingsUtil.market, settingsUtil.language)
                    validateUserData(getCurrentUserFullIdentifier(userLogin), false)
                }
                .launchIn(this)

            // Language and market LiveData are turned into flows so the card flags are recomputed
            // with the new value and the stored login.
            settingsUtil.languageChange
                .asFlow()
                .onEach { language ->
                    updateUserCard(_state.value?.userLogin, settingsUtil.market, language)
                }
                .launchIn(this)

            settingsUtil.marketChange.asFlow()
                .onEach { newMarket ->
                    updateUserCard(_state.value?.userLogin, newMarket, settingsUtil.language)
                }
                .launchIn(this)

            // On deletions, the tokens of the reported trips go to
            // cancelScheduledNotificationsForAllNotIn; on insertions, notifications are requested
            // for each new token one by one.
            observeAllMyJourneySupportedTripsUseCase()
                .onEach { result ->
                    Timber.d("MyJourney supported trips updated")
                    when (result) {
                        is Result.DeletionsFound -> contentManager.cancelScheduledNotificationsForAllNotIn(
                            result.trips.map { it.token }.toMutableList()
                        )
                        is Result.InsertionsFound -> result.trips.forEach { contentManager.getNotificationsAsyncFor(it.token) }
                    }
                }
                .launchIn(this)
        }
        setUpMarket()
    }

    // Runs when the preference flow stops, normally through cancellation of viewModelScope. It
    // logs any cause and unregisters the listener so it no longer emits.
    private fun marketPreferenceCompletion(
        preferences: SharedPreferences,
        listener: OnSharedPreferenceChangeListener,
        error: Throwable?
    ) {
        error?.let { Timber.e(it) }
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
    }

    // Changes to other keys are ignored. tryEmit on a MutableStateFlow always succeeds, so no
    // value is lost to a full buffer.
    private fun marketPreferenceListener(
        market: String,
        preferencesFlow: MutableStateFlow<String>,
        preferences: SharedPreferences,
        defaultValue: String
    ) = OnSharedPreferenceChangeListener { _, key ->
        if (key == market) {
            preferencesFlow.tryEmit(preferences.getString(market, defaultValue) as String)
        }
    }
}
