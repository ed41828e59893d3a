/*
 * Shows a web view that loads the launching intent's data URI after
 * WebViewUtil.addAdobeVisitorInfoToUrl has rewritten it. The view has caching turned off and
 * accepts third-party cookies. A JavaScript bridge is registered under WEBHOOK_JS_OBJECT_NAME, and
 * through it the page can read the user-login JSON that the injected use case builds. The activity
 * serves as its own main-thread coroutine scope and cancels that scope in onDestroy.
 */
package com.solsazo.mikiandroid.page.aem

import android.os.Bundle
import android.webkit.CookieManager
import androidx.databinding.DataBindingUtil
import com.solsazo.mikiandroid.R
import com.solsazo.mikiandroid.WEBHOOK_JS_OBJECT_NAME
import com.solsazo.mikiandroid.activity.LocalizedActivity
import com.solsazo.mikiandroid.databinding.ActivityAemBinding
import com.solsazo.mikiandroid.refactor.usecase.user.CreateUserLoginJSONStringUseCase
import com.solsazo.mikiandroid.util.CacheUtil
import com.solsazo.mikiandroid.util.webview.WebViewUtil
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject

class AEMActivity : LocalizedActivity(), CoroutineScope by MainScope() + CoroutineName("javaClass") {

    //region region <Properties>
    internal val createUserLoginJSONStringUseCase: CreateUserLoginJSONStringUseCase by inject()
    //endregion

    //region region <Override functions>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityAemBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_aem)

        binding.webView.settings.apply {
            CacheUtil.setUpNoCacheForWebView(this)
        }

        CookieManager.getInstance().setAcceptThirdPartyCookies(
            binding.webView, true
        )

        // The bridge and the client are attached before loadUrl, so the first page load already
        // sees them.
        binding.webView.addJavascriptInterface(AEMAppInterface(this), WEBHOOK_JS_OBJECT_NAME)
        binding.webView.webViewClient = AEMWebViewClient(this)
        launch {
            // The intent must carry a data URI, because the !! throws inside the coroutine when it
            // is absent.
            val uri = intent.data!!
            val urlWithAdobeVisitorInfo = WebViewUtil.addAdobeVisitorInfoToUrl(uri.toString())
            withContext(Dispatchers.Main) {
                binding.webView.loadUrl(urlWithAdobeVisitorInfo)
            }
        }
    }

    override fun onDestroy() {
        // This cancels a load still pending in the coroutine, so it cannot reach the web view
        // after destruction.
        cancel()
        super.onDestroy()
    }
    //endregion
}
