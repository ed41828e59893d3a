/*
 * Asks the mobile keys SDK whether endpoint setup has completed and returns that flag.
 */
package com.solsazo.mikiandroid.refactor.usecase.assa.sdk

import com.assaabloy.mobilekeys.api.MobileKeysApi
import timber.log.Timber

class IsEndpointSetUpUseCase(
    private val timber: Timber.Tree,
    private val mobileKeysApi: MobileKeysApi
) {
    suspend operator fun invoke(): Boolean {
        // Defaults to false, so any exception while reading the flag is logged and reported as not
        // set up instead of being rethrown.
        var isSetUpComplete = false
        try {
            if (mobileKeysApi.mobileKeys.isEndpointSetupComplete) {
                timber.i("[IsEndpointSetUpUseCase] endpoint is already set up")
                isSetUpComplete = true
            } else {
                timber.i("[IsEndpointSetUpUseCase] endpoint is not set up")
            }
        } catch (e: Exception) {
            timber.w(e, "[IsEndpointSetUpUseCase] exception has occurred while checking endpoint setup status:")
        }
        return isSetUpComplete
    }
}
