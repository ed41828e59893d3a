/*
 * Registers a Gson deserializer, through Kotson's registration builder, that reads a JSON string
 * and turns it into a Date with getYyyyMMddHHmm.
 */
package com.solsazo.mikiandroid.koin

import com.github.salomonbrys.kotson.RegistrationBuilder
import com.github.salomonbrys.kotson.string
import com.solsazo.mikiandroid.util.getYyyyMMddHHmm
import java.util.Date

internal object IsoDateAdapterRegistration : Function1<RegistrationBuilder<Date, Date>, Unit> {
    override fun invoke(registerTypeAdapter: RegistrationBuilder<Date, Date>) {
        // Only deserialization is set up here, so serializing a Date keeps Gson's default output.
        return registerTypeAdapter.deserialize {
            val dateString = it.json.string
            dateString.getYyyyMMddHHmm()
        }
    }
}
