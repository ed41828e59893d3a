/*
 * Runs its stages as a chain of separate if blocks rather than else-if, so each finished stage
 * saves the next state and falls straight into it within the same call. A failure returns early
 * with the current stage still stored. The full success path ends by resetting the state to
 * NO_STATE.
 */
package com.solsazo.mikiandroid.refactor.usecase.assa.tdoors

import android.content.SharedPreferences
import com.solsazo.mikiandroid.assa.AssaSetupEndpointLocalResult
import com.solsazo.mikiandroid.refactor.CONST_DEFAULT_ASSA_ERR_CODE_FOR_WEB
import com.solsazo.mikiandroid.refactor.PREF_ASSA_ENDPOINT_ID
import com.solsazo.mikiandroid.refactor.PREF_ASSA_ENDPOINT_REMOVAL_STATE
import com.solsazo.mikiandroid.refactor.PREF_ASSA_MOBILE_KEYS
import com.solsazo.mikiandroid.refactor.PREF_ASSA_TENANT_TOKEN
import com.solsazo.mikiandroid.refactor.usecase.assa.CanStartDoorOpeningUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.sdk.UnregisterEndpointUseCase
import com.solsazo.mikiandroid.rest.service.TDoorsApi
import retrofit2.HttpException
import timber.log.Timber

/**
 * Removes the endpoint in stages: from tDoors, from the SDK, then from local storage. The stage
 * being worked on is stored in assa_endpoint_removal_state, so a failed removal keeps the endpoint
 * invalid (IsEndpointValidUseCase) and the next call goes on from that stage. With nothing to
 * remove every stage passes at once.
 */
class DeleteEndpointIfExistsUseCase(
    private val tDoorsApi: TDoorsApi,
    private val timber: Timber.Tree,
    private val localSharedPreferences: SharedPreferences,
    private val unregisterEndpointUseCase: UnregisterEndpointUseCase,
) {
    suspend operator fun invoke(): CanStartDoorOpeningUseCase.Response {
        // A missing preference reads as NO_STATE's number and maps back through fromNumber.
        var state = EndpointRemovalState.fromNumber(
            localSharedPreferences.getInt(PREF_ASSA_ENDPOINT_REMOVAL_STATE, EndpointRemovalState.NO_STATE.stateAsNumber)
        )
        if (state == EndpointRemovalState.NO_STATE) {
            // Saving TDOORS before any work marks the removal as started, so an interruption here
            // is retried from the tDoors step.
            state = saveState(EndpointRemovalState.TDOORS)
        }

        if (state == EndpointRemovalState.TDOORS) {
            // A null or blank stored id skips the remote call but still advances to
            // SDK_UNREGISTER.
            val endpointId = localSharedPreferences.getString(PREF_ASSA_ENDPOINT_ID, "") ?: ""
            if (endpointId.isNotBlank()) {
                try {
                    timber.d("[DeleteEndpointIfExistsUseCase] deleting endpoint $endpointId from tDoors")
                    tDoorsApi.deleteEndpoint(endpointId)
                } catch (e: Exception) {
                    // An endpoint tDoors does not know is already gone
                    if (!(e is HttpException && e.code() == 404)) {
                        timber.w(e, "[DeleteEndpointIfExistsUseCase] failed to delete endpoint from tDoors")
                        // TDOORS stays stored, so the next call retries the delete; a null
                        // exception message becomes the text "null".
                        return CanStartDoorOpeningUseCase.Response(
                            response = false,
                            errorCode = CONST_DEFAULT_ASSA_ERR_CODE_FOR_WEB,
                            errorDetails = AssaSetupEndpointLocalResult.TDOORS_ENDPOINT_DELETE_FAILED.toString(),
                            errorMessage = e.message.toString()
                        )
                    }
                }
            }
            // This is reached after a successful delete, after a 404, or when no id is stored.
            state = saveState(EndpointRemovalState.SDK_UNREGISTER)
        }

        if (state == EndpointRemovalState.SDK_UNREGISTER) {
            val unregistered = unregisterEndpointUseCase()
            // The unregister result is passed on as it is, and SDK_UNREGISTER stays stored, so
            // tDoors is not called again on a retry.
            if (!unregistered.response) return unregistered
            state = saveState(EndpointRemovalState.LOCAL_STORAGE)
        }

        if (state == EndpointRemovalState.LOCAL_STORAGE) {
            // apply updates the in-memory preferences at once and writes them to disk in the
            // background.
            localSharedPreferences.edit()
                .remove(PREF_ASSA_MOBILE_KEYS)
                .remove(PREF_ASSA_ENDPOINT_ID)
                .remove(PREF_ASSA_TENANT_TOKEN)
                .apply()
            // Resetting to NO_STATE means the next call starts a fresh removal at TDOORS; the
            // returned state is not needed here.
            saveState(EndpointRemovalState.NO_STATE)
        }
        timber.d("[DeleteEndpointIfExistsUseCase] endpoint removed")
        return CanStartDoorOpeningUseCase.Response(response = true)
    }

    /**
     * Returns its argument so callers can persist and assign the new state in one expression.
     */
    private fun saveState(state: EndpointRemovalState): EndpointRemovalState {
        localSharedPreferences.edit()
            .putInt(PREF_ASSA_ENDPOINT_REMOVAL_STATE, state.stateAsNumber)
            .apply()
        return state
    }
}
