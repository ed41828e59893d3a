/*
 * Works out the dashboard check-in state of a trip from its outward and return sails, the
 * logged-in user's client ID and the locally stored keys. getCheckInState tries the outward sail
 * first, then the return sail, and looks up a cabin door key in the same order. It attaches that
 * key to a done or partially done state. Each sail is classified by a fixed chain of checks
 * against the current clock, so the result changes as check-in and boarding times pass.
 */
@file:JvmName("TripStateKt")

package com.solsazo.mikiandroid.adapter.trip

import com.solsazo.mikiandroid.model.Sail
import com.solsazo.mikiandroid.model.Trip
import com.solsazo.mikiandroid.refactor.usecase.assa.KeyUtils
import com.solsazo.mikiandroid.refactor.usecase.assa.prefs.AssaMobileKey
import com.solsazo.mikiandroid.refactor.utils.segueToMyJourney
import com.solsazo.mikiandroid.refactor.utils.segueToMyJourneyUsingURL
import com.solsazo.mikiandroid.service.RoomConfigService
import com.solsazo.mikiandroid.service.UserLoginService
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

fun Trip.getCheckInState(
    userLoginService: UserLoginService,
    localKeys: List<AssaMobileKey>,
    roomConfigService: RoomConfigService
): TripState? {
    // Group reservations never get a check-in state or a door key.
    if (isGroupReservation) {
        return null
    }
    val clientID = userLoginService.userLogin?.clientID
    // The return sail is checked only when the outward sail yields no state.
    var checkInState = getCheckInStateForSail(userLoginService, outwardSail) ?:
        getCheckInStateForSail(userLoginService, returnSail)
    val openDoorModel = createOpenDoorModel(clientID, localKeys, roomConfigService)
    // Without a check-in state, a found door key alone still produces TripEndedValidKey.
    if (checkInState == null) {
        return if (openDoorModel != null) {
            TripEndedValidKey(openDoorModel)
        } else {
            null
        }
    } else {
        // Only done and partially done states receive the door model, which may be null; other
        // states leave it unused.
        when (checkInState) {
            is CheckInDone -> {
                checkInState.openDoorModel = openDoorModel
            }
            is CheckInPartiallyDone -> {
                checkInState.checkInDone.openDoorModel = openDoorModel
            }
            else -> {
            }
        }
    }
    return checkInState
}

private fun Trip.createOpenDoorModel(
    clientId: Int?,
    localKeys: List<AssaMobileKey>,
    roomConfigService: RoomConfigService
) =
    createOpenDoorModelForSail(outwardSail, clientId, localKeys, roomConfigService)
        ?: createOpenDoorModelForSail(returnSail, clientId, localKeys, roomConfigService)

private fun Trip.createOpenDoorModelForSail(
    sail: Sail?,
    clientId: Int?,
    localKeys: List<AssaMobileKey>,
    roomConfigService: RoomConfigService
): OpenDoorModel? {
    // The ticket is matched by passenger client ID, and a null client ID is compared as -1. The
    // door is the first cabin for which KeyUtils.hasDoorKey finds a local key under this ship's
    // facility code and trip id. Null cabins and missing facility codes are passed as empty
    // strings.
    sail?.let {
        val ticket =
            sail.tickets.find { it.passenger?.clientId == clientId ?: -1 } ?: return null
        val doorNumber =
            ticket.cabinNumbers.find {
                KeyUtils.hasDoorKey(
                    it ?: "",
                    roomConfigService.getFacilityCode(sail.shipCode) ?: "",
                    id.toString(),
                    localKeys
                )
            }
                ?: return null
        return OpenDoorModel(
            id.toString(),
            doorNumber,
            roomConfigService.getFacilityCode(sail.shipCode) ?: ""
        )
    }
    return null
}

fun Trip.getCheckInStateForSail(
    userLoginService: UserLoginService,
    sail: Sail?
): TripState? {
    sail?.let {
        // States are computed only when both check-in start and end times exist and the sail has
        // not yet arrived.
        return if (sail.isCheckInDataPresent() &&
            !LocalDateTime.now().isAfter(sail.arrivalDateTimeInstance)
        ) {
            val clientID = userLoginService.userLogin?.clientID
            // Branch order settles overlaps: a checked-in user with unchecked fellow passengers
            // gets the partial state before the ended check. That check only applies to users not
            // yet checked in.
            if (isCheckInDone(sail)) {
                getCheckInDoneState(sail)
            } else if (clientID != null && isPartiallyCheckedIn(sail, clientID)) {
                getPartialCheckInState(sail, this)
            } else if (clientID != null && sail.hasCheckInEnded(clientID)) {
                CheckInHasEnded
            } else if (isCheckInNotDone(sail)) {
                getCheckInNotDoneState(sail, this)
            } else if (sail.isCheckInNotPossible()) {
                CheckInNotPossible(sail, this)
            } else {
                null
            }
        } else {
            null
        }
    }
    return null
}

