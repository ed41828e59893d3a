/*
 * Drives a confirmation web view screen. It turns an incoming Uri or token into a URL to load,
 * keeps a ConfirmationState of loading, offline, spinner and back-button flags, and decides how
 * each navigation request from the web view is handled. Every outcome reaches the screen through
 * LiveData: state holds lasting flags, and the other fields carry one-shot Unit or Uri signals
 * such as reload, go back, open an external URL or open a booking change. After a host lookup
 * error sets stopWebViewLoading, the error and URL-override paths stop acting until retryClicked
 * clears it. Payment and booking change links also store a trip in a coroutine.
 */
package com.solsazo.mikiandroid.refactor.viewmodel

import android.net.Uri
import android.webkit.WebViewClient
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solsazo.mikiandroid.KEY_SOURCE_INAPP
import com.solsazo.mikiandroid.WEBHOOK_EVENT_GO_BACK
import com.solsazo.mikiandroid.WEBHOOK_EVENT_KEY_HIDE_BACK_BUTTON
import com.solsazo.mikiandroid.WEBHOOK_EVENT_KEY_ONLOAD
import com.solsazo.mikiandroid.WEBHOOK_EVENT_KEY_SHOW_BACK_BUTTON
import com.solsazo.mikiandroid.activity.Navigation
import com.solsazo.mikiandroid.refactor.usecase.GenerateConfirmationUrlUseCase
import com.solsazo.mikiandroid.refactor.usecase.trip.CreatePartialTripUseCase
import com.solsazo.mikiandroid.refactor.usecase.trip.FetchAndStoreAndReturnSafetyUseCase
import com.solsazo.mikiandroid.service.remotelogging.RemoteLogType
import com.solsazo.mikiandroid.util.UrlUtil
import com.solsazo.mikiandroid.util.uri.isConfirmationPage
import com.solsazo.mikiandroid.util.uri.isExternalURL
import com.solsazo.mikiandroid.util.uri.isPaymentRejectedPage
import com.solsazo.mikiandroid.util.webview.WebViewUtil
import com.solsazo.mikiandroid.util.webview.isGenericCase
import kotlinx.coroutines.launch
import timber.log.Timber

