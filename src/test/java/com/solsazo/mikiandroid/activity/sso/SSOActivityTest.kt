/*
 * Robolectric tests of SSOActivity, driven through the object its WebView registers under
 * SSOActivity.JS_NAMESPACE. The tests call onRender and onSignIn directly, as the page would. Each
 * test starts the test server and clears storage. It then waits with idleUntil for the activity to
 * finish, and reads the result code and the login and token held by the Koin-provided
 * UserLoginService and AuthenticatedUserUtilType. A known token yields RESULT_OK with both stored,
 * and an unknown one yields RESULT_CANCELED with neither.
 */
package com.solsazo.mikiandroid.activity.sso

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.solsazo.mikiandroid.R
import com.solsazo.mikiandroid.TestServer
import com.solsazo.mikiandroid.activity.clearStorage
import com.solsazo.mikiandroid.activity.idleUntil
import com.solsazo.mikiandroid.model.client.ClubOneLevel
import com.solsazo.mikiandroid.service.UserLoginService
import com.solsazo.mikiandroid.service.userdefaults.AuthenticatedUserUtilType
import org.junit.After
import org.junit.Assert.assertEquals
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

/** The sign-in page's onSignIn stores the member of a known token and returns RESULT_OK. */
@RunWith(RobolectricTestRunner::class)
class SSOActivityTest {

    @Before
    fun setUp() {
        TestServer.start()
        // Storage is cleared so a login or token kept by an earlier test cannot satisfy the
        // assertions.
        clearStorage()
    }

    @After
    fun tearDown() = stopKoin()

    private fun launch(): SSOActivity = Robolectric.buildActivity(
        SSOActivity::class.java,
        Intent(ApplicationProvider.getApplicationContext(), SSOActivity::class.java)
    ).setup().get()

    /**
     * Returns the object the activity added as the WebView's JavaScript interface; the cast fails
     * if something of another type is registered under that name.
     */
    private fun SSOActivity.jsInterface(): SSOAppInterface =
        shadowOf(findViewById<WebView>(R.id.webView)).getJavascriptInterface(SSOActivity.JS_NAMESPACE) as SSOAppInterface

    @Test
    fun knownTokenSignsIn() {
        val activity = launch()
        val webView = activity.findViewById<WebView>(R.id.webView)
        // Launching loads SSO_INDEX_PATH into the WebView first.
        assertEquals(SSOActivity.SSO_INDEX_PATH, shadowOf(webView).lastLoadedUrl)
        // Robolectric's WebView loads no page, so the page-finished callback is called by hand; in
        // response the client loads a javascript: URL that calls window.native.init.
        shadowOf(webView).webViewClient.onPageFinished(webView, SSOActivity.SSO_INDEX_PATH)
        assertTrue(shadowOf(webView).lastLoadedUrl.startsWith("javascript:window.native.init('"))
        activity.jsInterface().onRender()
        // onRender leads to the propeller view being hidden, possibly on a later looper turn,
        // hence the wait.
        idleUntil { activity.findViewById<View>(R.id.propeller).visibility == View.GONE }

        activity.jsInterface().onSignIn("""{"token": "sso-anna-valid"}""")
        // The sign-in result arrives asynchronously, so the test waits until the activity has
        // called finish before reading its result.
        idleUntil { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The stored login carries the club-one number the test server returns for this token.
        assertEquals("10010010", GlobalContext.get().get<UserLoginService>().userLogin?.clubOneNumber)
        assertEquals("sso-anna-valid", GlobalContext.get().get<AuthenticatedUserUtilType>().ssoToken)
    }

    @Test
    fun aUserWithoutClubOneLevelSignsIn() {
        val activity = launch()
        // Sign-in succeeds here without the page having been initialised or rendered first.
        activity.jsInterface().onSignIn("""{"token": "sso-dana-valid"}""")
        idleUntil { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // A member with no club-one level is stored with ClubOneLevel.None, not with a null level.
        assertEquals(ClubOneLevel.None, GlobalContext.get().get<UserLoginService>().userLogin?.clubOneLevel)
    }

    @Test
    fun unknownTokenReturnsNoResult() {
        // The token is cleared first, so the null check at the end proves the failed sign-in
        // stored none.
        GlobalContext.get().get<AuthenticatedUserUtilType>().ssoToken = null
        val activity = launch()
        activity.jsInterface().onSignIn("""{"token": "sso-nobody"}""")
        idleUntil { activity.isFinishing }

        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertNull(GlobalContext.get().get<UserLoginService>().userLogin)
        assertNull(GlobalContext.get().get<AuthenticatedUserUtilType>().ssoToken)
    }
}
