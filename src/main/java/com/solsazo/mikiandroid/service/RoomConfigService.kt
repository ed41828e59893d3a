/*
 * Loads the bundled asset room-conf.json once, at construction, into a list of room configurations
 * and answers lookups against it. Entries are matched either by their code, taken as the seaware
 * code, or by facilityCode. Every lookup falls back when the list or the matching entry is
 * missing.
 */
package com.solsazo.mikiandroid.service

import android.content.Context
import com.solsazo.mikiandroid.model.RoomConfigModel
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromStream

class RoomConfigService (
    val context: Context,
    decoder: Json
) {
    val roomConfigs: List<RoomConfigModel>?

    init {
        // Decoding runs eagerly, so a missing asset or malformed JSON throws from the constructor.
        roomConfigs = context.resources.assets.open("room-conf.json").use { roomConfigFile ->
            decoder.decodeFromStream<List<RoomConfigModel>?>(roomConfigFile)
        }
    }

    fun isCabin(ship: String, roomType: String): Boolean {
        val facility = getFacilityBySeawareCode(ship)
        return facility?.cabinCodes?.contains(roomType) ?: false
    }

    fun getFacilityCode(seawareCode: String?): String? {
        // With no matching entry, the input is returned unchanged, so an unknown code "X" yields
        // "X".
        return getFacilityBySeawareCode(seawareCode)?.facilityCode ?: seawareCode
    }

    fun getMockRoomNumberForUser(user: String, facilityCode: String, originalRoomNumber: String?): String? {
        val facility = getFacilityByFacilityCode(facilityCode)
        // A user with no entry in the facility's mockUserToRoom map keeps originalRoomNumber.
        val roomForUser = facility?.mockUserToRoom?.get(user) //room-conf.json
        return roomForUser ?: originalRoomNumber
    }

    private fun getFacilityBySeawareCode(seawareCode: String?): RoomConfigModel? {
        return roomConfigs?.find { conf -> conf.code == seawareCode }
    }

    private fun getFacilityByFacilityCode(facilityCode: String): RoomConfigModel? {
        return roomConfigs?.find { conf -> conf.facilityCode == facilityCode }
    }

    fun getLockServiceCodes(): List<Int>{
        // distinct keeps the first occurrence of each code, in list order.
        return roomConfigs?.map { it.lockServiceCode }?.distinct() ?: emptyList()
    }
}
