/*
 * Turns the SDK's callback-based endpoint setup into a suspending call. invoke builds a
 * MobileKeysCallback and starts setup with the invitation code and a default configuration. It
 * then suspends until one callback resumes it with a Response: true on success, or false with
 * error details on failure.
 */
package com.solsazo.mikiandroid.refactor.usecase.assa.sdk

import com.assaabloy.mobilekeys.api.EndpointSetupConfiguration
import com.assaabloy.mobilekeys.api.MobileKeysApi
import com.solsazo.mikiandroid.refactor.usecase.assa.CanStartDoorOpeningUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.prefs.SaveLastSdkErrorCodeUseCase
import com.solsazo.mikiandroid.refactor.utils.MobileKeysCallback
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import timber.log.Timber

class SetupEndpointUseCase(
    private val timber: Timber.Tree,
    private val mobileKeysApi: MobileKeysApi,
    private val saveLastSdkErrorCodeUseCase: SaveLastSdkErrorCodeUseCase
) {
    /**
     * suspendCoroutine is not cancellable, so the caller waits until the SDK calls back; a second
     * resume would throw IllegalStateException.
     */
    suspend operator fun invoke(invitationCode: String): CanStartDoorOpeningUseCase.Response = suspendCoroutine { continuation ->
        val callback = MobileKeysCallback(
            {
                timber.i("successfully set up the endpoint")
                continuation.resume(CanStartDoorOpeningUseCase.Response(response = true))
            },
            { error ->
                timber.w(error, "failed setting up the endpoint:")
                // With a null error, both the saved and the returned SDK code are the text "null",
                // because toString on a null receiver gives that.
                saveLastSdkErrorCodeUseCase(error?.errorCode.toString())
                val sdkErrorCode = error?.errorCode.toString()
                val errorMessage = "${error?.message} / ${error?.causeMessage}"
                // A failure carries a fixed app error code, the SDK code, and the error message
                // joined to its cause message with " / ".
                continuation.resume(CanStartDoorOpeningUseCase.Response(
                    response = false,
                    errorCode = "2358",
                    sdkErrorCode = sdkErrorCode,
                    errorMessage = errorMessage)
                )
            }
        )
        timber.i("starting the SDK endpoint setup...")
        mobileKeysApi.mobileKeys.endpointSetup(
            callback, invitationCode, EndpointSetupConfiguration.Builder().build()
        )
    }
}
