/*
 * `JSONObject` helpers: a string lookup that gives null for absent keys, and a shallow copy into a
 * map.
 */
package com.solsazo.mikiandroid.service.branch.model

import org.json.JSONObject

fun JSONObject.asNullableString(param: String): String? = optString(param, null)

fun JSONObject.toMap(): MutableMap<String, Any> {
    val map = mutableMapOf<String, Any>()
    this.keys().forEach { key ->
        val value: Any = this.get(key)
        map[key] = value
    }
    return map
}
