/*
 * Realm-stored hotel whose Gson deserializer fills name and rating from a JSON object.
 */
package com.solsazo.mikiandroid.model

import com.github.salomonbrys.kotson.jsonDeserializer
import com.github.salomonbrys.kotson.obj
import com.github.salomonbrys.kotson.string
import io.realm.RealmObject

open class Hotel : RealmObject() {

    companion object {
        val deserializer = jsonDeserializer {
            Hotel().apply {
                name = it.json.obj["name"].string
                rating = it.json.obj["rating"].asInt
            }
        }
    }

    var name: String = ""
    /**
     * The defaults let Realm create instances through the no-arg constructor, and the deserializer
     * then overwrites both.
     */
    var rating: Int = 5
}
