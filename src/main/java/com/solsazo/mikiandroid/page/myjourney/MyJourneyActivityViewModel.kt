/*
 * Connects a WebView screen to the use cases behind it. The page's script bridge and URL loads
 * come in through the webView methods, and the screen's own callbacks come in through the other
 * public methods. Each is turned into a signal that the screen observes. Shared state is the
 * _isLoading flag, the MyJourneyState value, one pending offline timer and a queue of door-check
 * call ids. The expected order is that submitIntent loads a URL and starts the timer. The page's
 * onload message clears loading, and a host-lookup error or the timer running out switches to
 * offline. retryClicked then starts the cycle again.
 */
package com.solsazo.mikiandroid.page.myjourney

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceError
import android.webkit.WebViewClient

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.solsazo.mikiandroid.WEBHOOK_EVENT_KEY_HIDE_BACK_BUTTON
import com.solsazo.mikiandroid.WEBHOOK_EVENT_KEY_ONLOAD
import com.solsazo.mikiandroid.WEBHOOK_EVENT_KEY_SHOW_BACK_BUTTON
import com.solsazo.mikiandroid.activity.Navigation
import com.solsazo.mikiandroid.refactor.usecase.CheckIfCanOpenAppleUseCase
import com.solsazo.mikiandroid.refactor.usecase.DownloadAndStoreToCacheUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.CanStartDoorOpeningUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.CreateOpenDoorBundleUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.InvalidateKeysLocalStorageUseCase
import com.solsazo.mikiandroid.refactor.usecase.myjourney.CreateMyJourneyUrlFromIntentUseCase
import com.solsazo.mikiandroid.refactor.usecase.myjourney.HandleMyJourneyNavigationUseCase
import com.solsazo.mikiandroid.refactor.usecase.tripshotels.LoadRawDataFromLocalStorageUseCase
import com.solsazo.mikiandroid.refactor.usecase.user.CreateUserLoginJSONStringUseCase
import com.solsazo.mikiandroid.refactor.usecase.user.ObserveUserUseCase
import com.solsazo.mikiandroid.refactor.viewmodel.MyJourneyState
import com.solsazo.mikiandroid.service.RoomConfigService
import com.solsazo.mikiandroid.service.adobe.AdobeExperiencePlatformService
import com.solsazo.mikiandroid.util.uri.isExternalURL
import com.solsazo.mikiandroid.util.uri.isMyJourneyPage
import com.solsazo.mikiandroid.util.webview.WebViewUtil
import com.solsazo.mikiandroid.util.webview.isGenericCase

import java.io.File

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

import timber.log.Timber

/**
 * Every collaborator is passed in through the constructor. Most signals go out with postValue, so
 * they can be sent from any thread and are delivered later on the main thread. Only observeUser
 * sets a value directly.
 */
