/*
 * Shows a booking confirmation web page in a WebView and passes page events, JavaScript messages
 * and button presses to ConfirmationViewModel, which answers through LiveData streams observed
 * here. onCreate builds the binding, wires listeners and observers, loads the fade animation, then
 * hands the intent's data URI and "token" extra to the view model. onStart attaches the fade
 * listener and the refresh gating, and onStop detaches the fade listener. Back navigation is
 * decided by the view model, which then falls back to web history or, at the task root, to
 * MainActivity.
 */
package com.solsazo.mikiandroid.activity

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil

import com.github.salomonbrys.kotson.jsonObject
import com.solsazo.mikiandroid.BuildConfig
import com.solsazo.mikiandroid.R
import com.solsazo.mikiandroid.WEBHOOK_JS_OBJECT_NAME
import com.solsazo.mikiandroid.databinding.ActivityConfirmationBinding
import com.solsazo.mikiandroid.refactor.usecase.TrackingPermissionUseCase
import com.solsazo.mikiandroid.refactor.utils.segueToBookActivity
import com.solsazo.mikiandroid.refactor.viewmodel.ConfirmationViewModel
import com.solsazo.mikiandroid.util.ActivityOpener
import com.solsazo.mikiandroid.util.AnimUtils
import com.solsazo.mikiandroid.util.CacheUtil
import com.solsazo.mikiandroid.util.webview.WebViewUtil
import com.solsazo.mikiandroid.util.webview.handleExternal
import com.solsazo.mikiandroid.util.webview.handleGenericCases

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

class ConfirmationActivity : LocalizedActivity() {

    private val viewModel: ConfirmationViewModel by viewModel()
    private val trackingPermissionUseCase: TrackingPermissionUseCase by inject()

    private lateinit var binding: ActivityConfirmationBinding
    private lateinit var fadeOut: Animation
    var stopWebViewLoading: Boolean = false

    private lateinit var onScrollChangeListener: ViewTreeObserver.OnScrollChangedListener;

    override fun onStart() {
        super.onStart()
        // The listener is attached on every start because onStop clears it; fadeOut is already
        // loaded, since onCreate runs before onStart.
        fadeOut.setAnimationListener(AnimUtils.HideAfterAnimation(binding.loadingScreen))

        val swiper = binding.swiper
        onScrollChangeListener =  ViewTreeObserver.OnScrollChangedListener {
            // Pull-to-refresh works only while the page sits at its top: scrollY 0 enables it,
            // while 120 disables it, so a downward drag inside a scrolled page scrolls the page
            // instead of refreshing.
            swiper.isEnabled = (binding.webView.scrollY) == 0
        }
        swiper.viewTreeObserver.addOnScrollChangedListener(onScrollChangeListener);
    }

    override fun onStop() {
        // Cancels a fade still running and drops its listener, so the loading screen is not
        // changed while the activity is stopped.
        fadeOut.cancel()
        fadeOut.setAnimationListener(null)
        super.onStop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_confirmation)
        setupActions()
        observeViewModel()

        // LiveData observers only deliver once the activity is started, after onCreate returns, so
        // showWebView always finds fadeOut initialised.
        fadeOut = AnimationUtils.loadAnimation(application, android.R.anim.fade_out)

