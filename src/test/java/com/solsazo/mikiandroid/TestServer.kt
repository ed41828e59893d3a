package com.solsazo.mikiandroid

import android.content.ContentProvider
import android.content.pm.PackageManager
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric

/**
 * What the phone and the back ends give the app: starts the replacement server of stubs/ once per
 * test JVM on the address that the `miki.server` setting names (pom.xml sets it for the test JVM,
 * before the app starts and reads it), and starts the content providers the manifest
 * declares, as Android does at process start (the libraries' start-up providers among them), and
 * the calendar provider stand-in that a phone's calendar would be.
 */
object TestServer {
    fun start(): String {
        val server = System.getProperty("miki.server")!!
        if (System.getProperty("miki.server.running") == null) {
            stubs.server.Server.start(java.net.URI(server).port)
            System.setProperty("miki.server.running", "true")
        }
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
            .filter { it.name != "androidx.core.content.FileProvider" }
            .forEach {
                @Suppress("UNCHECKED_CAST")
                Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
            }
        // The phone's calendar, which "add to calendar" writes to.
        Robolectric.setupContentProvider(stubs.calendar.CalendarProviderStub::class.java, "com.android.calendar")
        return server
    }
}
