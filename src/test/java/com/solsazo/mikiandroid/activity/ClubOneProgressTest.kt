/*
 * Checks the progress section of ClubOneCardActivity as the signed-in member's login changes while
 * the screen stays open. setUp stores a Bronze login and opens the screen without a slide-in. Each
 * assertShows then replaces the login and waits for the expected title and text. Every login uses
 * the same thresholds, 2000 points for Silver and 5000 for Gold, and the same level end date, so
 * the expected texts differ only by level, points gained and client type. tearDown destroys the
 * screen, removes the login and stops Koin.
 */
package com.solsazo.mikiandroid.activity

import android.content.Intent
import android.view.View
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** The Club One card's progress section per level and client type, for the signed-in member. */
@RunWith(RobolectricTestRunner::class)
class ClubOneProgressTest {

    /**
     * The L makes day a Long, so 100 * day and 365 * day are computed in Long arithmetic.
     */
    private val day = 24 * 3600 * 1000L
    private val end = Date(System.currentTimeMillis() + 100 * day)
    private lateinit var users: UserLoginService
    private lateinit var controller: ActivityController<ClubOneCardActivity>

    @Before
    fun setUp() {
        TestServer.start()
        users = GlobalContext.get().get()
        // A login exists before the screen opens; each test then swaps it for others.
        users.userLogin = login(ClubOneLevel.Bronze, 400)
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val intent = Intent(app, ClubOneCardActivity::class.java).putExtra(ClubOneCardActivity.ANIMATE_ENTER_TRANSITION, false)
        controller = Robolectric.buildActivity(ClubOneCardActivity::class.java, intent).setup()
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        users.userLogin = null
        stopKoin()
    }

    private fun login(level: ClubOneLevel, gained: Int, type: ClientType = ClientType.Standard) = UserLogin().apply {
        clientID = 7; firstName = "Anna"; lastName = "Berg"; clubOneNumber = "6012345678901234"
        clubOneLevel = level; clientType = type
        clubOnePoints = gained; pointsGainedOnCurrentLevel = gained; pointsForSilver = 2000; pointsForGold = 5000
        levelStartDate = Date(System.currentTimeMillis() - 200 * day); levelEndDate = end
    }

    private val activity get() = controller.get()
    private fun s(id: Int) = activity.getString(id)
    private fun date(d: Date) = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(d)

    /** The message [id] asking for [points] more by the level's end date. */
    private fun collect(id: Int, points: Int) = s(id)
        .replace("\$POINTS", "${GlobalContext.get().get<DecimalFormat>().format(points)} ${s(R.string.level_points)}")
        .replace("\$DATE", date(end))

    /**
     * Returns the section's title and body text as one pair, which assertShows compares in full.
     */
    private fun shown(): Pair<String, String> {
        fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
        return text(R.id.getToLevelTitle) to text(R.id.progressText)
    }

    /** Stores [login] for the open screen and checks the progress title and text it then shows. */
    private fun assertShows(login: UserLogin, title: String, text: String) {
        users.userLogin = login
        // A failed wait is swallowed so that the assertEquals below reports both the expected and
        // the shown texts.
        runCatching { idleUntil(5000) { shown() == title to text } }
        assertEquals(title to text, shown())
    }

    @Test
    fun regularMembersSeeWhatTheNextLevelOrKeepingGoldTakes() {
        // Bronze with 400 points against 2000 for Silver: 2000 − 400 = 1600 still to collect.
        assertShows(login(ClubOneLevel.Bronze, 400), s(R.string.progress_silver_get), collect(R.string.progress_silver_get_message, 1600))
        // Silver with 1500 points is 500 short of the 2000 threshold, so the message is about
        // keeping Silver.
        assertShows(login(ClubOneLevel.Silver, 1500), s(R.string.progress_silver_remain), collect(R.string.progress_silver_remain_message, 500))
        // 2300 points passes Silver's 2000, so the target becomes Gold: 5000 − 2300 = 2700.
        assertShows(login(ClubOneLevel.Silver, 2300), s(R.string.progress_gold_get), collect(R.string.progress_gold_get_message, 2700))
        // Gold with 4000 of the 5000 points is 1000 short, so the message is about keeping Gold.
        assertShows(login(ClubOneLevel.Gold, 4000), s(R.string.progress_gold_remain), collect(R.string.progress_gold_remain_message, 1000))
        // Gold earned on this level: kept for a year after the level ends
        assertShows(login(ClubOneLevel.Gold, 5400), s(R.string.progress_gold_earned),
            s(R.string.progress_gold_earned_message).replace("\$DATE", date(Date(end.time + 365 * day))))
    }

    @Test
    fun specialLevelsSeeTheirOwnTexts() {
        val yours = s(R.string.your_progress)
        // Staff, VIP and Invitation client types get fixed texts under the your_progress title,
        // whatever their points.
        assertShows(login(ClubOneLevel.Silver, 100, ClientType.Staff), yours, s(R.string.special_card_staff_progress))
        assertShows(login(ClubOneLevel.Gold, 100, ClientType.VIP), yours, s(R.string.special_card_VIP_progress))
        assertShows(login(ClubOneLevel.Gold, 100, ClientType.Invitation), yours, s(R.string.special_card_VIP_by_invitation_progress))
        assertShows(login(ClubOneLevel.Inactive, 0), yours, s(R.string.card_inactive_progress))
        // Silver agents are always shown the way to Gold
        assertShows(login(ClubOneLevel.Silver, 1500, ClientType.Agent), s(R.string.progress_gold_get), collect(R.string.progress_silver_remain_message, 500))

        users.userLogin = login(ClubOneLevel.None, 0)
        // Level None hides the whole section instead of showing a text.
        idleUntil { activity.findViewById<View>(R.id.getToLevelSection).visibility == View.GONE }
    }
}
