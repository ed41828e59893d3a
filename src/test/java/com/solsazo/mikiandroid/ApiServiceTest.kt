/*
 * Calls the app's ApiService, taken from the Koin container the app starts, against the stub
 * server that TestServer runs. The tests cover a trip found by reservation number and PIN, the
 * NotFound and Expired failures, and a signed-in user's trips and hotel bookings looked up by
 * token, including an unknown token.
 */
package com.solsazo.mikiandroid

import com.solsazo.mikiandroid.rest.ApiError
import com.solsazo.mikiandroid.model.LanguageEnum
import com.solsazo.mikiandroid.model.UserIdentifier
import com.solsazo.mikiandroid.rest.ApiResult
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The booking API through the app's own ApiService, as Koin wires it at start. */
@OptIn(ExperimentalStdlibApi::class)
@RunWith(RobolectricTestRunner::class)
class ApiServiceTest {

    @Before
    fun setUp() { TestServer.start() }

    /**
     * Stopping Koin lets the next test's application start its container again, because Koin
     * refuses to start twice.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * A getter rather than a stored value, so each access resolves from the container started for
     * the test that is running.
     */
    private val api get() = GlobalContext.get().get<ApiService>()

    @Test
    fun fetchesATripByReservationNumberAndPin() = runBlocking {
        val result = api.fetchTrip(40000001, "1111")
        assertEquals("rt-ongoing-cruise", (result as ApiResult.Success).value.token)
    }

    @Test
    fun wrongPinIsNotFoundAndAnEndedTripIsExpired() = runBlocking {
        // Same reservation number with a wrong PIN: the failure is NotFound, not a separate
        // wrong-PIN error.
        assertEquals(ApiResult.Failure(ApiError.NotFound), api.fetchTrip(40000001, "9999"))
        assertEquals(ApiResult.Failure(ApiError.Expired), api.fetchTrip(40000003, "3333"))
    }

    @Test
    fun signedInUsersTripsAndHotelBookingsComeByTokenAndAnUnknownTokenIsNotFound() = runBlocking {
        val trips = api.fetchTrips(UserIdentifier.Token("sso-anna-valid"), LanguageEnum.English)
        assertTrue((trips as ApiResult.Success).value.any { it.token == "rt-ongoing-cruise" })
        val hotels = api.fetchHotelBookings("sso-anna-valid", "en")
        assertTrue((hotels as ApiResult.Success).value.any { it.operaResToken == "ht-anna-harbour" })

        assertEquals(ApiResult.Failure(ApiError.NotFound), api.fetchTrips(UserIdentifier.Token("sso-nobody"), LanguageEnum.English))
        assertEquals(ApiResult.Failure(ApiError.NotFound), api.fetchHotelBookings("sso-nobody", "en"))
    }
}
