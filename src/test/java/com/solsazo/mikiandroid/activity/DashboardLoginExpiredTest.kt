/*
 * Checks that the dashboard rejects a stored SSO token and signs the user out. The test puts a
 * token and a user login into the Koin-provided services, builds MainActivity and runs the main
 * looper until both are true: the login is cleared and a dialog is up. It then checks that the
 * token is gone and that the dialog's message starts with the user's first name, capitalized.
 */
package com.solsazo.mikiandroid.activity

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.solsazo.mikiandroid.TestServer
import com.solsazo.mikiandroid.model.UserLogin
import com.solsazo.mikiandroid.service.UserLoginService
import com.solsazo.mikiandroid.service.userdefaults.AuthenticatedUserUtilType
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The dashboard validates the stored SSO token; one the server doesn't know signs the user out. */
@RunWith(RobolectricTestRunner::class)
class DashboardLoginExpiredTest {

    @Before
    fun setUp() {
        TestServer.start()
        // Storage is cleared both before and after each test, so no user or token carries over
        // between tests.
        clearStorage()
    }

    @After
    fun tearDown() {
        clearStorage()
        // Drops the global Koin context, so the services fetched in this test are not reused by
        // the next one.
        stopKoin()
    }

    @Test
    fun anInvalidStoredTokenSignsOutAndShowsTheLoginExpiredDialog() {
        val koin = GlobalContext.get()
        val authenticatedUser = koin.get<AuthenticatedUserUtilType>()
        val userLoginService = koin.get<UserLoginService>()
        authenticatedUser.ssoToken = "sso-expired"
        userLoginService.userLogin = UserLogin().apply {
            // The first name is stored in lower case on purpose; the message check below expects
            // "Anna, ", so the dialog must capitalize it.
            clientID = 1001; clubOneNumber = "10010010"; firstName = "anna"; lastName = "Aalto"
        }

        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Sign-out and the dialog come from asynchronous work. Waiting on both keeps the
        // assertions below from running before one of them has happened.
        idleUntil { userLoginService.userLogin == null && ShadowDialog.getLatestDialog() != null }

        assertNull(authenticatedUser.ssoToken)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertTrue(dialog.findViewById<TextView>(android.R.id.message)!!.text.startsWith("Anna, "))
        // Runs the activity through its remaining lifecycle so it does not stay alive into later
        // tests.
        controller.pause().stop().destroy()
    }
}
