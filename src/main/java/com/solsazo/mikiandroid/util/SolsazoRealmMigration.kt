/*
 * Upgrades a stored Realm database schema step by step through one RealmMigration. migrate gets
 * the stored version and the target, then runs every versioned step whose target is above the
 * stored version, in ascending order. Each step edits the same RealmSchema of one DynamicRealm.
 * Steps add, remove and rename classes and fields, and some use transform to copy row data from
 * old fields into new ones before dropping the old fields. Later steps expect the classes made by
 * earlier ones, so the steps must keep this order.
 */
package com.solsazo.mikiandroid.util

import com.solsazo.mikiandroid.KEY_SOURCE_CLUBONE
import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmMigration
import io.realm.RealmObjectSchema
import io.realm.RealmSchema
import timber.log.Timber
import java.util.Date

/**
 * Holds no fields, so one instance can serve any number of migrations.
 */
class SolsazoRealmMigration : RealmMigration {

    /**
     * Logic that decides how Realm structure is altered.
     * Remember to increase Realm version after any changes to code, or older app installations will crash hard.
     */
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        // Every step receives this one schema object, so a change made by an earlier step is
        // visible to each later step in the same call.
        val schema = realm.schema

        // newVersion is only logged; which steps run depends on oldVersion alone.
        Timber.d("previousVersion $oldVersion")
        Timber.d("newVersion $newVersion")

