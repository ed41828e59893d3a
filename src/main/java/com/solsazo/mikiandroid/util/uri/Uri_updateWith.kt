/*
 * Merges new parameters into the existing encoded query, then rebuilds the URI with a
 * deduplicated, key-sorted query and a fragment.
 */
package com.solsazo.mikiandroid.util.uri

import android.net.Uri

internal fun Uri.updateWith(parameters: Map<String, String>, fragment: String? = null): Uri =
    buildUpon()
        .encodedQuery(
            listOf(encodedQuery, parameters.toQueryString())
                .filterNotNull()
                .joinToString(separator = "&")
                .normalizeQuery()
        )
        .encodedFragment(fragment ?: getFragment())
        .build()

/**
 * Later duplicates overwrite earlier ones, so new parameters override existing ones: "b=1&a" plus
 * b=2 gives "a=true&b=2".
 */
private fun String.normalizeQuery(): String {
    val parameterList = split("&")
    val orderedSet = mutableMapOf<String, String>()

    parameterList.forEach { param ->
        val parts = param.split("=")
        when {
            parts.size == 2 && parts.last().isNotEmpty() -> orderedSet[parts.first()] = parts.last()
            // A key with an empty value or no "=" becomes "true"; a part holding more than one "="
            // matches no branch and is dropped.
            parts.size == 2 && parts.last().isEmpty() -> orderedSet[parts.first()] = "true"
            parts.size == 1 -> orderedSet[parts.first()] = "true"
        }
    }

    return orderedSet
        .toSortedMap()
        .entries
        .joinToString(separator = "&") { "${it.key}=${it.value}" }
}

/**
 * An empty map gives "", which filterNotNull keeps.
 */
private fun Map<String, String>.toQueryString(): String =
    map { "${it.key}=${it.value}" }
        .joinToString(separator = "&")
