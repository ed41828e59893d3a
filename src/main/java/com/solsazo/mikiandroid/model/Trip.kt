/*
 * Represents a reservation stored in Realm and built from JSON by a Gson deserializer, with a
 * required outward Sail and an optional return Sail. The deserializer reads the required keys
 * first and ends decoding with DecodingFailed through tripDecodingFailed when one is missing or
 * malformed. It then attaches tickets to each sail by matching sail passengers to trip passengers
 * on seqN, and copies the start and end timestamps from the sails. The member helpers and the
 * extension functions below only read the decoded sails to classify the trip, check time windows
 * and find passengers. cascadeDelete removes the linked sails before the trip itself.
 */
package com.solsazo.mikiandroid.model

import com.github.salomonbrys.kotson.float
import com.github.salomonbrys.kotson.jsonDeserializer
import com.github.salomonbrys.kotson.nullBool
import com.github.salomonbrys.kotson.nullInt
import com.github.salomonbrys.kotson.nullString
import com.github.salomonbrys.kotson.obj
import com.google.gson.JsonDeserializer
import com.solsazo.mikiandroid.adapter.trip.DashboardItem
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Date
import timber.log.Timber

/**
 * Kept open because Realm subclasses model classes for its managed proxies.
 */
open class Trip : RealmObject(), DashboardItem {

    @PrimaryKey
    var id: Int = 0

    @Index
    var token: String = ""

    var pin: String = ""

    var outwardSail: Sail? = null

    var returnSail: Sail? = null

    /**
     * Set only by the deserializer from the outward departure, and timestampEnd from the last
     * arrival; reading either before it is assigned throws.
     */
    lateinit var timestampStart: String
    lateinit var timestampEnd: String

    /**
     * The delegate is excluded from the Realm schema. The string is parsed once, on first access,
     * as an ISO local date-time, so later writes to timestampStart are not reflected here.
     */
    @delegate:Ignore
    val timestampStartInstance: LocalDateTime by lazy { LocalDateTime.parse(timestampStart) }

    @delegate:Ignore
    val timestampEndInstance: LocalDateTime by lazy { LocalDateTime.parse(timestampEnd) }

    var isCheckInPossible = false

    var checkInURL = ""

    var isLoadFailed: Boolean = false

    var source = ""

    var rawSource: String? = null

    var isGroupReservation = false

    var isMyJourneySupported = false

    var fromLogin = false

    /**
     * Derived during decoding as price greater than paidTotal.
     */
    var isPaymentIncomplete: Boolean = false

    var isReservationChangeSupported = false

    var isUpgradeAvailable = false

    var isCabinUpgradeAvailable = false

    var hotel: Hotel? = null

    /**
     * Reads both lateinit timestamps, so it throws on a Trip that has not been given them.
     */
    override fun toString(): String {
        return "Trip(" +
                "id=$id, " +
                "token='$token', " +
                "pin='$pin', " +
                "outwardSail=$outwardSail, " +
                "returnSail=$returnSail, " +
                "timestampStart=$timestampStart, " +
                "timestampEnd=$timestampEnd, " +
                "isCheckInPossible=$isCheckInPossible, " +
                "checkInURL='$checkInURL', " +
                "isLoadFailed=$isLoadFailed, " +
                "source='$source', " +
                "isGroupReservation=$isGroupReservation, " +
                "isMyJourneySupported=$isMyJourneySupported, " +
                "fromLogin=$fromLogin, " +
                "isPaymentIncomplete=$isPaymentIncomplete, " +
                "isReservationChangeSupported=$isReservationChangeSupported, " +
                "hotel=$hotel" +
                ")"
    }

    // Helpers
    fun isCruise(): Boolean {
        // Copies into locals so the mutable Realm properties can be smart-cast after the null
        // checks.
        val returnSail = returnSail
        val outwardSail = outwardSail
        // Needs a return sail and a non-empty outward package name; isRoundTrip differs only by
        // requiring an empty name, so a one-way trip or a null name makes both false.
        return returnSail != null && outwardSail?.sailPackageName != null && outwardSail.sailPackageName!!.isNotEmpty()
    }

    fun isRoundTrip(): Boolean {
        val returnSail = returnSail
        val outwardSail = outwardSail
        return returnSail != null && outwardSail?.sailPackageName != null && outwardSail.sailPackageName!!.isEmpty()
    }

