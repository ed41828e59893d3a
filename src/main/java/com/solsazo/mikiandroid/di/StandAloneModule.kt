/*
 * Provides one app-wide Gson instance through a Koin module. The builder keeps null fields in
 * output, applies the model exclusion strategy, and accepts dates either as epoch-millisecond
 * numbers or as strings read through the yyyyMMddHHmm extension. Model types plug in their own
 * adapters, some only for reading.
 */
package com.solsazo.mikiandroid.di

import com.github.salomonbrys.kotson.registerTypeAdapter
import com.google.gson.GsonBuilder
import com.solsazo.mikiandroid.model.GsonExclusionStrategy
import com.solsazo.mikiandroid.model.ImageConfig
import com.solsazo.mikiandroid.model.Passenger
import com.solsazo.mikiandroid.model.Pier
import com.solsazo.mikiandroid.model.Sail
import com.solsazo.mikiandroid.model.Trip
import com.solsazo.mikiandroid.model.UserLogin
import com.solsazo.mikiandroid.model.client.ClientType
import com.solsazo.mikiandroid.model.client.ClubOneLevel
import com.solsazo.mikiandroid.model.client.Household
import com.solsazo.mikiandroid.util.yyyyMMddHHmm
import java.util.Date
import org.koin.dsl.module

/**
 * Gson can only be injected after this module has been loaded into Koin.
 */
val standAloneModule = module {
    // Koin's single creates the Gson lazily on first request, then reuses that same instance.
    single {
        // Types with two adapters register them in separate calls, one for serializing and one for
        // deserializing.
        GsonBuilder()
                .serializeNulls()
                .setExclusionStrategies(GsonExclusionStrategy())
                .setDateFormat("yyyy-MM-dd'T'HH:mm")
                .registerTypeAdapter<Date> { deserialize { if (it.json.isJsonPrimitive && it.json.asJsonPrimitive.isNumber) Date(it.json.asLong) else it.json.asString.yyyyMMddHHmm } }
                .registerTypeAdapter<ImageConfig>(ImageConfig.getDeserializer())
                .registerTypeAdapter<UserLogin>(UserLogin.serializer)
                .registerTypeAdapter<UserLogin>(UserLogin.deserializer)
                .registerTypeAdapter<Household>(Household.serializer)
                .registerTypeAdapter<Household>(Household.deserializer)
                .registerTypeAdapter<ClubOneLevel>(ClubOneLevel.serializer)
                .registerTypeAdapter<ClubOneLevel>(ClubOneLevel.deserializer)
                .registerTypeAdapter<ClientType>(ClientType.serializer)
                .registerTypeAdapter<ClientType>(ClientType.deserializer)
                .registerTypeAdapter<Trip>(Trip.deserializer)
                .registerTypeAdapter<Sail>(Sail.deserializer)
                .registerTypeAdapter<Passenger>(Passenger.deserializer)
                .registerTypeAdapter<Pier>(Pier.deserializer)
                .create()
    }
}
