/*
 * Wraps the SDK's endpointUpdate callback in a suspend call that returns a
 * CanStartDoorOpeningUseCase.Response. Both outcomes save the TSM timestamp before resuming, so an
 * attempt is recorded even when it fails. Failure also stores the SDK error code and returns
 * response=false with app code "2358".
 */
package com.solsazo.mikiandroid.refactor.usecase.assa.sdk

import com.assaabloy.mobilekeys.api.MobileKeysApi
import com.solsazo.mikiandroid.refactor.usecase.assa.CanStartDoorOpeningUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.IsEndpointValidUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.prefs.SaveLastSdkErrorCodeUseCase
import com.solsazo.mikiandroid.refactor.usecase.assa.prefs.SaveTsmTimestampUseCase
import com.solsazo.mikiandroid.refactor.utils.MobileKeysCallback
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import timber.log.Timber

class UpdateEndpointUseCase(
    private val mobileKeysApi: MobileKeysApi,
    private val timber: Timber.Tree,
    private val saveLastSdkErrorCodeUseCase: SaveLastSdkErrorCodeUseCase,
    private val saveTsmTimestampUseCase: SaveTsmTimestampUseCase,
    private val isEndpointValidUseCase: IsEndpointValidUseCase,
) {
    /**
     * On failure a null exception still yields strings, because toString on null gives "null". In
     * that case sdkErrorCode is "null" and errorMessage is "null / null". The same string is saved
     * through saveLastSdkErrorCodeUseCase.
     */
    suspend operator fun invoke(): CanStartDoorOpeningUseCase.Response =
        suspendCoroutine { continuation ->

            val callback = MobileKeysCallback(
                success = {
                    timber.i("successfully updated endpoint")

                    saveTsmTimestampUseCase.invoke()

                    continuation.resume(
                        CanStartDoorOpeningUseCase.Response(
                            response = true
                        )
                    )
                },
                failure = {
                    timber.w(it, "failed to update the endpoint:")
                    saveTsmTimestampUseCase.invoke()
                    saveLastSdkErrorCodeUseCase(it?.errorCode.toString())

                    continuation.resume(
                        CanStartDoorOpeningUseCase.Response(
                            response = false,
                            errorCode = "2358",
                            sdkErrorCode = it?.errorCode.toString(),
                            errorMessage = "${it?.message} / ${it?.causeMessage}"
                        )
                    )
                }
            )

            timber.i("updating endpoint...")
            // The coroutine suspends here until the SDK calls success or failure. Each of those
            // resumes the continuation once.
            mobileKeysApi.mobileKeys.endpointUpdate(callback)
        }
}
