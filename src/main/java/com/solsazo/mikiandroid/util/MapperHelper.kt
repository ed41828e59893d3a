/*
 * Parses a JSON response body into notifications with Gson, yielding an empty list on parse
 * failure or absent list.
 */
package com.solsazo.mikiandroid.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solsazo.mikiandroid.model.MyJourneyNotification
import okhttp3.ResponseBody

class MapperHelper(private val mapper: Gson) {

    fun parseNotifications(responseBody: ResponseBody): List<MyJourneyNotification> {
        return try {
            // The TypeToken carries the full generic type so Gson knows the list's element type.
            val parameterizedType = object :
                TypeToken<MyJourneyNotificationsResponse>() {}.type
            return mapper.fromJson<MyJourneyNotificationsResponse>(responseBody.charStream(), parameterizedType)
                .notifications ?: emptyList()
        } catch (ex: RuntimeException) {
            // Gson parse errors are RuntimeExceptions and end here.
            emptyList()
        }
    }

    data class MyJourneyNotificationsResponse(val notifications: List<MyJourneyNotification>)
}
