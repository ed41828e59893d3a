/*
 * Runs a book screen inside a WebView, driven by BookViewModel. onCreate passes the launching
 * intent to the view model, inflates the layout, attaches observers, then installs the WebView
 * clients and a JavaScript bridge before asking the view model for the initial URL. The view model
 * replies through an observable state (offline panel, loading screen, back button) and through
 * event streams that reload, stop, load a URL or leave the screen. Back handling prefers WebView
 * history; otherwise it returns to the caller, or restarts MainActivity in a fresh task when this
 * screen is the task root.
 */
package com.solsazo.mikiandroid.activity

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable

import com.solsazo.mikiandroid.R
import com.solsazo.mikiandroid.WEBHOOK_JS_OBJECT_NAME
import com.solsazo.mikiandroid.api.ContentManager
import com.solsazo.mikiandroid.databinding.ActivityBookBinding
import com.solsazo.mikiandroid.refactor.usecase.TrackingPermissionUseCase
import com.solsazo.mikiandroid.refactor.utils.segueToMyJourneyUsingURL
import com.solsazo.mikiandroid.refactor.viewmodel.BookViewModel
import com.solsazo.mikiandroid.util.ActivityOpener
import com.solsazo.mikiandroid.util.AnimUtils
import com.solsazo.mikiandroid.util.CacheUtil
import com.solsazo.mikiandroid.util.webview.WebViewUtil
import com.solsazo.mikiandroid.util.webview.handleExternal
import com.solsazo.mikiandroid.util.webview.handleGenericCases

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

class BookActivity : LocalizedActivity() {
    private val viewModel: BookViewModel by viewModel()
    private lateinit var activityBookBinding: ActivityBookBinding
    private val trackingPermissionUseCase: TrackingPermissionUseCase by inject()
    private lateinit var fadeOut: Animation
    private var stateCallback: Observable.OnPropertyChangedCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The intent reaches the view model before any observer exists; onNewIntent repeats this
        // for intents delivered later.
        viewModel.submitIntent(intent)

