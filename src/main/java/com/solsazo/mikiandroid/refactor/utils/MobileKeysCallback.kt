package com.solsazo.mikiandroid.refactor.utils

import com.assaabloy.mobilekeys.api.MobileKeysCallback
import com.assaabloy.mobilekeys.api.MobileKeysException

/**
 * Creates a [MobileKeysCallback] that forwards a completed transaction to [onSuccess]
 * and a failed one to [onFailure]
 * @return [MobileKeysCallback]
 */
inline fun MobileKeysCallback(
    crossinline onSuccess: () -> Unit,
    crossinline onFailure: (MobileKeysException) -> Unit
): MobileKeysCallback = object : MobileKeysCallback {
    override fun handleMobileKeysTransactionCompleted() {
        onSuccess()
    }
    override fun handleMobileKeysTransactionFailed(e: MobileKeysException) {
        onFailure(e)
    }
}
