/*
 * Gives page JavaScript one method, which returns the activity's user-login JSON string built by
 * its use case.
 */
package com.solsazo.mikiandroid.page.aem

import android.webkit.JavascriptInterface

internal class AEMAppInterface(private val activity: AEMActivity) {

    @JavascriptInterface
    fun getUserLogin(): String {
        return activity.createUserLoginJSONStringUseCase.invoke()
    }
}
