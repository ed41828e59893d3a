package com.solsazo.mikiandroid.activity

import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import io.realm.Realm
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds, letting background work (timers, network) finish. */
fun idleUntil(timeoutMs: Long = 15000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "condition not met within $timeoutMs ms" }
        Thread.sleep(50)
    }
}

/** The in-memory Realm stand-in lives as long as the JVM: start every test with no stored data. */
fun clearStorage() = Realm.getDefaultInstance().executeTransaction { it.deleteAll() }

/** A main-frame GET of [url] with a user gesture, as a WebView hands it to its client. */
fun request(url: String) = object : WebResourceRequest {
    override fun getUrl(): Uri = Uri.parse(url)
    override fun isForMainFrame() = true
    override fun isRedirect() = false
    override fun hasGesture() = true
    override fun getMethod() = "GET"
    override fun getRequestHeaders(): Map<String, String> = emptyMap()
}
