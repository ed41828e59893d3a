/*
 * Decides whether the endpoint is usable through three checks run in order, returning false at the
 * first failure: a stored ID with no pending removal, then active, then set up in the SDK.
 */
package com.solsazo.mikiandroid.refactor.usecase.assa

import android.content.SharedPreferences
import com.solsazo.mikiandroid.refactor.usecase.assa.prefs.IsEndpointIdStoredUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.sdk.IsEndpointSetUpUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.tdoors.EndpointRemovalState
import com.solsazo.mikiandroid.refactor.usecase.assa.tdoors.IsEndpointActiveUseCase

class IsEndpointValidUseCase(
    private val isEndpointIdStoredUseCase: IsEndpointIdStoredUseCase,
    private val isEndpointSetUpUseCase: IsEndpointSetUpUseCase,
    private val isEndpointActiveUseCase: IsEndpointActiveUseCase,
    private val sharedPreferences: SharedPreferences
) {
    suspend operator fun invoke(): Boolean {
        // No stored endpoint ID or a pending endpoint removal => no valid endpoint
        if (!isEndpointIdStoredUseCase.invoke() || sharedPreferences.getInt(
                "assa_endpoint_removal_state",
                EndpointRemovalState.NO_STATE.stateAsNumber
            ) != EndpointRemovalState.NO_STATE.stateAsNumber
        ) {
            return false
        }

        // An inactive endpoint is not valid
        if (!isEndpointActiveUseCase.invoke()) {
            return false
        }

        // Reached only when both earlier checks passed.
        return isEndpointSetUpUseCase.invoke()
    }
}
