/*
 * Robolectric test of signing out from SettingsActivity. It stores a login in the UserLoginService
 * held by Koin's GlobalContext, then opens the activity and taps sign-out. It then confirms the
 * dialog that appears and checks that the same service instance no longer holds a login.
 */
package com.solsazo.mikiandroid.activity.settings

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.solsazo.mikiandroid.TestServer
import com.solsazo.mikiandroid.model.UserLogin
import com.solsazo.mikiandroid.service.UserLoginService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Signing out from Settings clears the stored login. */
@RunWith(RobolectricTestRunner::class)
class SettingsSignOutTest {

    @Before
    fun setUp() { TestServer.start() }

    @After
    fun tearDown() {
        // The stored login outlives the test (in-memory store), so it is removed here.
        GlobalContext.get().get<UserLoginService>().userLogin = null
        // stopKoin must come after the login is cleared, because clearing looks up the service
        // through the Koin context it tears down.
        stopKoin()
    }

    @Test
    fun signOutClearsStoredLogin() {
        val userLoginService = GlobalContext.get().get<UserLoginService>()
        userLoginService.userLogin = UserLogin().apply {
            clientID = 7
            firstName = "Anna"
            lastName = "Berg"
        }
        val controller = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        val activity = controller.get()
        // Checks the precondition that a stored login shows the sign-out button.
        assertEquals(View.VISIBLE, activity.binding.btSignout.visibility)

        activity.binding.btSignout.performClick()
        // Idling the main looper runs any work the click posted, so the confirmation dialog exists
        // before getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idles again so the positive button's handler has run before the login is checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(userLoginService.userLogin)
        // Ends the activity's lifecycle before tearDown stops Koin.
        controller.pause().stop().destroy()
    }
}
