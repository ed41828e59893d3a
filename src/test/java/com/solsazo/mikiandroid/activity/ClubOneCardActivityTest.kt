/*
 * Opens ClubOneCardActivity on a stored UserLogin and reads what it shows. The first test stores a
 * Gold member and checks the card number, the points formatted by the app's DecimalFormat, the
 * level name and the level's end date. The second test opens the screen twice without a running
 * enter transition: once with no extra, and once recreated after asking for a slide-in. It expects
 * the card view in both. tearDown clears the stored login before stopping Koin.
 */
package com.solsazo.mikiandroid.activity

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.solsazo.mikiandroid.R
import com.solsazo.mikiandroid.TestServer
import com.solsazo.mikiandroid.model.UserLogin
import com.solsazo.mikiandroid.model.client.ClientType
import com.solsazo.mikiandroid.model.client.ClubOneLevel
import com.solsazo.mikiandroid.service.UserLoginService
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A gold member's Club One screen shows number, points and level from the stored login. */
@RunWith(RobolectricTestRunner::class)
class ClubOneCardActivityTest {

    @Before
    fun setUp() { TestServer.start() }

    @After
    fun tearDown() {
        // The stored login outlives the test (in-memory store), so it is removed here.
        GlobalContext.get().get<UserLoginService>().userLogin = null
        stopKoin()
    }

    @Test
    fun goldMemberSeesCardNumberPointsAndLevel() {
        // The L keeps the product in Long: 200·24·3600·1000 is 17,280,000,000 ms, well past Int's
        // maximum of 2,147,483,647.
        val endDate = Date(System.currentTimeMillis() + 200L * 24 * 3600 * 1000)
        GlobalContext.get().get<UserLoginService>().userLogin = UserLogin().apply {
            clientID = 7
            firstName = "Anna"
            lastName = "Berg"
            clubOneLevel = ClubOneLevel.Gold
            clientType = ClientType.Standard
            clubOneNumber = "6012345678901234"
            cardReaderData = "6012345678901234=9912"
            clubOnePoints = 12500
            pointsForSilver = 5000
            pointsForGold = 20000
            pointsGainedOnCurrentLevel = 12500
            // The level started 100 days ago, so the current time lies inside the level's period.
            levelStartDate = Date(System.currentTimeMillis() - 100L * 24 * 3600 * 1000)
            levelEndDate = endDate
        }
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val intent = Intent(app, ClubOneCardActivity::class.java)
            .putExtra(ClubOneCardActivity.ANIMATE_ENTER_TRANSITION, false)
        val controller = Robolectric.buildActivity(ClubOneCardActivity::class.java, intent).setup()
        try {
            // Runs the work the activity posted to the main looper before any of its views are
            // read.
            shadowOf(Looper.getMainLooper()).idle()
            val activity = controller.get()
            fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

            assertEquals("6012345678901234", text(R.id.cardNumberValue))
            // Formatted by the same DecimalFormat the app gets from Koin, so grouping separators
            // match whatever locale that instance uses.
            val points = GlobalContext.get().get<DecimalFormat>().format(12500)
            assertEquals("$points p", text(R.id.bonusPointsAvailable))
            assertEquals("Gold", text(R.id.clubOneLevel))
            // Only the end date is shown, in day.month.year form under the default locale.
            assertEquals(SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(endDate), text(R.id.validUntilValue))
        } finally {
            // Inside finally, so the activity is torn down even when an assertion fails.
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun theCardShowsWhenNoSlideInRuns() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Opened from a push: the only activity in its task, started with no extra
        val fromPush = Robolectric.buildActivity(ClubOneCardActivity::class.java, Intent(app, ClubOneCardActivity::class.java)).setup()
        // Slid in as asked, then turned: the recreated activity runs no enter transition
        val turned = Robolectric.buildActivity(ClubOneCardActivity::class.java,
            Intent(app, ClubOneCardActivity::class.java).putExtra(ClubOneCardActivity.ANIMATE_ENTER_TRANSITION, true)).setup().recreate()
        // One idle of the main looper serves both activities.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(fromPush.get().findViewById(R.id.card))
        // Only that the card view exists is checked, not its visibility or position.
        assertNotNull(turned.get().findViewById(R.id.card))
        fromPush.pause().stop().destroy()
        turned.pause().stop().destroy()
    }
}
