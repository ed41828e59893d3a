/*
 * Robolectric tests of the door-key path. CanStartDoorOpeningUseCase asks stubs.server.Server to
 * issue a key for a facility, door and reservation, and stores it. LoadKeysUseCase reads the
 * stored keys, InvalidateKeysLocalStorageUseCase drops and checks out keys, and
 * KeyUtils.hasDoorKey matches a key to a door. The first test enters through MyJourneyActivity's
 * native JavaScript interface and reads the answer posted back into the page, while the others
 * call the use cases from Koin directly. Keys live in the GeneralSettings SharedPreferences as a
 * string set of JSON-encoded AssaMobileKey values, which the upkeep test writes into directly.
 */
package com.solsazo.mikiandroid.refactor.usecase.assa

import android.app.Application
import android.content.Intent
import android.content.SharedPreferences
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.assaabloy.mobilekeys.api.MobileKeysStandIn
import com.solsazo.mikiandroid.R
import com.solsazo.mikiandroid.TestServer
import com.solsazo.mikiandroid.activity.clearStorage
import com.solsazo.mikiandroid.activity.idleUntil
import com.solsazo.mikiandroid.activity.myjourney.MyJourneyActivity
import com.solsazo.mikiandroid.activity.myjourney.MyJourneyJsInterface
import com.solsazo.mikiandroid.assa.AssaSetupEndpointLocalResult
import com.solsazo.mikiandroid.refactor.usecase.assa.prefs.AssaMobileKey
import com.solsazo.mikiandroid.refactor.usecase.assa.prefs.GetEndpointIdUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.prefs.LoadKeysUseCase
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Door keys issued through the replacement door server, and the rules that keep or drop them. */
@RunWith(RobolectricTestRunner::class)
class DoorKeysTest {

    @Before
    fun setUp() {
        TestServer.start()
        clearStorage()
    }

    @After
    fun tearDown() {
        MobileKeysStandIn.reset()
        clearStorage()
        stopKoin()
    }

    /**
     * Nanoseconds are dropped so an ISO string built from these times matches the stored expiry
     * exactly.
     */
    private val now = LocalDateTime.now().withNano(0)

    /**
     * The start time is three days before expiry, so with the default expiry two days ahead a key
     * starts a day ago; reservationId is an Int here but stored as text.
     */
    private fun request(door: String, facility: String = "HHHEL", expire: LocalDateTime = now.plusDays(2), reservationId: Int = 7001) =
        CanStartDoorOpeningUseCase.Request(
            facilityCode = facility, doorNr = door, startTime = expire.minusDays(3).toString(),
            expireTime = expire.toString(), reservationId = reservationId, email = "anna@example.com", tenantToken = "tenant-1"
        )

    /**
     * Resolves T from the global Koin context; reified keeps the type available at run time.
     */
    private inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    /**
     * The use case is a suspend call, so runBlocking waits for its response.
     */
    private fun canStart(request: CanStartDoorOpeningUseCase.Request) = runBlocking { get<CanStartDoorOpeningUseCase>()(request) }

    /**
     * Lists the credentials the server holds for this device's endpoint id, as strings comparable
     * with stored credentialId values.
     */
    private fun serverCredentials() = stubs.server.Server.credentials(get<GetEndpointIdUseCase>()()).map { it.toString() }

    @Test
    fun pageAsksCanStartDoorOpeningAndAKeyIsIssuedAndStored() {
        val activity = Robolectric.buildActivity(
            MyJourneyActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext<Application>(), MyJourneyActivity::class.java).putExtra("token", "rt-future-trip")
        ).setup().get()
        val webView = activity.findViewById<WebView>(R.id.webView)
        // The page reaches the activity through the object registered as native; sendMessage takes
        // a message name and a JSON body.
        val native = shadowOf(webView).getJavascriptInterface("native") as MyJourneyJsInterface

        // The page's keys are snake_case: the view model reads them with the app's shared Json.
        val start = now.minusDays(1)
        val expire = now.plusDays(2)
        native.sendMessage(
            "canStartDoorOpening",
            """{"call_id":"c1","facility_code":"HHHEL","door_nr":"412","start_time":"$start","expire_time":"$expire",""" +
                """"reservation_id":7001,"email":"anna@example.com","tenant_token":"tenant-1"}"""
        )