    fun isEligibleForUpgrade(): Boolean {

        if (isReservationChangeSupported) {
            // HOURS.between truncates, so a departure 48h59m ahead counts as 48 and qualifies,
            // while a departure already passed gives a negative count and fails.
            val hour = ChronoUnit.HOURS.between(
                LocalDateTime.now(),
                outwardSail?.departureDateTimeInstance
            )
            if (hour in 0..48) {
                return true
            }
        }

        return false
    }

    fun isEligibleForCabinUpgrade(): Boolean {
        // With a return sail, the outward sail is checked while its departure is still ahead;
        // after that, the return sail is checked instead.
        return if (returnSail != null) {
            val returnSailValid =
                outwardSail?.departureDateTimeInstance?.isAfter(LocalDateTime.now())
                    ?: false
            if (returnSailValid) {
                isEligibleForCabinUpgradeForSail(outwardSail)
            } else {
                isEligibleForCabinUpgradeForSail(returnSail)
            }
        } else {
            isEligibleForCabinUpgradeForSail(outwardSail)
        }
    }

    private fun isEligibleForCabinUpgradeForSail(sail: Sail?): Boolean {
        var result = false

        sail?.let {
            if (isReservationChangeSupported) {
                // Allows only departures between zero and 24 whole hours ahead, and only when
                // nobody on that sail has checked in yet.
                val hour = ChronoUnit.HOURS.between(LocalDateTime.now(), sail.departureDateTimeInstance)
                if (hour in 0..24) {
                    result = sail.numberOfCheckedInPassengers() == 0
                }
            }
        }
        return result
    }

    /**
     * A null clientID is not restricted and yields true.
     */
    fun isSafe(clientID: Int?): Boolean {
        clientID?.let {
            return this.containsPassengerWithClientID(it)
        }
        return true
    }

