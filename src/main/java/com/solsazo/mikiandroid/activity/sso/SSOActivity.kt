package com.solsazo.mikiandroid.activity.sso

import android.app.Activity
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.LinearLayout

import com.solsazo.mikiandroid.R
import com.solsazo.mikiandroid.activity.LocalizedActivity
import com.solsazo.mikiandroid.rest.service.client.ClientService
import com.solsazo.mikiandroid.service.UserLoginService
import com.solsazo.mikiandroid.service.adobe.AdobeExperiencePlatformService
import com.solsazo.mikiandroid.service.userdefaults.AuthenticatedUserUtilType
import com.solsazo.mikiandroid.service.userdefaults.SettingsUtilType
import com.solsazo.mikiandroid.util.openInExternalBrowser
import com.solsazo.mikiandroid.util.webview.handleGenericCases

import org.json.JSONObject
import org.koin.android.ext.android.inject

import timber.log.Timber

/**
 * Hosts the local SSO page in a WebView. It returns RESULT_CANCELED when left by back or cancel,
 * and an optional "clubOneNumber" extra pre-fills the sign-in input.
 */
class SSOActivity : LocalizedActivity() {

    companion object {

        // The path of the HTML used to handle the signIn interface
        const val SSO_INDEX_PATH = "file:///android_asset/www/SSO.html"

        // The javascript webview namespace being used
        const val JS_NAMESPACE = "messageHandlers"

        object OnSignIn {
            const val TOKEN = "token"
        }

        // The last path segments of links for joining Club One, on different languages.
        private val clubOneLinkSuffixes: List<String> =
            listOf(
                "bli-medlem",
                "liity-jaseneksi",
                "join-club-one",
                "club-one-liitumisankeet",
                "joining",
                "club-one-joining-form"
            )
    }

    internal val clientService: ClientService by inject()
    internal val authenticatedUserUtil: AuthenticatedUserUtilType by inject()
    internal val userLoginService: UserLoginService by inject()
    private val settingsUtil: SettingsUtilType by inject()
    internal val adobeExperiencePlatformService: AdobeExperiencePlatformService by inject()

    // -------------------
    // -- Android Activity stuff
    // -------------------

    /**
     * This method is called from the OS when the Activity is created, and contains instructions
     * on how to setup the internals of the Activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflate the view from a predefined XML layout
        setContentView(R.layout.activity_sso)

        // Set up the cancel button
        (findViewById<Button>(R.id.cancel)).setOnClickListener { onBackPressed() }

        // Set up the retry button
        (findViewById<Button>(R.id.retry)).setOnClickListener {
            findViewById<LinearLayout>(R.id.networkError).visibility = View.GONE
            // The error panel is hidden and the progress view shown before reloading, so the
            // retried load starts from the loading state.
            findViewById<View>(R.id.propeller).visibility = View.VISIBLE
            findViewById<WebView>(R.id.webView).reload()
        }

        // Set up a Webview and use it
        (findViewById<WebView>(R.id.webView)).run {
            val webview = this

            // Allow third party cookies for the web view.
            CookieManager.getInstance().setAcceptThirdPartyCookies(webview, true)

            // Enable JavaScript in the web page.
            webview.settings.javaScriptEnabled = true
            webview.webChromeClient = object : WebChromeClient() {}

            webview.webViewClient = object : WebViewClient() {

                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {

                    val url: Uri = request.url
                    // Returning true stops the WebView from loading the link itself. Anything not
                    // handled gets the default behaviour.
                    if (handleWebViewOverrideUrlLoading(url)) return true

                    return super.shouldOverrideUrlLoading(view, request)
                }

                // Older API levels call this String overload instead of the WebResourceRequest
                // one, so both send links through the same handler.
                @Deprecated("Deprecated in Java")
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    url: String
                ): Boolean {

                    val urlAsUri = Uri.parse(url)

                    if (handleWebViewOverrideUrlLoading(urlAsUri)) return true

                    return super.shouldOverrideUrlLoading(view, url)
                }

                private fun handleWebViewOverrideUrlLoading(uri: Uri): Boolean {
                    val context = this@SSOActivity
                    // The || stops at the first match, so the join check runs only when the
                    // generic cases did not take the link.
                    return handleGenericCases(uri, context) ||
                        handleJoinClubOne(uri, context)
                }

                /**
                 * Called when loading the web page is complete. Initializes the page and
                 * pre-fills the Club One number if one was supplied.
                 */
                override fun onPageFinished(view: WebView, url: String) {

                    // This runs after every finished load, including retry and the reload in
                    // handleJoinClubOne, so the page is initialised and pre-filled again each
                    // time.
                    Timber.d("onPageFinished: [$url]")

                    /*
                     * Initialize the page with the SSO language and the SSO base url by
                     * injecting javascript into it.
                     */
                    view.loadUrl(
                        "javascript:window.native.init('${settingsUtil.language.getAsSSOLanguage()}', 'https://sso.shipline.example')"
                    )

                    /* If supplied, we pre-fill a CID */
                    val cid =
                        this@SSOActivity.intent.getStringExtra("clubOneNumber")
                    // This is null only when the extra is absent. An empty number is still
                    // written.
                    if (cid != null) {
                        // JSONObject.quote makes the number an escaped, double-quoted JS string,
                        // so quotes in it stay part of the value. The trailing null makes null the
                        // script's result.
                        view.evaluateJavascript(
                            "document.getElementById('sso-auth-input').value = ${JSONObject.quote(cid)}; null",
                            null
                        )
                    }
                }
            }

            /*
             * Expose the native interface to the JavaScript of the page.
             */
            webview.addJavascriptInterface(
                SSOAppInterface(this@SSOActivity),
                JS_NAMESPACE
            )
            /*
             * Load the local HTML page from the assets folder.
             */
            webview.loadUrl(SSO_INDEX_PATH)

            // Enable transparency
            setBackgroundColor(Color.TRANSPARENT)
        }
    }

    override fun onBackPressed() {
        // Cancel and back both end here, so the caller always sees RESULT_CANCELED when the user
        // leaves without signing in.
        setResult(RESULT_CANCELED)
        finish()
    }

    // To handle special case in which users are trying to join club one.
    fun handleJoinClubOne(uri: Uri, activity: Activity): Boolean {
        // Only the last path segment is compared, whatever the host. lastOrNull gives null for a
        // link with no path, which never matches.
        val shouldBeOpened = clubOneLinkSuffixes.contains(uri.pathSegments.lastOrNull())
        if (shouldBeOpened) {
            findViewById<WebView>(R.id.webView).reload()
            uri.openInExternalBrowser(activity)
        }
        return shouldBeOpened
    }
}