        // The answer comes back asynchronously as JavaScript evaluated in the WebView, so the wait
        // ends at the first window.postMessage call.
        idleUntil { shadowOf(webView).lastEvaluatedJavascript.orEmpty().startsWith("window.postMessage") }
        // The reply echoes call_id as callId and carries response true for an issued key.
        assertEquals("window.postMessage({\"callId\":\"c1\",\"response\":true}, '*')", shadowOf(webView).lastEvaluatedJavascript)
        val key = get<LoadKeysUseCase>()().single()
        // The stored key keeps the requested door, facility, reservation id as text and the expiry
        // string exactly as sent.
        assertEquals(listOf("412", "HHHEL", "7001", "$expire"), listOf(key.doorNumber, key.facilityCode, key.reservationId, key.expireTime))
        assertEquals(5L, key.doorOpenTime) // the door server's open time for HHHEL
        // The stored credential is the one the server issued and the only one on the endpoint.
        assertEquals(listOf(key.credentialId), serverCredentials())
    }

    @Test
    fun issueKeyForAnUnknownDoorAnswersWithAnError() {
        // Door 999 is not known to the door server, so issuing fails.
        val response = canStart(request("999"))

        assertFalse(response.response)
        // errorDetails equals the string form of TDOORS_ISSUE_KEY_FAILED.
        assertEquals(AssaSetupEndpointLocalResult.TDOORS_ISSUE_KEY_FAILED.toString(), response.errorDetails)
        // A failed issue leaves storage empty.
        assertTrue(get<LoadKeysUseCase>()().isEmpty())
    }

    @Test
    fun upkeepChecksOutExpiredAndUnlistedKeysThenAllKeysOfAnInvalidEndpoint() {
        assertTrue(canStart(request("412")).response)
        // An already expired key is still issued and stored, giving the upkeep below one to check
        // out.
        assertTrue(canStart(request("413", expire = now.minusDays(1), reservationId = 7002)).response)
        val stored = get<LoadKeysUseCase>()()
        val valid = stored.single { it.doorNumber == "412" }
        val prefs = GlobalContext.get().get<SharedPreferences>(named("GeneralSettings"))
        // A stored key that the SDK does not list
        val unlisted = valid.copy(doorNumber = "9", credentialId = "999999")
        // Overwrites the stored set with both issued keys plus one the SDK does not list; commit
        // writes before the upkeep reads.
        prefs.edit().putStringSet("assa_mobile_keys", (stored + unlisted).map { Json.encodeToString(it) }.toSet()).commit()
        // The server holds only the two issued credentials; the unlisted key exists only in
        // storage.
        assertEquals(2, serverCredentials().size)

        runBlocking { get<InvalidateKeysLocalStorageUseCase>()() }
        // Only the valid key remains stored, so both the expired and the unlisted keys were
        // dropped.
        assertEquals(listOf(valid), get<LoadKeysUseCase>()())
        // On the server only the valid credential is left, so the expired one was checked out.
        assertEquals(listOf(valid.credentialId), serverCredentials())

        // An endpoint being removed is not valid: every key is checked out and none is kept.
        prefs.edit().putInt("assa_endpoint_removal_state", 1).commit()
        // With removal state 1, the same upkeep empties both storage and the server.
        runBlocking { get<InvalidateKeysLocalStorageUseCase>()() }
        assertTrue(get<LoadKeysUseCase>()().isEmpty())
        assertTrue(serverCredentials().isEmpty())
    }

    @Test
    fun aKeyOpensOnlyItsOwnDoorFacilityAndReservationUntilItExpires() {
        // Positional arguments are door, facility, open time, expiry an hour ahead, credential id,
        // reservation id, and start a day ago.
        val key = AssaMobileKey("412", "HHHEL", 5, now.plusHours(1).toString(), "1", "7001", now.minusDays(1).toString())
        assertTrue(KeyUtils.hasDoorKey("412", "HHHEL", "7001", listOf(key)))
        // Each remaining case changes one thing (door, facility, reservation, a lapsed expiry or
        // no keys), and each gives false.
        assertFalse(KeyUtils.hasDoorKey("413", "HHHEL", "7001", listOf(key)))
        assertFalse(KeyUtils.hasDoorKey("412", "AUR", "7001", listOf(key)))
        assertFalse(KeyUtils.hasDoorKey("412", "HHHEL", "7002", listOf(key)))
        assertFalse(KeyUtils.hasDoorKey("412", "HHHEL", "7001", listOf(key.copy(expireTime = now.minusMinutes(1).toString()))))
        assertFalse(KeyUtils.hasDoorKey("412", "HHHEL", "7001", emptyList()))
    }
}
