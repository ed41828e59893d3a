package com.solsazo.mikiandroid.view.widget

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * A WebView that reports its scroll position changes to one listener (view, scrollX, scrollY,
 * oldScrollX, oldScrollY).
 */
class AdvancedWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {

    private var scrollListener: ((WebView, Int, Int, Int, Int) -> Unit)? = null

    fun setScrollListener(listener: (WebView, Int, Int, Int, Int) -> Unit) {
        scrollListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollListener?.invoke(this, l, t, oldl, oldt)
    }
}