private fun Sail.isCheckInDataPresent() =
    checkInEndDateTimeInstance != null && checkInStartDateTimeInstance != null

private fun Trip.isCheckInDone(sail: Sail) =
    isCheckInPossible && sail.isCheckInDoneForAllPassengers

private fun getCheckInDoneState(sail: Sail): TripState {
    // The boarding time is shown only until boarding ends, and is null afterwards.
    val departureTime = sail.boardingEndDateTimeInstance?.let {
        if (LocalDateTime.now().isBefore(it)) {
            formatCheckInBoardingTime(
                it
            )
        } else {
            null
        }
    }
    // The full done state counts every ticket on the sail.
    return CheckInDone(
        departureTime,
        { v -> v.context.segueToMyJourneyUsingURL(sail.firstTicketUrl) },
        numberOfTickets = sail.tickets.size
    )
}

/**
 * Uses a 24-hour pattern, so a time of 14:05:30 becomes "14:05".
 */
internal fun formatCheckInBoardingTime(time: LocalDateTime) =
    DateTimeFormatter.ofPattern("HH:mm", Locale.getDefault()).format(time)

private fun Sail.hasCheckInEnded(clientID: Int) =
    !this.isCheckInDoneForUser(clientID) && checkInEndDateTimeInstance?.isBefore(
        LocalDateTime.now()
    ) == true

private fun Trip.isPartiallyCheckedIn(sail: Sail, clientID: Int) =
    isCheckInPossible && sail.isCheckInDoneForUser(clientID)

private fun getPartialCheckInState(sail: Sail, trip: Trip): TripState? {
    val now = LocalDateTime.now()
    val departureTime = sail.boardingEndDateTimeInstance?.let {
        if (now.isBefore(it)) {
            formatCheckInBoardingTime(
                it
            )
        } else {
            null
        }
    }
    val numberOfCheckedInPassengers = sail.numberOfCheckedInPassengers()
    // This done state counts only the checked-in passengers.
    val checkInDoneState = CheckInDone(departureTime, { v ->
        v.context.segueToMyJourneyUsingURL(
            sail.firstTicketUrl
        )
    }, numberOfTickets = numberOfCheckedInPassengers)
    // For example, 2 of 4 tickets checked in gives "2/4".
    val passengers = "$numberOfCheckedInPassengers/${sail.tickets.size}"

    // The sail is compared by equals with the outward sail; any other sail opens the return
    // check-in section.
    val destination =
        if (sail == trip.outwardSail) "/&scrollTo=checkIn" else "/&scrollTo=returnCheckIn"

    // Returns null when the check-in end is missing or has already passed.
    return sail.checkInEndDateTimeInstance?.let {
        if (now.isBefore(it)) {
            val checkInEndTime = formatCheckInBoardingTime(it)
            CheckInPartiallyDone(
                checkInDoneState,
                checkInEndTime,
                { v -> v.context.segueToMyJourney(trip.token, destination) },
                passengers
            )
        } else {
            null
        }
    }
}

private fun Trip.isCheckInNotDone(sail: Sail): Boolean {
    // True only before the check-in end, while both trip and sail allow check-in and check-in is
    // open.
    return if (sail.checkInEndDateTimeInstance != null &&
        LocalDateTime.now().isBefore(sail.checkInEndDateTimeInstance) &&
        isCheckInPossible &&
        sail.isCheckInPossible &&
        sail.isCheckInOpen
    ) {
        true
    } else {
        false
    }
}

private fun getCheckInNotDoneState(sail: Sail, trip: Trip): TripState? {
    var checkInEndTime = ""
    val destination =
        if (sail == trip.outwardSail) "/&scrollTo=checkIn" else "/&scrollTo=returnCheckIn"
    sail.checkInEndDateTimeInstance?.let {
        checkInEndTime = formatCheckInBoardingTime(it)
    }
    return CheckInNotDone(
        checkInEndTime,
        { v -> v.context.segueToMyJourney(trip.token, destination) }
    )
}

private fun Sail.isCheckInNotPossible(): Boolean {
    return ((checkInStartDateTimeInstance != null) &&
        LocalDateTime.now().isAfter(checkInStartDateTimeInstance) &&
        checkInEndDateTimeInstance != null &&
        LocalDateTime.now().isBefore(checkInEndDateTimeInstance))
}
