package com.solsazo.mikiandroid.refactor.usecase.assa

import com.solsazo.mikiandroid.assa.AssaSetupEndpointLocalResult
import com.solsazo.mikiandroid.refactor.CONST_DEFAULT_ASSA_ERR_CODE_FOR_WEB
import com.solsazo.mikiandroid.refactor.usecase.assa.prefs.HasValidKeyToRoomUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.prefs.SaveTenantTokenUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.sdk.SetupEndpointUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.tdoors.ActivateEndpointUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.tdoors.DeleteEndpointIfExistsUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.tdoors.GetInvitationCodeUseCase
import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.Serializable
import timber.log.Timber

/**
 * Answers the My Journey page whether the door of a booking can be opened: a valid stored key is
 * enough; otherwise the endpoint is (re)created when needed and a key is issued and stored.
 */
class CanStartDoorOpeningUseCase(
    private val getInvitationCode: GetInvitationCodeUseCase,
    private val deleteEndpointIfExists: DeleteEndpointIfExistsUseCase,
    private val setupEndpoint: SetupEndpointUseCase,
    private val timber: Timber.Tree,
    private val activateEndpoint: ActivateEndpointUseCase,
    private val saveTenantToken: SaveTenantTokenUseCase,
    private val issueKey: IssueKeyUseCase,
    private val isEndpointValid: IsEndpointValidUseCase,
    private val hasValidKeyToRoom: HasValidKeyToRoomUseCase,
) {
    private val running = Mutex()

    /**
     * Sent by the page as JSON. The times are ISO local date-times. email and tenantToken are only
     * needed when the endpoint has to be set up.
     */
    @Serializable
    data class Request(
        val callId: String? = null,
        val facilityCode: String,
        val doorNr: String,
        val startTime: String,
        val expireTime: String,
        val reservationId: Int,
        val email: String = "",
        val tenantToken: String = "",
    )

    /**
     * The result of this use case and of every step it runs. On failure errorCode is the app's
     * error code, errorDetails names the failed step (an AssaSetupEndpointLocalResult), and
     * sdkErrorCode and errorMessage say more when known.
     */
    @Serializable
    data class Response(
        val callId: String? = null,
        val response: Boolean,
        val errorCode: String? = null,
        val errorDetails: String? = null,
        val sdkErrorCode: String? = null,
        val errorMessage: String? = null,
    )

    suspend operator fun invoke(request: Request): Response {
        if (!running.tryLock()) {
            return Response(
                response = false,
                errorCode = CONST_DEFAULT_ASSA_ERR_CODE_FOR_WEB,
                errorDetails = AssaSetupEndpointLocalResult.CONCURRENT_CALLS_NOT_ALLOWED.toString(),
                errorMessage = "a door opening check is already running"
            )
        }
        try {
            return canStartDoorOpening(request)
        } finally {
            running.unlock()
        }
    }

    private suspend fun canStartDoorOpening(request: Request): Response {
        val validKey = hasValidKeyToRoom(request.doorNr, request.facilityCode, request.reservationId.toString())
        if (validKey.response) {
            timber.i("a valid key to the room is stored")
            return validKey
        }

        val endpointValid = isEndpointValid()
        if (!endpointValid) {
            // Clears what is left of an old endpoint, including its id, keys and tenant token
            val deleted = deleteEndpointIfExists()
            if (!deleted.response) return deleted
        }

        if (request.tenantToken.isNotBlank()) saveTenantToken(request.tenantToken)

        if (!endpointValid) {
            timber.i("setting up a new endpoint...")
            val invitationCode = getInvitationCode(request.email) ?: return Response(
                response = false,
                errorCode = CONST_DEFAULT_ASSA_ERR_CODE_FOR_WEB,
                errorDetails = AssaSetupEndpointLocalResult.NO_INVITATION_CODE.toString(),
                errorMessage = "no invitation code from tDoors"
            )
            val setUp = setupEndpoint(invitationCode)
            if (!setUp.response) return setUp
            val activated = activateEndpoint()
            if (!activated.response) return activated
        }

        return issueKey(request)
    }
}
