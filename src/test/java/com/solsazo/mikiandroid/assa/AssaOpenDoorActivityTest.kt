/*
 * Robolectric test of AssaOpenDoorActivity through a refused unlock, a retry and a successful
 * unlock. It grants LockPermissions, turns Bluetooth on, sets up an endpoint with one issued key
 * in MobileKeysStandIn, and builds the launch extras with CreateOpenDoorBundleUseCase. With the
 * choreographer paused, the screen advances only when framesUntil moves the main looper's clock.
 * Each lock reply is injected through MobileKeysStandIn.triggerOpening as a two-byte status code.
 */
package com.solsazo.mikiandroid.assa

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.assaabloy.mobilekeys.api.MobileKeysStandIn
import com.solsazo.mikiandroid.R
import com.solsazo.mikiandroid.TestServer
import com.solsazo.mikiandroid.activity.clearStorage
import com.solsazo.mikiandroid.refactor.usecase.assa.CreateOpenDoorBundleUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.LockPermissions
import com.solsazo.mikiandroid.refactor.usecase.assa.sdk.SetupEndpointUseCase
import java.time.Duration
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
import org.robolectric.shadows.ShadowChoreographer

/** The open-door screen scans with the phone's key and shows what the lock answers. */
@RunWith(RobolectricTestRunner::class)
class AssaOpenDoorActivityTest {

    @Before
    fun setUp() {
        TestServer.start()
        clearStorage()
        // The radar animation restarts itself forever, so frames run only as the test moves the clock.
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun tearDown() {
        // Drops the endpoint and keys the test set up, along with stored data, before Koin stops.
        MobileKeysStandIn.reset()
        clearStorage()
        stopKoin()
    }

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /** Runs frame by frame (16 ms of clock each) until [done] holds, at most 2 s of clock. */
    private fun framesUntil(done: () -> Boolean) {
        // 125 frames of 16 ms make 2000 ms, the 2 s named below; the condition is tested before
        // each advance, so a met condition costs no clock.
        repeat(125) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        // A last check after the final advance; check throws IllegalStateException with this
        // message if the condition still fails.
        check(done()) { "condition not met within 2 s" }
    }

    @Test
    fun refusalShowsItsReasonAndRetryingThenUnlockingShowsTheDoorOpen() {
        // Permissions and the Bluetooth state are set before launch so the activity finds them on
        // setup.
        shadowOf(app).grantPermissions(*LockPermissions.asTypedArray)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setState(BluetoothAdapter.STATE_ON)
        // The phone holds one key for its endpoint.
        runBlocking { GlobalContext.get().get<SetupEndpointUseCase>()("DOOR-TEST") }
        // The issued key belongs to DOOR-TEST, the endpoint id passed to SetupEndpointUseCase
        // above.
        MobileKeysStandIn.setIssuedKeys("DOOR-TEST", listOf("42"))
        // Builds the intent extras the activity reads on launch from HHHEL, 412 and 7001.
        val extras = GlobalContext.get().get<CreateOpenDoorBundleUseCase>()("HHHEL", "412", "7001")

        val activity = Robolectric.buildActivity(
            AssaOpenDoorActivity::class.java, Intent(app, AssaOpenDoorActivity::class.java).putExtras(extras)
        ).setup().get()
        val instruction = activity.findViewById<TextView>(R.id.instructionTextView)
        val error = activity.findViewById<TextView>(R.id.errorTextView)
        val errorButton = activity.findViewById<Button>(R.id.errorButton)
        // Scanning is recognised by the instruction text being set to the opening string and
        // actually shown.
        val scanning = { instruction.isShown && instruction.text.toString() == activity.getString(R.string.assa_door_state_opening) }
        framesUntil(scanning)

        // 0x0045 is the code AssaLockStatusUtils maps to NO_ACCESS_TO_ROOM, hence the wrong-room
        // text and a try-again button.
        MobileKeysStandIn.triggerOpening(byteArrayOf(0x00, 0x45))
        framesUntil { error.isShown && error.text.toString() == activity.getString(R.string.assa_unlock_failed_reason_wrong_room) }
        assertEquals(activity.getString(R.string.assa_try_again_button), errorButton.text.toString())

        // The retry must bring back the scanning text before the second reply is injected.
        errorButton.performClick()
        framesUntil(scanning)
        // 0x0001 is the guest-key unlock code.
        MobileKeysStandIn.triggerOpening(byteArrayOf(0x00, 0x01))
        framesUntil { instruction.text.toString() == activity.getString(R.string.assa_door_state_unlocked) }
        // On unlock the countdown view is visible and the refusal's error view is gone.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.assaUnlockedCountDownView).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.errorView).visibility)
    }
}