        // Both values are passed as they are, so either may be null when the intent has no data
        // URI or no "token" extra.
        viewModel.handleIntent(
            intent.data,
            intent.getStringExtra("token")
        )
    }

    override fun finishAfterTransition() {
        // Finishes at once and skips any exit transition.
        finish()
    }

    private fun setupActions() {
        binding.swiper.setOnRefreshListener {
            viewModel.refreshTriggered()
        }

        binding.backButton.setOnClickListener {
            // Whether web history exists is passed along, so the view model can choose between web
            // back and leaving the screen.
            viewModel.backClicked(binding.webView.canGoBack())
        }

        binding.offline.retry.setOnClickListener {
            viewModel.retryClicked()
        }

        val webView = binding.webView
        CacheUtil.setUpNoCacheForWebView(webView.settings)
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.setSupportMultipleWindows(true)

        // WebView calls these bridge methods on its own background thread, so any work touching
        // the view model or views hops to the UI thread.
        webView.addJavascriptInterface(object : Any() {
            @JavascriptInterface
            fun sendMessage(type: String, extra: String) {
                runOnUiThread {
                    // The extra argument is dropped and no back-history flag is passed in this
                    // two-argument variant.
                    viewModel.sendMessage(type)
                }
            }

            @JavascriptInterface
            fun sendMessage(type: String) {
                runOnUiThread {
                    // canGoBack is read inside runOnUiThread, because WebView methods must be
                    // called on the UI thread.
                    viewModel.sendMessage(type, binding.webView.canGoBack())
                }
            }

            @JavascriptInterface
            fun getVersion(): String {
                // Returns JSON such as {"android":"<version name>"}, reading only a constant, so
                // it needs no thread hop.
                return jsonObject(
                    "android" to BuildConfig.VERSION_NAME
                ).toString()
            }
        }, WEBHOOK_JS_OBJECT_NAME)

        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                viewModel.webViewOnPageFinished()
            }

            override fun onReceivedError(
                view: WebView, errorCode: Int, description: String, failingUrl: String
            ) {
                // Older callback with no request object, so only the code and description reach
                // the view model.
                viewModel.webViewOnReceiveError(errorCode, description)
            }

            override fun onReceivedError(
                view: WebView, request: WebResourceRequest, error: WebResourceError
            ) {
                // The newer callback also passes the failing request's URL, so the view model can
                // tell which resource failed.
                viewModel.webViewOnReceiveError(error.errorCode, error.description.toString(), request.url)
            }

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest) =
                viewModel.handleWebViewOverrideUrlLoading(request.url) || super.shouldOverrideUrlLoading(view, request)

            override fun shouldOverrideUrlLoading(view: WebView, url: String) =
                viewModel.handleWebViewOverrideUrlLoading(Uri.parse(url)) || super.shouldOverrideUrlLoading(view, url)

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Injected at the start of every page load, so each page navigated to gets the
                // script.
                trackingPermissionUseCase.injectToWebView(binding.webView)
            }
        }

        webView.setScrollListener { _, _, scrollY, _, _ ->
            binding.backButton.apply {
                // The back button scrolls with the content: y = topMargin - scrollY, so topMargin
                // 48 and scrollY 30 give y 18.
                y = -scrollY.toFloat() + (binding.backButton.layoutParams as RelativeLayout.LayoutParams).topMargin
            }
        }
        webView.webChromeClient = CustomWebChromeClient(this)
    }

    private fun observeViewModel() {
        // Each state object sets all four views at once, so the view model must fill in every
        // flag.
        viewModel.state.observe(this) { state ->
            binding.offline.root.isVisible = state.showOffline
            findViewById<View>(R.id.propellerWhite).isVisible = state.showPropeller
            binding.swiper.isRefreshing = state.isRefreshing
            binding.backButton.isVisible = state.showBackButton
        }

        viewModel.refresh.observe(this) {
            binding.webView.reload()
        }
        viewModel.webViewBack.observe(this) {
            // A URL that disables navigation history leaves the screen even when web history
            // exists.
            if (with(WebViewUtil) { binding.webView.urlDisablesNavHistory() }) {
                goBack()
            } else if (binding.webView.canGoBack())
                binding.webView.goBack()
            else
                goBack()
        }
        viewModel.navigateBack.observe(this) {
            // Sets a result code for the caller, then performs the default back action.
            setResult(Navigation.OPEN_CONFIRMATION_RESULT)
            super.onBackPressed()
        }
        viewModel.webViewReload.observe(this) {
            binding.webView.reload()
        }
        viewModel.showWebView.observe(this) {
            Timber.d("Showing webview!")
            showWebView()
        }
        viewModel.stopWebViewLoading.observe(this) {
            binding.webView.stopLoading()
        }
        viewModel.loadUrl.observe(this) {
            // A null URL is ignored.
            it?.let { binding.webView.loadUrl(it) }
        }
        viewModel.showErrorAndClose.observe(this) {
            showErrorAndClose()
        }
        viewModel.genericCase.observe(this) {
            handleGenericCases(it, this)
        }
        viewModel.handleExternalUrl.observe(this) {
            Timber.d("External navigation detected")
            handleExternal(it, this)
        }
        viewModel.segueToBookActivity.observe(this) {
            segueToBookActivity(it)
        }
        viewModel.openBookingChange.observe(this) {
            with(ActivityOpener) { it.openBookingChange(this@ConfirmationActivity) }
        }
    }

    internal fun showBackButton() {
        runOnUiThread {
            binding.backButton.visibility = View.VISIBLE
        }
    }

    private fun showWebView() {
        runOnUiThread {
            binding.loadingScreen.startAnimation(fadeOut)
        }
    }

    private fun showErrorAndClose() {
        runOnUiThread {
            // A fixed English message is logged and shown as a toast before the activity finishes.
            val errorString = "Trip not found."
            Timber.e(errorString)
            Toast.makeText(
                this,
                errorString,
                Toast.LENGTH_SHORT
            ).show()
            this.finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result code is forwarded; the request code and data are dropped.
        viewModel.handleActivityResult(resultCode)
    }

    /**
     * At the task root, finishing would leave no screen, so MainActivity starts in a fresh task
     * that clears this one; otherwise it falls back to normal back handling.
     */
    private fun goBack() = if (isTaskRoot) startActivity(
        Intent(this, MainActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    ) else super.onBackPressed()
}