class ConfirmationViewModel(
  private val fetchAndStoreAndReturnSafetyUseCase: FetchAndStoreAndReturnSafetyUseCase,
  private val generateConfirmationUrlUseCase: GenerateConfirmationUrlUseCase,
  private val createPartialTripUseCase: CreatePartialTripUseCase
) : ViewModel() {

  /**
   * Seeded with a default ConfirmationState so its value is present from the start; the `!!` reads
   * further down depend on this.
   */
  private val _state = MutableLiveData(
    ConfirmationState()
  )

  private val _refresh = MutableLiveData<Unit>()
  private val _webViewBack = MutableLiveData<Unit>()
  private val _navigateBack = MutableLiveData<Unit>()
  private val _webViewReload = MutableLiveData<Unit>()
  private val _showWebView = MutableLiveData<Unit>()
  private val _stopWebViewLoading = MutableLiveData<Unit>()
  private val _loadUrl = MutableLiveData<String>()
  private val _showErrorAndClose = MutableLiveData<Unit>()
  private val _genericCase = MutableLiveData<Uri>()
  private val _handleExternalUrl = MutableLiveData<Uri>()
  private val _segueToBookActivity = MutableLiveData<Uri>()
  private val _openBookingChange = MutableLiveData<Uri>()

  val state: LiveData<ConfirmationState> = _state
  val refresh: LiveData<Unit> = _refresh
  val webViewBack: LiveData<Unit> = _webViewBack
  val navigateBack: LiveData<Unit> = _navigateBack
  val webViewReload: LiveData<Unit> = _webViewReload
  val showWebView: LiveData<Unit> = _showWebView
  val stopWebViewLoading: LiveData<Unit> = _stopWebViewLoading
  val loadUrl: LiveData<String> = _loadUrl
  val showErrorAndClose: LiveData<Unit> = _showErrorAndClose
  val genericCase: LiveData<Uri> = _genericCase
  val handleExternalUrl: LiveData<Uri> = _handleExternalUrl
  val segueToBookActivity: LiveData<Uri> = _segueToBookActivity
  val openBookingChange: LiveData<Uri> = _openBookingChange

  fun refreshTriggered() {
    Timber.d("invoked")

    // copy changes only the spinner flag and keeps every other flag of the current state.
    _state.postValue(
      _state.value?.copy(
        showRefreshSpinner = true
      )
    )

    _refresh.postValue(Unit)
  }

  /**
   * Steps back inside the web page history when the web view can, otherwise signals the screen to
   * leave.
   */
  fun backClicked(canWebViewGoBack: Boolean) {
    if (canWebViewGoBack) {
      Timber.d("webview")
      _webViewBack.postValue(Unit)
    } else {
      Timber.d("exit")
      _navigateBack.postValue(Unit)
    }
  }

  /**
   * Clears the offline and stop flags so the error and override handlers act again, then asks the
   * web view to reload.
   */
  fun retryClicked() {
    Timber.d("invoked")

    _state.postValue(
      _state.value?.copy(
        showUnderlayView = true,
        showOffline = false,
        showLoadingScreen = false,
        stopWebViewLoading = false
      )
    )

    _webViewReload.postValue(Unit)
  }

  /**
   * Maps page messages to back-button visibility or a back action; any other type is ignored.
   */
  fun sendMessage(type: String, canWebViewGoBack: Boolean) {
    Timber.d("type: $type, canWebViewGoBack: $canWebViewGoBack")

    when (type) {
      WEBHOOK_EVENT_KEY_HIDE_BACK_BUTTON -> _state.postValue(
        _state.value?.copy(
          webViewCanGoBack = false
        )
      )

      WEBHOOK_EVENT_KEY_SHOW_BACK_BUTTON -> _state.postValue(
        _state.value?.copy(
          webViewCanGoBack = true
        )
      )

      WEBHOOK_EVENT_GO_BACK -> backClicked(canWebViewGoBack)
    }
  }

  fun sendMessage(type: String) {
    Timber.d(type)

    // Onload only reveals the web view while the loading screen is still shown.
    if (type == WEBHOOK_EVENT_KEY_ONLOAD && _state.value!!.showLoadingScreen) {
      _showWebView.postValue(Unit)
    }
  }

  fun webViewOnPageFinished() {
    Timber.d("invoked")

    _state.postValue(
      _state.value?.copy(
        showRefreshSpinner = false
      )
    )
  }

  fun webViewOnReceiveError(code: Int, description: String) {
    Timber.d("code: $code, description: $description")

    // Once an offline error has stopped loading, later errors are ignored until retryClicked
    // resets the flag.
    if (_state.value!!.stopWebViewLoading) {
      return
    }

    handleError(code)
  }

  fun webViewOnReceiveError(code: Int, description: String, requestUrl: Uri) {
    Timber.d("code: $code, description: $description, requestUrl: $requestUrl")

    // Errors from requests other than the confirmation page itself are dropped.
    if (!requestUrl.isConfirmationPage()) {
      return
    }

    webViewOnReceiveError(code, description)
  }

  fun handleIntent(data: Uri?, token: String?) {
    Timber.d("data: $data, token: $token")

    // A Uri takes precedence over a token; when both are null the screen shows an error and
    // closes.
    when {
      data != null -> handleUri(data)
      token != null -> handleToken(token)
      else -> handleInvalidIntent()
    }
  }

  fun handleActivityResult(resultCode: Int) {
    Timber.d(resultCode.toString())

    // A booking change result asks for a reload with a reset JS interface
    if (resultCode == Navigation.OPEN_BOOKING_CHANGE_RESULT) {
      _state.postValue(
        _state.value?.copy(
          resetJsInterface = true
        )
      )

      _webViewReload.postValue(Unit)
    }
  }

  fun handleWebViewOverrideUrlLoading(uri: Uri): Boolean {
    Timber.d("uri: $uri")

    // Returning true keeps the web view from loading the URL, so no navigation happens while
    // loading is stopped.
    if (state.value!!.stopWebViewLoading) {
      return true
    }

    // A rejected payment stores the trip but does not return, so the URL still goes through the
    // checks below.
    if (uri.isPaymentRejectedPage) {
      viewModelScope.launch {
        storeTrip(uri)
      }
    }

    // Checks run in order: generic case, app navigation, external URL; only a URL matching none of
    // them is left to the web view (false).
    if (with(WebViewUtil) { uri.getURIType() }.isGenericCase()) {
      _genericCase.postValue(uri)
      return true
    } else {
      if (handleNavigation(uri)) {
        return true
      }

      if (uri.isExternalURL()) {
        _handleExternalUrl.postValue(uri)
        return true
      }

      return false
    }
  }

  private fun handleInvalidIntent() {
    Timber.e("Trying to open ConfirmationActivity with wrong URL/extra")

    _showErrorAndClose.postValue(Unit)
  }

  private fun handleUri(data: Uri) {
    Timber.d("data: $data")

    val url = generateConfirmationUrlUseCase(data)

    // A null URL means the data could not become a confirmation URL.
    if (url == null) {
      Timber.d("Closing")
      _showErrorAndClose.postValue(Unit)
      return
    }

    loadUrl(url)
  }

  private fun handleNavigation(uri: Uri): Boolean {
    Timber.d("url: $uri")

    when {
      // Both matches start storing the trip in the background and signal the screen at once
      // without waiting for the store; no match returns false.
      with(UrlUtil) { uri.isPaymentForUnpaidReservationPage() } -> {
        viewModelScope.launch {
          storeTrip(uri)
        }
        _segueToBookActivity.postValue(uri)
      }
      with(UrlUtil) { uri.isBookingChangePage() } -> {
        viewModelScope.launch {
          storeTrip(uri)
        }
        _openBookingChange.postValue(uri)
      }
      else -> return false
    }

    return true
  }

  private fun handleToken(token: String) {
    Timber.d("token: $token")
    loadUrl(generateConfirmationUrlUseCase(token))
  }

  private fun loadUrl(url: String) {
    Timber.d(url)

    // The URL is posted only after the visitor info has been added inside the coroutine.
    viewModelScope.launch {
      val urlWithAdobeData = WebViewUtil.addAdobeVisitorInfoToUrl(url)

      _loadUrl.postValue(urlWithAdobeData)
    }
  }

  @Suppress("SameParameterValue")
  private fun handleError(code: Int) {
    // Only ERROR_HOST_LOOKUP is handled: it shows the offline loading screen, sets the stop flag,
    // enables back, then signals the web view to stop and be shown. Any other code leaves the
    // state unchanged.
    when (code) {
      in arrayOf(WebViewClient.ERROR_HOST_LOOKUP) -> {
        _state.postValue(
          _state.value?.copy(
            showLoadingScreen = true,
            showOffline = true,
            stopWebViewLoading = true,
            webViewCanGoBack = true
          )
        )

        _stopWebViewLoading.postValue(Unit)

        _showWebView.postValue(Unit)
      }
    }
  }

  private suspend fun storeTrip(uri: Uri) {
    Timber.d("url: $uri")

    // When no partial trip can be built from the URI, nothing is fetched or stored.
    val partialTrip = createPartialTripUseCase(uri, KEY_SOURCE_INAPP) ?: return

    fetchAndStoreAndReturnSafetyUseCase(partialTrip, RemoteLogType.webView(uri))
  }
}