    companion object {

        /**
         * Each required key that is absent or of the wrong type aborts decoding with a
         * DecodingFailed message such as "Trip::pin".
         */
        val deserializer: JsonDeserializer<Trip> = jsonDeserializer {

            val obj = it.json.obj

            val token = obj[CodingKeys.resToken.name].nullString ?: tripDecodingFailed("resToken")

            val id = obj[CodingKeys.resId.name].nullInt ?: tripDecodingFailed("resId")

            val pin = obj[CodingKeys.pin.name].nullString ?: tripDecodingFailed("pin")

            // Any exception from the nested Sail decoding, including a missing key, is turned into
            // a decoding failure.
            val outwardSail: Sail = try {
                it.context.deserialize<Sail>(obj[CodingKeys.outwardSail.name])
            } catch (e: Exception) {
                tripDecodingFailed("outwardSail")
            }

            val passengers: List<Passenger> = try {
                it.context.deserialize<List<Passenger>>(obj[CodingKeys.passengers.name])
            } catch (e: Exception) {
                Timber.e(e)
                tripDecodingFailed("passengers")
            }

            val isCheckInPossible = obj[CodingKeys.isCheckInPossible.name].nullBool
                ?: tripDecodingFailed("isCheckInPossible")

            val isGroupReservation = obj[CodingKeys.isGroupReservation.name].nullBool
                ?: tripDecodingFailed("isGroupReservation")

            val isMyJourneySupported = obj[CodingKeys.isMyJourneySupported.name].nullBool
                ?: tripDecodingFailed("isMyJourneySupported")

            val isReservationChangeSupported = obj[CodingKeys.isReservationChangeSupported.name].nullBool
                ?: tripDecodingFailed("isReservationChangeSupported")

            val outwardTicketURL = obj[CodingKeys.myJourneyOutwardTicketUrl.name].nullString
            // Outward tickets are built only when the outward ticket URL is present; otherwise the
            // list stays unchanged.
            outwardSail.tickets.addAll(createTickets(passengers, outwardTicketURL, outwardSail.passengers))

            val returnSail: Sail? = try {
                it.context.deserialize<Sail>(obj[CodingKeys.returnSail.name])
            } catch (e: Exception) {
                null // The returnSail value is optional
            }

            if (returnSail != null) {
                val returnTicketURL = obj[CodingKeys.myJourneyReturnTicketUrl.name].nullString
                returnSail.tickets.addAll(createTickets(passengers, returnTicketURL, returnSail.passengers))
            }

            val isPaymentIncomplete = try {
                // A missing or non-numeric price or paidTotal makes .float throw, which lands in
                // the catch. Example: price 120.0 with paidTotal 100.0 gives true.
                obj[CodingKeys.price.name].float > obj[CodingKeys.paidTotal.name].float
            } catch (e: Exception) {
                false // No financial information means the payment is complete
            }

            val hotel: Hotel? = try {
                it.context.deserialize<Hotel>(obj[CodingKeys.hotel.name])
            } catch (e: Exception) {
                null // The hotel value is optional
            }

            Trip().apply {
                this.token = token
                this.id = id
                this.pin = pin
                this.outwardSail = outwardSail
                this.returnSail = returnSail
                this.isCheckInPossible = isCheckInPossible
                this.isGroupReservation = isGroupReservation
                this.isMyJourneySupported = isMyJourneySupported
                this.isReservationChangeSupported = isReservationChangeSupported
                this.checkInURL = obj[CodingKeys.myJourneyCheckInUrl.name].nullString ?: ""
                this.isPaymentIncomplete = isPaymentIncomplete
                this.hotel = hotel
                this.timestampStart = outwardSail.departureDateTime
                // A one-way trip ends at the outward arrival; otherwise it ends at the return
                // arrival.
                this.timestampEnd = (returnSail ?: outwardSail).arrivalDateTime
            }
        }

        internal fun createTickets(
            passengers: List<Passenger>,
            ticketURL: String?,
            sailPassengers: Map<String, SailPassenger>
        ): List<Ticket> {
            // With no URL, every sail passenger gets no ticket.
            ticketURL ?: return listOf() // No Ticket URL, no Tickets

            // Yields at most one ticket per sail passenger and skips entries whose key matches no
            // trip passenger.
            return sailPassengers.mapNotNull { (seqN, sailPassenger) ->
                createTicket(seqN, ticketURL, sailPassenger, passengers)
            }
        }

        private fun createTicket(
            seqN: String,
            ticketURL: String,
            sailPassenger: SailPassenger,
            passengers: List<Passenger>
        ): Ticket? {
            // The map key is parsed as an Int, so key "3" matches seqN 3, and a non-numeric key
            // throws NumberFormatException.
            val passenger: Passenger = passengers.firstOrNull { it.seqN == seqN.toInt() } ?: return null // Ticket does not possess holder
            return Ticket().apply {
                this.passenger = passenger
                this.ticketURL = ticketURL
                this.isCheckedIn = sailPassenger.isCheckedIn
            }
        }

        /**
         * Returns Nothing so it can sit on the right of an elvis and give the non-null type.
         */
        internal fun tripDecodingFailed(property: String): Nothing =
            fail("Trip::$property")

        /**
         * Constant names are used verbatim as JSON keys through .name, so renaming a constant
         * changes the key that is read.
         */
        internal enum class CodingKeys {
            resToken,
            resId,
            pin,
            outwardSail,
            passengers,
            isCheckInPossible,
            isGroupReservation,
            isMyJourneySupported,
            price,
            paidTotal,
            isReservationChangeSupported,
            myJourneyOutwardTicketUrl,
            myJourneyReturnTicketUrl,
            myJourneyCheckInUrl,
            returnSail,
            hotel
        }

    }

}

/**
 * The isValid check skips objects that are already deleted. The sails are removed first because
 * the trip's links can no longer be read after deleteFromRealm, and Realm requires this to run
 * inside a write transaction.
 */
fun Trip.cascadeDelete() {
    if (this.isValid) {
        Timber.d("Going to cascade delete Trip data [${this.id}]")
        this.outwardSail?.cascadeDelete()
        this.returnSail?.cascadeDelete()
        this.deleteFromRealm()
    }
}

val Trip.shipCode: String
    get() {
        // Once the outward arrival has passed and a return sail exists, the return ship is
        // reported; otherwise the outward ship is used, and "" if no code is available.
        val arrivalBeforeNow = this.outwardSail?.arrivalDateTimeInstance?.isBefore(LocalDateTime.now()) ?: false
        return if (arrivalBeforeNow && this.returnSail != null) {
            this.returnSail?.shipCode ?: ""
        } else {
            this.outwardSail?.shipCode ?: ""
        }
    }

