/*
 * Shows a booking-change web page in a WebView and leaves each decision to the view model.
 * onCreate inflates the layout, registers the observers, configures the WebView, and only then
 * sets the loading flag and passes the intent on. onNewIntent repeats that last hand-off. WebView
 * callbacks and a JavaScript bridge report errors, URL overrides and page messages to the view
 * model. Its LiveData events reload, stop or load the page, or close this screen for another. An
 * isLoading observable drives the loading overlay, and its callback is removed in onDestroy.
 */
package com.solsazo.mikiandroid.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable

import com.solsazo.mikiandroid.R
import com.solsazo.mikiandroid.WEBHOOK_JS_OBJECT_NAME
import com.solsazo.mikiandroid.activity.myjourney.MyJourneyActivity
import com.solsazo.mikiandroid.databinding.ActivityBookingChangeBinding
import com.solsazo.mikiandroid.refactor.usecase.TrackingPermissionUseCase
import com.solsazo.mikiandroid.refactor.viewmodel.BookingChangeViewModel
import com.solsazo.mikiandroid.util.ActivityOpener
import com.solsazo.mikiandroid.util.AnimUtils
import com.solsazo.mikiandroid.util.CacheUtil
import com.solsazo.mikiandroid.util.webview.WebViewUtil
import com.solsazo.mikiandroid.util.webview.handleExternal
import com.solsazo.mikiandroid.util.webview.handleGenericCases

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

class BookingChangeActivity : LocalizedActivity() {

    private val viewModel: BookingChangeViewModel by viewModel()
    private val trackingPermissionUseCase: TrackingPermissionUseCase by inject()
    private lateinit var binding: ActivityBookingChangeBinding
    /**
     * Loaded in onCreate. Its listener hides the loading screen once the fade-out ends, so a false
     * isLoading fades the overlay out rather than hiding it at once.
     */
    lateinit var fadeOut: Animation
    /**
     * Kept so onDestroy can detach the callback from the view model's isLoading, which would
     * otherwise keep a reference to this activity's binding after destruction.
     */
    private var loadingCallback: Observable.OnPropertyChangedCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        fadeOut = AnimationUtils.loadAnimation(application, android.R.anim.fade_out)

