/*
 * Decides how a clicked URI in the web view is handled. External URLs are handed to another app.
 * Phone, mail and SMS links start system intents. HTTP, HTTPS and CustomSolsazo links return false
 * and are left to the caller. Also builds the login JSON passed to the page, and reads the default
 * user agent to judge whether the web view supports autonomous custom elements.
 */
@file:JvmName("WebViewUtilKt")

package com.solsazo.mikiandroid.util.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.WebSettings
import com.github.salomonbrys.kotson.jsonObject
import com.github.salomonbrys.kotson.put
import com.google.gson.Gson
import com.solsazo.mikiandroid.R
import com.solsazo.mikiandroid.model.UserLogin
import com.solsazo.mikiandroid.util.openExternalApp
import com.solsazo.mikiandroid.util.uri.isExternalURL
import timber.log.Timber

/**
 * Chrome major version from which autonomous custom elements count as supported.
 */
private const val minVersionSupportingAutonomousCustomElements = 54

/**
 * Returns true once the URI has been passed to openExternalApp, so the caller should not load it
 * itself.
 */
fun handleExternal(uri: Uri, activity: Activity): Boolean {
    val externalURL = uri.isExternalURL()

    if (externalURL) {
        Timber.d("External navigation detected")
        activity.openExternalApp(uri)
    } else {
        Timber.d("This is not an external URL")
    }
    return externalURL
}

fun handleGenericCases(uri: Uri, activity: Activity): Boolean {
    val uriType = with(WebViewUtil) { uri.getURIType() }
    // Other counts as handled even though handleGenericType launches nothing for it. Only HTTP,
    // HTTPS and CustomSolsazo return false.
    val genericCase = uriType.isGenericCase()
    if (genericCase) {
        handleGenericType(uriType, uri, activity)
    }
    Timber.d("URL type: [$uriType], URL handled: [$genericCase]")
    return genericCase
}

/**
 * Other reaches the else branch and launches nothing.
 */
private fun handleGenericType(urlType: WebViewUtil.URIType, uri: Uri, activity: Activity) {
    when (urlType) {
        WebViewUtil.URIType.Phone -> launchCallIntent(activity, uri)
        WebViewUtil.URIType.Mail -> launchMailIntent(activity, uri)
        WebViewUtil.URIType.SMS -> launchSmsIntent(activity, uri)
        else -> Unit
    }
}

/**
 * ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
 */
private fun launchCallIntent(activity: Activity, uri: Uri) {
    val intent = Intent(Intent.ACTION_DIAL)
    intent.data = uri
    activity.startActivity(intent)
}

/**
 * SENDTO with the mail URI is wrapped in a chooser titled with R.string.sendEmail, so the user
 * picks the mail app.
 */
private fun launchMailIntent(activity: Activity, uri: Uri) {
    val intent = Intent(Intent.ACTION_SENDTO)
    intent.data = uri
    activity.startActivity(
            Intent.createChooser(
                    intent,
                    activity.resources.getString(R.string.sendEmail)
            )
    )
}

/**
 * ACTION_VIEW with the SMS URI lets the system pick a messaging app.
 */
private fun launchSmsIntent(activity: Activity, uri: Uri) {
    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = uri
    activity.startActivity(intent)
}

/**
 * Must stay in step with handleGenericType: any type that returns true here is reported as handled
 * by handleGenericCases.
 */
fun WebViewUtil.URIType.isGenericCase(): Boolean {
    return when (this) {
        WebViewUtil.URIType.Phone,
        WebViewUtil.URIType.Mail,
        WebViewUtil.URIType.SMS,
        WebViewUtil.URIType.Other -> true
        else -> false
    }
}

/**
 * A null userLogin gives an empty object, {}, even when ssoToken is set. Otherwise userLogin is
 * serialized with the given Gson, and ssoToken is added beside it only when it is non-null.
 */
fun createUserLoginJSONString(userLogin: UserLogin?, ssoToken: String?, mapper: Gson): String {
    if (userLogin == null) {
        return jsonObject().toString()
    }
    val userLoginMap = mapper.toJsonTree(userLogin)
    val jsonObj = jsonObject("userLogin" to userLoginMap)
    if (ssoToken != null) {
        jsonObj.put("ssoToken" to ssoToken)
    }
    return jsonObj.toString()
}

/**
 * Takes the major version from the default user agent. For example, Chrome/83.0.4103.106 Mobile
 * captures 83.0.4103.106, which is split on dots to give 83. Returns null when the pattern is
 * absent.
 */
private fun getChromeVersion(context: Context): Int? {
    val regex = Regex("Chrome/([.0-9]*) (Mobile)?")
    val userAgent = WebSettings.getDefaultUserAgent(context)
    return regex.find(userAgent)?.groups?.get(1)?.value?.split(".")?.get(0)?.toInt()
}

fun Context.getWebViewSupportsAutonomousCustomElements(): Boolean {
    // Only Android 10 and older are checked against the Chrome version; newer releases are assumed
    // to support these elements.
    return if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
        val chromeMajorVersion: Int? = getChromeVersion(this)
        // Treat cases where we cannot resolve the version as supporting
        chromeMajorVersion == null || chromeMajorVersion >= minVersionSupportingAutonomousCustomElements
    } else {
        true
    }
}
