/*
 * Fetches the tenant door for the request's facility code and door number from the tDoors API,
 * logging before and after the call, and returns null after logging a warning when the call
 * throws.
 */
package com.solsazo.mikiandroid.refactor.usecase.assa.tdoors

import com.solsazo.mikiandroid.refactor.usecase.assa.CanStartDoorOpeningUseCase
import com.solsazo.mikiandroid.rest.service.TDoorsApi
import com.solsazo.mikiandroid.rest.service.TenantDoorResponse

import timber.log.Timber

class TenantDoorUseCase(
    private val tDoorsApi: TDoorsApi,
    private val timber: Timber.Tree
) {

    suspend operator fun invoke(request: CanStartDoorOpeningUseCase.Request): TenantDoorResponse? {
        return try {
            timber.i("requesting Tenant Door from tDoors...")
            val response = tDoorsApi.tenantDoor(
                request.facilityCode,
                request.doorNr,
            )
            timber.i("successfully got Tenant Door {$response} from tDoors")
            response
        } catch (e: Exception) {
            timber.w(e, "an exception occurred while getting Tenant Door from tDoors:")
            null
        }
    }
}
