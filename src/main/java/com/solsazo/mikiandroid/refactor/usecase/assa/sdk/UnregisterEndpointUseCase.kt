/*
 * Turns the SDK's callback-based endpoint unregistration into a suspend call that returns a
 * CanStartDoorOpeningUseCase.Response. When endpoint setup is incomplete, it resumes with success
 * without calling the SDK. On failure it stores the SDK error code and returns response=false with
 * app code "2358", the SDK code and a combined message.
 */
package com.solsazo.mikiandroid.refactor.usecase.assa.sdk

import com.assaabloy.mobilekeys.api.MobileKeysApi
import com.solsazo.mikiandroid.refactor.usecase.assa.CanStartDoorOpeningUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.prefs.SaveLastSdkErrorCodeUseCase
import com.solsazo.mikiandroid.refactor.utils.MobileKeysCallback
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import timber.log.Timber

class UnregisterEndpointUseCase(
    private val mobileKeysApi: MobileKeysApi,
    private val saveLastSdkErrorCodeUseCase: SaveLastSdkErrorCodeUseCase,
    private val timber: Timber.Tree,
) {
    /**
     * The caller stays suspended until one of the three resume paths runs. If the SDK never
     * invokes the callback, it never resumes.
     */
    suspend operator fun invoke(): CanStartDoorOpeningUseCase.Response = suspendCoroutine {
        // Built before the setup check but used only by the unregister branch. Each callback path
        // resumes exactly once.
        val callback = MobileKeysCallback(
            success = {
                timber.d("[UnregisterEndpointUseCase] Endpoint unregistered from SDK")
                it.resume(CanStartDoorOpeningUseCase.Response(response = true))
            },
            failure = { mobileKeysException ->
                timber.d(mobileKeysException,"[UnregisterEndpointUseCase] Failed to unregister endpoint from SDK")

                saveLastSdkErrorCodeUseCase(mobileKeysException?.errorCode.toString())

                val sdkErrorCode = mobileKeysException?.errorCode.toString()

                val failureInfo =
                    "${mobileKeysException?.message} / ${mobileKeysException?.causeMessage}"

                val response = CanStartDoorOpeningUseCase.Response(
                    response = false,
                    errorCode = "2358",
                    sdkErrorCode = sdkErrorCode,
                    errorMessage = failureInfo
                )

                it.resume(response)
            }
        )

        // An endpoint that was never set up counts as already unregistered, so the result is true.
        if (mobileKeysApi.mobileKeys.isEndpointSetupComplete) {
            timber.d("[UnregisterEndpointUseCase] Unregistering endpoint from SDK")

            mobileKeysApi.mobileKeys.unregisterEndpoint(callback)
        } else {
            timber.d("[UnregisterEndpointUseCase] Endpoint not set up in SDK, will not unregister")

            it.resume(CanStartDoorOpeningUseCase.Response(response = true))
        }
    }
}