        // The checks are independent rather than an else-if chain: a database at version 15 runs
        // steps 16 through 21, and one at version 0 runs every step. No step targets 6 or 7, so a
        // database stored at 5, 6 or 7 goes on with step 8.
        if (oldVersion < 1) migrateToVersion1(schema)
        if (oldVersion < 2) migrateToVersion2(schema, realm)
        if (oldVersion < 3) migrateToVersion3(schema)
        if (oldVersion < 4) migrateToVersion4(schema)
        if (oldVersion < 5) migrateToVersion5(schema)
        if (oldVersion < 8) migrateToVersion8(schema)
        if (oldVersion < 9) migrateToVersion9(schema)
        if (oldVersion < 10) migrateToVersion10(schema)
        if (oldVersion < 11) migrateToVersion11(schema)
        if (oldVersion < 12) migrateToVersion12(schema)
        if (oldVersion < 13) migrateToVersion13(schema)
        if (oldVersion < 14) migrateToVersion14(schema)
        if (oldVersion < 15) migrateToVersion15(schema)
        if (oldVersion < 16) migrateToVersion16(schema)
        if (oldVersion < 17) migrateToVersion17(schema)
        if (oldVersion < 18) migrateToVersion18(schema)
        if (oldVersion < 19) migrateToVersion19(schema)
        if (oldVersion < 20) migrateToVersion20(schema)
        if (oldVersion < 21) migrateToVersion21(schema)
    }

    /**
     * schema.get returns null when the class is absent, and the safe call then skips the change
     * instead of failing.
     */
    private fun migrateToVersion1(schema: RealmSchema) {
        schema.get("Trip")
            ?.addField("isGroupReservation", Boolean::class.java)

    }

    /**
     * Takes the DynamicRealm as well as the schema because the Sail transform has to query and
     * create Pier objects, not only change structure.
     */
    private fun migrateToVersion2(schema: RealmSchema, realm: DynamicRealm) {

        // Add new Realm Object
        schema.create("MyJourneyNotification")
            .addField("category", String::class.java)
            .addField("scrollTo", String::class.java)
            .addField("text", String::class.java)
            .addField("dateTime", String::class.java, FieldAttribute.INDEXED)

        // Passenger loses three fields along with their stored values and gains clientId and
        // wifiPassword.
        schema.get("Passenger")
            ?.apply {
                removeField("birthday")
                removeField("citizenship")
                removeField("gender")
                addField("clientId", Int::class.java)
                addField("wifiPassword", String::class.java)
            }

        // Pier is created before Sail changes so that the two link fields below can point to it;
        // pier is the primary key, so each pier string can exist only once.
        val pier = schema.create("Pier")
            .addField("pier", String::class.java, FieldAttribute.PRIMARY_KEY)
            .addField("port", String::class.java)

        schema.get("Sail")
            ?.apply {
                addField("isCruise", Boolean::class.java)
                removeField("checkInUrl")
                addRealmObjectField("from", pier)
                addRealmObjectField("to", pier)
                // For every Sail row, the old fromPier/fromPort and toPier/toPort strings become
                // links to Pier objects. An existing Pier with the same key is reused and only a
                // missing one is created, because a second object with the same primary key would
                // fail. Example: two sails leaving from the same pier share one Pier, whose port
                // comes from the sail that created it.
                transform { it ->

                    // fromPier & fromPort >>> from
                    realm.where("Pier").equalTo("pier", it.getString("fromPier")).findFirst()
                        ?.let { pier -> it.set("from", pier) }
                        ?: with(it) {
                            // createObject takes the primary key value directly; port is then
                            // copied from the same row's fromPort.
                            realm.createObject("Pier", getString("fromPier")).let { pier ->
                                pier["port"] = getString("fromPort")
                                set("from", pier)
                            }
                        }

                    // toPier & toPort >>> to
                    realm.where("Pier").equalTo("pier", it.getString("toPier")).findFirst()
                        ?.let { pier -> it.set("to", pier) }
                        ?: with(it) {
                            realm.createObject("Pier", getString("toPier")).let { pier ->
                                pier["port"] = getString("toPort")
                                set("to", pier)
                            }
                        }
                }
                // The old string fields are removed only after the transform has read them;
                // removing them first would leave nothing to copy.
                removeField("fromPier")
                removeField("fromPort")
                removeField("toPier")
                removeField("toPort")
            }

        schema.get("Ticket")
            ?.apply {
                addField("isCheckedIn", Boolean::class.java)
                // link tickets to passengers
                addRealmObjectField("passenger", schema.get("Passenger"))
                removeField("passengerNumber")
            }

        // Trip gains two flags, an index on token and a list of the notification class created at
        // the start of this step; loadFailed keeps its values under the name isLoadFailed, while
        // the removed fields lose theirs.
        schema.get("Trip")
            ?.apply {
                addField("isMyJourneySupported", Boolean::class.java)
                addField("hasPartialData", Boolean::class.java)
                renameField("loadFailed", "isLoadFailed")
                addIndex("token")
                addRealmListField("notifications", schema.get("MyJourneyNotification"))
                removeField("isCompletelyLoaded")
                removeField("passengersMissingDetails")
                removeField("passengers")
            }
    }

    /**
     * Sets sailPackageName to an empty string on every existing Sail row where it is null, so
     * later reads of those rows get a string.
     */
    private fun migrateToVersion3(schema: RealmSchema) {
        (schema.get("Sail"))
            ?.transform { obj ->
                if (obj.getString("sailPackageName") == null) {
                    obj["sailPackageName"] = ""
                }
            }
    }

    /**
     * Add field to MyJourneyNotification.
     */
    private fun migrateToVersion4(schema: RealmSchema) {
        // Long::class.java in Kotlin is the primitive long, so the field is required and existing
        // rows get 0.
        schema.get("MyJourneyNotification")
            ?.addField("millisecondsToNotification", Long::class.java)
    }

    /**
     * Removes Trip.notifications and the MyJourneyNotification class.
     */
    private fun migrateToVersion5(schema: RealmSchema) {
        // Trip.notifications goes first, so no Trip field still refers to MyJourneyNotification
        // when the class is deleted.
        schema.get("Trip")
            ?.removeField("notifications")
        schema.remove("MyJourneyNotification")
    }

    /**
     * Adds UserLogin class
     */
    private fun migrateToVersion8(schema: RealmSchema) {
        Timber.d("Migrating to Realm V8")
        // Int::class.java and Int::class.javaPrimitiveType both give the primitive int, so every
        // int field here is required; setNullable is what lets the three points fields hold null.
        schema.create("UserLogin")
            .addField("clientID", Int::class.javaPrimitiveType, FieldAttribute.PRIMARY_KEY)
            .addField("birthday", Date::class.java)
            .addField("cardReaderData", String::class.java)
            .addField("citizenship", String::class.java)
            .addField("clientTypeRaw", String::class.java)
            .addField("clubOneLevelRaw", String::class.java)
            .addField("clubOneNumber", String::class.java)
            .addField("clubOnePoints", Int::class.java)
            .addField("email", String::class.java)
            .addField("firstName", String::class.java)
            .addField("gender", String::class.java)
            .addField("kPlussaNumber", String::class.java)
            .addField("lastName", String::class.java)
            .addField("levelEndDate", Date::class.java)
            .addField("levelStartDate", Date::class.java)
            .addField("phone", String::class.java)
            .addField("pointsForGold", Int::class.java)
            .setNullable("pointsForGold", true)
            .addField("pointsForSilver", Int::class.java)
            .setNullable("pointsForSilver", true)
            .addField("pointsGainedOnCurrentLevel", Int::class.java)
            .setNullable("pointsGainedOnCurrentLevel", true)
            .addField("profiling", Boolean::class.java)
            .addField("usingDigitalClubOneCard", Boolean::class.java)
            .addField("zip", String::class.java)

        // Existing trips get fromLogin from their stored source: true only when it equals
        // KEY_SOURCE_CLUBONE, so a null or any other source gives false.
        schema.get("Trip")?.let { tripSchema ->
            tripSchema.addField("fromLogin", Boolean::class.java)
            tripSchema.transform {
                it.setBoolean("fromLogin", it.getString("source") == KEY_SOURCE_CLUBONE)
            }
        }
    }

    /**
     * Changed 'Ticket.ticketUrl' field into 'Ticket.ticketURL'.
     * Changed 'Trip.checkInUrl' field into 'Trip.checkInURL'.
     */
    private fun migrateToVersion9(schema: RealmSchema) {
        Timber.d("Migrating to Realm V9")
        // Done as remove then add rather than renameField, so the new ticketURL and checkInURL
        // columns start empty on existing rows.
        schema.get("Ticket")?.let { ticket ->
            ticket.removeField("ticketUrl")
            ticket.addField("ticketURL", String::class.java)
        }
        schema.get("Trip")?.let { trip ->
            trip.removeField("checkInUrl")
            trip.addField("checkInURL", String::class.java)
        }
    }

    /**
     * Adds the Household class and the UserLogin.household list.
     */
    private fun migrateToVersion10(schema: RealmSchema) {
        Timber.d("Migrating to Realm V10")
        // Household keys on clientID like UserLogin; the created schema is kept in a variable so
        // the list on UserLogin can refer to it.
        val household = schema.create("Household")
            .addField("birthday", Date::class.java)
            .addField(
                "clientID",
                Int::class.javaPrimitiveType,
                FieldAttribute.PRIMARY_KEY
            )
            .addField("firstName", String::class.java)
            .addField("lastName", String::class.java)
        schema.get("UserLogin")?.addRealmListField("household", household)
    }

    /**
     * Removes Trip.hasPartialData.
     */
    private fun migrateToVersion11(schema: RealmSchema) {
        Timber.d("Migrating to Realm V11")
        schema.get("Trip")?.removeField("hasPartialData")
    }

    /**
     * Added "clubOnePassURL" to UserLogin.
     */
    private fun migrateToVersion12(schema: RealmSchema) {
        Timber.d("Migrating to Realm V12")
        schema.get("UserLogin")?.addField("clubOnePassURL", String::class.java)
    }

    /**
     * Added "Trip.isPaymentIncomplete".
     */
    private fun migrateToVersion13(schema: RealmSchema) {
        Timber.d("Migrating to Realm V13")
        schema.get("Trip")?.addField("isPaymentIncomplete", Boolean::class.java)
    }

    /*
     * Added Hotel-based POJOs
     */
    private fun migrateToVersion14(schema: RealmSchema) {
        Timber.d("Migrating to Realm V14")
        // Trip gets a single link to the new Hotel class; existing trips start with no hotel.
        val hotel = schema.create("Hotel")
            .addField("name", String::class.java)
        schema.get("Trip")?.addRealmObjectField("hotel", hotel)
    }

    /*
     * Added Hotel-rating field.
     */
    private fun migrateToVersion15(schema: RealmSchema) {
        Timber.d("Migrating to Realm V15")
        // Finds Hotel only because step 14 created it, so steps 14 and 15 must run in this order.
        schema.get("Hotel")?.addField("rating", Int::class.java)
    }

    /*
     * Added HotelReservationRealm class
     */
    private fun migrateToVersion16(schema: RealmSchema) {
        Timber.d("Migrating to Realm V16")
        schema.create("HotelReservationRealm")
            .addField("hotel", String::class.java)
            .addField("address", String::class.java)
            .addField("cityCode", String::class.java)
            .addField("status", String::class.java)
            .addField("startReservationDate", String::class.java)
            .addField("endReservationDate", String::class.java)
            .addField("hotelRating", Int::class.java)
            .addField("operaResToken", String::class.java)
    }

    /*
    * Added field to allow upgrades
    */
    private fun migrateToVersion17(schema: RealmSchema) {
        Timber.d("Migrating to Realm V17")
        schema.get("Trip")?.addField("isUpgradeAvailable", Boolean::class.java)
    }

    /**
     * Convert timestampStart & timestampEnd from Date into String on Trip
     * Convert departureDateTime & many other Date fields into String on Sail
     */
    private fun migrateToVersion18(schema: RealmSchema) {
        // Turns the named Date fields of Trip and Sail into String fields holding the dates
        // formatted by DateFormatter.yyyyMMddHHmmss, under the same field names.
        Timber.d("Migrating to Realm V18")
        val tripSchema = schema.get("Trip")
        tripSchema?.let {
            convertDateVersion18(it, listOf("timestampStart", "timestampEnd"))
        }

        val sailSchema = schema.get("Sail")
        sailSchema?.let {
            convertDateVersion18(
                it,
                listOf("departureDateTime", "arrivalDateTime", "checkInStartDateTime", "checkInEndDateTime", "boardingEndDateTime")
            )
        }
    }

    /**
     * The type changes through a temporary twin field: add field_new as String, copy each row's
     * formatted date into it, drop the Date field, then rename the twin. Example: timestampStart
     * is copied into timestampStart_new, timestampStart is removed, and timestampStart_new becomes
     * timestampStart. The removal must come after the transform, or the dates would be lost.
     */
    private fun convertDateVersion18(schema: RealmObjectSchema, fieldNames: List<String>) {
        for (field in fieldNames) {
            // add field as String
            schema.addField("${field}_new", String::class.java)

            // transform, convert date into String
            schema.transform {
                val date = it.getDate(field)
                it.setString("${field}_new", DateFormatter.yyyyMMddHHmmss.format(date))
            }

            // remove Date field and rename new String
            schema.removeField(field)
            schema.renameField("${field}_new", field)
        }
    }

    /**
     * Add Trip.rawSource
     * Add HotelReservationRealm.id
     * Add HotelReservationRealm.facilityCode
     * Add HotelReservationRealm.doorNr
     * Add HotelReservationRealm.rawSource
     */
    private fun migrateToVersion19(schema: RealmSchema) {
        Timber.d("Migrating to Realm V19")
        schema.get("Trip")
            ?.addField("rawSource", String::class.java)

        // id is added as the primitive int, so existing reservations read 0.
        schema.get("HotelReservationRealm")?.let {
            it.addField("id", Int::class.java)
            it.addField("facilityCode", String::class.java)
            it.addField("doorNr", String::class.java)
            it.addField("rawSource", String::class.java)
        }
    }

    /**
     * Store cabin numbers for sleeper cabins
     * Get num of cabins for a sailing (for multi-level cabins)
     */
    private fun migrateToVersion20(schema: RealmSchema) {
        Timber.d("Migrating to Realm V20")
        // numCabins starts at 0 on existing sails; cabinNumbers is a list of plain strings rather
        // than objects and starts empty on existing tickets.
        schema.get("Sail")
            ?.addField("numCabins", Int::class.java)
        schema.get("Ticket")
            ?.addRealmListField("cabinNumbers", String::class.java)
    }

    /**
     * Added fields to allow Cabin upgrades, and edit checked-out reservations.
     */
    private fun migrateToVersion21(schema: RealmSchema) {
        Timber.d("Migrating to Realm V21")
        // Both flags are primitive booleans, so existing trips read false.
        schema.get("Trip")?.let {
            it.addField("isCabinUpgradeAvailable", Boolean::class.java)
            it.addField("isReservationChangeSupported", Boolean::class.java)
        }
    }
}
