package com.solsazo.mikiandroid

/**
 * Starts the replacement server of stubs/ once per test JVM and points the app at it through the
 * `miki.server` setting. API base URLs are read once per JVM, so every test shares this server.
 */
object TestServer {
    fun start(): String {
        System.getProperty("miki.server")?.let { return it }
        val server = stubs.server.Server.start(0)
        return "http://127.0.0.1:${server.port()}".also { System.setProperty("miki.server", it) }
    }
}
