/*
 * Backs a booking-change web view by deciding how each link is handled, tracking loading and
 * offline state, and giving the page a login JSON string. handleInitialUrl builds the start URL
 * and starts an offline timer. The page's onload message clears isLoading, while load errors or
 * the timer expiring switch to the offline state. retryClicked resets that state, asks for a
 * reload and restarts the timer. Confirmation and my-journey links post navigation events and also
 * store the trip in the background.
 */
package com.solsazo.mikiandroid.refactor.viewmodel

import android.content.Intent
import android.net.Uri
import android.view.animation.Animation

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.solsazo.mikiandroid.KEY_SOURCE_INAPP
import com.solsazo.mikiandroid.WEBHOOK_EVENT_KEY_HIDE_BACK_BUTTON
import com.solsazo.mikiandroid.WEBHOOK_EVENT_KEY_ONLOAD
import com.solsazo.mikiandroid.WEBHOOK_EVENT_KEY_SHOW_BACK_BUTTON
import com.solsazo.mikiandroid.model.TripData
import com.solsazo.mikiandroid.refactor.usecase.trip.CreatePartialTripUseCase
import com.solsazo.mikiandroid.refactor.usecase.trip.FetchAndStoreAndReturnSafetyUseCase
import com.solsazo.mikiandroid.service.UserLoginService
import com.solsazo.mikiandroid.service.adobe.AdobeExperiencePlatformService
import com.solsazo.mikiandroid.service.remotelogging.RemoteLogType
import com.solsazo.mikiandroid.service.userdefaults.AuthenticatedUserUtilType
import com.solsazo.mikiandroid.util.uri.withExperimentalParameter
import com.solsazo.mikiandroid.util.uri.withNativeParameter
import com.solsazo.mikiandroid.util.uri.isBookingChangePage
import com.solsazo.mikiandroid.util.uri.isConfirmationPage
import com.solsazo.mikiandroid.util.uri.isExternalURL
import com.solsazo.mikiandroid.util.uri.isMyJourneyPage
import com.solsazo.mikiandroid.util.webview.WebViewUtil
import com.solsazo.mikiandroid.util.webview.createUserLoginJSONString
import com.solsazo.mikiandroid.util.webview.isGenericCase

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

