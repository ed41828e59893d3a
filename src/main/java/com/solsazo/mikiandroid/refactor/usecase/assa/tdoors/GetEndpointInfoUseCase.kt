/*
 * Fetches the TDoors record for the endpoint id supplied by GetEndpointIdUseCase and returns it
 * unchanged.
 */
package com.solsazo.mikiandroid.refactor.usecase.assa.tdoors

import com.solsazo.mikiandroid.refactor.usecase.assa.prefs.GetEndpointIdUseCase
import com.solsazo.mikiandroid.rest.dto.GetEndpointResponse
import com.solsazo.mikiandroid.rest.service.TDoorsApi
import timber.log.Timber

class GetEndpointInfoUseCase(
    private val tDoorsApi: TDoorsApi,
    private val timber: Timber.Tree,
    private val getEndpointIdUseCase: GetEndpointIdUseCase
) {

    suspend operator fun invoke() : GetEndpointResponse {

        val endpointId = getEndpointIdUseCase()

        timber.d("Fetching endpoint info for $endpointId")

        // Nothing is caught here, so network and HTTP errors reach the caller, unlike in the
        // activation and invitation use cases.
        return tDoorsApi.getEndpoint(endpointId)
    }

}
