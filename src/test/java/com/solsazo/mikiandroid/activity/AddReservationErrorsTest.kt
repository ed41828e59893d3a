/*
 * Checks AddReservationActivity's outcomes other than adding a new trip, against the stub server.
 * An unknown or ended reservation shows its message in the screen's toast view and leaves the
 * activity open; the test waits for each message in turn. A reservation already stored makes the
 * activity finish with RESULT_OK and the message's string id as an extra. Storage is cleared
 * around each test.
 */
package com.solsazo.mikiandroid.activity

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.solsazo.mikiandroid.R
import com.solsazo.mikiandroid.TestServer
import com.solsazo.mikiandroid.databinding.ActivityAddReservationBinding
import com.solsazo.mikiandroid.refactor.usecase.trip.FetchAndStoreTripUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Adding a reservation that is unknown, ended or already in the list. */
@RunWith(RobolectricTestRunner::class)
class AddReservationErrorsTest {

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

    /**
     * Gets the data binding from the layout root, the first child of android.R.id.content.
     */
    private fun Activity.binding() = DataBindingUtil.getBinding<ActivityAddReservationBinding>(
        findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
    )!!

    private fun ActivityAddReservationBinding.enter(number: String, pin: String) {
        // The PIN is emptied first, so changing the number never pairs it with the previous
        // entry's PIN, such as 40000003 with 9999.
        addReservation.pinInput.setText("")
        addReservation.reservationNumberInput.setText(number)
        addReservation.pinInput.setText(pin)
    }

    @Test
    fun unknownOrEndedReservationShowsTheReasonAndStays() {
        val activity = Robolectric.buildActivity(AddReservationActivity::class.java).setup().get()
        val binding = activity.binding()
        // True only while the toast view is visible and shows exactly that string resource's text.
        fun shows(message: Int) = binding.toast.root.visibility == View.VISIBLE &&
            binding.toast.message.text.toString() == activity.getString(message)

        binding.enter("40000001", "9999") // wrong PIN
        idleUntil { shows(R.string.reservation_no_trip_found) }
        binding.enter("40000003", "3333") // trip already over
        idleUntil { shows(R.string.reservation_trip_expired) }
        assertFalse(activity.isFinishing)
    }

    @Test
    fun reservationAlreadyStoredReturnsWithAMessage() {
        // Stores the trip through the app's own use case before the screen opens, so the entry
        // below finds it already present.
        runBlocking { GlobalContext.get().get<FetchAndStoreTripUseCase>()(40000001, "1111") }
        val activity = Robolectric.buildActivity(AddReservationActivity::class.java).setup().get()
        activity.binding().enter("40000001", "1111")

        idleUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The message comes back as an int extra named "message"; 0 is the value read when the
        // extra is missing.
        assertEquals(R.string.reservation_already_exists, shadowOf(activity).resultIntent.getIntExtra("message", 0))
    }
}
