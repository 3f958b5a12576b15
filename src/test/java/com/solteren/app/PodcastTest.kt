/*
 * Covers podcast lists rather than playback: the podcast tab, one podcast's episode page, sharing
 * and flagging a podcast, and reaching podcasts from settings and from a profile. Before each test
 * the host nora records a one-track room, "Night owls", and converts it into a podcast. Most tests
 * then register and sign in leo and open MainActivity. They move through screens with rlSearch,
 * tapRow and waitFor from PodcastAreaTest, and the flag test reads the form posts that
 * PodcastAreaTest logs.
 */
package com.solteren.app

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.solteren.app.activity.ProfileSettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The podcast tab, a podcast's episodes, sharing and flagging it, my and other users' podcasts. */
@RunWith(RobolectricTestRunner::class)
class PodcastTest : PodcastAreaTest() {
    lateinit var podcast: org.json.JSONObject

    @Before
    fun hostPublishesAPodcast() {
        newHost()
        // With one track, the episode keeps the plain room name, with no "(part 1)" suffix.
        podcast = podcastOf(recordedRoom("Night owls"))
    }

    @Test
    fun thePodcastTabListsPodcastsAndOpensOneWithItsEpisodes() {
        signIn(register("leo"))
        val main = openMain()
        main.binding!!.rlSearch.performClick()
        // rlSearch opens the podcast tab, where each podcast row shows its author's name.
        waitFor(main, "nora's Podcast")
        assertTrue(shows(main, "nora"))

        tapRow(main, R.id.rvPodCast)
        waitFor(main, "Rooms recorded by nora")
        // The interest tag is read back from the podcast the backend returned, so the test does
        // not hard-code its title.
        val tag = podcast.getJSONArray("interests").getJSONObject(0).getString("title")
        assertTrue(shows(main, tag))
        waitFor(main, "Night owls")

        // On the podcast page, imgSearch leads back to the podcast list.
        main.findViewById<View>(R.id.imgSearch).performClick()
        idleUntil { !shows(main, "Rooms recorded by nora") && shows(main, "nora's Podcast") }
    }

    @Test
    fun aSharedPodcastLinkOpensThePodcast() {
        signIn(register("leo"))
        val main = openMain()
        main.binding!!.rlSearch.performClick()
        tapRow(main, R.id.rvPodCast)
        waitFor(main, "Rooms recorded by nora")
        main.findViewById<View>(R.id.imgMessage).performClick()
        val link = sharedLink(main)
        // A podcast link differs from an episode link in its path and query key:
        // "podcast?podcast_id=".
        assertTrue(link, link.endsWith("podcast?podcast_id=" + podcast.getString("_id")))

        val opened = openLink(link)
        waitFor(opened, "Rooms recorded by nora")
    }

    @Test
    fun flaggingAPodcastNeedsAReasonAndADescription() {
        signIn(register("leo"))
        val main = openMain()
        main.binding!!.rlSearch.performClick()
        tapRow(main, R.id.rvPodCast)
        waitFor(main, "Rooms recorded by nora")
        main.findViewById<View>(R.id.flagPodCast).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val submit = dialog.findViewById<View>(R.id.btnSubmit)

        // The dialog checks the reason first, then the description. The linearLayout9 reason
        // cannot be sent without text, and it is posted as the inappropriate_content string.
        submit.performClick()
        assertEquals("Please select valid reason.", ShadowToast.getTextOfLatestToast())
        dialog.findViewById<View>(R.id.linearLayout9).performClick()
        submit.performClick()
        assertEquals("Please provide description.", ShadowToast.getTextOfLatestToast())
        dialog.findViewById<EditText>(R.id.etOtherReason).setText("Spam in every episode")
        submit.performClick()

        // The thank-you text appears in a new dialog, so the test searches the latest one.
        idleUntil { texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(main.getString(R.string.thank_you)) }
        val flag = sentTo("podcast/podcastflag").single()
        assertEquals(main.getString(R.string.inappropriate_content), flag["reason"])
        assertEquals(podcast.getString("_id"), flag["podcast_id"])
    }

    @Test
    fun myPodcastsOpenFromTheSettingsAndPlayMyOwnEpisode() {
        // The host opens their own podcasts from ProfileSettingActivity, which starts
        // MainActivity.
        signIn(host)
        val settings = Robolectric.buildActivity(ProfileSettingActivity::class.java).setup().get()
        settings.findViewById<View>(R.id.llMyPodcast).performClick()
        val main = follow(settings, MainActivity::class.java)
        waitFor(main, "nora's Podcast")

        tapRow(main, R.id.rvPodCast)
        waitFor(main, "Rooms recorded by nora")
        assertEquals("nora", main.findViewById<TextView>(R.id.tvUserName).text.toString())
        tapRow(main, R.id.rcvEpisodes)
        val sheet = preparedPodcastSheet(main)
        assertEquals("Night owls", sheet.tvEpisodesName.text.toString())
        // On one's own episode the sheet hides messaging the author and flagging.
        assertEquals(View.GONE, sheet.btnSendMessage.visibility)
        assertEquals(View.GONE, sheet.ivFlagEpisode.visibility)
    }

    @Test
    fun anotherUsersPodcastsOpenFromTheirProfile() {
        signIn(register("leo"))
        val main = openMain()
        main.binding!!.rlSearch.performClick()
        tapRow(main, R.id.rvPodCast)
        waitFor(main, "Rooms recorded by nora")
        // Tapping the author's name opens their profile, whose rcvPodcast lists their podcasts.
        main.findViewById<View>(R.id.tvUserName).performClick()

        tapRow(main, R.id.rcvPodcast)
        // Waiting for the fragment's view makes sure the episode list exists before tapRow looks
        // for rcvEpisodes.
        idleUntil { main.supportFragmentManager.findFragmentByTag("OtherUserPodcastEpisodeFragment")?.view != null }
        assertEquals("nora", main.findViewById<TextView>(R.id.tvUserName).text.toString())
        tapRow(main, R.id.rcvEpisodes)
        assertEquals("Night owls", preparedPodcastSheet(main).tvEpisodesName.text.toString())
    }
}
