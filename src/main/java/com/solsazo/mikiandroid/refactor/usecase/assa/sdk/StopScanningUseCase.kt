/*
 * Stops reader scanning only when the controller reports isScanning, so calling it while idle does
 * nothing beyond logging.
 */
package com.solsazo.mikiandroid.refactor.usecase.assa.sdk

import com.assaabloy.mobilekeys.api.MobileKeysApi
import timber.log.Timber

class StopScanningUseCase(
    private val mobileKeysApi: MobileKeysApi,
    private val timber: Timber.Tree
) {

    operator fun invoke() {
        timber.i("stopping foreground scanning...")
        if (mobileKeysApi.readerConnectionController.isScanning) {
            mobileKeysApi.readerConnectionController.stopScanning()
        }
    }
}
