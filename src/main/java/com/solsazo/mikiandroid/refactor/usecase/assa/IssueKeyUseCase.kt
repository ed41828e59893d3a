/*
 * Issues a mobile door key for a reservation: it asks the tDoors API to issue a credential for
 * this device's endpoint, then fetches the tenant door, then runs the endpoint update, then looks
 * for the issued credential among the listed mobile keys and finally saves it to local storage.
 * Each step runs only if the one before it succeeded. The first failure returns a Response with
 * response false, and its errorDetails names the step that failed. The key list is read only after
 * a successful endpoint update.
 */
package com.solsazo.mikiandroid.refactor.usecase.assa

import com.solsazo.mikiandroid.assa.AssaSetupEndpointLocalResult
import com.solsazo.mikiandroid.refactor.usecase.assa.prefs.AssaMobileKey
import com.solsazo.mikiandroid.refactor.usecase.assa.prefs.GetEndpointIdUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.prefs.HasValidKeyToRoomUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.prefs.SaveNewKeyToLocalStorageUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.sdk.ListMobileKeysUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.sdk.UpdateEndpointUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.tdoors.TenantDoorUseCase
import com.solsazo.mikiandroid.rest.dto.IssueKeyRequest
import com.solsazo.mikiandroid.rest.service.IssueKeyResponse
import com.solsazo.mikiandroid.rest.service.TDoorsApi
import com.solsazo.mikiandroid.rest.service.TenantDoorResponse
import timber.log.Timber

class IssueKeyUseCase(private val timber: Timber.Tree,
                      private val hasValidKeyToRoomUseCase: HasValidKeyToRoomUseCase,
                      private val tenantDoorUseCase: TenantDoorUseCase,
                      private val updateEndpointUseCase: UpdateEndpointUseCase,
                      private val listMobileKeysUseCase: ListMobileKeysUseCase,
                      private val saveNewKeyToLocalStorageUseCase: SaveNewKeyToLocalStorageUseCase,
                      private val getEndpointIdUseCase: GetEndpointIdUseCase,
                      private val tDoorsApi: TDoorsApi
) {

    /**
     * Returns either an error Response from the first failing step or the Response produced by the
     * save use case.
     */
    suspend operator fun invoke(request : CanStartDoorOpeningUseCase.Request) : CanStartDoorOpeningUseCase.Response{

        // A null here stands for any exception raised while issuing. Every error built in this
        // class shares code "2358", so errorDetails is what tells the cases apart.
        val newKey = issueFromTDoors( request) ?: return CanStartDoorOpeningUseCase.Response(
            response = false,
            errorCode = "2358",
            errorDetails = AssaSetupEndpointLocalResult.TDOORS_ISSUE_KEY_FAILED.toString(),
            errorMessage = "an exception occurred while issuing keys from tDoors"
        )

        // The tenant door only supplies openTime for the saved key. If it is null, the call aborts
        // even though tDoors has already issued a credential.
        val t  = tenantDoorUseCase.invoke(request = request) ?: return CanStartDoorOpeningUseCase.Response(
            response = false,
            errorCode = "2358",
            errorDetails = AssaSetupEndpointLocalResult.TDOORS_TENANT_DOOR_FAILED.toString(),
            errorMessage = "an exception occurred while getting Tenant Door from tDoors")


        val updateEndpointUseCaseResponse  = updateEndpointUseCase.invoke()
        // A failed endpoint update is passed back to the caller unchanged, with its own error
        // fields.
        if (!updateEndpointUseCaseResponse.response){
            return updateEndpointUseCaseResponse
        }

        val keys = listMobileKeysUseCase.invoke()
        // Matching compares cardNumber with credentialID as text, so credentialID 12345 matches a
        // key whose cardNumber is "12345". Only the first match counts.
        val matchingKey =  keys.firstOrNull { it.cardNumber == newKey.credentialID.toString() }

        if (matchingKey == null){
            return CanStartDoorOpeningUseCase.Response(
                response = false,
                errorCode = "2358",
                errorDetails = AssaSetupEndpointLocalResult.NO_SEOS_KEY.toString(),
                errorMessage = "Issued key was not found amongst SEOS keys"
            )
        }else{
            val facilityCode = request.facilityCode
            val roomNr = request.doorNr
            // The stored key combines request fields, the tenant door's openTime and the issued
            // credentialID. reservationId is stored as a String, matching the String comparison in
            // KeyUtils.hasDoorKey.
            val saveNewKeyToLocalStorageUseCaseResponse = saveNewKeyToLocalStorageUseCase.invoke(
                    AssaMobileKey(
                        doorNumber = roomNr,
                        facilityCode = facilityCode,
                        doorOpenTime = t.openTime,
                        expireTime = request.expireTime,
                        credentialId = newKey.credentialID.toString(),
                        reservationId = request.reservationId.toString(),
                        startTime = request.startTime)
                )

            return saveNewKeyToLocalStorageUseCaseResponse
        }

    }


    /**
     * The endpoint id is fetched outside the try, so an exception from it reaches the caller
     * instead of becoming null.
     */
    suspend private fun issueFromTDoors(params: CanStartDoorOpeningUseCase.Request) : IssueKeyResponse?{
        val endPointId = getEndpointIdUseCase.invoke()
        return try {
            timber.i("issuing keys from tDoors...")
            val issueKeyRequest = IssueKeyRequest.create(params, endPointId)
            val issueKeyResponse =  tDoorsApi.issueKey(issueKeyRequest)
            timber.i("successfully issued keys from tDoors")
            issueKeyResponse
        }catch (e : Exception){
            timber.w(e,"an exception occurred while issuing keys from tDoors:")
            null
        }
    }



}
