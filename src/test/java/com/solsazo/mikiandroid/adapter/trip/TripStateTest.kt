/*
 * Robolectric tests of getCheckInState, which turns a Trip, the logged-in user, a list of door
 * keys and RoomConfigService into a check-in state object or null. The trip helper builds a
 * two-ticket trip whose outward sail carries the check-in window, boarding end and arrival as ISO
 * strings. All of these are placed relative to one captured now, so each case moves only the
 * boundary it tests. The key helper issues keys for the cabin on the logged-in client's ticket.
 */
package com.solsazo.mikiandroid.adapter.trip

import com.solsazo.mikiandroid.TestServer
import com.solsazo.mikiandroid.activity.clearStorage
import com.solsazo.mikiandroid.model.Passenger
import com.solsazo.mikiandroid.model.Sail
import com.solsazo.mikiandroid.model.Ticket
import com.solsazo.mikiandroid.model.Trip
import com.solsazo.mikiandroid.model.UserLogin
import com.solsazo.mikiandroid.refactor.usecase.assa.prefs.AssaMobileKey
import com.solsazo.mikiandroid.service.RoomConfigService
import com.solsazo.mikiandroid.service.UserLoginService
import java.time.LocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The check-in state a trip card shows, from the sail's check-in window, the tickets and the door keys. */
@RunWith(RobolectricTestRunner::class)
class TripStateTest {

    private val me = 1001
    /**
     * Captured once, so every time in a test derives from the same instant.
     */
    private val now = LocalDateTime.now()
    private lateinit var users: UserLoginService
    private lateinit var rooms: RoomConfigService

    @Before
    fun setUp() {
        TestServer.start()
        clearStorage()
        users = GlobalContext.get().get()
        rooms = GlobalContext.get().get()
        // The login's clientID equals the first ticket's client, the only ticket given cabin 8123.
        users.userLogin = UserLogin().apply { clientID = me }
    }

    @After
    fun tearDown() {
        clearStorage()
        stopKoin()
    }

    /**
     * Expected times go through the same formatter the states use, so no clock string is
     * hard-coded.
     */
    private fun hhmm(t: LocalDateTime) = formatCheckInBoardingTime(t)

    /** A two-passenger trip (me in cabin 8123, and a companion) whose check-in window is [start, end]. */
    private fun trip(
        checkedIn: List<Boolean>,
        start: LocalDateTime = now.minusHours(10),
        end: LocalDateTime = now.plusHours(2),
        arrival: LocalDateTime = now.plusHours(20),
        open: Boolean = true,
    ) = Trip().apply {
        id = 40000001
        pin = "1111"
        token = "rt"
        isCheckInPossible = true
        outwardSail = Sail().apply {
            shipCode = "AUR"
            // Departure and boarding end both sit one hour after check-in closes, and CheckInDone
            // reports the boarding end.
            departureDateTime = end.plusHours(1).toString()
            arrivalDateTime = arrival.toString()
            checkInStartDateTime = start.toString()
            checkInEndDateTime = end.toString()
            boardingEndDateTime = end.plusHours(1).toString()
            isCheckInPossible = true
            isCheckInOpen = open
            // Ticket i belongs to the i-th client here and takes checkedIn[i], so checkedIn needs
            // two entries; seqN counts from 1.
            listOf(me, 1002).forEachIndexed { i, client ->
                tickets.add(Ticket().apply {
                    passenger = Passenger().apply { clientId = client; seqN = i + 1 }
                    isCheckedIn = checkedIn[i]
                    if (client == me) cabinNumbers.add("8123")
                })
            }
        }
    }

    /**
     * Keys default to an empty list, so only the door-key test exercises opening the cabin.
     */
    private fun Trip.state(keys: List<AssaMobileKey> = emptyList()) = getCheckInState(users, keys, rooms)

    /**
     * The key is valid from two days ago until one day ahead, for cabin 8123, the AUR facility
     * code and the trip id as text.
     */
    private fun key(trip: Trip) = AssaMobileKey(
        doorNumber = "8123", facilityCode = rooms.getFacilityCode("AUR") ?: "", doorOpenTime = 5,
        expireTime = now.plusDays(1).toString(), credentialId = "c1", reservationId = trip.id.toString(),
        startTime = now.minusDays(2).toString()
    )

    @Test
    fun checkInStatesFollowTheWindowAndTheTickets() {
        val end = now.plusHours(2)

        // Both tickets are checked in inside the window. With end at now+2h, boardingClosesAt is
        // hhmm(now+3h), the boarding end set in trip.
        val done = trip(listOf(true, true)).state() as CheckInDone
        assertEquals(hhmm(end.plusHours(1)), done.boardingClosesAt)
        assertEquals(2, done.numberOfTickets)

        // One of two tickets checked in gives 1/2, the window end as closing time, and an embedded
        // done state counting only the checked-in ticket.
        val partial = trip(listOf(true, false)).state() as CheckInPartiallyDone
        assertEquals("1/2", partial.checkedInAndTotal)
        assertEquals(hhmm(end), partial.checkInClosesAt)
        assertEquals(1, partial.checkInDone.numberOfTickets)

        // The window ended an hour ago while arrival is still ahead, so an unfinished check-in
        // gives CheckInHasEnded.
        assertEquals(CheckInHasEnded, trip(listOf(false, true), end = now.minusHours(1)).state())

        // No ticket is checked in while the window is open, so the state is CheckInNotDone with
        // the window end as closing time.
        assertEquals(hhmm(end), (trip(listOf(false, false)).state() as CheckInNotDone).checkInClosesAt)

        // Inside the window but check-in is closed for this sail
        assertEquals(CheckInNotPossible(hhmm(end), "40000001", "1111"), trip(listOf(false, false), open = false).state())

        // Before the window opens, after arrival, and for group reservations: no state
        assertNull(trip(listOf(false, false), start = now.plusHours(1), open = false).state())
        // Start and end are both ten hours back and arrival was an hour ago, so an arrived trip
        // shows nothing even when fully checked in.
        assertNull(trip(listOf(true, true), end = now.minusHours(10), arrival = now.minusHours(1)).state())
        // Same as the CheckInDone case except for the group flag, which alone makes the state
        // null.
        assertNull(trip(listOf(true, true)).apply { isGroupReservation = true }.state())
    }

    @Test
    fun validDoorKeyOpensTheCabinDuringAndAfterTheTrip() {
        val during = trip(listOf(true, true))
        // The door model a matching key should produce is the trip id, cabin 8123 and the AUR
        // facility code.
        val door = OpenDoorModel("40000001", "8123", rooms.getFacilityCode("AUR") ?: "")
        assertEquals(door, (during.state(listOf(key(during))) as CheckInDone).openDoorModel)

        val after = trip(listOf(true, true), end = now.minusHours(10), arrival = now.minusHours(1))
        // After arrival, a still-valid key turns what would otherwise be null into
        // TripEndedValidKey with the same door model.
        assertEquals(TripEndedValidKey(door), after.state(listOf(key(after))))
        // An expired key opens nothing
        assertNull(after.state(listOf(key(after).copy(expireTime = now.minusMinutes(1).toString()))))
    }
}
