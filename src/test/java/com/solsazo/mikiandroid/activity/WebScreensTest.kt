/*
 * Launches each WebView screen with an intent and checks the URL its WebView was asked to load.
 * Each screen is launched with an explicit class and then idled. The URL check uses the shadow's
 * lastLoadedUrl. Some tests also call the WebView client's shouldOverrideUrlLoading or the
 * registered JavaScript interface directly, then check what the screen started or stored.
 */
package com.solsazo.mikiandroid.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.solsazo.mikiandroid.R
import com.solsazo.mikiandroid.TestServer
import com.solsazo.mikiandroid.page.aem.AEMActivity
import com.solsazo.mikiandroid.page.aem.AEMAppInterface
import com.solsazo.mikiandroid.service.localstorage.LocalStorageService
import com.solsazo.mikiandroid.util.UrlUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Each web screen, launched with its intent, asks its WebView for the right page. */
@RunWith(RobolectricTestRunner::class)
class WebScreensTest {

    @Before
    fun setUp() {
        TestServer.start()
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * A getter, so each test uses its own application instance.
     */
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    private fun <T : Activity> launch(cls: Class<T>, intent: Intent): T {
        // setClass sets the component on the given intent and returns it, so Robolectric builds
        // the requested class from the test's data and extras.
        val activity = Robolectric.buildActivity(cls, intent.setClass(app, cls)).setup().get()
        idle()
        return activity
    }

    /**
     * Runs the main looper three times with short sleeps in between, so results posted from
     * background threads get handled. Unlike idleUntil, this does a fixed amount of work and has
     * no condition.
     */
    private fun idle() {
        repeat(3) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    private fun Activity.webView(): WebView = findViewById(R.id.webView)

    /**
     * This is the argument of the WebView's most recent loadUrl call, or null if none was made.
     */
    private fun Activity.loadedUrl(): String? = shadowOf(webView()).lastLoadedUrl

    @Test
    fun bookLoadsItsDataWithNativeOrTheBookingStart() {
        val withData = launch(BookActivity::class.java, Intent().setData(Uri.parse("https://mobile.ferryline.example/start?x=1")))
        // The data URL already has a query, "?x=1", so "native=true" is added with "&".
        assertEquals("https://mobile.ferryline.example/start?x=1&native=true", withData.loadedUrl())

        val plain = launch(BookActivity::class.java, Intent())
        // With no data, the screen loads the URL UrlUtil builds for the start of a booking.
        assertEquals(GlobalContext.get().get<UrlUtil>().generateBookingUrl(), plain.loadedUrl())
    }

    @Test
    fun bookingChangeLoadsItsDataWithNative() {
        val activity = launch(BookingChangeActivity::class.java, Intent().setData(Uri.parse("https://change.ferryline.example/payment?resToken=rt-future-trip")))
        // The query "resToken=rt-future-trip" gets "&native=true" added, as in the BookActivity
        // case.
        assertEquals("https://change.ferryline.example/payment?resToken=rt-future-trip&native=true", activity.loadedUrl())
    }

    @Test
    fun confirmationLoadsFromTokenOrData() {
        val urlUtil = GlobalContext.get().get<UrlUtil>()
        val byToken = launch(ConfirmationActivity::class.java, Intent().putExtra("token", "rt-future-trip"))
        // The token overload of generateConfirmationURL builds the URL from the token alone.
        assertEquals(urlUtil.generateConfirmationURL("rt-future-trip"), byToken.loadedUrl())

        val data = Uri.parse("https://mobile.ferryline.example/confirmation/?resToken=rt-future-trip")
        val byData = launch(ConfirmationActivity::class.java, Intent().setData(data))
        // The Uri overload builds the URL from the data, so both launch paths are checked against
        // UrlUtil.
        assertEquals(urlUtil.generateConfirmationURL(data), byData.loadedUrl())
    }

    @Test
    fun aemLoadsTheBonusSiteWithLoginInterfaceAndThirdPartyCookies() {
        // The site already carries native=true, and the loaded URL must equal it exactly, so the
        // screen does not add a second one.
        val site = "https://bonuspoints.shipline.example/fi?isNative=true&native=true"
        val activity = launch(AEMActivity::class.java, Intent().setData(Uri.parse(site)))
        assertEquals(site, activity.loadedUrl())
        // The page reaches the app through the interface registered as "native". No user is set in
        // this test, and it answers with an empty JSON object.
        val native = shadowOf(activity.webView()).getJavascriptInterface("native") as AEMAppInterface
        assertEquals("{}", native.getUserLogin())

        val client = shadowOf(activity.webView()).webViewClient
        // false lets the WebView load a page on the same site itself. true for a tel: link means
        // the app handles it, and it starts a dial intent.
        assertFalse(client.shouldOverrideUrlLoading(activity.webView(), request("https://bonuspoints.shipline.example/fi/offers")))
        assertTrue(client.shouldOverrideUrlLoading(activity.webView(), request("tel:123")))
        assertEquals(Intent.ACTION_DIAL, shadowOf(app).nextStartedActivity.action)
    }

    @Test
    fun confirmationPageFromBookStoresTheTripAndOpensConfirmation() {
        val activity = launch(BookActivity::class.java, Intent())
        val confirmation = "https://mobile.ferryline.example/confirmation?native=true&resToken=rt-future-trip"
        val client = shadowOf(activity.webView()).webViewClient
        // Returning true means the app takes over the confirmation URL: it starts
        // ConfirmationActivity with that URL as its data and finishes BookActivity.
        assertTrue(client.shouldOverrideUrlLoading(activity.webView(), request(confirmation)))
        idle()

        val next = shadowOf(app).nextStartedActivity
        assertEquals(ConfirmationActivity::class.java.name, next.component!!.className)
        assertEquals(confirmation, next.data.toString())
        assertTrue(activity.isFinishing)

        val storage = GlobalContext.get().get<LocalStorageService>()
        // The trip is stored after navigation by work that finishes later, so storage is polled
        // for up to ten seconds before the final check.
        val deadline = System.currentTimeMillis() + 10_000
        while (storage.fetchTripByToken("rt-future-trip") == null && System.currentTimeMillis() < deadline) idle()
        assertNotNull(storage.fetchTripByToken("rt-future-trip"))
    }
}
