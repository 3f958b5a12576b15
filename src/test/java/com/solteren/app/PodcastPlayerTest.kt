/*
 * Drives the podcast episode sheet inside MainActivity from a listener's side, under Robolectric.
 * Before each test the host nora records a two-part room, "Night owls", and converts it into a
 * podcast whose files play for 90 seconds. Then leo registers, signs in and opens MainActivity.
 * The tests reach the sheet through openEpisode or preparedPodcastSheet and check three things:
 * the views, the form posts logged by sentTo, and the backend's own answers through act. Setup
 * order matters, because recordedRoom and podcastOf take host as their default owner, so newHost
 * has to run first.
 */
package com.solteren.app

import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.media.AudioManager
import android.view.View
import android.widget.EditText
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.messaging.RemoteMessage
import com.pixplicity.easyprefs.library.Prefs
import com.solteren.app.activity.ChatActivity
import com.solteren.app.activity.SplashScreen
import com.solteren.app.activity.StartRoomActivity
import com.solteren.app.models.PodcastBlockUser
import com.solteren.app.service.MyFirebaseMessagingService
import com.solteren.app.utility.SharedPrefClass
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The podcast sheet: playing an episode, playtime, likes, chat, flag, share, message and go live. */
@RunWith(RobolectricTestRunner::class)
class PodcastPlayerTest : PodcastAreaTest() {
    /**
     * The first file of the podcast, part 1; its _id is what the playtime, flag and share
     * assertions expect to find.
     */
    lateinit var episode: JSONObject
    lateinit var leo: JSONObject
    lateinit var main: MainActivity

    @Before
    fun hostPublishesAndLeoListens() {
        newHost()
        // Two recording start/stop pairs give two episode files, which appear as "(part 1)" and
        // "(part 2)", while a one-track room keeps its plain name.
        episode = podcastOf(recordedRoom("Night owls", tracks = 2)).getJSONArray("files").getJSONObject(0)
        leo = register("leo")
        // Signing in before openMain makes leo the current user from MainActivity's first screen.
        signIn(leo)
        main = openMain()
    }

