/*
 * Holds one sailing between two piers as a Realm object, built from JSON by a Gson deserializer.
 * The deserializer throws on missing required fields and falls back to defaults for optional ones.
 * Its tickets drive the check-in queries and the cascading delete. The stored date-time strings
 * are turned into LocalDateTime only when first read.
 */
package com.solsazo.mikiandroid.model

import com.github.salomonbrys.kotson.jsonDeserializer
import com.github.salomonbrys.kotson.nullBool
import com.github.salomonbrys.kotson.nullString
import com.github.salomonbrys.kotson.obj
import com.google.gson.JsonDeserializer
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Ignore
import java.time.LocalDateTime
import timber.log.Timber

open class Sail : RealmObject() {

    /**
     * These strings must be in the ISO local form that LocalDateTime.parse accepts, or reading the
     * matching Instance property throws.
     */
    lateinit var departureDateTime: String
    lateinit var arrivalDateTime: String
    lateinit var from: Pier
    lateinit var to: Pier
    var shipCode: String = ""
    var sailPackageName: String = ""
    var checkInStartDateTime: String? = null
    var checkInEndDateTime: String? = null
    var boardingEndDateTime: String? = null
    var isCheckInPossible: Boolean = false
    var isCheckInOpen: Boolean = false
    var tickets: RealmList<Ticket> = RealmList<Ticket>()
    var isCruise: Boolean = false
    var numCabins: Int = 0

    @Ignore
    var passengers: Map<String, SailPassenger> = emptyMap()

    @Ignore
    var travelClasses: List<TravelClass> = emptyList()

    // Parsed lazily from the stored ISO date-time strings
    @delegate:Ignore
    val departureDateTimeInstance: LocalDateTime by lazy { LocalDateTime.parse(departureDateTime) }
    /**
     * lazy caches the first parse, so later changes to the string are not seen, and a malformed
     * value throws on first access rather than while decoding.
     */
    @delegate:Ignore
    val arrivalDateTimeInstance: LocalDateTime by lazy { LocalDateTime.parse(arrivalDateTime) }
    /**
     * Stays null when the source string is null, so the check-in and boarding times are optional.
     */
    @delegate:Ignore
    val checkInStartDateTimeInstance: LocalDateTime? by lazy { checkInStartDateTime?.let { LocalDateTime.parse(it) } }
    @delegate:Ignore
    val checkInEndDateTimeInstance: LocalDateTime? by lazy { checkInEndDateTime?.let { LocalDateTime.parse(it) } }
    @delegate:Ignore
    val boardingEndDateTimeInstance: LocalDateTime? by lazy { boardingEndDateTime?.let { LocalDateTime.parse(it) } }

    companion object {
        val deserializer: JsonDeserializer<Sail> = jsonDeserializer { (json, _, ctx) ->

            val obj = json.obj

            // Any failure here, including a missing key, is turned into sailDecodingFailed, so a
            // sail never has a missing pier.
            val from: Pier = try {
                ctx.deserialize(obj[CodingKeys.from.name])
            } catch (e: Exception) {
                sailDecodingFailed()
            }
            val to: Pier = try {
                ctx.deserialize(obj[CodingKeys.to.name])
            } catch (e: Exception) {
                sailDecodingFailed()
            }
            // nullString gives null for an absent key or JSON null, and the elvis then throws,
            // making these fields required.
            val shipCode = obj[CodingKeys.shipCode.name].nullString ?: sailDecodingFailed()
            val isCheckInPossible = obj[CodingKeys.isCheckInPossible.name].nullBool ?: sailDecodingFailed()
            val isCheckInOpen = obj[CodingKeys.isCheckInOpen.name].nullBool ?: sailDecodingFailed()

            val sail = Sail().apply {
                this.from = from
                this.to = to
                this.shipCode = shipCode
                // The dates are only checked for presence here and are not parsed until the lazy
                // properties are read.
                departureDateTime = obj[CodingKeys.departureDateTime.name].nullString ?: sailDecodingFailed()
                arrivalDateTime = obj[CodingKeys.arrivalDateTime.name].nullString ?: sailDecodingFailed()
                checkInStartDateTime = obj[CodingKeys.checkInStartDateTime.name].nullString
                checkInEndDateTime = obj[CodingKeys.checkInEndDateTime.name].nullString
                boardingEndDateTime = obj[CodingKeys.boardingEndDateTime.name].nullString
                this.isCheckInPossible = isCheckInPossible
                this.isCheckInOpen = isCheckInOpen
                // A missing package name becomes an empty string instead of a failure.
                sailPackageName = obj[CodingKeys.sailPackageName.name].nullString ?: ""
                // Any exception while decoding passengers or travel classes leaves an empty
                // collection, so the sail still decodes.
                try {
                    passengers = ctx.deserialize(obj[CodingKeys.passengers.name])
                } catch (e: Exception) {
                    passengers = mapOf()
                }
                try {
                    travelClasses = ctx.deserialize(obj[CodingKeys.travelClasses.name])
                } catch (e: Exception) {
                    travelClasses = listOf()
                }
            }
            sail
        }

        /**
         * Returning Nothing means it never returns normally, which lets it sit on the right of ?:
         * and satisfy a non-null type.
         */
        internal fun sailDecodingFailed(): Nothing {
            fail("Sail")
        }

        /**
         * Each constant's name is the JSON key that is read, so renaming a constant changes which
         * key is looked up.
         */
        enum class CodingKeys {
            from, to, shipCode, departureDateTime, arrivalDateTime, checkInStartDateTime,
            checkInEndDateTime, boardingEndDateTime, sailPackageName, type, isCheckInPossible,
            isCheckInOpen, passengers, travelClasses
        }
    }

    fun cascadeDelete() {
        Timber.d("Going to cascade delete Sail data")

        // The loop counts down from the last index so that, if deleting a ticket drops it from
        // this list, the indices still to be visited do not shift.
        for (i in tickets.size - 1 downTo 0) {
            val ticketToDelete = tickets[i]
            ticketToDelete?.cascadeDelete()
        }
        // The sail itself is removed only after its tickets, while tickets can still be read
        // through it.
        deleteFromRealm()
    }

    // Checks
    val isCheckInDoneForAllPassengers: Boolean get() = tickets.all { ticket -> ticket.isCheckedIn }
    /**
     * A ticket with a null passenger never matches. The all-passengers check above is true when
     * there are no tickets.
     */
    fun isCheckInDoneForUser(clientID: Int): Boolean =
        tickets.any { ticket -> ticket.passenger?.clientId == clientID && ticket.isCheckedIn }
    fun numberOfCheckedInPassengers(): Int = tickets.count { it.isCheckedIn }
    /**
     * first(null) returns null for an empty list, so both no tickets and a null URL give an empty
     * string.
     */
    val firstTicketUrl: String get() = tickets.first(null)?.ticketURL ?: ""

    override fun toString(): String {
        val ticketsDescription = tickets.joinToString(",") { it.toString() }
        return "Sail(departureDateTime=$departureDateTime, arrivalDateTime=$arrivalDateTime, from=$from, to=$to, shipCode='$shipCode', sailPackageName='$sailPackageName', checkInStartDateTime=$checkInStartDateTime, checkInEndDateTime=$checkInEndDateTime, boardingEndDateTime=$boardingEndDateTime, isCheckInPossible=$isCheckInPossible, isCheckInOpen=$isCheckInOpen, tickets=[$ticketsDescription], isCruise=$isCruise)"
    }
}
