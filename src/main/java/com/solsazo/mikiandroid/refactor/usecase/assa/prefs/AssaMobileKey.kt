/*
 * Describes one mobile key as a serializable record, which LoadKeysUseCase decodes from JSON
 * strings kept in shared preferences.
 */
package com.solsazo.mikiandroid.refactor.usecase.assa.prefs

import kotlinx.serialization.Serializable

@Serializable
data class AssaMobileKey(
  val doorNumber: String,
  val facilityCode: String,
  val doorOpenTime: Long,
  val expireTime: String,
  val credentialId: String,
  val reservationId: String,
  val startTime: String,
)
