/*
 * Checks URI predicates against fixed example hosts, and the confirmation URL that UrlUtil builds.
 * Some predicates are top-level extensions, while others belong to UrlUtil or WebViewUtil and are
 * reached through with. Only confirmationUrls reads the Koin context, which tearDown stops after
 * every test.
 */
package com.solsazo.mikiandroid.util.uri

import android.net.Uri
import com.solsazo.mikiandroid.util.UrlUtil
import com.solsazo.mikiandroid.util.webview.WebViewUtil
import com.solsazo.mikiandroid.util.webview.isGenericCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The URL rules the web screens route by, and the confirmation URL the app builds. */
@RunWith(RobolectricTestRunner::class)
class UriRulesTest {

    @After
    fun tearDown() = stopKoin()

    private fun u(s: String) = Uri.parse(s)

    @Test
    fun pageRules() {
        // A confirmation page needs a resToken and the mobile host. The same path on the change
        // host does not count.
        assertTrue(u("https://mobile.ferryline.example/confirmation?native=true&resToken=rt").isConfirmationPage())
        assertFalse(u("https://mobile.ferryline.example/confirmation?native=true").isConfirmationPage())
        assertFalse(u("https://change.ferryline.example/confirmation?resToken=rt").isConfirmationPage())

        // Reservation data needs both resToken and resId; resToken alone is not enough.
        assertTrue(u("https://mobile.ferryline.example/x?resToken=rt&resId=1").hasReservationData)
        assertFalse(u("https://mobile.ferryline.example/x?resToken=rt").hasReservationData)

        assertTrue(u("https://myjourney.ferryline.example/?resToken=rt&f=true").isMyJourneyPageWithFirstTime())
        assertFalse(u("https://myjourney.ferryline.example/?resToken=rt").isMyJourneyPageWithFirstTime())
        // An /api/ path on the My Journey host is not a My Journey page, even with f=true.
        assertFalse(u("https://myjourney.ferryline.example/api/x?f=true").isMyJourneyPage())

        assertTrue(u("https://change.ferryline.example/payment?resToken=rt").isBookingChangePage())
        // The booking change payment page matches with no resToken.
        assertTrue(with(UrlUtil) { u("https://change.ferryline.example/payment").isBookingChangePage() })
        assertTrue(with(UrlUtil) { u("https://mobile.ferryline.example/paymentMethod?resToken=rt").isPaymentForUnpaidReservationPage() })
        // Adding backendError=paymentRejected moves the page from unpaid payment to payment
        // rejected, as the next line shows.
        assertFalse(with(UrlUtil) { u("https://mobile.ferryline.example/paymentMethod?resToken=rt&backendError=paymentRejected").isPaymentForUnpaidReservationPage() })
        assertTrue(u("https://mobile.ferryline.example/paymentMethod?resToken=rt&backendError=paymentRejected").isPaymentRejectedPage)
    }

    @Test
    fun externalAndGenericRules() {
        // The www and booking hosts are external, except for /api/ paths. A .pdf on the mobile
        // host is external, while the mobile root is not.
        assertTrue(u("https://www.ferryline.example/terms").isExternalURL())
        assertTrue(u("https://booking.ferryline.example/terms").isExternalURL())
        assertFalse(u("https://booking.ferryline.example/api/x").isExternalURL())
        assertTrue(u("https://mobile.ferryline.example/doc.pdf").isExternalURL())
        assertFalse(u("https://mobile.ferryline.example/").isExternalURL())

        // tel maps to Phone, and the myjourney scheme maps to CustomSolsazo. mailto counts as
        // generic, while an https mobile page does not.
        assertEquals(WebViewUtil.URIType.Phone, with(WebViewUtil) { u("tel:123").getURIType() })
        assertEquals(WebViewUtil.URIType.CustomSolsazo, with(WebViewUtil) { u("myjourney://login").getURIType() })
        assertTrue(with(WebViewUtil) { u("mailto:a@b.test").getURIType() }.isGenericCase())
        assertFalse(with(WebViewUtil) { u("https://mobile.ferryline.example/").getURIType() }.isGenericCase())
    }

    @Test
    fun confirmationUrls() {
        val urlUtil = GlobalContext.get().get<UrlUtil>()
        // A "/confirmation/" path on any host with resToken "rt1" gives a confirmation page that
        // carries rt1 and native=true. The !! fails the test if the result is null.
        val fromUri = u(urlUtil.generateConfirmationURL(u("https://any.example/confirmation/?resToken=rt1"))!!)
        assertTrue(fromUri.isConfirmationPage())
        assertEquals("rt1", fromUri.getQueryParameter("resToken"))
        assertEquals("true", fromUri.getQueryParameter("native"))
        // Without a resToken, no confirmation URL is built.
        assertNull(urlUtil.generateConfirmationURL(u("https://any.example/confirmation")))

        // The String overload is used without !!, because it gives a non-null String.
        val fromToken = u(urlUtil.generateConfirmationURL("rt2"))
        assertTrue(fromToken.isConfirmationPage())
        assertEquals("rt2", fromToken.getQueryParameter("resToken"))
    }
}
