/*
 * Checks two My Journey use cases: one turns a launch intent into the URL the My Journey page
 * loads, and one maps a navigated URI to an in-app route. The URL use case and UrlUtil come from
 * the global Koin context, and the expected URLs are built with the same UrlUtil. The route
 * handler is built directly. Uri is an Android class, so these checks run under Robolectric.
 */
package com.solsazo.mikiandroid.refactor.usecase.myjourney

import android.content.Intent
import android.net.Uri
import com.solsazo.mikiandroid.util.UrlUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The My Journey URL built from an intent, and the in-app routes of the pages it navigates to. */
@RunWith(RobolectricTestRunner::class)
class MyJourneyUrlRulesTest {

    /**
     * This class reads the global Koin context but never starts it. Stopping it after each test
     * leaves no context behind for the next one.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * This is a getter rather than a stored value, so each use looks UrlUtil up in whatever Koin
     * context is current. The lookup does not happen once, when the test instance is built.
     */
    private val urlUtil get() = GlobalContext.get().get<UrlUtil>()
    private val createUrl get() = GlobalContext.get().get<CreateMyJourneyUrlFromIntentUseCase>()

    @Test
    fun urlFromIntent() {
        // A localFileURL extra comes back unchanged, with no token needed.
        assertEquals("file:///local.html", createUrl(Intent().putExtra("localFileURL", "file:///local.html")))
        // A bare token gives the same URL as getMyJourneyUrl with no fragment.
        assertEquals(urlUtil.getMyJourneyUrl("t1", null), createUrl(Intent().putExtra("token", "t1")))
        // A notification passes the bare destination (plus "now"), the trip list the whole fragment:
        // both end with one "/&scrollTo=" prefix.
        val fromNotification = createUrl(Intent().putExtra("token", "t1").putExtra("scrollTo", "checkIn").putExtra("now", "5"))
        // The encoded fragment is compared, so "&" and "=" are checked as written. scrollTo
        // "checkIn" with now "5" gives "/&scrollTo=checkIn&now=5".
        assertEquals("/&scrollTo=checkIn&now=5", Uri.parse(fromNotification).encodedFragment)
        val fromTripList = createUrl(Intent().putExtra("token", "t1").putExtra("scrollTo", "/&scrollTo=checkIn"))
        // A value that already starts with "/&scrollTo=" is not prefixed a second time. The
        // fragment is not "/&scrollTo=/&scrollTo=checkIn".
        assertEquals("/&scrollTo=checkIn", Uri.parse(fromTripList).encodedFragment)
        // An existing My Journey URL is rebuilt from its resToken and fragment; without one nothing is built.
        val rebuilt = createUrl(Intent().setData(Uri.parse("https://myjourney.ferryline.example/?resToken=t2#/x")))
        // resToken "t2" and fragment "/x" are passed to getMyJourneyUrl as its two arguments.
        assertEquals(urlUtil.getMyJourneyUrl("t2", "/x"), rebuilt)
        assertNull(createUrl(Intent().setData(Uri.parse("https://myjourney.ferryline.example/"))))
        assertNull(createUrl(Intent()))
    }

    @Test
    fun navigationRoutes() {
        // The handler is built directly, with no Koin lookup.
        val handle = HandleMyJourneyNavigationUseCase()
        fun route(url: String) = handle(Uri.parse(url))
        // Hosts on the myjourney scheme map to routes that carry no URI.
        assertEquals(HandleMyJourneyNavigationUseCase.Result.Login, route("myjourney://login"))
        assertEquals(HandleMyJourneyNavigationUseCase.Result.ClubOneCard, route("myjourney://club-one-card"))
        val pay = "https://mobile.ferryline.example/paymentMethod?resToken=t"
        // The https routes carry the URI itself. Equality holds because parsing the same string
        // gives equal Uri values.
        assertEquals(HandleMyJourneyNavigationUseCase.Result.BookActivity(Uri.parse(pay)), route(pay))
        val confirmation = "https://mobile.ferryline.example/confirmation?resToken=t"
        assertEquals(HandleMyJourneyNavigationUseCase.Result.MikiConfirmation(Uri.parse(confirmation)), route(confirmation))
        val change = "https://change.ferryline.example/payment?resToken=t"
        assertEquals(HandleMyJourneyNavigationUseCase.Result.BookingChange(Uri.parse(change)), route(change))
        // The My Journey page itself matches no route and gives Failure.
        assertEquals(HandleMyJourneyNavigationUseCase.Result.Failure, route("https://myjourney.ferryline.example/?resToken=t"))
    }
}
