package com.solteren.app

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.app.curiosapp.retrofit.ApiClient
import com.pixplicity.easyprefs.library.Prefs
import com.solteren.app.utility.Utility
import com.solteren.backend.BackendServer
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

/**
 * Base of the tests that drive the app against the backend stand-in, started in-process on a free
 * port and reached through the backend.url setting.
 */
abstract class AppTest {
    lateinit var server: BackendServer
    private val http = OkHttpClient()
    /** The paths the app has called on the backend, in order. */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    @Before
    fun startBackend() {
        server = BackendServer.start(0)
        System.setProperty("backend.url", server.baseUrl())
        // On a device Retrofit answers on the main thread; under Robolectric it would answer on
        // OkHttp's thread, where the app's toasts and dialogs can't be shown.
        val main = Handler(Looper.getMainLooper())
        val recorded = (appClient.callFactory() as OkHttpClient).newBuilder()
            .addInterceptor { requests.add(it.request().url.encodedPath.removePrefix("/")); it.proceed(it.request()) }.build()
        ApiClient.retrofit = appClient.newBuilder().baseUrl(server.baseUrl()).client(recorded).callbackExecutor { main.post(it) }.build()
        // Each test is a new start of the app: no process-wide state left from an earlier test.
        Utility.roomType = null
        Utility.setUserInLiveRoom(false); Utility.setUserPlayingPodcast(false); Utility.setUserPlayingRecordRoom(false)
    }

    @After
    fun stopBackend() {
        server.stop()
    }

    companion object {
        /**
         * The app's own client, built once. Each test replaces ApiClient's client with a copy of it
         * and never empties it, or a thread left from an earlier test could build one of its own in
         * between that answers off the main thread.
         */
        private val appClient: Retrofit by lazy { ApiClient.retrofit = null; ApiClient.client!! }
    }

    /** Calls the stand-in directly, as another device would; answers the JSON body. */
    fun post(path: String, fields: Map<String, String>, token: String? = null): JSONObject {
        val form = FormBody.Builder().apply { fields.forEach { (k, v) -> add(k, v) } }.build()
        val request = Request.Builder().url(server.baseUrl() + path).post(form)
            .apply { if (token != null) header("auth_token", token) }.build()
        http.newCall(request).execute().use { return JSONObject(it.body!!.string()) }
    }

    /** Registers an account and answers the login `data` object (with _id and auth_token). */
    fun register(name: String, email: String = "$name@example.com", password: String = "secret1"): JSONObject =
        post("register", mapOf("fullname" to name, "email" to email, "username" to name, "password" to password))
            .getJSONObject("data")

    /** Stores a session as sign in does: every key of the login data goes into Prefs. */
    fun signIn(data: JSONObject) {
        data.keys().forEach { Prefs.putString(it, data.get(it).toString()) }
    }

    /** Runs the main looper (and lets OkHttp's threads answer) until [done] holds. */
    fun idleUntil(seconds: Long = 10, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done()) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    /** Runs [block] with the device set to time zone [id]. */
    fun inZone(id: String, block: () -> Unit) {
        val was = java.util.TimeZone.getDefault()
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(id))
        try { block() } finally { java.util.TimeZone.setDefault(was) }
    }

    /** The texts on screen under [view], as a user sees them. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Starts, as the system would, the activity that [from] asked for last. */
    fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        val intent: Intent? = shadowOf(from).nextStartedActivity
        assertNotNull("no activity started from ${from.javaClass.simpleName}", intent)
        assertTrue("started ${intent!!.component?.className}", intent.component?.className == type.name)
        return Robolectric.buildActivity(type, intent).setup().get()
    }
}
