package com.solsazo.mikiandroid.activity

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.widget.TextView
import io.realm.Realm
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper until [done] holds, letting background work (timers, network) finish. The
 * emulated clock moves on as real time does, so delayed messages (also other threads') come due.
 */
fun idleUntil(timeoutMs: Long = 15000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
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

/** The texts of [view] and of every view inside it, in layout order. */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}
