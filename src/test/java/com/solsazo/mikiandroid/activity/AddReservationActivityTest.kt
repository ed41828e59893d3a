/*
 * Drives AddReservationActivity against the stub server. The test types a reservation number and
 * PIN into the bound layout and waits until the activity finishes. It then expects RESULT_OK and
 * the trip stored locally under its token. Storage is emptied before and after the test, so no
 * trip from another test is already present.
 */
package com.solsazo.mikiandroid.activity

import android.app.Activity
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.solsazo.mikiandroid.databinding.ActivityAddReservationBinding
import com.solsazo.mikiandroid.TestServer
import com.solsazo.mikiandroid.service.localstorage.LocalStorageService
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

@RunWith(RobolectricTestRunner::class)
class AddReservationActivityTest {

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
    fun reservationNumberAndPinStoreTheTrip() {
        val activity = Robolectric.buildActivity(AddReservationActivity::class.java).setup().get()
        // The binding is read back from the layout root, which is the first child of
        // android.R.id.content.
        val binding = DataBindingUtil.getBinding<ActivityAddReservationBinding>(
            activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        )!!
        binding.addReservation.reservationNumberInput.setText("40000001")
        // No submit button is pressed; entering both values is what starts the lookup.
        binding.addReservation.pinInput.setText("1111")

        idleUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertNotNull(GlobalContext.get().get<LocalStorageService>().fetchTripByToken("rt-ongoing-cruise"))
    }
}
