/*
 * Sends named events to RemoteLoggingAPI in batches, as one JSON body per call. Each event's
 * params are merged with fixed device and app fields. Callers can queue events and send them
 * together with flush, or send them at once with log. Errors from the request are discarded.
 */
package com.solsazo.mikiandroid.service.remotelogging

import android.content.SharedPreferences
import android.os.Build
import com.github.salomonbrys.kotson.jsonArray
import com.github.salomonbrys.kotson.jsonObject
import com.github.salomonbrys.kotson.toJsonArray
import com.google.gson.JsonObject
import com.solsazo.mikiandroid.KEY_APP_DEVICEID
import com.solsazo.mikiandroid.model.UserLogin
import com.solsazo.mikiandroid.rest.service.RemoteLoggingAPI

class RemoteLoggingService(
    private val remoteLoggingAPI: RemoteLoggingAPI,
    val sharedPreferences: SharedPreferences
) {
    /**
     * Filled by queue and emptied only by flush.
     */
    private val eventQueue: MutableList<Event> = mutableListOf()

    /**
     * Built once at construction and added to every event. deviceId falls back to "-" when the
     * preference is missing.
     */
    private val payloadBase = mapOf(
        "deviceModel" to "${Build.MODEL}/${Build.MANUFACTURER}/${Build.PRODUCT}",
        "androidVersion" to "${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT})",
        "appVersion" to "3.0.9 (2200054)",
        "deviceId" to sharedPreferences.getString(KEY_APP_DEVICEID, "-") as String
    )

    /**
     * Add an event to be logged for later.
     */
    fun queue(event: Event) {
        eventQueue.add(event)
    }

    fun flush() {
        // Taking a snapshot before clearing empties the queue before the request is built.
        val events = eventQueue.toList()
        eventQueue.clear()
        log(events)
    }

    /**
     * Log an event immediately payload will be sent immediately
     */
    fun log(event: Event) {
        log(listOf(event))
    }

    fun log(events: List<Event>) {
        // An empty list makes no request, so flushing an empty queue sends nothing.
        if (events.isEmpty()) { return }
        val jsonEvents = events.map { event ->
            val payload = event.params.toMutableMap()
            // Because the base fields are added after the params, a param using a base key such as
            // deviceId is overwritten.
            payload.putAll(payloadBase)
            val obj = payload.toJsonObject()
            jsonObject(
                    "level" to "info",
                    "event" to event.name,
                    "payload" to obj
            )
        }

        val base = jsonObject(
                "events" to jsonEvents.toJsonArray()
        )

        // onErrorComplete turns a failed call into normal completion, so failures are neither
        // retried nor surfaced.
        remoteLoggingAPI.log(base).onErrorComplete().subscribe()
    }

    companion object {
        /**
         * A null clubOneNumber is printed as "???", giving "clubOneNumber : ??? : clientID : "
         * followed by the client ID.
         */
        fun getUserLoggingInfo(userLogin: UserLogin): String = "clubOneNumber : ${userLogin.clubOneNumber ?: "???"} : clientID : ${userLogin.clientID}"

    }
}

/**
 * Generates a JsonObject from a map, turning iterable values into JSON arrays.
 */
fun Map<String, Any?>.toJsonObject(): JsonObject {
    // Each entry keeps its key; only an Iterable value is rewrapped, and all other values pass
    // through unchanged.
    return jsonObject(this.map { entry ->
        val element = entry.value
        entry.key to when(element) {
            is Iterable<*> -> {
                jsonArray(element)
            }
            else -> {
                element
            }
        }
    })
}
