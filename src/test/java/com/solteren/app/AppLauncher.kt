/*
 * Points backend.url at an in-process backend on a free port and gives ApiClient a Retrofit whose
 * callbacks run on the main looper. It then builds the launcher activity from the package's launch
 * intent and idles. If that activity started another, that one is built and idled in its place.
 * The backend is stopped in finally, whether or not a step throws.
 */
package com.solteren.app

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.solteren.backend.BackendServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit

/**
 * The start command's host, not a test (surefire does not pick the name up; it is run by name):
 * starts the backend stand-in, launches the manifest's launcher activity as a device would, lets it
 * settle and prints what is on screen, with a PNG screenshot under target/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class AppLauncher {
    @Test
    fun start() {
        val server = BackendServer.start(0)
        System.setProperty("backend.url", server.baseUrl())
        try {
            val main = android.os.Handler(android.os.Looper.getMainLooper())
            // Without this executor, replies would arrive on OkHttp's thread, off the looper that
            // the loops below advance, where the app's toasts and dialogs can't be shown.
            com.app.curiosapp.retrofit.ApiClient.retrofit = com.app.curiosapp.retrofit.ApiClient.client!!.newBuilder().callbackExecutor { main.post(it) }.build()
            val context = RuntimeEnvironment.getApplication()
            val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            val activity = Robolectric.buildActivity(Class.forName(launch.component!!.className).asSubclass(android.app.Activity::class.java), launch)
                .setup().get()
            // Thirty rounds of 200 ms of looper time plus 50 ms of real sleep make about 6 s
            // simulated and 1.5 s of wall time, so replies from other threads can arrive and be
            // posted back.
            repeat(30) {
                shadowOf(android.os.Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS)
                Thread.sleep(50)
            }
            // Only the first activity started is followed; anything that second screen starts is
            // not built.
            val started: Intent? = shadowOf(activity).nextStartedActivity
            val shown = if (started != null) {
                Robolectric.buildActivity(Class.forName(started.component!!.className).asSubclass(android.app.Activity::class.java), started)
                    .setup().get()
            } else activity
            repeat(30) {
                shadowOf(android.os.Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS)
                Thread.sleep(50)
            }
            val root = shown.window.decorView
            println("Resumed activity: ${shown.javaClass.name}")
            println("Visible texts:")
            texts(root).forEach { println("  $it") }
            // A view never laid out has a width or height of 0, which createBitmap rejects, so
            // each side is at least 1 pixel.
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // The path is relative, so the file lands under target/ of the directory the run
            // starts from.
            val png = File("target/screenshot.png")
            FileOutputStream(png).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: ${png.absolutePath}")
        } finally {
            server.stop()
        }
    }

    /**
     * A hidden view drops its whole subtree. Only TextViews give text, and blank texts are left
     * out.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
