/*
 * Maps club membership levels to their raw string codes and back, with Gson serializer and
 * deserializer objects that write and read those codes.
 */
package com.solsazo.mikiandroid.model.client

import com.github.salomonbrys.kotson.jsonDeserializer
import com.github.salomonbrys.kotson.jsonSerializer
import com.github.salomonbrys.kotson.nullString
import com.github.salomonbrys.kotson.toJson

enum class ClubOneLevel(val value: String) {
    None("NONE"),
    Inactive("INACTIVE"),
    Bronze("BRONZE"),
    Silver("SILVER"),
    Gold("GOLD");

    companion object {
        /**
         * Unlike the ClientType lookup this never returns null: any unmatched or null code, such
         * as "PLATINUM", resolves to None, so the deserializer needs no fallback.
         */
        fun fromRawValue(rawValue: String?): ClubOneLevel {
            return ClubOneLevel.values().firstOrNull { it.value == rawValue } ?: None
        }

        val serializer = jsonSerializer<ClubOneLevel> { it.src.value.toJson() }
        val deserializer = jsonDeserializer<ClubOneLevel> { fromRawValue(it.json.nullString) }
    }
}
