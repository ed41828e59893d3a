/*
 * Launches My Journey with a trip token and waits until its WebView loads the URL UrlUtil builds
 * from that token. The test then calls the "native" JavaScript interface the way the page would:
 * login, version, loading state, back button and add-to-calendar. Finally it sends a login link
 * through the WebView client and checks the sign-in screen is started for a result.
 */
package com.solsazo.mikiandroid.activity.myjourney

import android.Manifest
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.solsazo.mikiandroid.R
import com.solsazo.mikiandroid.TestServer
import com.solsazo.mikiandroid.activity.clearStorage
import com.solsazo.mikiandroid.activity.idleUntil
import com.solsazo.mikiandroid.activity.request
import com.solsazo.mikiandroid.activity.sso.SSOActivity
import com.solsazo.mikiandroid.page.myjourney.calendar.CalendarActivity
import com.solsazo.mikiandroid.util.UrlUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** My Journey launched with a trip token loads the URL built from it, and the page's native calls answer. */
@RunWith(RobolectricTestRunner::class)
class MyJourneyActivityTest {

    @Before
    fun setUp() {
        TestServer.start()
        clearStorage()
    }

    @After
    fun tearDown() = stopKoin()

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun tokenLoadsItsUrlAndNativeCallsAnswer() {
        val activity = Robolectric.buildActivity(
            MyJourneyActivity::class.java,
            Intent(app, MyJourneyActivity::class.java).putExtra("token", "rt-future-trip")
        ).setup().get()
        val webView = activity.findViewById<WebView>(R.id.webView)
        val expected = GlobalContext.get().get<UrlUtil>().getMyJourneyUrl("rt-future-trip", null)
        // The null second argument matches the launch intent, which carries only the token.
        idleUntil { shadowOf(webView).lastLoadedUrl == expected }

        val native = shadowOf(webView).getJavascriptInterface("native") as MyJourneyJsInterface
        // Storage is cleared and no user is set, so the login answer is an empty JSON object.
        assertEquals("{}", native.getUserLogin())
        // The version answer is JSON that contains the quoted key or value "android".
        assertTrue(native.getVersion().contains("\"android\""))
        // The loading flag stays on until the page reports that it has loaded.
        assertTrue(activity.viewModel.isLoading.get() == true)
        // The next assertion runs right away, so "onload" must clear the flag before sendMessage
        // returns. The "hideBackButton" state change is waited for instead.
        native.sendMessage("onload")
        assertFalse(activity.viewModel.isLoading.get() == true)
        native.sendMessage("hideBackButton")
        idleUntil { activity.viewModel.state.value?.showBackButton == false }

        // Add to calendar, with the permission held, opens the calendar screen with the events.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        native.sendMessage("addToCalendar", "[]")
        // peekNextStartedActivity leaves the start in the queue, so the next line can still read
        // its extras.
        idleUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == CalendarActivity::class.java.name }
        // The events JSON sent by the page is passed on unchanged in the "eventsJSON" extra.
        assertEquals("[]", shadowOf(app).nextStartedActivity.getStringExtra("eventsJSON"))

        // The page's login link opens the sign-in screen for a result.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request("myjourney://login")))
        idleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SSOActivity::class.java.name, started.intent.component?.className)
        // Request code 4 is the one the result for this sign-in start comes back with.
        assertEquals(4, started.requestCode)
    }
}
