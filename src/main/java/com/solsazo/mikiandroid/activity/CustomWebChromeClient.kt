/*
 * Handles WebView requests for a new window. A link under the touch goes to an external app, and
 * any other request is given a fresh WebView.
 */
package com.solsazo.mikiandroid.activity

import android.app.Activity
import android.content.Intent
import android.os.Message
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.solsazo.mikiandroid.util.getAsURL

class CustomWebChromeClient(private val activity: Activity): WebChromeClient() {


    override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
        // Open the link in an external browser instead of a new window
        val href = view.hitTestResult.extra
        if (href != null) {
            val url = href.getAsURL()
            if (url != null) {
                val intent = Intent(Intent.ACTION_VIEW, url)
                view.context.startActivity(intent)
            }
        } else {
            // With no link from the hit test, as for a script-opened window, a new WebView using
            // WebViewClientAlwaysExternal is passed back through the transport. sendToTarget must
            // run after transport.webView is set.
            val newWebView = WebView(activity)
            newWebView.webViewClient = WebViewClientAlwaysExternal(activity)
            val transport = resultMsg.obj as WebView.WebViewTransport
            transport.webView = newWebView
            resultMsg.sendToTarget()
        }
        // Returns true even when the href does not parse to a URL and nothing opens.
        return true
    }
}
