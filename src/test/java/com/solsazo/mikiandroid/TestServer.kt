package com.solsazo.mikiandroid

import android.content.ContentProvider
import android.content.pm.PackageManager
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric

/**
 * What the phone and the back ends give the app: starts the replacement server of stubs/ once per
 * test JVM and points the app at it through the `miki.server` setting (API base URLs are read once
 * per JVM, so every test shares this server), and starts the content providers the manifest
 * declares, as Android does at process start (the libraries' start-up providers among them).
 */
object TestServer {
    fun start(): String {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
            .filter { it.name != "androidx.core.content.FileProvider" }
            .forEach {
                @Suppress("UNCHECKED_CAST")
                Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
            }
        System.getProperty("miki.server")?.let { return it }
        val server = stubs.server.Server.start(0)
        return "http://127.0.0.1:${server.port()}".also { System.setProperty("miki.server", it) }
    }
}
