package com.solsazo.mikiandroid

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * The start command (tools/start.sh): launches the manifest's launcher activity as a phone would,
 * follows the screens it starts, then prints the one showing and writes a PNG of its window.
 * Excluded from the test run; run with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun start() {
        TestServer.start()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        System.getProperty("start.uri")?.takeIf { it.isNotBlank() }?.let { launcher.data = Uri.parse(it) }
        System.getProperty("start.extras").orEmpty().split('&').filter { '=' in it }
            .forEach { launcher.putExtra(it.substringBefore('='), it.substringAfter('=')) }

        var activity: Activity = Robolectric.buildActivity(Class.forName(launcher.component!!.className) as Class<Activity>, launcher).setup().get()
        // Builds the screens the showing one starts; Robolectric hands them newest first, so the
        // last one built (the newest) is the one on top.
        fun follow() = repeat(10) {
            settle()
            val started = generateSequence { shadowOf(app).nextStartedActivity }.toList().reversed()
            started.forEach { next: Intent ->
                val component = next.component ?: next.resolveActivity(app.packageManager)
                if (component == null || component.packageName != app.packageName) println("Opened outside the app: $next")
                else activity = Robolectric.buildActivity(Class.forName(component.className) as Class<Activity>, next).setup().get()
            }
        }
        follow()
        // Taps, as a user would: each named button (by its text) on the screen showing.
        System.getProperty("start.tap").orEmpty().split('&').filter { it.isNotBlank() }.forEach { label ->
            findByText(activity.window.decorView, label)?.performClick() ?: println("No '$label' to tap")
            follow()
        }
        settle()
        println("Showing: ${activity.javaClass.name}")
        visibleTexts(activity.window.decorView).forEach { println("  $it") }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start/screen.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }

    /** Lets timers (the splash delay) fire and the main looper run what they post; the emulated clock moves on as real time does. */
    private fun settle() {
        repeat(3) {
            Thread.sleep(600)
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        }
    }

    private fun findByText(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString().equals(text, ignoreCase = true) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findByText(view.getChildAt(it), text) }
        else -> null
    }

    private fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is android.webkit.WebView -> listOf("[web page ${shadowOf(view).lastLoadedUrl}]")
        view is TextView -> listOfNotNull(view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