class MyJourneyActivityViewModel(
    private val checkIfCanOpenAppleUseCase: CheckIfCanOpenAppleUseCase,
    private val downloadAndStoreToCacheUseCase: DownloadAndStoreToCacheUseCase,
    private val observeUserUseCase: ObserveUserUseCase,
    private val createUserLoginJSONStringUseCase: CreateUserLoginJSONStringUseCase,
    private val createMyJourneyUrlFromIntentUseCase: CreateMyJourneyUrlFromIntentUseCase,
    private val handleMyJourneyNavigationUseCase: HandleMyJourneyNavigationUseCase,
    private val canStartDoorOpeningUseCase: CanStartDoorOpeningUseCase,
    private val createOpenDoorBundleUseCase: CreateOpenDoorBundleUseCase,
    private val invalidateKeysLocalStorageUseCase: InvalidateKeysLocalStorageUseCase,
    private val adobeExperiencePlatformService: AdobeExperiencePlatformService,
    private val loadRawDataFromLocalStorageUseCase: LoadRawDataFromLocalStorageUseCase,
    private val roomConfigService: RoomConfigService,
    private val jsonDecoder: Json
): ViewModel() {
    companion object {
        /**
         * The time, in milliseconds (20 s), that a started load may stay in loading before the
         * offline check fires.
         */
        const val WEB_VIEW_TIMEOUT_MS = 20000L
    }

    /**
     * Starts as true so the page counts as loading until its onload message arrives. It is changed
     * with set(), which takes effect at once, unlike the posted LiveData values.
     */
    private val _isLoading = ObservableField(true)
    val isLoading: ObservableField<Boolean> = _isLoading

    /**
     * Updates copy the current value, so fields a caller does not name, such as userLogin, are
     * kept.
     */
    private val _state = MutableLiveData(MyJourneyState())
    val state: LiveData<MyJourneyState> = _state

    /**
     * The Unit streams below carry only a signal. The screen acts on each new value it observes.
     */
    private val _backButtonClicks = MutableLiveData<Unit>()
    val backButtonClicks: LiveData<Unit> = _backButtonClicks

    private val _reloadWebView = MutableLiveData<Unit>()
    val reloadWebView: LiveData<Unit> = _reloadWebView

    private val _stopWebView = MutableLiveData<Unit>()
    val stopWebView: LiveData<Unit> = _stopWebView

    private val _addToCalendarIfPermissionsGranted = MutableLiveData<String>()
    val addToCalendarIfPermissionsGranted: LiveData<String> = _addToCalendarIfPermissionsGranted

    private val _loadWebViewUrl = MutableLiveData<String>()
    val loadWebViewUrl: LiveData<String> = _loadWebViewUrl

    private val _openExternalFile = MutableLiveData<File>()
    val openExternalFile: LiveData<File> = _openExternalFile

    private val _segueToBookActivity = MutableLiveData<Uri>()
    val segueToBookActivity: LiveData<Uri> = _segueToBookActivity

    private val _openMikiConfirmation = MutableLiveData<Uri>()
    val openMikiConfirmation: LiveData<Uri> = _openMikiConfirmation

    private val _openBookingChange = MutableLiveData<Uri>()
    val openBookingChange: LiveData<Uri> = _openBookingChange

    private val _openClubOneCard = MutableLiveData<Unit>()
    val openClubOneCard: LiveData<Unit> = _openClubOneCard

    private val _openLogin = MutableLiveData<Unit>()
    val openLogin: LiveData<Unit> = _openLogin

    private val _handleExternalUrl = MutableLiveData<Uri>()
    val handleExternalUrl: LiveData<Uri> = _handleExternalUrl

    private val _genericCase = MutableLiveData<Uri>()
    val genericCase: LiveData<Uri> = _genericCase

    private val _submitToCalendar = MutableLiveData<String>()
    val submitToCalendar: LiveData<String> = _submitToCalendar

    private val _finishActivity = MutableLiveData<Unit>()
    val finishActivity: LiveData<Unit> = _finishActivity

    private val _openAssaActivity = MutableLiveData<Bundle>()
    val openAssaActivity: LiveData<Bundle> = _openAssaActivity

    /**
     * Answers to the page's door checks, each tagged with a waiting caller's call id. It has no
     * replay, so values emitted while nothing collects are lost.
     */
    val _canStartDoorOpeningResult = MutableSharedFlow<CanStartDoorOpeningUseCase.Response>()
    val canStartDoorOpeningResult: SharedFlow<CanStartDoorOpeningUseCase.Response> = _canStartDoorOpeningResult

    /**
     * Call ids waiting on the check in flight. A non-empty list means a check is running, so it
     * serves as both queue and busy flag.
     */
    private val canStartDoorOpeningRequestCallIds = mutableListOf<String>()

    /**
     * The one pending offline check, kept so that a new load can cancel the previous timer.
     */
    private var offlineTimeoutJob: Job? = null

    init {
        // Started once per ViewModel, so userLogin in state follows the user stream for the
        // ViewModel's whole life.
        observeUser()
    }

    // Handle Open Door button click and create Bundle for the ASSA activity
    fun openDoorClicked(facilityCode: String, doorNumber: String, reservationId: String) {
        Timber.d("openDoorClicked: $facilityCode $doorNumber")
        // The page's facility code goes through roomConfigService before the bundle is built. The
        // screen opens with whatever bundle the use case returns.
        _openAssaActivity.postValue(createOpenDoorBundleUseCase.invoke(
            roomConfigService.getFacilityCode(facilityCode) ?: "",
            doorNumber,
            reservationId
        ))
    }

    /**
     * Called from the page's script bridge. It returns the use case's login JSON string
     * synchronously on the caller's thread.
     */
    fun webViewGetUserLogin(): String {
        Timber.d("onGetUserLogin")
        return createUserLoginJSONStringUseCase.invoke()
    }

    /**
     * Passes the token, which may be null, to the use case and returns its flow without collecting
     * it. The caller decides when it runs.
     */
    fun loadReservationRawData(resToken: String?): Flow<String> {
        return loadRawDataFromLocalStorageUseCase.invoke(resToken)
    }

    fun backClicked() {
        Timber.d("invoked")
        _backButtonClicks.postValue(Unit)
    }

    /**
     * The same check that handleWalletPass makes before it downloads a pass.
     */
    fun canOpenPass() = checkIfCanOpenAppleUseCase.invoke().also {
        Timber.d(it.toString())
    }

    /**
     * Builds a fresh MyJourneyState rather than a copy, so fields not named here go back to their
     * defaults. Clearing stopWebViewLoading lets webViewOnReceiveError act on the next failure.
     * Example: after a timeout, a retry reloads the page, and if no onload arrives within 20 s the
     * screen goes offline again.
     */
    fun retryClicked() {
        Timber.d("invoked")
        _state.postValue(
            MyJourneyState(
                isLoading = false,
                stopWebViewLoading = false,
                showOffline = false
            )
        )
        // This must be set before the timer starts, because the check 20 s later goes offline only
        // if it is still true.
        _isLoading.set(true)
        _reloadWebView.postValue(Unit)
        showOfflineIfMyJourneyFailsToLoad()
    }

    /**
     * Only three message types change anything, and other types are only logged. Onload clears the
     * loading flag, and that is what stops the pending timer from going offline.
     */
    fun webViewSendMessage(type: String) {
        Timber.d("Javascript message received, type: [$type]")
        if (type == WEBHOOK_EVENT_KEY_ONLOAD) {
            _isLoading.set(false)
        } else if (type == WEBHOOK_EVENT_KEY_HIDE_BACK_BUTTON) {
            // Changes only showBackButton and copies the rest of the state.
            _state.postValue(_state.value?.copy(showBackButton = false))
        } else if (type == WEBHOOK_EVENT_KEY_SHOW_BACK_BUTTON) {
            _state.postValue(_state.value?.copy(showBackButton = true))
        }
    }

    /**
     * Messages with a payload. For addToCalendar the extra is passed on to the screen for a
     * permission check. For canStartDoorOpening it is decoded as a JSON request, and other types
     * are dropped.
     */
    fun webViewSendMessageWithExtra(type: String, extra: String) {
        Timber.d("Javascript message received, type: [$type], extra: [$extra]")
        if (type == "addToCalendar") {
            _addToCalendarIfPermissionsGranted.postValue(extra)
        } else if (type == "canStartDoorOpening") {
            webViewCanStartDoorOpening(extra)
        }
    }

    /**
     * Errors are ignored once loading has been stopped, and also for URLs that isMyJourneyPage
     * rejects. Of the remaining error codes only a host lookup failure switches to offline, and
     * any other code is only logged.
     */
    fun webViewOnReceiveError(url: Uri, error: WebResourceError) {
        Timber.d("url: $url, error: $error")
        if (_state.value!!.stopWebViewLoading) {
            return
        }

        if (!url.isMyJourneyPage()) {
            return
        }

        if (arrayOf(WebViewClient.ERROR_HOST_LOOKUP).contains(error.errorCode)) {
            stopLoadingAndShowOffline()
        }
    }

    fun webViewCanStartDoorOpening(input: String) {
        viewModelScope.launch {
            // Input that fails to decode throws here, before any call id is recorded, and no check
            // runs.
            val request = jsonDecoder.decodeFromString<CanStartDoorOpeningUseCase.Request>(input)

            // there is already request going on, just add call id to the list and return
            if (canStartDoorOpeningRequestCallIds.isNotEmpty()) {
                if (!request.callId.isNullOrBlank()) {
                    canStartDoorOpeningRequestCallIds.add(request.callId)
                }
                return@launch
            }

            // The first caller is recorded even when its call id is null. This marks the check as
            // running for any callers that arrive while it suspends.
            canStartDoorOpeningRequestCallIds.add(request.callId ?: "")

            // Sends the door number roomConfigService returns for this user and facility, and
            // falls back to the page's own number when that is null.
            val response =
                canStartDoorOpeningUseCase.invoke(
                    request.copy(
                        doorNr = roomConfigService.getMockRoomNumberForUser(
                            createUserLoginJSONStringUseCase.userId.toString(),
                            request.facilityCode,
                            request.doorNr
                        ) ?: request.doorNr
                    )
                )
            // Each caller is removed only after its response, so the list empties once every
            // waiting caller has had one, and the next request starts a fresh check.
            while (canStartDoorOpeningRequestCallIds.isNotEmpty()) {
                // Example: if calls with ids a, b and c arrive during one check, the same response
                // is emitted three times, tagged a, then b, then c.
                _canStartDoorOpeningResult.emit(response.copy(callId = canStartDoorOpeningRequestCallIds.first()))
                canStartDoorOpeningRequestCallIds.removeAt(0)
            }
        }
    }

    /**
     * Handles results from screens started here. The two checks are independent of each other.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int) {
        Timber.d("requestCode: $requestCode, resultCode: $resultCode")
        if (requestCode == Navigation.OPEN_LOGIN_ACTIVITY_REQUEST && resultCode == Activity.RESULT_OK) {
            // The login request with OK tells the page the user has logged in. The trailing null
            // keeps the script's result from replacing the page.
            _loadWebViewUrl.postValue("javascript:window.native.notifyWebApp('loggedIn'); null")
        }
        // A booking change or confirmation result reloads the page, whatever the request code.
        if (resultCode == Navigation.OPEN_BOOKING_CHANGE_RESULT || resultCode == Navigation.OPEN_CONFIRMATION_RESULT) {
            // Loading is set before the reload so that the page's onload message can clear it. No
            // new offline timer is started here.
            _isLoading.set(true)
            _reloadWebView.postValue(Unit)
        }
    }

    /**
     * Returns true when the app handles the URL itself and the WebView must not load it, and false
     * to let the WebView load it. The checks run in order (generic URI type, external URL, wallet
     * pass, journey navigation), and the first match wins.
     */
    fun webViewShouldOverrideUrlLoading(uri: Uri): Boolean {
        Timber.d("$uri")

        if (with(WebViewUtil) { uri.getURIType() }.isGenericCase()) {
            Timber.d("genericCase")
            _genericCase.postValue(uri)
            return true
        }
        if (uri.isExternalURL()) {
            Timber.d("external")
            _handleExternalUrl.postValue(uri)
            return true
        }

        // Both handlers post their own signal, so this method only picks the log line and the
        // return value.
        if (handleWalletPass(uri)) {
            Timber.d("wallet")
        } else if (handleNavigation(uri)) {
            Timber.d("navigation")
        } else {
            return false
        }

        return true
    }

    private fun observeUser() = viewModelScope.launch {
        observeUserUseCase.invoke().collect {
            // Sets the value directly so that later copies see it at once. This needs the main
            // thread, which viewModelScope uses.
            _state.value = _state.value?.copy(userLogin = it)
        }
    }

    /**
     * Takes the URL only when it contains download?pass= and the device check allows it. True is
     * returned at once, and the cached file is posted when the background download finishes.
     */
    private fun handleWalletPass(uri: Uri): Boolean {
        val uriString = uri.toString()
        if (uriString.contains("download?pass=") && checkIfCanOpenAppleUseCase.invoke()) {
            viewModelScope.launch {
                downloadAndStoreToCacheUseCase.invoke(uriString).also {
                    _openExternalFile.postValue(it)
                }
            }
            return true
        }

        return false
    }

    /**
     * Failure lets the WebView keep the URL. Every other result returns true after posting the
     * matching signal.
     */
    private fun handleNavigation(uri: Uri): Boolean {
        val result = handleMyJourneyNavigationUseCase.invoke(uri)

        if (result == HandleMyJourneyNavigationUseCase.Result.Failure) {
            return false
        }

        if (result is HandleMyJourneyNavigationUseCase.Result.BookActivity) {
            _segueToBookActivity.postValue(result.uri)
        } else if (result is HandleMyJourneyNavigationUseCase.Result.BookingChange) {
            _openBookingChange.postValue(result.uri)
        } else if (result == HandleMyJourneyNavigationUseCase.Result.ClubOneCard) {
            _openClubOneCard.postValue(Unit)
        } else if (result == HandleMyJourneyNavigationUseCase.Result.Login) {
            _openLogin.postValue(Unit)
        } else if (result is HandleMyJourneyNavigationUseCase.Result.MikiConfirmation) {
            _openMikiConfirmation.postValue(result.uri)
        }

        return true
    }

    /**
     * Without permission nothing is posted, so the events go no further.
     */
    fun submitToCalendar(hasCalendarPermissions: Boolean, eventsJson: String) {
        Timber.d("hasCalendarPermissions: $hasCalendarPermissions, eventsJson: $eventsJson")
        if (hasCalendarPermissions) {
            _submitToCalendar.postValue(eventsJson)
        }
    }

    /**
     * Handles each incoming intent in order: record the push info, clear the stored door keys in
     * the background, then load the URL built from the intent. If no URL can be built, the screen
     * is finished instead.
     */
    fun submitIntent(intent: Intent) {
        trackAdobePush(intent)
        invalidateAssaKeys()
        createMyJourneyUrlFromIntentUseCase.invoke(intent)?.also {
            postUrl(it)
        } ?: _finishActivity.postValue(Unit)
    }

    fun trackAdobePush(intent: Intent) {
        // The extras may be null and are passed on as they are.
        adobeExperiencePlatformService.collectPushMessageInfo("1", intent.extras)
    }

    /**
     * Runs without waiting, so the URL load does not wait for the keys to be cleared.
     */
    private fun invalidateAssaKeys() {
        viewModelScope.launch {
            invalidateKeysLocalStorageUseCase.invoke()
        }
    }

    private fun postUrl(url: String) = viewModelScope.launch {
        // Visitor info is added before the load is requested. The offline timer starts right after
        // the load request.
        val fullUrl = WebViewUtil.addAdobeVisitorInfoToUrl(url)
        _loadWebViewUrl.postValue(fullUrl)

        showOfflineIfMyJourneyFailsToLoad()
    }

    /**
     * Each call replaces the pending 20 s check with its own. It goes offline only if loading is
     * still true when that check wakes.
     */
    internal fun showOfflineIfMyJourneyFailsToLoad() {
        offlineTimeoutJob?.cancel()
        offlineTimeoutJob = viewModelScope.launch {
            delay(WEB_VIEW_TIMEOUT_MS)
            // get() returns a nullable Boolean, so the value is compared with true.
            if (_isLoading.get() == true) {
                stopLoadingAndShowOffline()
            }
        }
    }

    /**
     * Setting stopWebViewLoading makes later WebView errors ignored until retryClicked clears it.
     * Loading is cleared last, after the screen has been told to stop the WebView.
     */
    private fun stopLoadingAndShowOffline() {
        _state.postValue(
            _state.value?.copy(
                isLoading = false,
                stopWebViewLoading = true,
                showBackButton = true,
                showOffline = true
            )
        )
        _stopWebView.postValue(Unit)
        _isLoading.set(false)
    }
}
