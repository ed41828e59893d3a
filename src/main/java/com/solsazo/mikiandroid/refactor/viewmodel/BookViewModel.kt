/*
 * Drives a booking web view screen. The web view's callbacks report messages, errors and URL
 * loads. The view model answers by copying its BookState snapshot into the observable field, or by
 * posting LiveData signals that the screen acts on. Once a host-lookup error sets
 * stopWebViewLoading, errors are ignored and every URL load is intercepted, until retryClicked
 * clears the flag and asks for a reload. URLs with reservation data, confirmation pages and
 * first-time journey pages also start coroutines that build a partial trip, then fetch and store
 * it.
 */
package com.solsazo.mikiandroid.refactor.viewmodel

import android.content.Intent
import android.net.Uri
import android.webkit.WebViewClient.ERROR_HOST_LOOKUP

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.solsazo.mikiandroid.KEY_SOURCE_INAPP
import com.solsazo.mikiandroid.WEBHOOK_EVENT_GO_BACK
import com.solsazo.mikiandroid.WEBHOOK_EVENT_KEY_HIDE_BACK_BUTTON
import com.solsazo.mikiandroid.WEBHOOK_EVENT_KEY_ONLOAD
import com.solsazo.mikiandroid.WEBHOOK_EVENT_KEY_SHOW_BACK_BUTTON
import com.solsazo.mikiandroid.refactor.usecase.trip.CreatePartialTripUseCase
import com.solsazo.mikiandroid.refactor.usecase.trip.FetchAndStoreAndReturnSafetyUseCase
import com.solsazo.mikiandroid.refactor.usecase.user.CreateUserLoginJSONStringUseCase
import com.solsazo.mikiandroid.service.adobe.AdobeExperiencePlatformService
import com.solsazo.mikiandroid.service.remotelogging.RemoteLogType
import com.solsazo.mikiandroid.util.UrlUtil
import com.solsazo.mikiandroid.util.uri.hasReservationData
import com.solsazo.mikiandroid.util.uri.isConfirmationPage
import com.solsazo.mikiandroid.util.uri.isExternalURL
import com.solsazo.mikiandroid.util.uri.isMobileBookingPageApi
import com.solsazo.mikiandroid.util.uri.isMyJourneyPageWithFirstTime
import com.solsazo.mikiandroid.util.uri.withExperimentalParameter
import com.solsazo.mikiandroid.util.uri.withNativeParameter
import com.solsazo.mikiandroid.util.webview.WebViewUtil
import com.solsazo.mikiandroid.util.webview.isGenericCase

import kotlinx.coroutines.launch

import timber.log.Timber

