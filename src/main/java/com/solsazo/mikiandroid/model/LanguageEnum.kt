/*
 * App languages keyed by two-letter codes, with a lookup map and English as default in the
 * companion.
 */
package com.solsazo.mikiandroid.model

enum class LanguageEnum(override val code: String) : CodeEnum {
    Swedish("sv"),
    Finnish("fi"),
    English("en"),
    Estonian("et"),
    Latvian("lv"),
    Russian("ru"),
    Lithuanian("lt"),
    German("de");

    companion object : EnumHelper<LanguageEnum> {
        override val defaultValue: LanguageEnum = English
        override val MAP: Map<String, LanguageEnum> = createMap(LanguageEnum::class.java)
    }

    fun getAsSSOLanguage(): String {
        // The when is exhaustive, so any new constant needs a tag here. For example, Swedish
        // yields "sv-SE".
        return when(this) {
            Swedish -> "sv-SE"
            Finnish -> "fi-FI"
            English -> "en-US"
            Estonian -> "et-EE"
            Latvian -> "lv-LV"
            Russian -> "ru-RU"
            Lithuanian -> "lt-LT"
            German -> "de-DE"
        }
    }
}
