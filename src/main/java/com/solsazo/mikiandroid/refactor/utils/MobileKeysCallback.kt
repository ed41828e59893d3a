package com.solsazo.mikiandroid.refactor.utils

import com.assaabloy.mobilekeys.api.MobileKeysCallback
import com.assaabloy.mobilekeys.api.MobileKeysException

/**
 * Creates a [MobileKeysCallback] that forwards a completed transaction to [success]
 * and a failed one to [failure]
 * @return [MobileKeysCallback]
 */
inline fun MobileKeysCallback(
    crossinline success: () -> Unit,
    crossinline failure: (MobileKeysException?) -> Unit
): MobileKeysCallback = object : MobileKeysCallback {
    override fun handleMobileKeysTransactionCompleted() {
        success()
    }
    override fun handleMobileKeysTransactionFailed(e: MobileKeysException?) {
        failure(e)
    }
}
