/*
 * Looks up CodeEnum constants by code in MAP, which createMap can build; unknown codes give null
 * or defaultValue.
 */
package com.solsazo.mikiandroid.model

interface EnumHelper<T : CodeEnum> {
    val MAP: Map<String, T>
    fun getEnumOrNull(code: String): T? = MAP[code]
    val defaultValue: T
    fun getEnumOrDefault(code: String): T = MAP[code] ?: defaultValue
    fun getCodeOrDefault(code: String): String = this.getEnumOrDefault(code).code
    fun getCodeOrNull(code: String): String? = MAP[code]?.code
    val list: Array<String>
        get() = MAP.keys.toTypedArray()
    operator fun contains(code: String): Boolean = MAP.containsKey(code)

    fun createMap(clazz: Class<T>): Map<String, T> {
        // enumConstants is null for a non-enum class, giving an empty map; with duplicate codes
        // the last constant wins.
        return clazz.enumConstants?.associateBy { it.code } ?: emptyMap()
    }
}
