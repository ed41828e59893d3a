/*
 * Requests an invitation code from TDoors for the current endpoint and a given email address, and
 * returns the code, or null on failure.
 */
package com.solsazo.mikiandroid.refactor.usecase.assa.tdoors

import com.solsazo.mikiandroid.refactor.usecase.assa.prefs.GetEndpointIdUseCase
import com.solsazo.mikiandroid.rest.service.GetInvitationCodeRequest
import com.solsazo.mikiandroid.rest.service.TDoorsApi
import timber.log.Timber

class GetInvitationCodeUseCase(private val tDoorsApi: TDoorsApi,
                               private val timber: Timber.Tree,
                               private val getEndpointIdUseCase: GetEndpointIdUseCase) {

    suspend operator fun invoke(email: String) : String? {
        // Read before the try block, so errors from GetEndpointIdUseCase propagate to the caller.
        val endpointId = getEndpointIdUseCase()
        
        timber.i("requesting an invitation code...")

        // Every exception, including network and HTTP failures, is logged and mapped to null, so
        // callers cannot tell one failure from another.
        return try {
            val res = tDoorsApi
                .getInvitationCode(GetInvitationCodeRequest(endpointId, email))

            timber.i("successfully obtained an invitation code")

            res.invitationCode
        } catch (e: Exception) {
            timber.w(e, "exception occurred while requesting an invitation code:")

            null
        }
    }
}
