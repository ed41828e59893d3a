package com.solsazo.mikiandroid

import com.solsazo.mikiandroid.rest.ApiError
import com.solsazo.mikiandroid.rest.ApiResult
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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

    @After
    fun tearDown() = stopKoin()

    private val api get() = GlobalContext.get().get<ApiService>()

    @Test
    fun fetchesATripByReservationNumberAndPin() = runBlocking {
        val result = api.fetchTrip(40000001, "1111")
        assertEquals("rt-ongoing-cruise", (result as ApiResult.Success).value.token)
    }

    @Test
    fun wrongPinIsNotFoundAndAnEndedTripIsExpired() = runBlocking {
        assertEquals(ApiResult.Failure(ApiError.NotFound), api.fetchTrip(40000001, "9999"))
        assertEquals(ApiResult.Failure(ApiError.Expired), api.fetchTrip(40000003, "3333"))
    }
}
