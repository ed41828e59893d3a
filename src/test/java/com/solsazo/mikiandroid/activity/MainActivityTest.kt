/*
 * Checks the dashboard for a signed-in user. The test stores a token and a user login, builds
 * MainActivity and waits for the TripsHotelsAdapter list to hold a trip with a known token. It
 * then lays the list out by hand so rows exist, checks a row shows the ship's name, and waits
 * until the ship image has a bitmap. A second test checks that a user with no last name gets a
 * name label that starts with the first name.
 */
package com.solsazo.mikiandroid.activity

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.solsazo.mikiandroid.R
import com.solsazo.mikiandroid.TestServer
import com.solsazo.mikiandroid.adapter.trip.TripsHotelsAdapter
import com.solsazo.mikiandroid.model.Trip
import com.solsazo.mikiandroid.model.UserLogin
import com.solsazo.mikiandroid.service.UserLoginService
import com.solsazo.mikiandroid.service.userdefaults.AuthenticatedUserUtilType
import com.solsazo.mikiandroid.view.CustomTextView
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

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
    fun dashboardListsTheSignedInUsersTrips() {
        val koin = GlobalContext.get()
        // Unlike the token in DashboardLoginExpiredTest, this one must be accepted, because the
        // test expects the user's trips to load.
        koin.get<AuthenticatedUserUtilType>().ssoToken = "sso-anna-valid"
        koin.get<UserLoginService>().userLogin = UserLogin().apply {
            clientID = 1001; clubOneNumber = "10010010"; firstName = "Anna"; lastName = "Aalto"
        }

        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val list = controller.get().findViewById<RecyclerView>(R.id.tripsHotelsView)
        val adapter = list.adapter as TripsHotelsAdapter
        // Trips arrive asynchronously. currentList is the adapter's submitted list, which can also
        // hold items that are not Trip.
        idleUntil { adapter.currentList.any { it is Trip && it.token == "rt-ongoing-cruise" } }

        // The list is measured and laid out by hand so the RecyclerView creates and binds rows.
        // The 4000-pixel height leaves room for several rows, and texts() only reads rows that
        // have been bound.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        assertTrue(list.childCount > 0)
        // The ship code is a known ship's, shown by name, and its image arrives from the image host
        assertTrue("Star" in texts(list))
        val ship = controller.get().findViewById<ImageView>(R.id.shipImageView)
        // The image loads asynchronously; the drawable only becomes a BitmapDrawable once the
        // image has been decoded.
        idleUntil { ship.drawable is BitmapDrawable }
        controller.pause().stop().destroy()
    }

    @Test
    fun aUserWithoutALastNameIsShownByFirstName() {
        GlobalContext.get().get<AuthenticatedUserUtilType>().ssoToken = "sso-dana-valid"
        // lastName is left unset to cover the case where only a first name is known.
        GlobalContext.get().get<UserLoginService>().userLogin = UserLogin().apply { clientID = 3001; firstName = "Dana" }

        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val name = controller.get().findViewById<CustomTextView>(R.id.fullName)
        // Passing this wait shows the full-name label begins with the first name even though the
        // last name is missing.
        idleUntil { name.text.startsWith("Dana") }
        controller.pause().stop().destroy()
    }
}