    @Test
    fun anEpisodePlaysSeeksPausesOnUnplugAndReportsPlaytime() {
        val sheet = openEpisode(main)
        assertEquals("Night owls (part 1)", sheet.tvEpisodesName.text.toString())
        assertEquals("nora", sheet.tvUserName.text.toString())
        assertEquals("nora's Podcast", sheet.tvID.text.toString())
        // 90 seconds, the default length that podcastOf registers with ShadowMediaPlayer, is shown
        // as 1:30.
        assertEquals("1:30", sheet.songTotalDurationLabel.text.toString())

        sheet.ivPlay.performClick()
        // 5050 ms covers the 50 ms preparation delay set in playable plus five seconds of
        // playback, so the label reads 0:05.
        idle(5050)
        assertEquals("0:05", sheet.songCurrentDurationLabel.text.toString())
        // The seek is driven by hand: set the bar and call onStopTrackingTouch as a drag release
        // would. The expected 0:46 fits progress read as a percentage: 50% of 90 s is 45 s, plus
        // about one second of play.
        sheet.songProgressBar.progress = 50
        main.podCastEpisodeDetailActivity2!!.onStopTrackingTouch(sheet.songProgressBar)
        idle(1050)
        assertEquals("0:46", sheet.songCurrentDurationLabel.text.toString())
        // This is the broadcast Android sends when headphones are unplugged. The play icon
        // returning while the position stays at 0:46 shows playback paused rather than stopped.
        main.sendBroadcast(Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
        idle(1050)
        assertEquals(R.drawable.play_button, icon(sheet.ivPlay))
        assertEquals("0:46", sheet.songCurrentDurationLabel.text.toString())

        sheet.imgSearch.performClick()
        assertEquals(View.VISIBLE, sheet.clPodcastShortInfo.visibility)
        sheet.clPodcastShortInfo.performClick()
        assertEquals(View.GONE, sheet.clPodcastShortInfo.visibility)
        // Closing the sheet has to clear MainActivity's reference to the sheet controller as well
        // as hide the sheet.
        sheet.closPodcast.performClick()
        assertNull(main.podCastEpisodeDetailActivity2)
        assertEquals(View.GONE, sheet.root.visibility)
        // Playtime posts leave asynchronously, so the test waits for all three. It sorts the
        // seconds because their sending order is not asserted.
        idleUntil { sentTo("podcast/add_playtime").size == 3 }
        assertEquals(listOf("0", "46", "46"), sentTo("podcast/add_playtime").map { it["seconds_played"]!! }.sorted())
        assertEquals(episode.getString("_id"), sentTo("podcast/add_playtime")[0]["podcast_file_id"])
    }

    @Test
    fun eachEpisodeOpensWithItsOwnLikeAndAuthorControls() {
        // leo gets a podcast of his own, so the tab lists two podcasts and the test can check that
        // like and author controls follow each episode.
        podcastOf(recordedRoom("Leo live", owner = leo), owner = leo)
        val screen = main.findViewById<View>(R.id.fragment_container)
        main.binding!!.rlSearch.performClick()
        // tapText waits for the text, then climbs from the TextView up to the RecyclerView row and
        // clicks that row.
        tapText(screen, "nora's Podcast")
        tapText(screen, "Night owls (part 1)")
        var sheet = preparedPodcastSheet(main)
        assertEquals("0", sheet.tvLikeCount.text.toString())
        sheet.ivLikes.performClick()
        idleUntil { sheet.tvLikeCount.text.toString() == "1" }
        assertEquals(R.drawable.hart_fill, icon(sheet.ivLikes))
        // Reading episode_detail as leo confirms the like reached the backend and did not only
        // change the icon.
        assertTrue(act(leo, "podcast/episode_detail", mapOf("episode_id" to episode.getString("_id"))).getJSONObject("data").getBoolean("isLike"))

        // One back press closes the sheet to the episode list, as the single press further down
        // shows; the second returns to the podcast list.
        main.onBackPressed()
        main.onBackPressed()
        tapText(screen, "leo's Podcast")
        tapText(screen, "Leo live")
        sheet = preparedPodcastSheet(main)
        // On leo's own episode the message button is hidden, and the heart is empty, so the like
        // on nora's part 1 did not carry over.
        assertEquals(View.GONE, sheet.btnSendMessage.visibility)
        assertEquals(R.drawable.hart_strock, icon(sheet.ivLikes))

        main.onBackPressed()
        main.onBackPressed()
        tapText(screen, "nora's Podcast")
        tapText(screen, "Night owls (part 2)")
        sheet = preparedPodcastSheet(main)
        // On another author's episode, messaging and flagging are offered.
        assertEquals(View.VISIBLE, sheet.btnSendMessage.visibility)
        assertEquals(View.VISIBLE, sheet.ivFlagEpisode.visibility)

        main.onBackPressed()
        tapText(screen, "Night owls (part 1)")
        sheet = preparedPodcastSheet(main)
        // The filled heart on reopening part 1 comes from the stored like, not from the sheet's
        // earlier state.
        assertEquals(R.drawable.hart_fill, icon(sheet.ivLikes))
        sheet.ivLikes.performClick()
        idle(500)
        // sentTo counts every reaction post since setup, including the first like. A total of one
        // means this tap on an already filled heart posted nothing within 500 ms.
        assertEquals(1, sentTo("podcast/reaction").size)
    }

    @Test
    fun listenersChatOnAnEpisodeUntilTheAuthorBlocksThem() {
        val sheet = openEpisode(main)
        sheet.btnChat.performClick()
        assertEquals(View.VISIBLE, sheet.llPodcastChat.visibility)
        sheet.etMessage.setText("Lovely episode")
        // The send icon shows only once the message field holds text.
        assertEquals(View.VISIBLE, sheet.imgSend.visibility)
        sheet.imgSend.performClick()
        idleUntil { texts(sheet.rvRoomChat).contains("Lovely episode") }
        assertEquals("1", sheet.tvChatCount.text.toString())
        sheet.etMessage.setText("Typo here")
        sheet.imgSend.performClick()
        // The list and the counter update separately, so both are awaited before the next step.
        idleUntil { texts(sheet.rvRoomChat).contains("Typo here") && sheet.tvChatCount.text.toString() == "2" }

        tapText(sheet.rvRoomChat, "Typo here")
        // Tapping one's own message opens a dialog whose btnLeft deletes it. Afterwards only that
        // message goes and the counter drops back to 1.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnLeft).performClick()
        idleUntil { !texts(sheet.rvRoomChat).contains("Typo here") && sheet.tvChatCount.text.toString() == "1" }
        assertTrue(texts(sheet.rvRoomChat).contains("Lovely episode"))

        // The author blocks leo from the author's own device.
        FirebaseDatabase.getInstance().reference.child("podcast_block_user").child(episode.getString("_id")).push()
            .setValue(PodcastBlockUser(leo.getString("_id"), leo.get("voice_id").toString(), "leo", "1", "now"))
        // The new child under podcast_block_user for this episode id has to hide the chat button
        // and panel and show the block toast, all without a user action on this device.
        idleUntil { sheet.btnChat.visibility == View.GONE }
        assertEquals(View.GONE, sheet.llPodcastChat.visibility)
        assertEquals(main.getString(R.string.msg_block_for_chat), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theAuthorsPushAboutACommentOpensTheEpisodeChat() {
        // The podcast and the episode travel as JSON strings in the push data, the same way the
        // real notification carries them.
        val podcast = act(host, "podcast/podcast_episode", emptyMap()).getJSONArray("data").getJSONObject(0)
        val push = Bundle().apply {
            putString("gcm.n.e", "1"); putString("gcm.n.body", "Lovely episode"); putString("gcm.n.title", "Night owls (part 1)")
            mapOf("title" to "Night owls (part 1)", "type" to "22", "podcast" to podcast.toString(), "podcast_episode" to episode.toString())
                .forEach { (k, v) -> putString(k, v) }
        }
        // The push is addressed to the author, so the host is signed in. A redirect_screen of "0"
        // lets SplashScreen forward to MainActivity, as mainAs does in PeopleTest.
        signIn(host)
        Prefs.putString(SharedPrefClass.redirect_screen, "0")
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(push))
        // Exactly one notification is expected; single() fails if the push posted none or several.
        val tray = shadowOf(main.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // Starting SplashScreen with the intent saved in the notification's PendingIntent acts
        // like tapping it.
        val splash = Robolectric.buildActivity(SplashScreen::class.java, shadowOf(tray.contentIntent).savedIntent).setup().get()
        idleUntil { shadowOf(splash).peekNextStartedActivity() != null }
        val sheet = preparedPodcastSheet(follow(splash, MainActivity::class.java))
        assertEquals("Night owls (part 1)", sheet.tvEpisodesName.text.toString())
        // The push has to open the sheet with the chat panel already showing, not just the
        // episode.
        assertEquals(View.VISIBLE, sheet.llPodcastChat.visibility)
    }

    @Test
    fun flaggingAnEpisodeSendsTheReason() {
        val sheet = openEpisode(main)
        sheet.ivFlagEpisode.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // Submitting with no reason chosen is refused with a toast and posts nothing.
        dialog.findViewById<View>(R.id.btnSubmit).performClick()
        assertEquals("Please select valid reason.", ShadowToast.getTextOfLatestToast())
        // This row selects the "other" reason, which the free text then accompanies.
        dialog.findViewById<View>(R.id.linearLayout14).performClick()
        dialog.findViewById<EditText>(R.id.etOtherReason).setText("Stolen audio")
        dialog.findViewById<View>(R.id.btnSubmit).performClick()
        idleUntil { texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(main.getString(R.string.flag_success_msg)) }
        // Comparing the whole map checks that the flag post carries exactly these four fields and
        // nothing else.
        assertEquals(mapOf("user_id" to leo.getString("_id"), "podcast_episode_id" to episode.getString("_id"),
            "reason" to main.getString(R.string.other), "other_reason" to "Stolen audio"), sentTo("podcast/episodeflag").single())
    }

    @Test
    fun aSharedEpisodeLinkPlaysTheEpisode() {
        // imgMessage opens the system share chooser; sharedLink reads the text of the chooser's
        // wrapped intent.
        openEpisode(main).imgMessage.performClick()
        val link = sharedLink(main)
        assertTrue(link, link.endsWith("podcast_episode?podcast_episode_id=" + episode.getString("_id")))

        // The link is opened through SplashScreen with ACTION_VIEW, as the system would, and must
        // lead to the same episode.
        val opened = openLink(link)
        val sheet = preparedPodcastSheet(opened)
        assertEquals("Night owls (part 1)", sheet.tvEpisodesName.text.toString())
        sheet.tvUserName.performClick()
        // Tapping the author's name adds the profile fragment under its class-name tag.
        idleUntil { opened.supportFragmentManager.findFragmentByTag("OtherUserProfileFragment") != null }
    }

    @Test
    fun listenersMessageTheAuthorOrGoLiveAboutTheEpisode() {
        val sheet = openEpisode(main)
        // The chat extras identify the author: their user id, name and numeric voice_id.
        sheet.btnSendMessage.performClick()
        val chat = shadowOf(main).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
        assertEquals(host.getString("_id"), chat.getStringExtra("senderUserID"))
        assertEquals("nora", chat.getStringExtra("senderName"))
        assertEquals(host.getInt("voice_id"), chat.getIntExtra("senderID", 0))

        sheet.btnGoLive.performClick()
        val start = follow(main, StartRoomActivity::class.java)
        // Go live pre-fills a reply room. The title is "Re:" plus the author and the quoted
        // episode name, and the description is the room's "About Night owls" from recordedRoom.
        assertEquals("Re:nora \"Night owls (part 1)\"", start.findViewById<EditText>(R.id.etName).text.toString())
        assertEquals("About Night owls", start.findViewById<EditText>(R.id.etDescription).text.toString())
        assertFalse(start.isFinishing)
    }
}
