/*
 * Defines a Realm-stored pier record keyed by its pier string, with a Gson deserializer that
 * requires both the pier and port strings.
 */
package com.solsazo.mikiandroid.model

import com.github.salomonbrys.kotson.jsonDeserializer
import com.github.salomonbrys.kotson.nullString
import com.github.salomonbrys.kotson.obj
import com.google.gson.JsonDeserializer
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Pier : RealmObject() {
    var port: String = ""

    /**
     * This Realm primary key must be unique among stored Pier objects.
     */
    @PrimaryKey
    var pier: String = ""

    override fun toString(): String {
        return "Pier(port='$port', pier='$pier')"
    }

    companion object {
        enum class CodingKeys { pier, port }

        val deserializer: JsonDeserializer<Pier> = jsonDeserializer {
            with(it.json.obj) {
                Pier().apply {
                    // Both keys are mandatory, and the failure message names neither key, so it is
                    // the same whichever one is missing.
                    this.pier = get(CodingKeys.pier.name).nullString ?: pierDecodingFailed()
                    this.port = get(CodingKeys.port.name).nullString ?: pierDecodingFailed()
                }
            }
        }

        private fun pierDecodingFailed(): Nothing = fail("Pier")
    }
}
