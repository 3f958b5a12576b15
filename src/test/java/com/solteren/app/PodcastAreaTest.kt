package com.solteren.app

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.curiosapp.retrofit.ApiClient
import com.solteren.app.activity.SplashScreen
import com.solteren.app.databinding.ActivityPodCastEpisodeDetail2Binding
import okhttp3.FormBody
import okhttp3.OkHttpClient
import org.json.JSONObject
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.util.Collections
import java.util.concurrent.TimeUnit

/**
 * Shared setup of the podcast and recorded-room tests: a host (an ambassador, backend.ambassadors)
 * records a live room through the backend stand-in as another device would and may turn it into a
 * podcast; the listener signs in and opens MainActivity.
 */
abstract class PodcastAreaTest : AppTest() {
    init {
        System.setProperty("backend.ambassadors", HOST_EMAIL)
    }

    lateinit var host: JSONObject

    /** The app's form posts, path and fields, in the order sent. */
    private val sent: MutableList<Pair<String, Map<String, String>>> = Collections.synchronizedList(mutableListOf())

    /** Logs the app's form posts. */
    @Before
    fun logPosts() {
        val retrofit = ApiClient.getClient()!!
        val http = (retrofit.callFactory() as OkHttpClient).newBuilder().addInterceptor { chain ->
            val form = chain.request().body as? FormBody
            sent.add(chain.request().url.encodedPath.trim('/') to (0 until (form?.size ?: 0)).associate { form!!.name(it) to form.value(it) })
            chain.proceed(chain.request())
        }.build()
        ApiClient.retrofit = retrofit.newBuilder().client(http).build()
    }

    @After
    fun clearAmbassadors() {
        System.clearProperty("backend.ambassadors")
    }

    fun sentTo(path: String): List<Map<String, String>> = synchronized(sent) { sent.filter { it.first == path }.map { it.second } }

    fun newHost(name: String = "nora"): JSONObject = register(name, HOST_EMAIL).also { host = it }

    fun act(who: JSONObject, path: String, fields: Map<String, String>): JSONObject =
        post(path, mapOf("user_id" to who.getString("_id")) + fields, who.getString("auth_token"))

    /** A room of [owner] (the host by default), recorded in [tracks] parts and closed; answers the room id. */
    fun recordedRoom(name: String, tracks: Int = 1, owner: JSONObject = host): String {
        val room = act(owner, "rooms/create_room_by_user", mapOf("name" to name, "desc" to "About $name",
            "interests" to "4", "is_public" to "1", "plateform" to "android")).getJSONObject("data").getString("_id")
        repeat(tracks) {
            act(owner, "recording/start", mapOf("cname" to room))
            act(owner, "recording/stop", mapOf("cname" to room))
        }
        act(owner, "rooms/close", mapOf("room_id" to room))
        return room
    }

    /** Turns the room of [owner] into podcast episodes, each playable for [seconds]; answers the podcast. */
    fun podcastOf(room: String, owner: JSONObject = host, seconds: Int = 90): JSONObject {
        act(owner, "podcast/convert_recorded_room_into_podcast", mapOf("room_id" to room))
        val podcast = act(owner, "podcast/podcast_episode", emptyMap()).getJSONArray("data").getJSONObject(0)
        val files = podcast.getJSONArray("files")
        for (i in 0 until files.length()) playable(files.getJSONObject(i).getString("audio_url"), seconds)
        return podcast
    }

    /** Lets MediaPlayer under Robolectric play [url]: [seconds] long, prepared after 50 ms. */
    fun playable(url: String, seconds: Int) =
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(seconds * 1000, 50))

    fun openMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    fun shows(activity: Activity, text: String) = texts(activity.window.decorView).contains(text)

    fun waitFor(activity: Activity, text: String) = idleUntil { shows(activity, text) }

    /** Taps row [index] of the list [id] once it is there and laid out. */
    fun tapRow(activity: Activity, id: Int, index: Int = 0) {
        var row: View? = null
        idleUntil {
            val list = activity.findViewById<RecyclerView>(id)
            list?.measure(0, 0)
            list?.layout(0, 0, 1080, 5000)
            row = list?.findViewHolderForAdapterPosition(index)?.itemView
            row != null
        }
        row!!.performClick()
    }

    fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS)

    /** Podcast tab, the first podcast, then episode [index] in the podcast sheet, prepared. */
    fun openEpisode(main: MainActivity, index: Int = 0): ActivityPodCastEpisodeDetail2Binding {
        main.binding!!.rlSearch.performClick()
        tapRow(main, R.id.rvPodCast)
        tapRow(main, R.id.rcvEpisodes, index)
        return preparedPodcastSheet(main)
    }

    fun preparedPodcastSheet(main: MainActivity): ActivityPodCastEpisodeDetail2Binding {
        val sheet = main.binding!!.podcastBottomSheet
        idleUntil { main.podCastEpisodeDetailActivity2 != null && sheet.ivPlay.visibility == View.VISIBLE }
        return sheet
    }

    /** The link the app put in the share sheet it opened last. */
    fun sharedLink(activity: Activity): String {
        val chooser = shadowOf(activity).nextStartedActivity
        return chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
    }

    /** Opens [link] as the system does: the launcher activity with the link as data. */
    fun openLink(link: String): MainActivity {
        val splash = Robolectric.buildActivity(SplashScreen::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        idleUntil { shadowOf(splash).peekNextStartedActivity() != null }
        return follow(splash, MainActivity::class.java)
    }

    /** Waits for [text] on screen and taps the list row (or the view) that shows it. */
    fun tapText(root: View, text: String) {
        var view: View? = null
        idleUntil {
            view = find(root, text)
            view != null
        }
        while (view!!.parent !is RecyclerView && view!!.parent is View) view = view!!.parent as View
        view!!.performClick()
    }

    fun find(view: View, text: String): View? = when (view) {
        is TextView -> if (view.text.toString() == text && view.isShown) view else null
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    fun icon(view: ImageView) = shadowOf(view.drawable).createdFromResId

    companion object {
        const val HOST_EMAIL = "podcast.host@example.com"
    }
}
