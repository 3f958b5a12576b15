/*
 * Tests one's own profile and other users' profiles: following, the voice memo, flagging a user,
 * an account deleted meanwhile, and the relationship grids. Other accounts act through the backend
 * with does, as if from another device. The signed-in user drives MainActivity with tap and
 * tapRow, which wait until no spinner dialog covers the screen. Follows are checked both on screen
 * and by asking the backend for follower names. The default time zone is captured and restored
 * around each test because one test changes it.
 */
package com.solteren.app

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solteren.app.activity.FollowersActivity
import com.solteren.app.activity.OpenRelationSheepActivity
import com.solteren.app.activity.OtherUserProfileActivity
import com.solteren.app.fragment.OtherUserPodcastEpisodeFragment
import com.solteren.app.fragment.OtherUserProfileFragment
import com.solteren.app.fragment.ProfileFragment
import com.solteren.app.fragment.SearchFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class ProfileTest : PeopleTest() {

    /**
     * does puts the asker's user_id first, and this pair then replaces it, because Map.plus keeps
     * the later value. So the request asks for the followers of of, authenticated with asker's
     * token.
     */
    private fun followerNames(of: org.json.JSONObject, asker: org.json.JSONObject) =
        asker.does("get_followers", "user_id" to of.getString("_id")).getJSONArray("data").let { a -> (0 until a.length()).map { a.getJSONObject(it).getString("username") } }

    /** [user] records a live room and makes a podcast of it. */
    private fun recordedPodcast(user: org.json.JSONObject, room: String) {
        val id = user.does("rooms/create_room_by_user", "name" to room, "interests" to "4", "is_public" to "1", "plateform" to "android")
            .getJSONObject("data").getString("_id")
        user.does("recording/start", "cname" to id)
        user.does("recording/stop", "cname" to id)
        user.does("podcast/convert_recorded_room_into_podcast", "room_id" to id)
    }

    /**
     * JUnit makes a new instance per test, so this captures the zone before any test changes it.
     */
    private val zone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    @Test
    fun ownProfileShowsTheCardAndListsFollowersWhoseProfilesCanBeFollowedBackAndPlayed() {
        val (me, main) = signedIn("ana", extra = mapOf("bio" to "Jazz and tea", "website" to "https://ana.example"))
        val ben = account("ben")
        // ben follows ana before her profile opens, so the card should read 1 follower and 0
        // following.
        ben.does("make_follow", "follow_user_id" to me.getString("_id"))
        recordedPodcast(ben, "Night talk")

        tap(main.binding!!.rlProfile)
        idleUntil { (main.shown() as? ProfileFragment)?.binding?.tvName?.text.toString() == "ana" }
        val card = (main.shown() as ProfileFragment).binding!!
        assertEquals("Jazz and tea", card.tvBio.text.toString())
        assertEquals("https://ana.example", card.tvwebSite.text.toString())
        assertEquals("1" to "0", card.tvFollowers.text.toString() to card.tvFollowing.text.toString())
        // The default interests "1,4,5" are shown as these three titles, in this order.
        assertEquals(listOf("Relationships", "Music", "Technology"), texts(card.vContainer))

        tap(card.llFollowing)
        val following = follow(main, FollowersActivity::class.java)
        idleUntil { following.binding!!.tvNoYet.visibility == View.VISIBLE }
        assertEquals("Not following anyone yet", following.binding!!.tvNoYet.text.toString())

        tap(card.llFollower)
        val followers = follow(main, FollowersActivity::class.java)
        assertEquals("Followers", followers.binding!!.tvTitle.text.toString())
        // Following back from the followers list opens ben's profile in its own activity.
        tapRow(followers.binding!!.recyclerView, "ben")
        val profile = follow(followers, OtherUserProfileActivity::class.java)
        idleUntil { profile.binding!!.tvName.text.toString() == "ben" }
        assertEquals("Follow", profile.binding!!.tvfolloUnfollow.text.toString())
        tap(profile.binding!!.tvfolloUnfollow)
        idleUntil { profile.binding!!.tvfolloUnfollow.text.toString() == "Following" }
        // The backend, asked with ana's token, now lists ana as ben's only follower.
        assertEquals(listOf("ana"), followerNames(ben, me))

        tapRow(profile.binding!!.recordedRoomRecyclerView, "Night talk")
        // Recording and podcast rows start MainActivity. backToMain hands that intent to the
        // existing MainActivity as onNewIntent, which then opens the room or podcast.
        backToMain(profile)
        idleUntil { main.recordedRoomDetailActivity != null }
        tapRow(profile.binding!!.rcvPodcast, "ben's Podcast")
        backToMain(profile)
        idleUntil { main.shown() is OtherUserPodcastEpisodeFragment }
    }

    @Test
    fun theOwnVoiceMemoPlaysAndPausesWithItsTimer() {
        val me = account("kai")
        // The memo is uploaded as a 64-byte multipart file, because account and does only send
        // form fields.
        val memo = okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
            .addFormDataPart("voice_memo", "memo.wav", ByteArray(64).toRequestBody("audio/wav".toMediaType())).build()
        okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(server.baseUrl() + "update_profile_v2")
            .header("auth_token", me.getString("auth_token")).post(memo).build()).execute().close()
        val url = me.does("get_porfile", "logged_user_id" to me.getString("_id")).getJSONObject("data").getString("voice_memo")
        // 600000 ms is ten minutes, shown as 10:00 before playback. A zero preparation delay lets
        // playback start on the tap.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(600_000, 0))
        val main = mainAs(me)

        tap(main.binding!!.rlProfile)
        idleUntil { (main.shown() as? ProfileFragment)?.binding?.timerView?.text.toString() == "10:00" }
        val card = (main.shown() as ProfileFragment).binding!!
        assertEquals(View.VISIBLE, card.llaudioPlay.visibility)
        tap(card.playView)
        assertEquals(R.drawable.pause, shadowOf(card.playView.drawable).createdFromResId)
        // While playing, the timer shows elapsed time, so 00:02 after two seconds.
        idleUntil { card.timerView.text.toString() == "00:02" }
        tap(card.playView)
        assertEquals(R.drawable.play_button, shadowOf(card.playView.drawable).createdFromResId)
    }

    @Test
    fun aSuggestedUsersProfileShowsTheirCardRoomsRecordingsAndPodcastsAndIsFollowedAndUnfollowed() {
        val (me, main) = signedIn("cleo")
        val dan = account("dan", "4,8,9", mapOf("bio" to "Drummer"))
        // The schedule date is formatted in UTC, two hours ahead. For example, at 10:00 UTC it
        // becomes "…12:00:00", which is still in the future in any zone.
        val inTwoHours = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(Date(System.currentTimeMillis() + 2 * 3_600_000L))
        dan.does("rooms/schedule", "name" to "Drum circle", "desc" to "Bring sticks", "interests" to "4", "schedule_date" to inTwoHours)
        // The device zone changes only after the date is formatted, so the upcoming room still has
        // to appear while the phone is set to Tokyo. restoreZone undoes this.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"))
        recordedPodcast(dan, "Late jam")

        tap(main.binding!!.rlProfile)
        // Waiting for the profile to be resumed ensures imgSearch belongs to a live fragment
        // before it is tapped.
        idleUntil { main.shown() is ProfileFragment && main.shown()!!.isResumed }
        tap(main.shown()!!.find(R.id.imgSearch))
        idleUntil { main.shown() is SearchFragment }
        tapRow(main.shown()!!.find(R.id.searchRecyclerview), "dan")

        idleUntil { (main.shown() as? OtherUserProfileFragment)?.binding?.tvName?.text.toString() == "dan" }
        val card = (main.shown() as OtherUserProfileFragment).binding!!
        // The profile loads the upcoming rooms separately, so the test waits for the one scheduled
        // room before asserting.
        idleUntil { card.llUpcomingRooms.visibility == View.VISIBLE && card.rvUpcomingRooms.childCount == 1 }
        assertEquals("Drummer", card.tvBio.text.toString())
        assertEquals(listOf("Music", "Sports", "Comedy"), texts(card.vContainer))
        assertTrue(rowTexts(card.rvUpcomingRooms)[0].contains("Drum circle"))
        assertEquals(View.VISIBLE, card.imgsetting.visibility)

        // Follow and unfollow are each checked on the button label and then against the backend's
        // follower list.
        tap(card.tvfolloUnfollow)
        idleUntil { card.tvfolloUnfollow.text.toString() == "Following" }
        assertEquals(listOf("cleo"), followerNames(dan, me))
        tap(card.tvfolloUnfollow)
        idleUntil { card.tvfolloUnfollow.text.toString() == "Follow" }
        assertEquals(emptyList<String>(), followerNames(dan, me))

        tapRow(card.recordedRoomRecyclerView, "Late jam")
        idleUntil { main.recordedRoomDetailActivity != null }
        // Inside MainActivity, unlike OtherUserProfileActivity, these rows open directly without a
        // new intent.
        tapRow(card.rcvPodcast, "dan's Podcast")
        idleUntil { main.shown() is OtherUserPodcastEpisodeFragment }
    }

    @Test
    fun flaggingAUserAsksForAReasonAndADescriptionThenThanks() {
        signedIn("eve")
        val (_, profile) = openProfile(account("finn"))

        tap(profile.binding!!.flagUser)
        val flag = dialog()
        // As with podcast flags, the reason is checked before the description, and each failure is
        // reported by a toast.
        tap(flag.findViewById(R.id.btnSubmit))
        assertEquals("Please select valid reason.", toast())
        tap(flag.findViewById(R.id.linearLayout9))
        tap(flag.findViewById(R.id.btnSubmit))
        assertEquals("Please provide description.", toast())
        flag.findViewById<EditText>(R.id.etOtherReason).setText("Spam links in bio")
        tap(flag.findViewById(R.id.btnSubmit))
        // The thank-you arrives in a different dialog, so the test waits until the latest dialog
        // is no longer the flag dialog.
        idleUntil { dialog() !== flag && dialog().findViewById<TextView>(R.id.tvTitle)?.text.toString() == "Thank you" }
    }

    @Test
    fun theProfileOfAnAccountDeletedMeanwhileSaysItIsGone() {
        val (me, main) = signedIn("uma")
        val vic = account("vic")
        // The follow puts a "New follower" notification in uma's list before vic's account is
        // deleted.
        vic.does("make_follow", "follow_user_id" to me.getString("_id"))
        tap(main.binding!!.rlNotification)
        val list = main.shown()!!.find<RecyclerView>(R.id.recyclerView)
        idleUntil { list.childCount == 1 }
        vic.does("users/delete")

        tapRow(list, "New follower")
        // Opening the deleted follower's profile must end in this toast, and the test then waits
        // until every dialog, spinners included, has closed.
        idleUntil { toast() == "User not found" }
        idleUntil { ShadowDialog.getShownDialogs().none { it.isShowing } }
    }

    @Test
    fun theSpeakerAndListenerGridsShowARowPerUserTheyHold() {
        // Started without extras, both grids get adapters that hold no rows.
        val grids = Robolectric.buildActivity(OpenRelationSheepActivity::class.java).setup().get().binding!!
        idleUntil { grids.rvLisnear.adapter != null }
        assertEquals(listOf(0, 0), listOf(grids.rvSpicker.adapter!!.itemCount, grids.rvLisnear.adapter!!.itemCount))
    }
}
