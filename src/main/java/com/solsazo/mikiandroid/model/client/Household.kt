/*
 * Holds a household member as a Realm object keyed by clientID and converts it to and from a JSON
 * object. The serializer writes the birthday through the yyyyMMdd extension imported from util.
 * The deserializer parses the birthday with the companion's yyyy-MM-dd formatter. It keeps a
 * record only when it has a usable client id, and otherwise logs the raw id and yields null.
 */
package com.solsazo.mikiandroid.model.client

import com.github.salomonbrys.kotson.jsonDeserializer
import com.github.salomonbrys.kotson.jsonObject
import com.github.salomonbrys.kotson.jsonSerializer
import com.github.salomonbrys.kotson.nullInt
import com.github.salomonbrys.kotson.nullString
import com.github.salomonbrys.kotson.obj
import com.solsazo.mikiandroid.model.parseNullable
import com.solsazo.mikiandroid.util.yyyyMMdd
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

open class Household: RealmObject() {

    var birthday: Date? = null

    @PrimaryKey
    var clientID: Int = 0

    var firstName: String? = null
    var lastName: String? = null

    override fun toString(): String {
        return "Household(birthday=$birthday, clientID=$clientID, firstName=$firstName, lastName=$lastName)"
    }

    companion object {

        private const val yyyyMMddPattern = "yyyy-MM-dd"
        /**
         * Locale.US keeps parsing of the date pattern independent of the device locale.
         */
        internal val yyyyMMdd = SimpleDateFormat(yyyyMMddPattern, Locale.US)

        /**
         * Constant names are used as the JSON keys, so renaming one changes the wire format. The
         * key clientId differs in case from the clientID property.
         */
        enum class CodingKeys {
            birthday,
            clientId,
            firstName,
            lastName
        }

        val serializer = jsonSerializer<Household> {
            jsonObject(
                CodingKeys.birthday.name to it.src.birthday.yyyyMMdd,
                CodingKeys.clientId.name to it.src.clientID,
                CodingKeys.firstName.name to it.src.firstName,
                CodingKeys.lastName.name to it.src.lastName
            )
        }

        // A household without a valid (non-zero) clientId is dropped entirely
        val deserializer = jsonDeserializer<Household> { it ->
            with(it.json.obj) {
                // Read by literal key, matching CodingKeys.clientId. nullInt gives null for a JSON
                // null.
                val rawClientId = get("clientId").nullInt
                // Both null and zero fail this filter: a clientId of 0 or null takes the run
                // branch, while 42 builds a Household with clientID 42.
                rawClientId
                        .takeUnless { it == null || it == 0 }
                        ?.let { clientId ->
                            Household()
                                    .apply {
                                        birthday = yyyyMMdd.parseNullable(get(CodingKeys.birthday.name).nullString)
                                        clientID = clientId
                                        get(CodingKeys.firstName.name).nullString.let {
                                            // Assigned as read, so a JSON null name leaves the
                                            // field null.
                                            firstName = it
                                        }
                                        get(CodingKeys.lastName.name).nullString.let {
                                            lastName = it
                                        }
                                    }
                        }
                        ?: run {
                            // The logged value shows why the record was rejected, for example [0]
                            // or [null]. The null then becomes the deserializer's result.
                            Timber.e("Household clientId was: [$rawClientId], nullifying the whole object")
                            null
                        }
            }
        }
    }
}
