/*
 * Feeds built RemoteMessages straight into MikiFirebaseMessagingService. It then checks what
 * Robolectric's shadow NotificationManager, JobScheduler and log record. A visible push is posted
 * only with a user logged in, POST_NOTIFICATIONS granted, and the ids and data that type needs. A
 * push carrying only _resToken posts nothing and queues a ReservationUpdateService job, whose work
 * is then invoked by reflection. Notifications fetched for a stored trip become scheduled jobs,
 * and MyJourneyNotificationJobService posts one of them. The login, storage and Koin context are
 * reset around each test.
 */
package com.solsazo.mikiandroid.service.background

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.job.JobParameters
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.solsazo.mikiandroid.ApiService
import com.solsazo.mikiandroid.R
import com.solsazo.mikiandroid.TestServer
import com.solsazo.mikiandroid.activity.LaunchActivity
import com.solsazo.mikiandroid.activity.MainActivity
import com.solsazo.mikiandroid.activity.clearStorage
import com.solsazo.mikiandroid.activity.idleUntil
import com.solsazo.mikiandroid.activity.myjourney.MyJourneyActivity
import com.solsazo.mikiandroid.api.ContentManager
import com.solsazo.mikiandroid.extension.anko.jobScheduler
import com.solsazo.mikiandroid.model.Trip
import com.solsazo.mikiandroid.model.UserLogin
import com.solsazo.mikiandroid.refactor.usecase.trip.AddWolfTripUseCase
import com.solsazo.mikiandroid.rest.ApiResult
import com.solsazo.mikiandroid.service.UserLoginService
import com.solsazo.mikiandroid.service.background.MikiFirebaseMessagingService.Notification.Type
import com.solsazo.mikiandroid.service.localstorage.LocalStorageService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import stubs.server.Server

