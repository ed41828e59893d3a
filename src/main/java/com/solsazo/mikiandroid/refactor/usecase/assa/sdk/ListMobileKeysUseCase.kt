/*
 * Fetches the current mobile keys from the SDK, logs them and returns them to the caller.
 */
package com.solsazo.mikiandroid.refactor.usecase.assa.sdk

import com.assaabloy.mobilekeys.api.MobileKey
import com.assaabloy.mobilekeys.api.MobileKeysApi
import com.assaabloy.mobilekeys.api.MobileKeysException
import com.solsazo.mikiandroid.refactor.usecase.assa.prefs.SaveLastSdkErrorCodeUseCase
import timber.log.Timber

class ListMobileKeysUseCase(
    private val mobileKeysApi: MobileKeysApi,
    private val timber: Timber.Tree,
    private val saveLastSdkErrorCodeUseCase: SaveLastSdkErrorCodeUseCase
) {
    suspend operator fun invoke(): List<MobileKey> {
        val mobileKeys: List<MobileKey>
        timber.i("requesting mobile keys from SDK...")
        try {
            mobileKeys = mobileKeysApi.mobileKeys.listMobileKeys()
            timber.i("obtained keys from SDK: $mobileKeys")
            return mobileKeys
        } catch (e: MobileKeysException) {
            timber.w(e, "exception occurred while retrieving keys: ")
            saveLastSdkErrorCodeUseCase(e.errorCode.toString())
            return emptyList()
        }
    }
}
