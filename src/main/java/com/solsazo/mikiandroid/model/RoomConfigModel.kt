/*
 * Kotlinx-serializable room configuration: its codes, a cabin code list and a string-keyed
 * mockUserToRoom map.
 */
package com.solsazo.mikiandroid.model

import java.util.HashMap

import kotlinx.serialization.Serializable

@Serializable
data class RoomConfigModel(
    val code: String,
    val facilityCode: String,
    val lockServiceCode: Int,
    val cabinCodes: List<String>,
    val mockUserToRoom: HashMap<String, String>
)
