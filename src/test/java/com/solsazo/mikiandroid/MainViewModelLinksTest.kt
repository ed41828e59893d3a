package com.solsazo.mikiandroid

import android.net.Uri
import android.os.Looper
import androidx.lifecycle.LiveData
import com.solsazo.mikiandroid.activity.clearStorage
import com.solsazo.mikiandroid.activity.idleUntil
import com.solsazo.mikiandroid.model.Trip
import com.solsazo.mikiandroid.service.localstorage.LocalStorageService
import com.solsazo.mikiandroid.util.UrlUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Which screen a link opened in the dashboard leads to (MainViewModel.initOther). */
@RunWith(RobolectricTestRunner::class)
class MainViewModelLinksTest {

    @Before
    fun setUp() {
        TestServer.start()
        clearStorage()
    }

    @After
    fun tearDown() {
        clearStorage()
        stopKoin()
    }

    /** Hands [link] to a fresh dashboard view model and returns the one navigation it asks for. */
    private fun route(link: String): Pair<String, Any?> {
        val vm = GlobalContext.get().get<MainViewModel>()
        val targets: Map<String, LiveData<*>> = mapOf(
            "Book" to vm.openBookActivity, "MyJourneyUri" to vm.openMyJourneyUsingUri,
            "MyJourney" to vm.openMyJourney, "Confirmation" to vm.openConfirmation
        )
        vm.initOther(Uri.parse(link))
        idleUntil { targets.values.any { it.value != null } }
        return targets.filterValues { it.value != null }.map { it.key to it.value.value }.single()
    }

    @Test
    fun linksOpenTheirScreens() {
        val urlUtil = GlobalContext.get().get<UrlUtil>()
        // Book links get the current language and country (read after routing: the market may be set meanwhile)
        val book = Uri.parse("https://travel.ferryline.example/fi/book")
        route(book.toString()).let { assertEquals("Book" to urlUtil.localizeURL(book), it) }

        val hotel = "https://hotelservices.example/stay?res=70000001"
        assertEquals("MyJourneyUri" to Uri.parse(hotel), route(hotel))

        // A My Journey link stores the trip before opening it
        val myJourney = "https://myjourney.ferryline.example/?resToken=rt-future-trip"
        assertEquals("MyJourneyUri" to Uri.parse(myJourney), route(myJourney))
        assertNotNull(GlobalContext.get().get<LocalStorageService>().fetchTripByToken("rt-future-trip"))

        assertEquals("MyJourney" to ("rt-ongoing-cruise" to null), route("https://travel.ferryline.example/?resToken=rt-ongoing-cruise"))
        assertEquals("Confirmation" to "rt-future-trip", route("https://mobile.ferryline.example/confirmation?resToken=rt-future-trip"))

        val otherMobile = Uri.parse("https://mobile.ferryline.example/offers")
        route(otherMobile.toString()).let { assertEquals("Book" to urlUtil.localizeURL(otherMobile), it) }
    }

    @Test
    fun aMyJourneyLinkToATripTheServerNoLongerHasOpensNothing() {
        val storage = GlobalContext.get().get<LocalStorageService>()
        storage.saveSingleTrip(Trip().apply { id = 49999999; token = "rt-gone"; timestampStart = "2026-01-01T10:00"; timestampEnd = "2026-01-02T10:00" })
        val vm = GlobalContext.get().get<MainViewModel>()

        vm.initOther(Uri.parse("https://myjourney.ferryline.example/?resToken=rt-gone"))
        // The stored copy is deleted when the server answers that the trip is not found
        idleUntil { storage.fetchTripByToken("rt-gone") == null }
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(vm.openMyJourneyUsingUri.value)
    }
}
