/*
 * Checks the Club One data call and the SSO token check of the ClientService that Koin supplies,
 * after TestServer is started for each test. Both methods are suspend functions, so each test body
 * runs in runBlocking. A known token gives member data and true. An unknown token gives
 * GenericError and false.
 */
package com.solsazo.mikiandroid.rest

import com.solsazo.mikiandroid.TestServer
import com.solsazo.mikiandroid.rest.service.client.ClientService
import com.solsazo.mikiandroid.rest.service.client.GetClubOneDataResponse
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The member's Club One data and the SSO token check, through the app's ClientService as Koin wires it. */
@RunWith(RobolectricTestRunner::class)
class ClientServiceTest {

    @Before
    fun setUp() { TestServer.start() }

    @After
    fun tearDown() = stopKoin()

    /**
     * This is a getter, so each use resolves ClientService from the Koin context that is current.
     */
    private val client get() = GlobalContext.get().get<ClientService>()

    @Test
    fun clubOneDataBySsoTokenAndAnUnknownTokenIsAnError() = runBlocking {
        // The cast is itself an assertion. Any response other than OK throws ClassCastException
        // and fails the test.
        val anna = client.getClubOneData("sso-anna-valid") as GetClubOneDataResponse.OK
        assertEquals("Anna", anna.userLogin.firstName)
        assertEquals("10010010", anna.userLogin.clubOneNumber)
        assertEquals(GetClubOneDataResponse.GenericError, client.getClubOneData("sso-nobody"))
    }

    @Test
    fun tokenValidationTellsAKnownTokenFromAnUnknownOne() = runBlocking {
        assertTrue(client.validateLoginForToken("sso-anna-valid"))
        assertFalse(client.validateLoginForToken("sso-nobody"))
    }
}
