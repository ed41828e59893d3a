/*
 * Defines a Realm-persisted passenger record and a Gson deserializer that builds it from a JSON
 * object. Only seqN is required; every other field falls back to zero or an empty string when the
 * key is absent or null.
 */
package com.solsazo.mikiandroid.model

import com.github.salomonbrys.kotson.jsonDeserializer
import com.github.salomonbrys.kotson.nullInt
import com.github.salomonbrys.kotson.nullString
import com.github.salomonbrys.kotson.obj
import com.google.gson.JsonDeserializer
import io.realm.RealmObject

open class Passenger : RealmObject() {
    @Suppress("PropertyName")
    var ageCategory: String = ""
    var clientId: Int = 0
    var firstName: String = ""
    var lastName: String = ""
    var seqN: Int = 0
    var wifiPassword: String = ""

    override fun toString(): String {
        return "Passenger(ageCategory='$ageCategory', clientId=$clientId, firstName='$firstName', " +
                "lastName='$lastName', seqN=$seqN, wifiPassword='$wifiPassword')"
    }

    companion object {
        /**
         * The constant names double as JSON keys through .name, so renaming a constant changes
         * which key is read.
         */
        enum class CodingKeys { seqN, clientId, firstName, lastName, ageCategory, wifiPassword }

        @Suppress("SpellCheckingInspection")
        val deserializer: JsonDeserializer<Passenger> = jsonDeserializer {
            // Mandatory
            with(it.json.obj) {
                // An absent or JSON-null seqN calls passengerDecodingFailed, which is typed
                // Nothing, so no partial Passenger is returned.
                val seqN = get(CodingKeys.seqN.name).nullInt ?: passengerDecodingFailed("seqN")
                Passenger().apply {
                    this.seqN = seqN
                    // Optional
                    this.clientId = get(CodingKeys.clientId.name).nullInt ?: 0
                    this.firstName = get(CodingKeys.firstName.name).nullString ?: ""
                    this.lastName = get(CodingKeys.lastName.name).nullString ?: ""
                    this.ageCategory = get(CodingKeys.ageCategory.name).nullString ?: ""
                    this.wifiPassword = get(CodingKeys.wifiPassword.name).nullString ?: ""
                }
            }
        }

        private fun passengerDecodingFailed(property: String): Nothing = fail("Passenger::$property")
    }
}
