/*
 * Shows the My Journey page in a WebView and turns the view model's events into native actions.
 * onCreate binds the layout, wires the buttons and the WebView, subscribes to the view model's
 * streams, and only then passes in the launch intent. The page calls native code through a
 * JavaScript interface bound to view-model methods. Native code answers by evaluating JavaScript:
 * a window.postMessage call, or a reservation getter redefined on each page start. Calendar access
 * is awaited through a CompletableDeferred held in a field and completed from
 * onRequestPermissionsResult.
 */
package com.solsazo.mikiandroid.activity.myjourney

import android.Manifest
import android.app.ActivityOptions
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import com.solsazo.mikiandroid.R
import com.solsazo.mikiandroid.WEBHOOK_JS_OBJECT_NAME
import com.solsazo.mikiandroid.activity.ClubOneCardActivity
import com.solsazo.mikiandroid.activity.CustomWebChromeClient
import com.solsazo.mikiandroid.activity.LocalizedActivity
import com.solsazo.mikiandroid.activity.MainActivity
import com.solsazo.mikiandroid.activity.Navigation
import com.solsazo.mikiandroid.activity.sso.SSOActivity
import com.solsazo.mikiandroid.assa.AssaOpenDoorActivity
import com.solsazo.mikiandroid.databinding.ActivityMyJourneyBinding
import com.solsazo.mikiandroid.page.myjourney.MyJourneyActivityViewModel
import com.solsazo.mikiandroid.page.myjourney.calendar.CalendarActivity
import com.solsazo.mikiandroid.refactor.usecase.TrackingPermissionUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.CanStartDoorOpeningUseCase
import com.solsazo.mikiandroid.refactor.utils.createIntentForExternalFileOpening
import com.solsazo.mikiandroid.refactor.utils.segueToBookActivity
import com.solsazo.mikiandroid.refactor.viewmodel.MyJourneyState
import com.solsazo.mikiandroid.util.ActivityOpener
import com.solsazo.mikiandroid.util.AnimUtils
import com.solsazo.mikiandroid.util.CacheUtil
import com.solsazo.mikiandroid.util.webview.WebViewUtil
import com.solsazo.mikiandroid.util.webview.handleExternal
import com.solsazo.mikiandroid.util.webview.handleGenericCases

import java.io.File

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

class MyJourneyActivity : LocalizedActivity() {
    private lateinit var binding: ActivityMyJourneyBinding
    internal val viewModel: MyJourneyActivityViewModel by viewModel()
    private lateinit var fadeOut: Animation
    /**
     * Kept so onDestroy can unregister it, because isLoading belongs to the view model, which can
     * outlive this activity instance.
     */
    private var loadingCallback: Observable.OnPropertyChangedCallback? = null

    /**
     * Resolved lazily through Koin on first use, which is in onPageStarted.
     */
    private val trackingPermissionUseCase: TrackingPermissionUseCase by inject()

    companion object {
        // activity requestCodes
        const val WRITE_CALENDAR_PERMISSIONS_REQUEST_CODE = 1

        // Route fragments for the web app, e.g. outward resolves to "/boarding-passes/outward".
        object Fragment {
            object BoardingPasses {
                private const val base = "/boarding-passes"
                const val outward = "$base/outward"
                const val returnPath = "$base/return"
            }
            object ScrollTo {
                /**
                 * The base ends in "=", so outwardCheckIn is "/&scrollTo=checkIn"; the NoBase
                 * variants are only the bare parameter values.
                 */
                const val base = "/&scrollTo="
                const val outwardCheckIn = "${base}checkIn"
                const val returnCheckIn = "${base}returnCheckIn"
                const val outwardCheckInNoBase = "checkIn"
                const val returnCheckInNoBase = "returnCheckIn"
            }
        }

        object ExtraName {
            const val scrollTo = "scrollTo" }
    }

    /**
     * Holds the deferred from the most recent requestCalendarPermissions call, so
     * onRequestPermissionsResult can complete it.
     */
    private var deferredGrant: CompletableDeferred<Boolean>? = null

