/*
 * Loads trips and hotel bookings from two REST services and turns each response into model objects
 * that keep the server's raw JSON text. Trip requests choose their query by how the user is
 * identified, and every request carries the stored device id. Each returned map becomes a Trip
 * through Gson, and upgrade flags are then set with one extra request per eligible flag. Hotel
 * bookings cover a window from today to two years ahead and are decoded with kotlinx serialization
 * using the shared builder settings. Booking errors and upgrade-check errors are caught; upgrade
 * checks answer false instead of failing.
 */
package com.solsazo.mikiandroid

import android.content.SharedPreferences
import com.google.gson.Gson
import com.solsazo.mikiandroid.model.ClubOneUserCredentials
import com.solsazo.mikiandroid.model.LanguageEnum
import com.solsazo.mikiandroid.model.Trip
import com.solsazo.mikiandroid.model.UserIdentifier
import com.solsazo.mikiandroid.rest.ApiError
import com.solsazo.mikiandroid.rest.ApiResult
import com.solsazo.mikiandroid.rest.fromDeferred
import com.solsazo.mikiandroid.rest.dto.HotelReservationDto
import com.solsazo.mikiandroid.rest.service.HOBSAPI
import com.solsazo.mikiandroid.rest.service.IKIAPI
import com.solsazo.mikiandroid.util.DateFormatter
import com.solsazo.mikiandroid.util.UrlUtil
import com.solsazo.mikiandroid.util.addExperimentalIfNeeded
import java.util.Date
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import org.json.JSONObject

/**
 * The hotel and door servers' DTOs keep their camelCase names; fields this app doesn't know are
 * skipped.
 */
fun JsonBuilder.jsonBuilderSettings() {
    ignoreUnknownKeys = true
    // Lenient parsing also accepts relaxed JSON, such as unquoted strings, that strict mode would
    // reject.
    isLenient = true
}