fun fail(message: String): Nothing = throw DecodingFailed(message)

//region Trip Detail

fun Trip.containsPassengerWithClientID(clientID: Int): Boolean {
    val outward = this.outwardSail
    val returnSail = this.returnSail
    // Without an outward sail, the result is false even if the return sail lists the client.
    val outwardTravellers = outward?.tickets?.mapNotNull { it.passenger?.clientId }
    val inwardTravellers = returnSail?.tickets?.mapNotNull { it.passenger?.clientId } ?: listOf()
    if (outwardTravellers != null) {
        val allClientIds = (outwardTravellers + inwardTravellers).toSet()
        if (allClientIds.contains(clientID)) {
            return true
        }
    }

    return false
}

fun Trip.stage(dateGenerator: () -> Long): TripStage {
    // dateGenerator must return epoch seconds, which are converted to local time in the system
    // zone.
    val now = Instant.ofEpochSecond(dateGenerator()).atZone(ZoneId.systemDefault()).toLocalDateTime()
    val returnSail = this.returnSail
    val outward = this.outwardSail

    // A missing outward sail makes both times equal now, which yields duringOutwardSail when there
    // is no return sail, or falls through to the later branches when there is one.
    val outwardDeparture = outward?.departureDateTimeInstance ?: now
    val outwardArrival = outward?.arrivalDateTimeInstance ?: now
    val inwardDeparture = returnSail?.departureDateTimeInstance ?: now
    val inwardArrival = returnSail?.arrivalDateTimeInstance ?: now

    return if (returnSail == null) {
        when {
            now.isBefore(outwardDeparture) -> TripStage.beforeOutwardSail
            // An instant exactly on the departure counts as during the outward sail.
            !now.isBefore(outwardDeparture) && now.isBefore(outwardArrival) -> TripStage.duringOutwardSail
            else -> TripStage.afterJourney
        }
    } else {
        when {
            now.isBefore(outwardDeparture) -> TripStage.beforeOutwardSail
            // An instant exactly on a departure counts as during that sail.
            !now.isBefore(outwardDeparture) && now.isBefore(outwardArrival) -> TripStage.duringOutwardSail
            // Between outward arrival and return departure. Example: arriving at 12:00 and leaving
            // again at 18:00 gives atDestination at 14:00.
            now.isBefore(inwardDeparture) -> TripStage.atDestination
            !now.isBefore(inwardDeparture) && now.isBefore(inwardArrival) -> TripStage.duringReturnSail
            else -> TripStage.afterJourney
        }
    }
}

fun Trip.isOngoing(now: Date): Boolean {
    // Trip starts 2 hrs after outward departure
    // Trip ends at 15 mins before arrival at inward leg
    val outward = this.outwardSail
    val returnSail = this.returnSail

    // Date holds milliseconds, unlike stage, which takes seconds.
    val nowLocalDateTime = Instant.ofEpochMilli(now.time).atZone(ZoneId.systemDefault()).toLocalDateTime()
    val outwardDeparture = outward?.departureDateTimeInstance ?: nowLocalDateTime
    val outwardArrival = outward?.arrivalDateTimeInstance ?: nowLocalDateTime
    // A one-way trip uses the outward arrival as the end of the window.
    val inwardArrival = returnSail?.arrivalDateTimeInstance ?: outwardArrival

    // Both bounds are strict. Example: departure 10:00 and return arrival 20:00 give true only
    // after 12:00 and before 19:45. Without an outward sail, the departure equals now, so the
    // result is false.
    return nowLocalDateTime.isAfter(outwardDeparture.plusHours(2)) && nowLocalDateTime.isBefore(inwardArrival.minusMinutes(15))
}

//endregion

private fun Date.plusSeconds(diff: Int) = Date(this.time + diff.secondsToMilliseconds())
private fun Date.minusSeconds(diff: Int) = Date(this.time - diff.secondsToMilliseconds())

/**
 * The 1000L operand widens the multiplication to Long, so 3,000,000 seconds gives 3,000,000,000 ms
 * instead of overflowing an Int.
 */
private fun Int.secondsToMilliseconds(): Long {
    return this * 1000L
}