    /**
     * Suspends until the user decides. Only WRITE_CALENDAR is checked; if it is already granted,
     * the deferred completes at once and await returns true without showing a dialog.
     */
    private suspend fun requestCalendarPermissions(): Boolean {
        val deferred = CompletableDeferred<Boolean>()
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.READ_CALENDAR,
                    Manifest.permission.WRITE_CALENDAR
                ),
                WRITE_CALENDAR_PERMISSIONS_REQUEST_CODE
            )
        } else {
            deferred.complete(true)
        }
        // Stored before suspending; the system's permission callback arrives later on the main
        // thread and completes this deferred.
        deferredGrant = deferred
        return deferred.await()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Any other request code also completes the pending deferred with false, so a waiting
        // coroutine is never left suspended by this callback.
        when (requestCode) {
            // The first result belongs to READ_CALENDAR, the first permission requested. An empty
            // array, as from a cancelled request, gives null and counts as denied.
            WRITE_CALENDAR_PERMISSIONS_REQUEST_CODE ->
                if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED)
                    deferredGrant?.complete(true)
                else
                    deferredGrant?.complete(false)
            else ->
                deferredGrant?.complete(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loaded before setContentView, but the hide-after-animation listener can only be attached
        // once binding exists.
        fadeOut = AnimationUtils.loadAnimation(application, android.R.anim.fade_out)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_journey)

        fadeOut.setAnimationListener(AnimUtils.HideAfterAnimation(binding.loadingScreen))

        setupActions()
        observeViewModel()
        // Observers are registered first, so whatever the view model emits while handling the
        // intent reaches them.
        viewModel.submitIntent(intent)
    }

    /**
     * A repeated launch is only tracked; it is not resubmitted, so the page is not reloaded.
     */
    override fun onNewIntent(newIntent: Intent?) {
        super.onNewIntent(newIntent)
        newIntent?.let {
            viewModel.trackAdobePush(it)
        }
    }

    private fun observeViewModel() {
        observe(viewModel.backButtonClicks) {
            when {
                // A URL that disables navigation history makes back leave the screen even if the
                // WebView has history. Otherwise back steps through WebView history first, and
                // leaves only when that history is empty.
                with(WebViewUtil) { binding.webView.urlDisablesNavHistory() } ->
                    goBack()
                binding.webView.canGoBack() ->
                    binding.webView.goBack()
                else ->
                    goBack()
            }
        }
        observe(viewModel.state, ::onState)
        observe(viewModel.reloadWebView) {
            binding.webView.reload()
        }
        observe(viewModel.stopWebView) {
            binding.webView.stopLoading()
        }
        observe(viewModel.addToCalendarIfPermissionsGranted) {
            addToCalendarIfPermissionsGranted(it)
        }
        observe(viewModel.finishActivity) {
            finish()
        }
        // isLoading is a data-binding observable, not LiveData, so it needs a manual callback. A
        // null value is ignored, which leaves the loading screen as it was.
        viewModel.isLoading.let { loading ->
            loading.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    onLoading(loading.get() ?: return)
                }
            }.also { loadingCallback = it })
        }
        observe(viewModel.openExternalFile, ::openExternalFile)
        observe(viewModel.segueToBookActivity) {
            segueToBookActivity(it)
        }
        observe(viewModel.openMikiConfirmation) {
            with(ActivityOpener) { it.openMikiConfirmation(this@MyJourneyActivity) }
        }
        observe(viewModel.openBookingChange) {
            with(ActivityOpener) { it.openBookingChange(this@MyJourneyActivity) }
        }
        observe(viewModel.openClubOneCard) {
            openClubOneCardActivity()
        }
        observe(viewModel.openLogin) {
            openLogin()
        }
        observe(viewModel.handleExternalUrl) {
            handleExternal(it, this)
        }
        observe(viewModel.genericCase) {
            handleGenericCases(it, this)
        }
        observe(viewModel.submitToCalendar, ::openCalendarActivity)
        // Each emitted URL is loaded straight into the WebView.
        observe(viewModel.loadWebViewUrl, binding.webView::loadUrl)
        observe(viewModel.openAssaActivity, ::openAssaDoorActivity)

        // Collected in lifecycleScope, so collection stops when the activity is destroyed; each
        // result is posted to the page.
        lifecycleScope.launch {
            viewModel.canStartDoorOpeningResult
                .collect { onCanStartDoorOpeningResult(it) }
        }
    }

    private fun openAssaDoorActivity(bundle: Bundle) {
        val intent = Intent(this, AssaOpenDoorActivity::class.java).putExtras(bundle)
        startActivity(intent)
    }

    /**
     * The events are passed on as the raw JSON string under the "eventsJSON" extra.
     */
    private fun openCalendarActivity(eventsJson: String) {
        val intent = Intent(this, CalendarActivity::class.java)
            .putExtra("eventsJSON", eventsJson)
        startActivity(intent)
    }

    private fun openClubOneCardActivity() {
        startActivity(
            Intent(this, ClubOneCardActivity::class.java),
            ActivityOptions.makeSceneTransitionAnimation(this).toBundle()
        )
    }

    private fun openLogin() {
        // The result comes back through onActivityResult, which forwards it to the view model.
        startActivityForResult(Intent(this, SSOActivity::class.java), Navigation.OPEN_LOGIN_ACTIVITY_REQUEST)
    }

    private fun openExternalFile(file: java.io.File) {
        startActivity(createIntentForExternalFileOpening(file))
    }

    /**
     * Marshalled to the UI thread because isLoading can change on any thread. Showing is
     * immediate; hiding runs the fade-out, and its listener acts on loadingScreen when the
     * animation ends.
     */
    internal fun onLoading(isVisible: Boolean) {
        Timber.d("loadingScreen isVisible: [$isVisible]")
        runOnUiThread {
            if (isVisible) {
                binding.loadingScreen.isVisible = true
            } else {
                binding.loadingScreen.startAnimation(fadeOut)
            }
        }
    }

    private fun onCanStartDoorOpeningResult(result: CanStartDoorOpeningUseCase.Response) {
        // The result is serialized to a JSON object literal and posted to the page with target
        // origin '*', so any listening window script receives it.
        val callback = "window.postMessage(${Json.encodeToString(result)}, '*')"
        findViewById<WebView>(R.id.webView).evaluateJavascript(callback, null)
        Timber.d("web callback: $callback")
    }

    /**
     * Offline panel and back button visibility come only from state; the WebView itself is left
     * untouched.
     */
    private fun onState(state: MyJourneyState) {
        binding.offline.root.isVisible = state.showOffline
        binding.backButton.isVisible = state.showBackButton
    }

    private fun setupActions() {
        binding.backButton.setOnClickListener { viewModel.backClicked() }
        binding.offline.retry.setOnClickListener { viewModel.retryClicked() }
        setupWebView(binding.webView)
    }

    private fun setupWebView(webView: WebView) {
        webView.settings.apply {
            CacheUtil.setUpCacheForWebView(this)
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            setSupportMultipleWindows(true)
        }
        // Exposes five view-model functions to page scripts under WEBHOOK_JS_OBJECT_NAME; this
        // works because JavaScript is enabled just above.
        webView.addJavascriptInterface(
            MyJourneyJsInterface(
                viewModel::webViewSendMessage,
                viewModel::webViewSendMessageWithExtra,
                viewModel::canOpenPass,
                viewModel::openDoorClicked,
                viewModel::webViewGetUserLogin
            ),
            WEBHOOK_JS_OBJECT_NAME
        )
        webView.webViewClient = object : WebViewClient() {
            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                viewModel.webViewOnReceiveError(request.url, error)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                Timber.d("OnPageStarted: $url")
                // Re-injected on every page start, since a new page loses whatever the previous
                // document held.
                trackingPermissionUseCase.injectToWebView(
                    findViewById(R.id.webView)
                )
                // resToken is null when the URL has no such query parameter. Each emitted
                // reservation is inlined as a JavaScript literal, redefining
                // native.getReservationFromNativeCache for the page to read.
                viewModel.viewModelScope.launch {
                    val resToken = Uri.parse(url).getQueryParameter("resToken")
                    viewModel.loadReservationRawData(resToken).collect { reservation ->
                        findViewById<WebView>(R.id.webView).evaluateJavascript(
                            "native.getReservationFromNativeCache = function() { return $reservation }",
                            null
                        )
                    }
                }
            }

            // Returning true cancels the WebView's own load, leaving navigation to the view model;
            // otherwise the default behaviour applies.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                return if (viewModel.webViewShouldOverrideUrlLoading(request.url)) {
                    true
                } else {
                    super.shouldOverrideUrlLoading(view, request)
                }
            }

            // Older string-based overload; it routes through the same view-model decision as the
            // request-based one.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return if (viewModel.webViewShouldOverrideUrlLoading(Uri.parse(url))) {
                    true
                } else {
                    super.shouldOverrideUrlLoading(view, url)
                }
            }
        }
        webView.webChromeClient = CustomWebChromeClient(this)
    }

    /**
     * Runs in lifecycleScope, suspends until the permission answer, then hands both the answer and
     * the events to the view model, which decides what to do if access was denied.
     */
    private fun addToCalendarIfPermissionsGranted(eventsJSON: String) = lifecycleScope.launch {
        val granted = requestCalendarPermissions()
        viewModel.submitToCalendar(granted, eventsJSON)
    }

    /**
     * Unregistered before super so the view model's observable holds no callback into a destroyed
     * activity.
     */
    override fun onDestroy() {
        loadingCallback?.let { viewModel.isLoading.removeOnPropertyChangedCallback(it) }
        loadingCallback = null
        super.onDestroy()
    }

    /**
     * Back presses only notify the view model; the actual navigation happens when backButtonClicks
     * fires. goBack calls super.onBackPressed directly, so this override is not re-entered.
     */
    override fun onBackPressed() = viewModel.backClicked()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the codes are forwarded; any returned Intent data is dropped.
        viewModel.onActivityResult(requestCode, resultCode)
    }

    private fun goBack() {
        // When this is the last activity in its task, MainActivity is started in a fresh cleared
        // task instead, so back does not leave the app.
        if (isTaskRoot) {
            val intent = Intent(this, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Subscriptions are bound to this activity's lifecycle, so they pause when it stops and are
     * removed when it is destroyed.
     */
    private inline fun <T> observe(source: LiveData<T>, crossinline observer: (T) -> Unit) =
        source.observe(this, Observer {
            observer(it)
        })
}
