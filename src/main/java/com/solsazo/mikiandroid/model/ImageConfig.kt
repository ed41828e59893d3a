/*
 * Wraps the background image path read from JSON through a Kotson deserializer, which callers
 * obtain via getDeserializer.
 */
package com.solsazo.mikiandroid.model

import com.github.salomonbrys.kotson.jsonDeserializer
import com.github.salomonbrys.kotson.obj
import com.github.salomonbrys.kotson.string
import com.solsazo.mikiandroid.service.serverUrl

data class ImageConfig(val backgroundImagePath: String) {

    companion object {
        /**
         * The constant's name is the JSON key read, so renaming it changes the parsed field.
         */
        enum class CodingKeys {
            backgroundImagePath
        }

        private val deserializer = jsonDeserializer {
            ImageConfig(serverUrl(it.json.obj[CodingKeys.backgroundImagePath.name].string.replace("http://", "https://")))
        }

        fun getDeserializer() = deserializer
    }
}