class BookingChangeViewModel(
    private val fetchAndStoreAndReturnSafetyUseCase: FetchAndStoreAndReturnSafetyUseCase,
    private val createPartialTripUseCase: CreatePartialTripUseCase,
    private val adobeExperiencePlatformService: AdobeExperiencePlatformService,
    internal val userLoginService: UserLoginService,
    internal val authenticatedUserUtil: AuthenticatedUserUtilType,
    internal val mapper: Gson,
) : ViewModel() {

    /**
     * Starts true. It is cleared by the onload message, by handleError or by the timeout, and the
     * timeout job reads it to decide whether to go offline.
     */
    val isLoading = ObservableField(true)

    /**
     * Updated only by copying the current value, so fields not named in a copy keep their values.
     */
    private val _state = MutableLiveData(BookingChangeState())
    val state = _state as LiveData<BookingChangeState>

    private val _reloadWebView = MutableLiveData<Unit>()
    val reloadWebView = _reloadWebView as LiveData<Unit>

    /**
     * Starts out holding Unit, so an observer gets one emission as soon as it subscribes, before
     * any error.
     */
    private val _stopWebViewLoading = MutableLiveData(Unit)
    val stopWebViewLoading = _stopWebViewLoading as LiveData<Unit>

    private val _genericCase = MutableLiveData<Uri>()
    val genericCase = _genericCase as LiveData<Uri>

    private val _handleExternalUrl = MutableLiveData<Uri>()
    val handleExternalUrl = _handleExternalUrl as LiveData<Uri>

    private val _openMikiConfirmation = MutableLiveData<Uri>()
    val openMikiConfirmation = _openMikiConfirmation as LiveData<Uri>

    private val _openMyJourney = MutableLiveData<Uri>()
    val openMyJourney = _openMyJourney as LiveData<Uri>

    private val _initialUrl = MutableLiveData<String>()
    val initialUrl = _initialUrl as LiveData<String>

    private var fadeOut: Animation? = null

    /**
     * Holds the pending timeout so that starting a new one cancels the old one, leaving at most
     * one running.
     */
    private var offlineTimeoutJob: Job? = null

    fun webViewGetUserLogin(): String {
        Timber.d("Fetching user for booking change")
        // Serializes the stored user login together with the SSO token through the shared Gson
        // instance.
        return createUserLoginJSONString(userLoginService.userLogin, authenticatedUserUtil.ssoToken, mapper)
    }

    fun submitIntent(intent: Intent) {
        // Intent extras may be null when the intent carries none.
        adobeExperiencePlatformService.collectPushMessageInfo("1", intent.extras)
    }

    fun retryClicked() {
        Timber.d("invoked")
        // Clears stopWebViewLoading first, because otherwise handleError would return early and
        // ignore any failure during the retry.
        _state.postValue(_state.value?.copy(stopWebViewLoading = false, showOffline = false))
        isLoading.set(true)
        _reloadWebView.postValue(Unit)
        showOfflineIfMyJourneyFailsToLoad()
    }

    fun handleError(code: Int, description: String) {
        Timber.e("error: [$code ($description)]")
        // Once loading has been stopped, later errors are ignored, and isLoading is not touched
        // again.
        if (_state.value!!.stopWebViewLoading) {
            return
        }

        // -2 is WebViewClient.ERROR_HOST_LOOKUP
        if (arrayOf(
                -2,
            ).contains(code)
        ) {
            // Only host lookup failures switch to offline. Any other code just ends the loading
            // indicator below and leaves showOffline unchanged.
            _state.postValue(_state.value?.copy(stopWebViewLoading = true, showOffline = true))
            _stopWebViewLoading.postValue(Unit)
        }
        isLoading.set(false)
    }

    fun handleError(
        url: Uri,
        code: Int,
        description: String,
    ) {
        Timber.d("url: $url, code: $code, description: $description")
        // Errors for URLs that are not booking change pages are logged and dropped.
        if (!url.isBookingChangePage()) return

        handleError(
            code,
            description,
        )
    }

    private fun handleWebViewOverrideUrlLoading(uri: Uri): Boolean {
        Timber.d("url: $uri")

        // Checks run in order, so a URI that is both a generic case and external goes to
        // genericCase. Returning true means the app handles the link, and false lets the web view
        // load it.
        return when {
            with(WebViewUtil) { uri.getURIType() }.isGenericCase() -> {
                _genericCase.postValue(uri)
                true
            }

            uri.isExternalURL() -> {
                _handleExternalUrl.postValue(uri)
                true
            }

            else -> handleNavigation(uri)
        }
    }

    fun handleWebViewOverrideUrlLoading(url: String): Boolean {
        Timber.d("url: $url")

        val uri = Uri.parse(url)
        return handleWebViewOverrideUrlLoading(uri)
    }

    private fun handleNavigation(uri: Uri): Boolean {
        Timber.d("url: $uri")

        when {
            uri.isConfirmationPage() -> {
                // Storing is not awaited, so the confirmation event is posted right away and may
                // arrive before the trip is saved. The job is cancelled if the ViewModel is
                // cleared.
                viewModelScope.launch {
                    storeTrip(uri)
                }
                _openMikiConfirmation.postValue(uri)
            }

            uri.isMyJourneyPage() -> {
                viewModelScope.launch {
                    storeTrip(uri)
                }
                _openMyJourney.postValue(uri)
            }

            else -> return false
        }

        return true
    }

    private suspend fun storeTrip(uri: Uri) {
        Timber.d("url: $uri")
        // When no partial trip can be built from the URI, safety data is not fetched.
        val trip: TripData = createPartialTripUseCase(uri, KEY_SOURCE_INAPP) ?: return

        fetchAndStoreAndReturnSafetyUseCase.invoke(trip, RemoteLogType.webView(uri))
    }

    // Shows the offline state if the page is still loading after the timeout
    private fun showOfflineIfMyJourneyFailsToLoad() {
        offlineTimeoutJob?.cancel()
        // After 20000 ms, if onload has not cleared isLoading, the screen switches to offline. If
        // onload came first, nothing happens.
        offlineTimeoutJob = viewModelScope.launch {
            delay(OFFLINE_TIMEOUT_MS.toLong())
            if (isLoading.get() == true) {
                stopLoadingAndShowOffline()
            }
        }
    }

    /**
     * Does the same as the host-lookup branch of handleError, but without checking an error code.
     */
    private fun stopLoadingAndShowOffline() {
        _state.postValue(_state.value?.copy(stopWebViewLoading = true, showOffline = true))
        _stopWebViewLoading.postValue(Unit)
        isLoading.set(false)
    }

    fun handleInitialUrl(uri: Uri?) {
        Timber.d("url: $uri")
        // The experimental parameter is added before the native one, and a null uri yields an
        // empty string.
        val theURL =
            uri
                ?.withExperimentalParameter
                ?.withNativeParameter
                ?.toString() ?: ""
        // initialUrl is posted from a coroutine after this method returns, while the timer below
        // starts at once.
        viewModelScope.launch {
            _initialUrl.postValue(WebViewUtil.addAdobeVisitorInfoToUrl(theURL))
        }
        showOfflineIfMyJourneyFailsToLoad()
    }

    fun webViewSendMessage(type: String) {
        Timber.d("Javascript message received, type: [$type]")
        // Any other message type is ignored.
        if (type == WEBHOOK_EVENT_KEY_ONLOAD) {
            isLoading.set(false)
        } else if (type == WEBHOOK_EVENT_KEY_HIDE_BACK_BUTTON) {
            _state.postValue(_state.value?.copy(showBackButton = false))
        } else if (type == WEBHOOK_EVENT_KEY_SHOW_BACK_BUTTON) {
            _state.postValue(_state.value?.copy(showBackButton = true))
        }
    }
}

/**
 * 20000 ms is 20 seconds.
 */
private const val OFFLINE_TIMEOUT_MS = 20000