/** Pushes from Firebase, the silent trip update they start, and the My Journey notification jobs. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationsTest {

    @Before
    fun setUp() {
        TestServer.start()
        clearStorage()
    }

    @After
    fun tearDown() {
        // The login is cleared before stopKoin, because UserLoginService is looked up in the Koin
        // context that stopKoin ends.
        GlobalContext.get().get<UserLoginService>().userLogin = null
        clearStorage()
        stopKoin()
    }

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    /**
     * This is a getter, so each read returns the notifications posted so far.
     */
    private val posted get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
    /**
     * The reified type lets a call such as koin<ApiService>() resolve without a class argument.
     */
    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    /** Anna signed in (as the sign-in screen stores her), with notifications allowed. */
    private fun signInAnna() {
        koin<UserLoginService>().userLogin = UserLogin().apply {
            clientID = 1001
            clubOneNumber = "10010010"
            firstName = "Anna"
            lastName = "Aalto"
        }
        // Granting the permission here means tests that use signInAnna pass both the login gate
        // and the permission gate.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    /**
     * Each push builds a fresh service, runs onCreate and hands the message to onMessageReceived,
     * with no Firebase delivery. mapOf keeps the last value for a repeated key.
     */
    private fun push(vararg data: Pair<String, String>) =
        Robolectric.buildService(MikiFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("sender@fcm.example").setData(mapOf(*data)).build())

    private val visible = arrayOf("title" to "Your trip", "body" to "Boarding opens", "_dId" to "d1", "_mId" to "m1")

    @Test
    fun visibleMyJourneyPushOpensLaunchWithTokenAndDismissalIsTracked() {
        signInAnna()
        // _ctx carries the reservation token, which the tap intent below receives as its "token"
        // extra.
        push(*visible, "_mType" to "OPEN_MYJ", "_ctx" to "rt-ongoing-cruise")

        // single() fails if zero notifications or more than one were posted.
        val notification = posted.single()
        assertEquals("Your trip", notification.extras.getString(Notification.EXTRA_TITLE))
        // The last saved intent is the one the tap opens.
        val tap = shadowOf(notification.contentIntent).savedIntents.last()
        assertEquals(LaunchActivity::class.java.name, tap.component?.className)
        assertEquals("rt-ongoing-cruise", tap.getStringExtra("token"))
        assertEquals("OPEN_MYJ", tap.getStringExtra("_mType"))
        assertEquals("yes", tap.getStringExtra("Adobe Campaign"))
        // The event log reaches the server asynchronously, so the test waits for a
        // pushNotificationReceived event with _mId "m1". The ?. guards a payload that has no _mId.
        idleUntil { Server.logEvents().any { it["event"].asString == "pushNotificationReceived" && it["payload"].asJsonObject["_mId"]?.asString == "m1" } }

        notification.deleteIntent.send()
        // The main looper is idled so the delete broadcast is handled before the PUSH log is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowLog.getLogsForTag("PUSH").any { "NOTIFICATION_DISMISSED" in it.msg })
    }

    @Test
    fun silentPushStoresTheUsersTripOnly() {
        signInAnna()
        push("_resToken" to "rt-ongoing-cruise")
        // With only _resToken, the push is silent.
        assertTrue(posted.isEmpty())
        assertTrue(app.jobScheduler.allPendingJobs.any { it.service.className == ReservationUpdateService::class.java.name })

        // The queued work, as JobIntentService hands it to the service.
        val service = Robolectric.buildService(ReservationUpdateService::class.java).create().get()
        // onHandleWork is not public, so it is made accessible and called directly, on the test
        // thread.
        val work = ReservationUpdateService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }
        work.invoke(service, Intent(app, ReservationUpdateService::class.java).putExtra("resToken", "rt-ongoing-cruise"))
        val storage = koin<LocalStorageService>()
        assertNotNull(storage.fetchTripByToken("rt-ongoing-cruise"))

        // Someone else's trip is not stored.
        work.invoke(service, Intent(app, ReservationUpdateService::class.java).putExtra("resToken", "rt-carl-trip"))
        assertNull(storage.fetchTripByToken("rt-carl-trip"))
    }

    @Test
    fun fetchedNotificationsBecomeJobsAndADueJobPostsIt() {
        // The cast fails the test if the fetch did not give Success.
        @OptIn(ExperimentalStdlibApi::class)
        val trip = runBlocking { koin<ApiService>().fetchTrip("rt-ongoing-cruise") } as ApiResult.Success<Trip>
        // The trip is stored first, before its notifications are fetched for the same token.
        koin<AddWolfTripUseCase>()(trip.value)

        koin<ContentManager>().getNotificationsAsyncFor("rt-ongoing-cruise")
        // Three notifications, one of them already past.
        idleUntil { app.jobScheduler.allPendingJobs.size == 2 }
        // The job with the lowest id is taken as the first one. Its extras carry scrollTo
        // "boarding".
        val first = app.jobScheduler.allPendingJobs.minBy { it.id }
        assertEquals("boarding", first.extras.getString("scrollTo"))

        // The parameters are built by hand from the pending job's id and extras. The remaining
        // arguments are null, zero or false.
        val params = JobParameters(null, null, first.id, first.extras, null, null, 0, false, false, false, null, null, null)
        val service = Robolectric.buildService(MyJourneyNotificationJobService::class.java).create().get()
        // Returning false from onStartJob signals that the job needs no further work after it
        // returns.
        assertFalse(service.onStartJob(params))

        // The notification is looked up with the reservation token as its tag and 0 as its id.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification("rt-ongoing-cruise", 0)
        assertEquals("Boarding for your return sail ends soon", notification.extras.getString(Notification.EXTRA_TEXT))
        val stack = shadowOf(notification.contentIntent).savedIntents
        assertEquals(MyJourneyActivity::class.java.name, stack.last().component?.className)
        assertEquals("rt-ongoing-cruise", stack.last().getStringExtra("token"))
        assertEquals("boarding", stack.last().getStringExtra("scrollTo"))
        // Below MyJourneyActivity in the tap's back stack is a MainActivity intent marked
        // isLaunchedByNotification.
        assertTrue(stack.dropLast(1).any { it.component?.className == MainActivity::class.java.name && it.getBooleanExtra("isLaunchedByNotification", false) })
    }

    @Test
    fun pushesAreDroppedWithoutLoginPermissionOrRequiredData() {
        push(*visible)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        push(*visible)
        assertTrue("nobody logged in", posted.isEmpty())
        // A login with only clientID set passes the login gate. The permission is then denied, so
        // this push fails at the permission gate instead.
        koin<UserLoginService>().userLogin = UserLogin().apply { clientID = 1001 }
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        push(*visible)
        assertTrue("notifications off", posted.isEmpty())

        signInAnna()
        // A CHECK_IN push lacks a token, and an ftp external URL has a scheme that is not
        // accepted. The last push lacks both ids, so all three are dropped.
        push(*visible, "_mType" to "CHECK_IN")
        push(*visible, "_externalUrl" to "ftp://example.test/offer")
        push("title" to "No ids", "body" to "Boarding opens")
        assertTrue("no token, bad URL scheme, no ids", posted.isEmpty())

        push(*visible, "category" to "UPGRADE_FI")
        // Category UPGRADE_FI adds exactly one action, labelled with the Finnish upgrade button
        // string.
        assertEquals(app.getString(R.string.upgrade_notification_button_fi), posted.single().actions.single().title)
    }

    @Test
    fun externalUrlWinsOverTypeAndUnknownTypesAreGeneric() {
        // An external URL is chosen over the OPEN_MYJ type.
        assertEquals(Type.ExternalUrl("https://example.test"), Type.create("OPEN_MYJ", "https://example.test"))
        // A null mType and an unknown one both give Generic. The mType is the assertion message,
        // so a failure names the key.
        mapOf(
            "SHUTTLE_UPGRADE" to Type.Upgrade, "CHECK_IN" to Type.CheckIn, "OPEN_MYJ" to Type.OpenMyj,
            "OPEN_CO" to Type.ClubOne, "OPEN_BP" to Type.Booking, "SOMETHING" to Type.Generic, null to Type.Generic
        ).forEach { (mType, type) -> assertEquals(mType, type, Type.create(mType, null)) }
    }
}
