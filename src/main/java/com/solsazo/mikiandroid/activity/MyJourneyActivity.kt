/*
 * Hosts the journey web page in a WebView and acts as the view for MyJourneyActivityViewModel.
 * onCreate sets the layout, wires the buttons and the WebView to the view model, subscribes to the
 * view model's LiveData events, and only then hands it the launch intent. The page talks to the
 * view model through a JavaScript bridge and a WebViewClient. The view model answers with events
 * that reload or stop the page, open other screens or start the calendar flow. Calendar access is
 * awaited through a CompletableDeferred shared by requestCalendarPermissions and
 * onRequestPermissionsResult, and the loading overlay follows an observable flag whose callback is
 * removed in onDestroy.
 */
package com.solsazo.mikiandroid.activity

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.content.Intent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import com.github.salomonbrys.kotson.jsonObject
import com.solsazo.mikiandroid.BuildConfig
import com.solsazo.mikiandroid.R
import com.solsazo.mikiandroid.WEBHOOK_JS_OBJECT_NAME
import com.solsazo.mikiandroid.databinding.ActivityMyJourneyBinding
import com.solsazo.mikiandroid.page.myjourney.MyJourneyActivityViewModel
import com.solsazo.mikiandroid.page.myjourney.calendar.CalendarActivity
import com.solsazo.mikiandroid.refactor.utils.createIntentForExternalFileOpening
import com.solsazo.mikiandroid.refactor.utils.segueToBookActivity
import com.solsazo.mikiandroid.refactor.viewmodel.BookViewModel
import com.solsazo.mikiandroid.util.ActivityOpener
import com.solsazo.mikiandroid.util.AnimUtils
import com.solsazo.mikiandroid.util.CacheUtil
import com.solsazo.mikiandroid.util.webview.handleExternal
import com.solsazo.mikiandroid.util.webview.handleGenericCases

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.getViewModel

import timber.log.Timber

class MyJourneyActivity : LocalizedActivity() {

    companion object {
        /**
         * Matches the permission result in onRequestPermissionsResult to the request made in
         * requestCalendarPermissions.
         */
        const val WRITE_CALENDAR_PERMISSIONS_REQUEST_CODE = 1

        object Fragment {
            object BoardingPasses {
                private const val base = "/boarding-passes"

                /**
                 * Evaluates to "/boarding-passes/outward", and `return` to
                 * "/boarding-passes/return"; backticks are needed because return is a keyword.
                 */
                const val outward = "$base/outward"
                const val `return` = "$base/return"
            }

            object ScrollTo {
                /**
                 * The constants below append to this prefix, so outwardCheckIn is
                 * "/&scrollTo=checkIn".
                 */
                const val base = "/&scrollTo="
                const val outwardCheckIn = "${base}checkIn"
                const val returnCheckIn = "${base}returnCheckIn"
            }
        }

        object ExtraName {
            const val scrollTo = "scrollTo"
        }

    }

    /**
     * Lazy, so Koin resolves the view model on first use, after the activity exists.
     */
    private val viewModel by lazy {
        getViewModel<MyJourneyActivityViewModel>()
    }

    private val bookingViewModel by lazy {
        getViewModel<BookViewModel>()
    }

    /**
     * Pending answer of the latest calendar permission request, completed by
     * onRequestPermissionsResult; null until the first request.
     */
    private var deferredGrant: CompletableDeferred<Boolean>? = null

    /**
     * Suspends until the calendar permission is known. Only WRITE_CALENDAR is checked, but
     * READ_CALENDAR and WRITE_CALENDAR are both requested. If write access is already granted, the
     * deferred is completed at once and await returns true without suspending.
     */
    private suspend fun requestCalendarPermissions(): Boolean {
        val deferred = CompletableDeferred<Boolean>()

        val checkSelfPermission =
            ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR)

        val permissions = arrayOf(Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR)

