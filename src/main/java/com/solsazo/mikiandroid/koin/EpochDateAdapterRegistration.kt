/*
 * Registers a Gson deserializer, through Kotson's registration builder, that reads a JSON number
 * as epoch milliseconds and returns a Date.
 */
package com.solsazo.mikiandroid.koin

import com.github.salomonbrys.kotson.RegistrationBuilder
import com.github.salomonbrys.kotson.long
import java.util.Date

internal object EpochDateAdapterRegistration : Function1<RegistrationBuilder<Date, Date>, Unit> {
    override fun invoke(registerTypeAdapter: RegistrationBuilder<Date, Date>) {
        return registerTypeAdapter.deserialize {
            // Date(long) counts milliseconds since the Unix epoch, so 1000 becomes one second past
            // it.
            Date(it.json.long)
        }
    }
}