        // Played by hideLoadingScreen; the listener that hides the view after the fade is attached
        // in onStart.
        fadeOut = AnimationUtils.loadAnimation(application, android.R.anim.fade_out)
        val binding = DataBindingUtil.setContentView<ActivityBookBinding>(this, R.layout.activity_book)
        // Observers are registered before setupActions ends with handleInitialUrl, so the
        // initialUrl observer is already attached when a URL is produced.
        setupObserving(binding)
        setupActions(binding)
        // onStart and onBackPressed read this field, so it must be set before either of them runs.
        this.activityBookBinding = binding
    }

    private fun setupActions(binding: ActivityBookBinding) {
        val settings = binding.webView.settings
        CacheUtil.setUpNoCacheForWebView(settings)

        // A URL that disables navigation history skips WebView history entirely and leaves the
        // screen, even when canGoBack would be true.
        binding.backButton.setOnClickListener {
            // If navigation history is disabled, always go back by navigating
            if (with(WebViewUtil) { binding.webView.urlDisablesNavHistory() }) {
                goBack()
            }
            // Navigation history is enabled; if we can go back within wv, then go back
            else if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            }
            // We cannot go back within webview, so navigate
            else {
                goBack()
            }
        }
        binding.offline.retry.setOnClickListener { viewModel.retryClicked() }

        // Page scripts reach these methods under WEBHOOK_JS_OBJECT_NAME. They run on a WebView
        // background thread, not the main thread. The two-argument overload passes only type to
        // its view-model method.
        binding.webView.addJavascriptInterface(object : Any() {
            @JavascriptInterface
            fun getUserLogin(): String = viewModel.webViewGetUserLogin()
            @JavascriptInterface
            fun sendMessage(type: String): Unit = viewModel.webViewSendMessage(type)
            @JavascriptInterface
            fun sendMessage(type: String, extra: String): Unit = viewModel.webViewSendMessageWithExtraSignature(type)
        }, WEBHOOK_JS_OBJECT_NAME)

        binding.webView.webViewClient = object : WebViewClient() {
            // Legacy error callback, which reports only the error code.
            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                viewModel.webViewError(errorCode)
            }

            // Newer error callback; the request URL is passed along with the code.
            override fun onReceivedError(view: WebView, req: WebResourceRequest, rerr: WebResourceError) {
                viewModel.webViewError(req.url, rerr.errorCode)
            }

            // If the view model declines, super runs; by default it calls the deprecated String
            // overload below, which is why that overload checks the SDK level.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean = with(request) {
                val shouldOverride = viewModel.webViewShouldOverrdeUrlLoading(url)
                if (!shouldOverride) super.shouldOverrideUrlLoading(view, request)
                else shouldOverride
            }

            @Suppress("OverridingDeprecatedMember")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // On N and above the request overload has already asked the view model, so this
                // check runs only on older releases; that way each URL is evaluated once.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    if (viewModel.webViewShouldOverrdeUrlLoading(Uri.parse(url))) return true
                }
                return super.shouldOverrideUrlLoading(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favorIcon: Bitmap?) {
                super.onPageStarted(view, url, favorIcon)
                // Runs at the start of every page load, so each page the WebView navigates to gets
                // the tracking setup, not just the first.
                trackingPermissionUseCase.injectToWebView(binding.webView)
            }
        }

        binding.webView.webChromeClient = WebChromeClient()
        // Keeps the back button moving with the page content: with topMargin 48 and scrollY 100, y
        // becomes -100 + 48 = -52, which pushes it partly off screen.
        binding.webView.setScrollListener { _, _, scrollY, _, _ ->
            binding.backButton.y = -scrollY.toFloat() +
                ((binding.backButton.layoutParams) as FrameLayout.LayoutParams).topMargin.toFloat()
        }
        viewModel.handleInitialUrl(intent.data)
    }

    private fun setupObserving(binding: ActivityBookBinding) {
        val state = viewModel.state
        // Fires on any property change and reads the latest state snapshot. Views are updated
        // through runOnUiThread because the change may arrive off the main thread. The callback is
        // stored so onDestroy can detach it from the view model.
        state.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                state.get()?.let {
                    runOnUiThread {
                        binding.offline.root.visibility = if (it.showOffline) VISIBLE else GONE
                        if (it.loading) {
                            binding.loadingScreen.visibility = VISIBLE
                        } else {
                            hideLoadingScreen(binding)
                        }
                        binding.backButton.visibility = if (it.showBackButton) VISIBLE else GONE
                    }
                }
            }
        }.also { stateCallback = it })

        viewModel.reloadWebView.observe(this) { binding.webView.reload() }
        viewModel.stopWebViewLoading.observe(this) { binding.webView.stopLoading() }
        // finish runs before the segue, so this screen is not left in the back stack.
        viewModel.openMyJourneyUsingUrl.observe(this) { url -> finish(); segueToMyJourneyUsingURL(url) }
        viewModel.openMikiConfirmation.observe(this) { uri -> finish(); with(ActivityOpener) { uri.openMikiConfirmation(this@BookActivity) } }
        viewModel.genericCase.observe(this) { uri -> handleGenericCases(uri, this) }
        viewModel.handleExternalUrl.observe(this) {
            Timber.d("External navigation detected")
            handleExternal(it, this)
        }
        viewModel.initialUrl.observe(this) { binding.webView.loadUrl(it) }
        viewModel.navigateBack.observe(this) { onBackPressed() }
    }

    override fun onStart() {
        super.onStart()
        // Attached in onStart rather than onCreate; the listener hides loadingScreen once fadeOut
        // ends.
        fadeOut.setAnimationListener(AnimUtils.HideAfterAnimation(activityBookBinding.loadingScreen))
    }

    override fun onDestroy() {
        stateCallback?.let { viewModel.state.removeOnPropertyChangedCallback(it) }
        stateCallback = null
        super.onDestroy()
    }

    override fun onBackPressed() {
        // navigateBack also routes here, so WebView history is checked before leaving, unlike the
        // back button's history-disabled branch.
        runOnUiThread {
            if (activityBookBinding.webView.canGoBack()) {
                activityBookBinding.webView.goBack()
            } else {
                goBack()
            }
        }
    }

    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)

        viewModel.submitIntent(newIntent)
    }

    private fun goBack() {
        // As task root there is no caller to return to, so MainActivity is started with
        // NEW_TASK|CLEAR_TASK, which removes this activity's task.
        if (isTaskRoot) {
            val main = Intent(this, MainActivity::class.java)
            main.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(main)
        } else {
            // Callers that started this screen for a result get CLOSED before the default back
            // action finishes it.
            setResult(ContentManager.BookStatus.CLOSED.value)
            super.onBackPressed()
        }
    }

    private fun hideLoadingScreen(binding: ActivityBookBinding) {
        // State callbacks fire repeatedly, so an already hidden loading screen must not replay the
        // fade.
        if (binding.loadingScreen.visibility == GONE) return
        binding.loadingScreen.startAnimation(fadeOut)
    }
}
