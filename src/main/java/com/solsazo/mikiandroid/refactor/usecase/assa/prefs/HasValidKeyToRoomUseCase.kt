/*
 * Decides locally whether a door may be opened: the endpoint must be set up and a matching stored
 * key must exist, otherwise a failure response with error details is returned.
 */
package com.solsazo.mikiandroid.refactor.usecase.assa.prefs

import com.solsazo.mikiandroid.assa.AssaSetupEndpointLocalResult
import com.solsazo.mikiandroid.refactor.usecase.assa.CanStartDoorOpeningUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.KeyUtils
import com.solsazo.mikiandroid.refactor.usecase.assa.sdk.IsEndpointSetUpUseCase
import timber.log.Timber

class HasValidKeyToRoomUseCase(
  private val timber: Timber.Tree,
  private val loadKeysUseCase: LoadKeysUseCase,
  private val isEndpointSetUpUseCase: IsEndpointSetUpUseCase,
) {
  suspend operator fun invoke(
    doorNumber: String,
    facilityCode: String,
    reservationId: String,
  ): CanStartDoorOpeningUseCase.Response {
    timber.i("Checking if existing valid keys for $facilityCode : $doorNumber keys are present...")
    // The && short-circuits, so stored keys are loaded and matched only when the endpoint check
    // passes; a false from either side gives the same failure response.
    return if (isEndpointSetUpUseCase() && KeyUtils.hasDoorKey(doorNumber, facilityCode, reservationId, loadKeysUseCase())) {
      CanStartDoorOpeningUseCase.Response(response = true)
    } else {
      CanStartDoorOpeningUseCase.Response(
        response = false,
        errorDetails = AssaSetupEndpointLocalResult.NO_VALID_KEY_TO_ROOM.toString(),
        errorCode = "2358",
        errorMessage = "No non-expired mobilekey found in local storage or endpoint is not set up",
      )
    }
  }
}