        // This local shadows the field. setupObserving and setupActions capture it directly, and
        // the field is assigned only afterwards for onBackPressed.
        val binding = DataBindingUtil.setContentView<ActivityBookingChangeBinding>(this, R.layout.activity_booking_change)
        fadeOut.setAnimationListener(AnimUtils.HideAfterAnimation(binding.loadingScreen))
        setupObserving(binding)
        setupActions(binding)
        this.binding = binding
        // Set only after setupObserving registers the callback, so the callback sees the change
        // and shows the loading screen. Observable fields notify only when the value actually
        // changes.
        viewModel.isLoading.set(true)
        // Submitted last, so every observer already exists when the view model reacts to the
        // intent.
        viewModel.submitIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent is ignored and the current page stays as it is.
        intent?.let { viewModel.submitIntent(it) }
    }

    private fun setupActions(binding: ActivityBookingChangeBinding) {
        binding.offline.retry.setOnClickListener { viewModel.retryClicked() }

        binding.backButton.setOnClickListener {
            onBackPressed()
        }

        with(binding.webView) {
            settings.apply {
                javaScriptEnabled = true
                useWideViewPort = true
                loadWithOverviewMode = true
                CacheUtil.setUpNoCacheForWebView(this)
            }
            webViewClient = object : WebViewClient() {

                // The pre-M overload gives no request, so only the code and description reach the
                // view model.
                @Suppress("DEPRECATION")
                override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                    viewModel.handleError(errorCode, description)
                }

                // This overload also fires for subresources, so the view model also receives the
                // request URL.
                override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) =
                    viewModel.handleError(request.url, error.errorCode, error.description.toString())


                @Suppress("OVERRIDE_DEPRECATION")
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    // True means the view model handled the URL and the WebView does not load it.
                    // Both overloads route through the same check, so old and new API levels
                    // behave the same.
                    return if (viewModel.handleWebViewOverrideUrlLoading(request.url.toString())) {
                        true
                    } else {
                        super.shouldOverrideUrlLoading(view, request)
                    }
                }

                @Suppress("OVERRIDE_DEPRECATION")
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    // Runs on every page start, including reloads and in-page navigation, because
                    // a new page does not keep earlier injected script.
                    trackingPermissionUseCase.injectToWebView(binding.webView)
                }


                @Suppress("OVERRIDE_DEPRECATION")
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    return if (viewModel.handleWebViewOverrideUrlLoading(url)) {
                        true
                    } else {
                        super.shouldOverrideUrlLoading(view, url)
                    }
                }
            }


            // The page reaches these methods under WEBHOOK_JS_OBJECT_NAME. WebView calls them on a
            // background thread, not the main thread.
            addJavascriptInterface(
                object {

                    @JavascriptInterface
                    fun getUserLogin(): String = viewModel.webViewGetUserLogin()

                    @JavascriptInterface
                    fun sendMessage(type: String) {
                        Timber.d("Javascript message received, type: [$type]")
                        viewModel.webViewSendMessage(type)
                    }
                },
                WEBHOOK_JS_OBJECT_NAME
            )

            // Called after the client and bridge are installed, and after setupObserving
            // registered the initialUrl observer, so the first load goes through both.
            viewModel.handleInitialUrl(intent.data)
        }
    }

    private fun setupObserving(binding: ActivityBookingChangeBinding) {

        viewModel.reloadWebView.observe(this) {
            binding.webView.reload()
        }

        viewModel.state.observe(this) { state ->
            binding.offline.root.visibility = if (state.showOffline) View.VISIBLE else View.GONE
            binding.backButton.visibility = if (state.showBackButton) View.VISIBLE else View.GONE
        }

        viewModel.reloadWebView.observe(this) {
            binding.webView.reload()
        }

        viewModel.stopWebViewLoading.observe(this) {
            binding.webView.stopLoading()
        }

        viewModel.genericCase.observe(this) {
            handleGenericCases(it, this)
        }

        // This screen finishes before the confirmation screen is opened.
        viewModel.openMikiConfirmation.observe(this) { uri ->
            finish()
            with(ActivityOpener) { uri.openMikiConfirmation(this@BookingChangeActivity) }
        }

        viewModel.openMyJourney.observe(this) { uri ->
            finish()
            openMyJourneyActivity(uri)
        }

        viewModel.handleExternalUrl.observe(this) { url ->
            Timber.d("External navigation detected")
            handleExternal(url, this)
        }

        viewModel.initialUrl.observe(this) {
            binding.webView.loadUrl(it)
        }


        viewModel.isLoading.also { isLoading ->
            isLoading.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // A null value returns without touching the overlay.
                    when (isLoading.get() ?: return) {
                        true -> binding.loadingScreen.visibility = View.VISIBLE
                        else -> binding.loadingScreen.startAnimation(fadeOut)
                    }
                }
            }.also { loadingCallback = it })
        }
    }

    override fun onDestroy() {
        loadingCallback?.let { viewModel.isLoading.removeOnPropertyChangedCallback(it) }
        loadingCallback = null
        super.onDestroy()
    }

    private fun openMyJourneyActivity(uri: Uri) {
        startActivity(Intent(this, MyJourneyActivity::class.java).apply {
            data = uri
            // With CLEAR_TOP, an existing MyJourneyActivity in the task is brought forward and
            // everything above it is cleared.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        })
    }

    /**
     * When the current URL disables history, back closes the screen at once. Otherwise it walks
     * back through the WebView history and finishes, with the same result, only when no entries
     * remain. super is never called, since finish is explicit.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() = if (with(WebViewUtil) { binding.webView.urlDisablesNavHistory() }) {
        setResult(Navigation.OPEN_BOOKING_CHANGE_RESULT)
        finish()
    } else {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            setResult(Navigation.OPEN_BOOKING_CHANGE_RESULT)
            finish()
        }
    }
}
