/*
 * Holds the user record returned at login as a Realm object and converts it to and from JSON with
 * Kotson-built Gson adapters. Client type and Club One level are stored as raw strings, and typed
 * properties convert them through each type's fromRawValue. The deserializer rejects a payload
 * without a usable clientId and otherwise fills every field, substituting defaults for missing
 * values. isClubOneUser and asClubOneCredentials test different sets of Club One fields, so a user
 * can yield credentials while not counting as a Club One user.
 */
package com.solsazo.mikiandroid.model

import com.github.salomonbrys.kotson.jsonDeserializer
import com.github.salomonbrys.kotson.jsonObject
import com.github.salomonbrys.kotson.jsonSerializer
import com.github.salomonbrys.kotson.nullArray
import com.github.salomonbrys.kotson.nullBool
import com.github.salomonbrys.kotson.nullInt
import com.github.salomonbrys.kotson.nullString
import com.github.salomonbrys.kotson.obj
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializer
import com.google.gson.JsonSerializer
import com.solsazo.mikiandroid.model.client.ClientType
import com.solsazo.mikiandroid.model.client.ClubOneLevel
import com.solsazo.mikiandroid.model.client.Household
import com.solsazo.mikiandroid.util.DateFormatter
import com.solsazo.mikiandroid.util.yyyyMMdd
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import timber.log.Timber
import java.util.Date

/**
 * User data fetched on login
 */
open class UserLogin : RealmObject() {
    /**
     * Primary key. Any object built by the deserializer has a non-zero value here, because a zero
     * or missing clientId is rejected.
     */
    @PrimaryKey
    var clientID = 0
    /**
     * Starts as the raw value of None, so a new object reports ClubOneLevel.None instead of
     * depending on how fromRawValue treats null.
     */
    var clubOneLevelRaw: String? = ClubOneLevel.None.value
    var birthday: Date? = null
    var cardReaderData: String? = null
    var citizenship: String? = null
    /**
     * Raw backing string for clientType. A null here makes clientType null.
     */
    var clientTypeRaw: String? = null
    var clubOneNumber: String? = null
    var clubOnePassURL: String? = null
    var clubOnePoints = 0
    var email: String? = null
    var firstName: String? = null
    var gender: String? = null
    /**
     * Never null. The deserializer replaces a missing household array with an empty one.
     */
    var household: RealmList<Household> = RealmList()
    var kPlussaNumber: String? = null
    var lastName: String? = null
    var levelEndDate: Date? = null
    var levelStartDate: Date? = null
    var phone: String? = null
    /**
     * These three stay nullable so a missing value is not confused with zero, and isClubOneUser
     * requires all three.
     */
    var pointsForGold: Int? = null
    var pointsForSilver: Int? = null
    var pointsGainedOnCurrentLevel: Int? = null
    var profiling = false
    var usingDigitalClubOneCard = false
    var zip: String? = null

    /**
     * Typed view over clientTypeRaw. Assigning null clears the raw string.
     */
    var clientType: ClientType?
        get() = clientTypeRaw?.let {
            ClientType.fromRawValue(it)
        }
        set(value) {
            clientTypeRaw = value?.value
        }

    /**
     * Non-null typed view. The getter passes the possibly null raw string straight to
     * fromRawValue.
     */
    var clubOneLevel: ClubOneLevel
        get() = ClubOneLevel.fromRawValue(clubOneLevelRaw)
        set(value) {
            clubOneLevelRaw = value.value
        }

    /**
     * Requires six fields: number, a level other than None, client type and all three point
     * figures. It returns false and logs if any one of them is absent.
     */
    fun isClubOneUser(): Boolean {
        if (clubOneNumber == null
                || clubOneLevel == ClubOneLevel.None
                || clientType == null
                || pointsGainedOnCurrentLevel == null
                || pointsForSilver == null
                || pointsForGold == null) {
            Timber.d("User does not have Club One data")
            return false
        }
        return true
    }

    /**
     * Null will be returned if the ClubOne user data is not complete
     */
    val asClubOneCredentials: ClubOneUserCredentials? get() {
        // Needs only the number, a level and both names. The `!!` operators are needed because
        // mutable properties cannot be smart-cast after the null checks.
        if (clubOneNumber != null && clubOneLevel != ClubOneLevel.None && firstName != null && lastName != null) {
            return ClubOneUserCredentials(
                clubOneNumber = clubOneNumber!!,
                firstName = firstName!!,
                lastName = lastName!!
            )
        }

        return null
    }

    /**
     * Household entries are mapped to their own strings so the list prints element by element.
     */
    override fun toString(): String = "UserLogin(birthday=$birthday, cardReaderData=$cardReaderData, citizenship=$citizenship, clientID=$clientID, clientTypeRaw=$clientTypeRaw, clubOneLevelRaw='$clubOneLevelRaw', clubOneNumber=$clubOneNumber, clubOnePoints=$clubOnePoints, email=$email, firstName=$firstName, gender=$gender, household=${household.map { it.toString() }}, kPlussaNumber=$kPlussaNumber, lastName=$lastName, levelEndDate=$levelEndDate, levelStartDate=$levelStartDate, phone=$phone, pointsForGold=$pointsForGold, pointsForSilver=$pointsForSilver, pointsGainedOnCurrentLevel=$pointsGainedOnCurrentLevel, profiling=$profiling, usingDigitalClubOneCard=$usingDigitalClubOneCard, zip=$zip)"