class BookViewModel(
    private val fetchAndStoreAndReturnSafetyUseCase: FetchAndStoreAndReturnSafetyUseCase,
    private val createUserLoginJSONStringUseCase: CreateUserLoginJSONStringUseCase,
    private val createPartialTripUseCase: CreatePartialTripUseCase,
    private val urlUtil: UrlUtil,
    private val adobeExperiencePlatformService: AdobeExperiencePlatformService,
) : ViewModel() {

    /**
     * Every update reads the current BookState, copies it with changed flags and sets it back, so
     * a change made between that get and set would be lost.
     */
    private val _state: ObservableField<BookState> = ObservableField(BookState())
    val state: ObservableField<BookState> = _state

    private val _navigateBack = MutableLiveData<Unit>()
    val navigateBack: LiveData<Unit> = _navigateBack

    private val _reloadWebView = MutableLiveData<Unit>()
    val reloadWebView: LiveData<Unit> = _reloadWebView

    /**
     * Starts out holding Unit, so an observer gets a stop signal as soon as it subscribes, before
     * any error has happened.
     */
    private val _stopWebViewLoading = MutableLiveData<Unit>(Unit)
    val stopWebViewLoading: LiveData<Unit> = _stopWebViewLoading

    private val _genericCase = MutableLiveData<Uri>()
    val genericCase: LiveData<Uri> = _genericCase

    private val _openMyJourneyUsingUrl = MutableLiveData<Uri>()
    val openMyJourneyUsingUrl: LiveData<Uri> = _openMyJourneyUsingUrl

    private val _openMikiConfirmation = MutableLiveData<Uri>()
    val openMikiConfirmation: LiveData<Uri> = _openMikiConfirmation

    private val _handleExternalUrl = MutableLiveData<Uri>()
    val handleExternalUrl: LiveData<Uri> = _handleExternalUrl

    /**
     * Visible to the whole module, so the initial URL can be set without going through
     * handleInitialUrl.
     */
    internal val _initialUrl: MutableLiveData<String> = MutableLiveData()
    val initialUrl: LiveData<String> = _initialUrl

    fun submitIntent(intent: Intent?) {
        // A null intent does nothing; otherwise the intent's extras are passed on as push message
        // info.
        intent?.let { adobeExperiencePlatformService.collectPushMessageInfo("1", it.extras) }
    }

    fun retryClicked() {
        Timber.d("invoked")
        // Clears stopWebViewLoading before the reload is posted; otherwise the override check
        // would still block every URL of the new load.
        _state.set(_state.get()?.copy(showLoading = true, stopWebViewLoading = false, showOffline = false))
        _reloadWebView.postValue(Unit)
    }

    fun webViewGetUserLogin(): String {
        Timber.d("invoked")
        return createUserLoginJSONStringUseCase()
    }

    /**
     * Unknown types are ignored. The two back-button messages only change allowBackNavigation,
     * while the go-back message posts a navigation signal.
     */
    fun webViewSendMessage(type: String) {
        Timber.d("invoked: $type")
        if (type == WEBHOOK_EVENT_KEY_HIDE_BACK_BUTTON) {
            _state.set(_state.get()?.copy(allowBackNavigation = false))
        } else if (type == WEBHOOK_EVENT_KEY_SHOW_BACK_BUTTON) {
            _state.set(_state.get()?.copy(allowBackNavigation = true))
        } else if (type == WEBHOOK_EVENT_GO_BACK) {
            _navigateBack.postValue(Unit)
        }
    }

    fun webViewSendMessageWithExtraSignature(type: String) {
        Timber.d("invoked: $type")
        if (type == WEBHOOK_EVENT_KEY_ONLOAD) {
            _state.set(_state.get()?.copy(showLoading = false))
        }
    }

    fun webViewError(errorCode: Int) {
        Timber.d("invoked: $errorCode")
        // After an offline error has stopped loading, further errors are dropped; the !! assumes
        // the field is never set to null.
        if (_state.get()!!.stopWebViewLoading) return
        handleError(errorCode)
    }

    fun webViewError(url: Uri, errorCode: Int) {
        Timber.d("url: $url, errorCode: $errorCode")
        if (_state.get()!!.stopWebViewLoading) return
        // Errors from URLs other than the mobile booking page API are ignored and never switch the
        // screen to offline.
        if (!url.isMobileBookingPageApi()) return
        handleError(errorCode)
    }

    private fun handleError(code: Int) {
        Timber.d("code: $code")
        // Only ERROR_HOST_LOOKUP counts as offline, and any other code leaves the state unchanged.
        // That code hides loading, shows offline and sets stopWebViewLoading, so later loads are
        // blocked.
        if (arrayOf(
                ERROR_HOST_LOOKUP,
            ).contains(code)
        ) {
            _state.set(_state.get()?.copy(showLoading = false, stopWebViewLoading = true, showOffline = true))
            _stopWebViewLoading.postValue(Unit)
        }
    }

    fun webViewShouldOverrdeUrlLoading(url: Uri): Boolean {
        Timber.d("url: $url")

        // Returning true tells the web view the URL is handled, so nothing loads while stopped.
        if (_state.get()!!.stopWebViewLoading) return true

        return handleWebViewOverrideUrlLoading(url)
    }

    private fun handleWebViewOverrideUrlLoading(uri: Uri): Boolean {
        Timber.d("uri: $uri")

        if (state.get()!!.stopWebViewLoading) return true

        // The store runs in its own coroutine and does not affect the result; the checks below
        // still run for the same URI.
        if (uri.hasReservationData) {
            viewModelScope.launch {
                storeTrip(uri)
            }
        }

        // Checks run in order: generic case, then confirmation or journey navigation, then
        // external URL. The first match posts its signal and returns true, and false lets the web
        // view load the URL itself.
        if (with(WebViewUtil) { uri.getURIType() }.isGenericCase()) {
            _genericCase.postValue(uri)
            return true
        }

        if (handleNavigation(uri)) return true

        if (uri.isExternalURL()) {
            _handleExternalUrl.postValue(uri)
            return true
        }

        return false
    }

    private fun handleNavigation(uri: Uri): Boolean {
        Timber.d("url: $uri")
        return if (uri.isConfirmationPage()) {
            viewModelScope.launch {
                storeTrip(uri)
            }
            // Posted at once, without waiting for the trip to be stored.
            _openMikiConfirmation.postValue(uri)
            true
        } else if (uri.isMyJourneyPageWithFirstTime()) {
            viewModelScope.launch {
                storeTrip(uri)
                // Unlike the confirmation case, the journey page is opened only after storeTrip
                // has returned.
                _openMyJourneyUsingUrl.postValue(uri)
            }
            true
        } else {
            false
        }
    }

    private suspend fun storeTrip(uri: Uri) {
        Timber.d("url: $uri")

        // When the use case returns null for this URI, nothing is fetched or stored.
        val partialTripData = createPartialTripUseCase(uri, KEY_SOURCE_INAPP) ?: return

        fetchAndStoreAndReturnSafetyUseCase(partialTripData, RemoteLogType.webView(uri))
    }

    fun handleInitialUrl(uri: Uri?) {
        Timber.d("url: $uri")

        // A given URI gets the experimental and native parameters. A null URI, or a null from
        // either step, falls back to the generated booking URL.
        val url = uri?.withExperimentalParameter?.withNativeParameter?.toString() ?: urlUtil.generateBookingUrl()

        // The visitor info is added inside a coroutine, so initialUrl is posted after this method
        // returns.
        viewModelScope.launch {
            _initialUrl.postValue(
                WebViewUtil.addAdobeVisitorInfoToUrl(
                    url,
                ),
            )
        }
    }
}
