/*
 * Maps each client category to its raw string code and back, and supplies Gson serializer and
 * deserializer objects that write the code and read it back.
 */
package com.solsazo.mikiandroid.model.client

import com.github.salomonbrys.kotson.jsonDeserializer
import com.github.salomonbrys.kotson.jsonSerializer
import com.github.salomonbrys.kotson.nullString
import com.github.salomonbrys.kotson.toJson

enum class ClientType(val value: String) {
    Standard(""),
    Agent("TRAVEL AGENT"),
    Staff("STAFF"),
    VIP("VIP"),
    Invitation("INVITATION"),
    Driver("DRIVER");

    companion object {
        fun fromRawValue(rawValue: String?): ClientType? {
            return ClientType.values().firstOrNull { it.value == rawValue }
        }

        val serializer = jsonSerializer<ClientType> { it.src.value.toJson() }
        /**
         * A null or unmatched code, such as "GUEST", becomes Standard here, while fromRawValue
         * alone would return null for it.
         */
        val deserializer = jsonDeserializer<ClientType> { fromRawValue(it.json.nullString) ?: Standard }
    }
}
