/*
 * The launcher activity is found by resolving a MAIN/LAUNCHER intent for the package; then each
 * activity the current one starts with an explicit component is built in turn, so later rounds
 * watch only the newest activity. When the rounds end, the visible texts of the last activity's
 * window are collected depth-first and the window is drawn into a bitmap.
 */
package com.app.canandi

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.app.stubs.backend.Backend
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The README's start command (`mvn test -Dtest=StartApp`): launches the manifest's MAIN/LAUNCHER activity with the
 * real ApplicationComponent under Robolectric and the backend replacement, lets the app's own navigation run for a
 * few seconds, then prints the activity that shows and its visible texts and writes target/start-screen.png.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        // Started before the first activity is built, since the app may make requests while
        // starting.
        Backend.ensureStarted()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setPackage("com.app.canandi")
        val info = org.robolectric.RuntimeEnvironment.getApplication().packageManager
            .resolveActivity(launcher, 0)!!.activityInfo
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(info.name) as Class<out Activity>
        var activity: Activity = Robolectric.buildActivity(cls, launcher.setClassName(info.packageName, info.name))
            .setup().get()
        // 50 rounds of 100 ms give five seconds of looper time, and the 20 ms sleeps give
        // background threads about one more second of real time to post their results.
        repeat(50) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
            val next = shadowOf(activity).peekNextStartedActivity()
            if (next != null && next.component != null) {
                // Consuming the peeked intent keeps the same one from being followed again in a
                // later round.
                shadowOf(activity).nextStartedActivity
                @Suppress("UNCHECKED_CAST")
                val nextCls = Class.forName(next.component!!.className) as Class<out Activity>
                activity = Robolectric.buildActivity(nextCls, next).setup().get()
            }
        }
        println("Showing: ${activity.javaClass.name}")
        texts(activity.window.decorView).forEach { println("  text: $it") }
        val root = activity.window.decorView
        // coerceAtLeast(1) keeps createBitmap from failing on a zero width or height if the window
        // was never laid out.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: target/start-screen.png")
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