@OptIn(kotlin.ExperimentalStdlibApi::class)
class ApiService constructor(
    private val ikiAPI: IKIAPI,
    private val hobsAPI: HOBSAPI,
    private val sharedPreferences: SharedPreferences,
    private val gson: Gson
) {

    /**
     * A single configured Json instance is reused for every hotel reservation decode.
     */
    private val json = Json {
        jsonBuilderSettings()
    }

    @ExperimentalStdlibApi
    private fun deviceId() = sharedPreferences.getString(KEY_APP_DEVICEID, "-") ?: "-"

    @ExperimentalStdlibApi
    suspend fun fetchTrips(userIdentifier: UserIdentifier, language: LanguageEnum): ApiResult<List<Trip>, ApiError> {
        // A ClubOne identifier must yield credentials; otherwise the !! throws before any request
        // is made.
        val result = when (userIdentifier) {
            is UserIdentifier.ClubOne -> fetchTrips(userIdentifier.value.asClubOneCredentials!!)
            is UserIdentifier.Token -> fetchTrips(userIdentifier.value)
        }

        // Upgrade flags are set only on success and only for the listed languages. Each trip can
        // cost up to two extra requests, run one after another.
        if (result is ApiResult.Success && language.supportsTripUpgrade()) {
            result.value.forEach { updateTripUpgrades(it) }
        }

        return result
    }

    private suspend fun updateTripUpgrades(trip: Trip) {
        // A request is made only for an eligible trip. An ineligible trip gets false with no
        // network call.
        trip.isUpgradeAvailable = if (trip.isEligibleForUpgrade()) isUpgradeAvailable(trip.token) else false

        trip.isCabinUpgradeAvailable = if (trip.isEligibleForCabinUpgrade()) isCabinUpgradeAvailable(trip.token) else false
    }

    @ExperimentalStdlibApi
    private suspend fun fetchTrips(ssoToken: String): ApiResult<List<Trip>, ApiError> {
        // Token users go to the V2 endpoint, while ClubOne users go to the endpoint below.
        val parameters = mutableMapOf(
            UrlUtil.COMMON.QUERY_PARAM.ssoToken to ssoToken,
            UrlUtil.COMMON.QUERY_PARAM.DEVICE_ID to deviceId()
        ).addExperimentalIfNeeded()

        return ikiAPI.upcomingReservationsV2Async(parameters).fromDeferred()
            .let {
                when (it) {
                    is ApiResult.Success -> ApiResult.Success(it.value.map { hashMap -> hashmapToTripWithRaw(hashMap) })
                    is ApiResult.Failure -> it
                }
            }
    }

    @ExperimentalStdlibApi
    private suspend fun fetchTrips(clubOneUserCredentials: ClubOneUserCredentials): ApiResult<List<Trip>, ApiError> {
        // ClubOne users are identified by account number plus first and last name instead of a
        // token.
        val parameters = mutableMapOf(
            UrlUtil.COMMON.QUERY_PARAM.CLUB_ONE_ACCOUNT_NUMBER to clubOneUserCredentials.clubOneNumber,
            UrlUtil.COMMON.QUERY_PARAM.CLUB_ONE_ACCOUNT_FIRST_NAME to clubOneUserCredentials.firstName,
            UrlUtil.COMMON.QUERY_PARAM.CLUB_ONE_ACCOUNT_LAST_NAME to clubOneUserCredentials.lastName,
            UrlUtil.COMMON.QUERY_PARAM.DEVICE_ID to deviceId()
        ).addExperimentalIfNeeded()

        return ikiAPI.upcomingReservationsAsync(parameters).fromDeferred()
            .let {
                when (it) {
                    is ApiResult.Success -> ApiResult.Success(it.value.map { hashMap -> hashmapToTripWithRaw(hashMap) })
                    is ApiResult.Failure -> it
                }
            }
    }

    @ExperimentalStdlibApi
    suspend fun fetchTrip(resToken: String): ApiResult<Trip, ApiError> {
        // Unlike fetchTrips, this path sets upgrade flags whatever the language.
        val parameters = mutableMapOf(
            UrlUtil.COMMON.QUERY_PARAM.RES_TOKEN to resToken,
            UrlUtil.COMMON.QUERY_PARAM.DEVICE_ID to deviceId()
        ).addExperimentalIfNeeded()

        return ikiAPI.upcomingReservationAsync(parameters).fromDeferred()
            .let {
                when (it) {
                    is ApiResult.Success -> ApiResult.Success(hashmapToTripWithRaw(it.value)).apply {
                        updateTripUpgrades(value)
                    }

                    is ApiResult.Failure -> it
                }
            }
    }

    @ExperimentalStdlibApi
    suspend fun fetchTrip(resID: Int, pin: String): ApiResult<Trip, ApiError> {
        // This uses the same endpoint as the token variant, but names the reservation by id and
        // pin.
        val parameters = mutableMapOf(
            UrlUtil.COMMON.QUERY_PARAM.RES_ID to resID.toString(),
            UrlUtil.COMMON.QUERY_PARAM.RES_PIN to pin,
            UrlUtil.COMMON.QUERY_PARAM.DEVICE_ID to deviceId()
        ).addExperimentalIfNeeded()

        return ikiAPI.upcomingReservationAsync(parameters).fromDeferred()
            .let {
                when (it) {
                    is ApiResult.Success -> ApiResult.Success(hashmapToTripWithRaw(it.value)).apply {
                        updateTripUpgrades(value)
                    }

                    is ApiResult.Failure -> it
                }
            }
    }

    suspend fun fetchHotelBookings(ssoToken: String, languageCode: String): ApiResult<List<HotelReservationDto>, ApiError> {
        // Bookings from today up to two years ahead
        val endDate = DateFormatter.yyyyMMdd.format(with(DateFormatter) { Date().addYears(2) })
        val startDate = DateFormatter.yyyyMMdd.format(Date())
        // The value already contains the key, so a languageCode of "fi" is sent as "language=fi".
        val language = "language=" + languageCode
        return try {
            // The end date is passed before the start date, so this order has to match the
            // parameter order of bookings.
            hobsAPI.bookings(
                ssoToken,
                language,
                endDate,
                startDate
            ).reservations.map { jsonObjectToHotelReservationWithRaw(it) }.let { ApiResult.Success(it) }
        } catch (e: Exception) {
            // Any exception, including a failure to decode one reservation, turns the whole list
            // into a Failure.
            ApiResult.Failure(ApiError.fromException(e))
        }
    }

    private fun jsonObjectToHotelReservationWithRaw(jsonObject: JsonObject): HotelReservationDto {
        // The text is captured before decoding, so rawSource holds the server's JSON rather than a
        // re-encoding of the DTO.
        val raw = jsonObject.toString()
        return json.decodeFromJsonElement<HotelReservationDto>(jsonObject).apply {
            rawSource = raw
        }
    }

    private fun hashmapToTripWithRaw(hashmap: Map<String, Any?>): Trip {
        // The map is serialised with org.json and the same text is parsed by Gson, so rawSource
        // and the Trip come from identical JSON.
        val raw = JSONObject(hashmap).toString()
        return gson.fromJson(raw, Trip::class.java).apply { rawSource = raw }
    }

    //Upgrade
    private suspend fun isUpgradeAvailable(resToken: String): Boolean {
        return try {
            val parameters = mutableMapOf(
                UrlUtil.COMMON.QUERY_PARAM.RES_TOKEN to resToken,
                UrlUtil.COMMON.QUERY_PARAM.DEVICE_ID to deviceId()
            ).addExperimentalIfNeeded()

            ikiAPI.upgradeOptions(parameters).isAvailable
        } catch (e: Exception) {
            // A failed check hides the upgrade instead of failing the trip load.
            false
        }
    }

    private suspend fun isCabinUpgradeAvailable(resToken: String): Boolean {
        return try {
            val parameters = mutableMapOf(
                UrlUtil.COMMON.QUERY_PARAM.RES_TOKEN to resToken,
                UrlUtil.COMMON.QUERY_PARAM.DEVICE_ID to deviceId()
            ).addExperimentalIfNeeded()

            // A cabin upgrade counts as available when the server returns at least one option.
            ikiAPI.cabinUpgradeOptions(parameters).isNotEmpty()
        } catch (e: Exception) {
            false
        }
    }

    /**
     * This is a membership test against a fixed list of six languages; any other language skips
     * the upgrade checks in fetchTrips.
     */
    private fun LanguageEnum.supportsTripUpgrade() =
        listOf(
            LanguageEnum.Estonian,
            LanguageEnum.Latvian,
            LanguageEnum.Finnish,
            LanguageEnum.Swedish,
            LanguageEnum.English,
            LanguageEnum.Russian
        ).contains(this)
}
