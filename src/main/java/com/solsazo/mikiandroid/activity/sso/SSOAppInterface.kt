/*
 * Bridges JavaScript calls from the SSO web page to SSOActivity. Android runs JavascriptInterface
 * methods off the main thread, so the view changes are posted with runOnUiThread. onRender and
 * onError both hide the propeller view, and onError also shows the networkError layout. onSignIn
 * reads a token from JSON and fetches club data in a MainScope coroutine. On an OK response it
 * stores the token and user login, sends PII, reports RESULT_OK and finishes the activity.
 */
package com.solsazo.mikiandroid.activity.sso

import android.app.Activity
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.LinearLayout
import com.solsazo.mikiandroid.R
import com.solsazo.mikiandroid.rest.service.client.GetClubOneDataResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONObject

internal class SSOAppInterface(private val activity: SSOActivity) : CoroutineScope by MainScope() {

    @JavascriptInterface
    fun onRender() = activity.runOnUiThread {
        activity.findViewById<View>(R.id.propeller).visibility = View.GONE
    }

    @JavascriptInterface
    fun onError() = activity.runOnUiThread {
        activity.findViewById<View>(R.id.propeller).visibility = View.GONE
        activity.findViewById<LinearLayout>(R.id.networkError).visibility = View.VISIBLE
    }

    @JavascriptInterface
    fun onSignIn(jsonStringified: String) {
        // If the JSON is malformed or has no "token" key, the call returns quietly and the
        // activity stays open.
        val json = jsonStringified.toJSONObjectOrNull() ?: return
        val token = json.stringOrNull("token") ?: return
        launch {
            val clubOneDataResponse = activity.clientService.getClubOneData(token)
            // Any response that is not OK finishes the activity without setting RESULT_OK and
            // without storing the token.
            if (clubOneDataResponse is GetClubOneDataResponse.OK) {
                val userLogin = clubOneDataResponse.userLogin
                activity.authenticatedUserUtil.ssoToken = token
                activity.userLoginService.userLogin = userLogin
                activity.adobeExperiencePlatformService.sendPII()
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            } else {
                activity.finish()
            }
        }
    }

    fun String.toJSONObjectOrNull(): JSONObject? = try {
        JSONObject(this)
    } catch (e: Exception) {
        null
    }

    /**
     * getString throws when the key is missing, and that becomes null here.
     */
    fun JSONObject.stringOrNull(name: String): String? = try {
        getString(name)
    } catch (e: Exception) {
        null
    }
}
