/*
 * Checks that the developer tool lists the pending notification jobs. Two
 * MyJourneyNotificationJobService jobs with a text extra and a delay are scheduled before the
 * activity is built. The list is then measured and laid out so its rows are bound, and the rows'
 * texts are checked for order and for the formatted delay.
 */
package com.solsazo.mikiandroid.activity.devTool

import android.app.job.JobInfo
import android.content.ComponentName
import android.os.Looper
import android.os.PersistableBundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.solsazo.mikiandroid.R
import com.solsazo.mikiandroid.TestServer
import com.solsazo.mikiandroid.activity.texts
import com.solsazo.mikiandroid.extension.anko.jobScheduler
import com.solsazo.mikiandroid.service.background.MyJourneyNotificationJobService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The dev tool lists the pending notification jobs with their text and delay. */
@RunWith(RobolectricTestRunner::class)
class DevToolActivityTest {

    @Before
    fun setUp() { TestServer.start() }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun listsTwoScheduledJobs() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Each entry is id to (delay in ms to text). Minimum latency and override deadline get the
        // same value, so each job's deadline equals its delay.
        listOf(1 to (90_061_000L to "Boarding soon"), 2 to (60_000L to "Check in now")).forEach { (id, job) ->
            app.jobScheduler.schedule(
                JobInfo.Builder(id, ComponentName(app, MyJourneyNotificationJobService::class.java))
                    .setExtras(PersistableBundle().apply { putString("text", job.second) })
                    .setMinimumLatency(job.first)
                    .setOverrideDeadline(job.first)
                    .build()
            )
        }
        // The activity is built after both jobs are scheduled, so it sees them when it fills the
        // list.
        val controller = Robolectric.buildActivity(DevToolActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val list = controller.get().findViewById<RecyclerView>(R.id.notificationList)
        // Exact specs of 1080 by 1920 give the list a real size, so both rows are created and
        // bound before their texts are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        assertEquals(2, list.adapter!!.itemCount)
        val texts = (0 until list.childCount).flatMap { texts(list.getChildAt(it)) }
        // Soonest deadline first.
        assertTrue(texts.toString(), texts.indexOf("Check in now") in 0 until texts.indexOf("Boarding soon"))
        // 90,061,000 ms is 86,400,000 (1 day) + 3,600,000 (1 hour) + 60,000 (1 minute) + 1,000 (1
        // second), which is formatted as one of each.
        assertTrue(texts.toString(), texts.any { "Days: 1, Hours: 1, Minutes: 1, Seconds: 1" in it })
        controller.pause().stop().destroy()
    }
}
