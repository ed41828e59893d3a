/*
 * Markets keyed by uppercase country codes, with a lookup map and default in the companion.
 */
package com.solsazo.mikiandroid.model

enum class MarketEnum(override val code: String) : CodeEnum {
    Sweden("SE"),
    Finland("FI"),
    Estonia("EE"),
    Latvia("LV"),
    Norway("NO"),
    Russia("RU"),
    /**
     * "XZ" stands for no single country.
     */
    International("XZ"),
    Germany("DE");

    companion object : EnumHelper<MarketEnum> {
        override val MAP: Map<String, MarketEnum> = createMap(MarketEnum::class.java)
        /**
         * This defaults to Finland, unlike LanguageEnum's English.
         */
        override val defaultValue: MarketEnum = Finland

    }
}
