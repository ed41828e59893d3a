/*
 * Asks the TDoors service to activate the endpoint whose id comes from GetEndpointIdUseCase, and
 * turns the outcome into a CanStartDoorOpeningUseCase.Response. Success gives response = true. Any
 * exception is logged and returned as a failed response rather than rethrown.
 */
package com.solsazo.mikiandroid.refactor.usecase.assa.tdoors

import com.solsazo.mikiandroid.assa.AssaSetupEndpointLocalResult
import com.solsazo.mikiandroid.refactor.usecase.assa.CanStartDoorOpeningUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.prefs.GetEndpointIdUseCase
import com.solsazo.mikiandroid.rest.service.TDoorsApi
import timber.log.Timber

class ActivateEndpointUseCase(private val tDoorsApi: TDoorsApi,
                              private val timber: Timber.Tree,
                              private val getEndpointIdUseCase: GetEndpointIdUseCase) {
    
    suspend operator fun invoke() : CanStartDoorOpeningUseCase.Response {
        // The id is read outside the try block, so an exception from GetEndpointIdUseCase reaches
        // the caller instead of becoming an error response.
        val endpointId = getEndpointIdUseCase()
        
        return try {
            timber.i("activating endpoint with tDoors...")
            tDoorsApi.activateEndpoint(endpointId)
            timber.i("endpoint successfully activated")

            CanStartDoorOpeningUseCase.Response(response = true)
        } catch (e: Exception) {
            timber.w(e, "exception occurred while activating endpoint:")

            // e.message.toString() turns a null message into the text "null" rather than failing.
            CanStartDoorOpeningUseCase.Response(response = false,
                                                errorCode = "2358",
                                                errorDetails = AssaSetupEndpointLocalResult.TDOORS_ENDPOINT_ACTIVATION_FAILED.toString(),
                                                errorMessage = e.message.toString())
        }
    }
}