        if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                this, permissions, WRITE_CALENDAR_PERMISSIONS_REQUEST_CODE)
        } else deferred.complete(true) // Grant was already given so complete the deferred

        // Stored before awaiting so the permission callback, which arrives later on the main
        // thread, can find and complete it.
        deferredGrant = deferred

        return deferred.await()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only the first entry of grantResults is read, which belongs to READ_CALENDAR, the first
        // permission requested. For example, [0, -1] completes with true. Any other request code,
        // or an empty array from a dismissed dialog, completes with false. Completing an already
        // completed deferred has no effect.
        if (requestCode == WRITE_CALENDAR_PERMISSIONS_REQUEST_CODE &&
            grantResults.firstOrNull() == 0) // PackageManager.PERMISSION_GRANTED == 0

            deferredGrant?.complete(true)
        else deferredGrant?.complete(false)
    }

    /**
     * Set in onCreate before any loading callback can run.
     */
    private lateinit var fadeOut: Animation
    /**
     * Kept so onDestroy can detach the callback from the view model's observable.
     */
    private var loadingCallback: Observable.OnPropertyChangedCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        fadeOut = AnimationUtils.loadAnimation(application, android.R.anim.fade_out)

        val binding: ActivityMyJourneyBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_my_journey)

        val loadingScreen = binding.loadingScreen

        // The loading screen itself is handed to the listener, so the view it fades out is the one
        // the listener acts on when the animation ends.
        fadeOut.setAnimationListener(AnimUtils.HideAfterAnimation(loadingScreen))

        setupActions(binding)

        observeViewModel(binding)

        // Observers are registered first, so every event the view model raises while handling the
        // intent already has a handler.
        viewModel.submitIntent(intent)
    }

    private fun observeViewModel(binding: ActivityMyJourneyBinding) {
        val state = viewModel.state

        // Each new state toggles the offline panel and the back button between VISIBLE and GONE.
        state.observe(this, Observer {
            binding.offline.root.visibility = if (it.showOffline) View.VISIBLE else View.GONE
            binding.backButton.visibility = if (it.showBackButton) View.VISIBLE else View.GONE
        })

        viewModel.backButtonClicks.observe(this, Observer { goBack() })
        viewModel.reloadWebView.observe(this, Observer {
            binding.webView.reload()
        })
        viewModel.stopWebView.observe(this, Observer {
            binding.webView.stopLoading()
        })

        viewModel.addToCalendarIfPermissionsGranted.observe(this, Observer {
            addToCalendarIfPermissionsGranted(it)
        })

        viewModel.finishActivity.observe(this, Observer { finish() })

        // Adding the callback does not fire it, so the overlay starts with the visibility set in
        // the layout. On each change the current value is read again: null is ignored, true shows
        // the overlay at once, and false starts the fade-out animation rather than hiding it
        // directly.
        viewModel.isLoading().apply {
            addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    this@apply.get()?.let { isLoading ->
                        Timber.d("loadingScreen isVisible: [$isLoading]")
                        if (isLoading) {
                            binding.loadingScreen.visibility = View.VISIBLE
                        } else {
                            binding.loadingScreen.startAnimation(fadeOut)
                        }
                    }
                }
            }.also { loadingCallback = it })
        }

        viewModel.openExternalFile.observe(this, Observer {
            startActivity(createIntentForExternalFileOpening(it))
        })

        viewModel.segueToBookActivity.observe(this, Observer {
            segueToBookActivity(it)
        })

        viewModel.openMikiConfirmation.observe(this, Observer {
            ActivityOpener.openMikiConfirmation(it, this)
        })

        viewModel.openBookingChange.observe(this, Observer {
            ActivityOpener.openBookingChange(it, this)
        })

        viewModel.openClubOneCard.observe(this, Observer {
            ActivityOpener.openClubOneCard(this)
        })

        viewModel.openLogin.observe(this, Observer {
            ActivityOpener.openLogin(this)
        })

        viewModel.handleExternalUrl.observe(this, Observer {
            handleExternal(it, this)
        })

        viewModel.genericCase.observe(this, Observer {
            handleGenericCases(it, this)
        })

        viewModel.submitToCalendar.observe(this, Observer {
            // The events JSON string from the view model is passed on unchanged under the
            // "eventsJSON" extra.
            val intent = Intent(this, CalendarActivity::class.java).putExtra("eventsJSON", it)
            startActivity(intent)
        })

        viewModel.loadWebViewUrl.observe(this, Observer { binding.webView.loadUrl(it) })
    }

    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface", "ClickableViewAccessibility")
    private fun setupActions(binding: ActivityMyJourneyBinding) {
        binding.backButton.setOnClickListener { viewModel.backClicked() }

        binding.offline.retry.setOnClickListener { viewModel.retryClicked() }

        binding.webView.apply {
            // Configures the WebView cache under the app's files directory before any page is
            // loaded.
            CacheUtil.setUpCacheForWebView(filesDir, settings)

            settings.javaScriptEnabled = true
            // Pages may open windows from script; those requests reach the CustomWebChromeClient
            // set at the end of this block.
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.setSupportMultipleWindows(true)

            // The page sees this object under WEBHOOK_JS_OBJECT_NAME. Only the
            // @JavascriptInterface methods are callable, and WebView runs them on its own bridge
            // thread, not the main thread.
            addJavascriptInterface(object : Any() {

                // Two overloads let the page send a message type alone or a type with a data
                // string; both are forwarded to the view model.
                @JavascriptInterface
                fun sendMessage(type: String) {
                    Timber.d("Javascript message received, type: [$type]")
                    this@MyJourneyActivity.viewModel.webViewSendMessage(type)
                }

                @JavascriptInterface
                fun sendMessage(type: String, data: String) {
                    Timber.d("Javascript message received, type: [$type]")
                    this@MyJourneyActivity.viewModel.webViewSendMessageWithExtra(type, data)
                }

                /**
                 * Webpage needs this function to check the app version number.
                 */
                @JavascriptInterface
                fun getVersion(): String {
                    // Returns a JSON object with the single key "android" holding this build's
                    // version name.
                    return jsonObject("android" to BuildConfig.VERSION_NAME).toString()
                }

                @JavascriptInterface
                fun isWalletSupported(): Boolean {
                    return this@MyJourneyActivity.viewModel.canOpenPass()
                }

                @JavascriptInterface
                fun getUserLogin(): String {
                    // Login data comes from BookViewModel, not the journey view model.
                    return bookingViewModel.webViewGetUserLogin()
                }

            }, WEBHOOK_JS_OBJECT_NAME)

            webViewClient = object : WebViewClient() {
                override fun onReceivedError(
                    view: WebView,
                    request: WebResourceRequest,
                    error: WebResourceError,
                ) {
                    // Load errors are reported with the failing request's URL so the view model
                    // can decide what to show.
                    this@MyJourneyActivity.viewModel.webViewOnReceiveError(request.url, error)
                }

                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    // Returning true keeps the WebView from loading the URL because the view model
                    // takes it over. Otherwise the default implementation decides, and it returns
                    // false, so the page loads normally.
                    val shouldHandle = this@MyJourneyActivity.viewModel
                        .webViewShouldOverrideUrlLoading(request.url)
                    return if (shouldHandle) true
                    else super.shouldOverrideUrlLoading(view, request)
                }

                // String overload used by older WebView versions; it converts the URL and routes
                // it through the same view model decision as the request overload.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    val shouldHandle = this@MyJourneyActivity.viewModel
                        .webViewShouldOverrideUrlLoading(url.toUri())
                    return if (shouldHandle) true
                    else super.shouldOverrideUrlLoading(view, url)
                }
            }

            webChromeClient = CustomWebChromeClient(this@MyJourneyActivity)
        }
    }

    /**
     * Runs in lifecycleScope, so a coroutine still waiting for the permission answer is cancelled
     * when the activity is destroyed. The result, granted or not, is always passed to the view
     * model together with the events.
     */
    private fun addToCalendarIfPermissionsGranted(eventsJSON: String): Job {
        return lifecycleScope.launch {
            viewModel.submitToCalendar(requestCalendarPermissions(), eventsJSON)
        }
    }

    override fun onDestroy() {
        // The observable belongs to the view model, which can outlive this activity; removing the
        // callback drops its reference to the binding and the animation.
        loadingCallback?.let { viewModel.isLoading().removeOnPropertyChangedCallback(it) }
        loadingCallback = null
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Back presses go to the view model, which answers through backButtonClicks or
        // finishActivity instead of the default finish.
        viewModel.backClicked()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.onActivityResult(requestCode, resultCode)
    }

    private fun goBack() {
        // Starts MainActivity without finishing this activity here.
        startActivity(Intent(this, MainActivity::class.java))
    }
}
