/*
 * Checks the first launch with empty storage. After the splash delay the launcher shows the
 * tracking consent button. Tapping it stores the consent through TrackingPermissionUseCase, starts
 * MainActivity and finishes the launcher. Storage is cleared in setUp, so no earlier consent can
 * skip the view.
 */
package com.solsazo.mikiandroid.activity

import android.content.Intent
import android.view.View
import android.widget.Button
import com.solsazo.mikiandroid.R
import com.solsazo.mikiandroid.TestServer
import com.solsazo.mikiandroid.refactor.usecase.TrackingPermissionUseCase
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

@RunWith(RobolectricTestRunner::class)
class LaunchActivityTest {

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

    @Test
    fun asksConsentTheFirstTimeThenOpensTheDashboard() {
        // The intent has the same action and category the system uses when the app icon is tapped.
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val activity = Robolectric.buildActivity(LaunchActivity::class.java, launcher).setup().get()

        // The consent view appears after the one-second splash delay
        var allow: View? = null
        // The button only exists once the delayed consent view is inflated. The lookup runs inside
        // the polled condition, and idleUntil moves the emulated clock forward so the delayed
        // message can run.
        idleUntil { allow = activity.window.decorView.findViewById<Button>(R.id.buttonAllowTracking); allow != null }
        allow!!.performClick()

        assertEquals(true, GlobalContext.get().get<TrackingPermissionUseCase>().isAllowed())
        // Reading nextStartedActivity removes that start from the application's queue.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        // A finishing launcher means the back button will not return to the consent screen.
        assertEquals(true, activity.isFinishing)
    }
}
