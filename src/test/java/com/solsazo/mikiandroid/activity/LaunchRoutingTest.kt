/*
 * Checks which screens the launcher starts after the splash in three cases: a stored My Journey
 * trip, a push notification tap, and the screen being recreated. Consent is granted in setUp, so
 * each launch goes straight to routing. launch() empties the queue of started activities, runs the
 * launcher until it finishes and returns the starts in order. The tests compare the class names of
 * those starts.
 */
package com.solsazo.mikiandroid.activity

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.solsazo.mikiandroid.TestServer
import com.solsazo.mikiandroid.activity.myjourney.MyJourneyActivity
import com.solsazo.mikiandroid.model.UserLogin
import com.solsazo.mikiandroid.refactor.usecase.TrackingPermissionUseCase
import com.solsazo.mikiandroid.refactor.usecase.trip.FetchAndStoreTripUseCase
import com.solsazo.mikiandroid.service.UserLoginService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Where the launcher goes after the splash: an ongoing My Journey trip, the dashboard, or a push tap's target. */
@RunWith(RobolectricTestRunner::class)
class LaunchRoutingTest {

    /**
     * A getter, so each use reads the application of the test that is currently running.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        TestServer.start()
        clearStorage()
        // With consent already stored, the launcher skips the consent view and goes straight to
        // routing.
        GlobalContext.get().get<TrackingPermissionUseCase>().setAllowed(true)
    }

    @After
    fun tearDown() {
        clearStorage()
        stopKoin()
    }

    /**
     * Starts the launcher with [intent] (recreated at once if [turnScreen]), waits out the splash
     * and returns the screens it started, in order.
     */
    private fun launch(intent: Intent, turnScreen: Boolean = false): List<Intent> {
        // Empties the application's queue of started activities. Without this, starts from an
        // earlier launch in the same test would be counted with this one.
        while (shadowOf(app).nextStartedActivity != null) Unit
        val controller = Robolectric.buildActivity(LaunchActivity::class.java, intent).setup()
        // recreate() destroys the launcher and builds it again mid-splash, the way a screen
        // rotation does. The test at the end checks this still gives a single dashboard start.
        if (turnScreen) controller.recreate()
        val activity: Activity = controller.get()
        // The launcher finishes once it has routed, so finishing marks the point where every start
        // has been queued.
        idleUntil { activity.isFinishing }
        // Robolectric hands out the most recent start first
        return generateSequence { shadowOf(app).nextStartedActivity }.toList().reversed()
    }

    /**
     * An intent that opens a link in the browser has no component, so its action is used in place
     * of a class name.
     */
    private fun List<Intent>.classes() = map { it.component?.className ?: it.action }

    /**
     * Every push intent carries the "Adobe Campaign" extra plus one routing extra. For example,
     * push("_mType" to "OPEN_BP") sets _mType to OPEN_BP.
     */
    private fun push(extra: Pair<String, String>) =
        Intent(app, LaunchActivity::class.java).putExtra("Adobe Campaign", "yes").putExtra(extra.first, extra.second)

    @Test
    fun ongoingStoredTripOpensMyJourneyOtherwiseTheDashboard() {
        val store = GlobalContext.get().get<FetchAndStoreTripUseCase>()
        runBlocking { store(40000002, "2222") } // My Journey trip, not yet started
        // The trip is not yet started, so only the dashboard opens.
        assertEquals(listOf(MainActivity::class.java.name), launch(Intent(app, LaunchActivity::class.java)).classes())

        runBlocking { store(40000001, "1111") } // ongoing My Journey trip
        val started = launch(Intent(app, LaunchActivity::class.java))
        // An ongoing trip opens My Journey on top of the dashboard, and the trip's token is passed
        // along in the "token" extra.
        assertEquals(listOf(MainActivity::class.java.name, MyJourneyActivity::class.java.name), started.classes())
        assertEquals("rt-ongoing-cruise", started.last().getStringExtra("token"))
    }

    @Test
    fun pushTapOpensItsTargetWithTheParentStack() {
        val main = MainActivity::class.java.name
        val myJourney = MyJourneyActivity::class.java.name
        // OPEN_BP opens the booking screen alone, with no dashboard under it.
        assertEquals(listOf(BookActivity::class.java.name), launch(push("_mType" to "OPEN_BP")).classes())
        assertEquals(listOf(main, myJourney), launch(push("_mType" to "OPEN_MYJ")).classes())
        // For CHECK_IN, the push's own "token" extra is passed on to My Journey, as the next
        // assertion shows.
        val checkIn = launch(push("_mType" to "CHECK_IN").putExtra("token", "rt-future-trip"))
        assertEquals(listOf(main, myJourney), checkIn.classes())
        assertEquals("rt-future-trip", checkIn.last().getStringExtra("token"))
        assertEquals(listOf(BookingChangeActivity::class.java.name), launch(push("_mType" to "SHUTTLE_UPGRADE")).classes())
        // Club One card only for a signed-in user; otherwise the dashboard
        assertEquals(listOf(main), launch(push("_mType" to "OPEN_CO")).classes())
        // Signing a user in here lets the next OPEN_CO push reach the Club One card screen.
        GlobalContext.get().get<UserLoginService>().userLogin = UserLogin().apply { clientID = 1001; clubOneNumber = "10010010" }
        assertEquals(listOf(ClubOneCardActivity::class.java.name), launch(push("_mType" to "OPEN_CO")).classes())
        // Any other type: an external link opens in the browser, none opens the dashboard
        val external = launch(push("_externalUrl" to "https://www.ferryline.example/offer"))
        assertEquals(listOf(Intent.ACTION_VIEW), external.classes())
        assertEquals("https://www.ferryline.example/offer", external.single().dataString)
        assertEquals(listOf(main), launch(push("_mType" to "OTHER")).classes())
    }

    @Test
    fun aScreenTurnDuringTheSplashOpensTheDashboardOnce() {
        // Without single-start handling, a recreated launcher would add a second MainActivity
        // start to the list.
        val started = launch(Intent(app, LaunchActivity::class.java), turnScreen = true)
        assertEquals(listOf(MainActivity::class.java.name), started.classes())
    }
}