    companion object {
        /**
         * The constant names are the JSON keys, so renaming one changes the wire format. clientId,
         * clubOnePassUrl and kplusNumber differ from the matching property names.
         */
        enum class CodingKeys {
            birthday,
            cardReaderData,
            citizenship,
            clientId,
            clientType,
            clubOneLevel,
            clubOneNumber,
            clubOnePassUrl,
            clubOnePoints,
            email,
            firstName,
            gender,
            household,
            kplusNumber,
            lastName,
            levelEndDate,
            levelStartDate,
            phone,
            pointsForGold,
            pointsForSilver,
            pointsGainedOnCurrentLevel,
            profiling,
            usingDigitalClubOneCard,
            zip
        }

        /**
         * Dates are written through the yyyyMMdd extension. The client type is serialized only
         * when present, while the Club One level and the household list always go through the Gson
         * context.
         */
        val serializer: JsonSerializer<UserLogin> = jsonSerializer<UserLogin> {
            val src = it.src
            jsonObject(
                    CodingKeys.birthday.name to src.birthday.yyyyMMdd,
                    CodingKeys.cardReaderData.name to src.cardReaderData,
                    CodingKeys.citizenship.name to src.citizenship,
                    CodingKeys.clientId.name to src.clientID,
                    CodingKeys.clientType.name to src.clientType?.let { clientType -> it.context.typedSerialize(clientType) },
                    CodingKeys.clubOneLevel.name to it.context.typedSerialize(src.clubOneLevel),
                    CodingKeys.clubOneNumber.name to src.clubOneNumber,
                    CodingKeys.clubOnePassUrl.name to src.clubOnePassURL,
                    CodingKeys.clubOnePoints.name to src.clubOnePoints,
                    CodingKeys.email.name to src.email,
                    CodingKeys.firstName.name to src.firstName,
                    CodingKeys.gender.name to src.gender,
                    CodingKeys.household.name to it.context.typedSerialize(src.household),
                    CodingKeys.kplusNumber.name to src.kPlussaNumber,
                    CodingKeys.lastName.name to src.lastName,
                    CodingKeys.levelEndDate.name to src.levelEndDate.yyyyMMdd,
                    CodingKeys.levelStartDate.name to src.levelStartDate.yyyyMMdd,
                    CodingKeys.phone.name to src.phone,
                    CodingKeys.pointsForGold.name to src.pointsForGold,
                    CodingKeys.pointsForSilver.name to src.pointsForSilver,
                    CodingKeys.pointsGainedOnCurrentLevel.name to src.pointsGainedOnCurrentLevel,
                    CodingKeys.profiling.name to src.profiling,
                    CodingKeys.usingDigitalClubOneCard.name to src.usingDigitalClubOneCard,
                    CodingKeys.zip.name to src.zip
            )
        }

        val deserializer: JsonDeserializer<UserLogin> = jsonDeserializer<UserLogin> {
            val json = it.json.obj

            // A missing or zero clientId nullifies the whole object
            val clientId = json[CodingKeys.clientId.name].nullInt

            if (clientId == null || clientId == 0) {
                Timber.e("UserLogin clientId was: [$clientId], nullifying the whole object")
                // Returning null from the deserializer makes the whole UserLogin null for the
                // caller, not merely a partial object.
                return@jsonDeserializer null
            }

            UserLogin().apply {
                // parseNullable turns a missing date string into a null date, using the same
                // yyyyMMdd pattern the serializer writes.
                birthday = DateFormatter.yyyyMMdd.parseNullable(json[CodingKeys.birthday.name].nullString)
                cardReaderData = json[CodingKeys.cardReaderData.name].nullString
                citizenship = json[CodingKeys.citizenship.name].nullString
                // `this` is needed to set the property from the validated local value.
                this.clientID = clientId
                clientType = json[CodingKeys.clientType.name]?.let { element -> it.context.deserialize<ClientType>(element) }
                // A missing level key falls back to None, which keeps clubOneLevel non-null. A
                // present key is handed to whatever ClubOneLevel adapter the context has
                // registered.
                clubOneLevel = json[CodingKeys.clubOneLevel.name]?.let { element -> it.context.deserialize<ClubOneLevel>(element) } ?: ClubOneLevel.None
                clubOneNumber = json[CodingKeys.clubOneNumber.name].nullString
                clubOnePassURL = json[CodingKeys.clubOnePassUrl.name].nullString
                // clubOnePoints defaults to 0 because it is non-nullable, whereas the three point
                // thresholds below stay null when absent.
                clubOnePoints = json[CodingKeys.clubOnePoints.name].nullInt ?: 0
                email = json[CodingKeys.email.name].nullString
                firstName = json[CodingKeys.firstName.name].nullString
                gender = json[CodingKeys.gender.name].nullString
                // The target type is inferred from the household property, RealmList<Household>,
                // and a missing array becomes an empty list.
                household = it.context.deserialize(json[CodingKeys.household.name].nullArray ?: JsonArray())
                kPlussaNumber = json[CodingKeys.kplusNumber.name].nullString
                lastName = json[CodingKeys.lastName.name].nullString
                levelEndDate = DateFormatter.yyyyMMdd.parseNullable(json[CodingKeys.levelEndDate.name].nullString)
                levelStartDate = DateFormatter.yyyyMMdd.parseNullable(json[CodingKeys.levelStartDate.name].nullString)
                phone = json[CodingKeys.phone.name].nullString
                pointsForGold = json[CodingKeys.pointsForGold.name].nullInt
                pointsForSilver = json[CodingKeys.pointsForSilver.name].nullInt
                pointsGainedOnCurrentLevel = json[CodingKeys.pointsGainedOnCurrentLevel.name].nullInt
                // Both flags default to false when absent or null, matching their initial values.
                profiling = json[CodingKeys.profiling.name].nullBool ?: false
                usingDigitalClubOneCard = json[CodingKeys.usingDigitalClubOneCard.name].nullBool ?: false
                zip = json[CodingKeys.zip.name].nullString
            }
        }
    }
}
