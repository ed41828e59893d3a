/*
 * Small extensions: a client-ID label for an optional login, Gson serialization by reified type,
 * and null-tolerant date parsing.
 */
package com.solsazo.mikiandroid.model

import com.github.salomonbrys.kotson.SerializerArg
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType
import java.text.DateFormat
import java.util.Date

/**
 * A null receiver or a null clientID both give the placeholder text.
 */
fun UserLogin?.clientID(): String {
    return this?.clientID?.toString() ?: "NOT LOGGED IN"
}

inline fun <reified T> SerializerArg.Context.typedSerialize(src: T?): JsonElement? {
    if (src == null) return null

    var type = object: TypeToken<T>() {}.type
    if (type is ParameterizedType) {
        val argumentTypes = type.actualTypeArguments
        // A List<*> argument is a wildcard bounded by Any, so serialization falls back to the raw
        // List type, while mixing wildcards with concrete arguments throws.
        if (argumentTypes.any { arg -> arg is WildcardType && arg.upperBounds.any { it == Any::class.java } }) {
            if (argumentTypes.all { it is WildcardType }) {
                type = type.rawType!!
            } else throw IllegalArgumentException("Either none or all type parameters can be wildcard in $type")
        }
    }
    return gsonContext.serialize(src, type)
}

fun DateFormat.parseNullable(source: String?): Date? {
    // Null gives null; unparsable text still throws ParseException.
    if (source == null) return null
    return this.parse(source)
}
