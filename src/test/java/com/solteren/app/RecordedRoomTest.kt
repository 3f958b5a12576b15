/*
 * Robolectric tests that drive the recorded-room screens of MainActivity against the backend the
 * base class provides. Before each test the host records a room with two tracks, and a second
 * account then lists, plays, likes, chats in, flags, hides, converts or shares that room. Server
 * state is read back through the morerooms listing in roomSeenBy, and the app's outgoing requests
 * through sentTo. openRoom and preparedRoomSheet keep the order every test relies on: wait for a
 * list fragment, tap the room's row, then wait until the bottom sheet is bound and playable before
 * touching it.
 */
package com.solteren.app

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.firebase.database.FirebaseDatabase
import com.pixplicity.easyprefs.library.Prefs
import com.solteren.app.activity.ProfileSettingActivity
import com.solteren.app.adaptor.RecordingAdapter
import com.solteren.app.databinding.ActivityRecordedRoomDetailBinding
import com.solteren.app.models.RoomMessage
import com.solteren.app.utility.SharedPrefClass
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Recorded rooms: more and my recorded rooms, the recorded-room sheet, its like, chat, flag, hide, convert and link. */
@RunWith(RobolectricTestRunner::class)
class RecordedRoomTest : PodcastAreaTest() {
    /**
     * Id of the host's room, matched against room_id in listings and in sent requests.
     */
    lateinit var room: String
    /**
     * The room's tracks in listing order; track(0) and track(1) index into this array.
     */
    lateinit var tracks: JSONArray
    lateinit var leo: JSONObject

    /**
     * Runs before each test, so every test starts with the host's two-track room and a registered
     * listener who has not signed in yet.
     */
    @Before
    fun hostRecordsARoom() {
        newHost()
        room = recordedRoom("Night owls", tracks = 2)
        leo = register("leo")
        // Tracks are read from the listing as the listener sees it, so their ids match what the
        // app later reports; the double bang fails setup outright if the room is not listed.
        tracks = roomSeenBy(leo)!!.getJSONArray("recodingData")
        // Each track path is made playable with length 10; the 0:10 duration label and the switch
        // to the next track after ten seconds of play depend on it.
        for (i in 0 until tracks.length()) playable(tracks.getJSONObject(i).getString("path"), 10)
    }

    /** The room as morerooms shows it to [who], or null when it is not listed. */
    private fun roomSeenBy(who: JSONObject): JSONObject? {
        // Returns the first entry whose room_id matches; the null result doubles as the
        // hidden-room check in the hide test.
        val list = act(who, "morerooms", emptyMap()).getJSONObject("data").getJSONArray("roomsArray")
        return (0 until list.length()).map { list.getJSONObject(it) }.firstOrNull { it.getString("room_id") == room }
    }

    /**
     * Server id of track i, compared with recording_id in the flag and playtime requests.
     */
    private fun track(i: Int) = tracks.getJSONObject(i).getString("_id")

    /** Home, "load more" recorded rooms, then the room's row into the recorded-room sheet, prepared. */
    private fun openFromMoreRooms(main: MainActivity): ActivityRecordedRoomDetailBinding {
        main.findViewById<View>(R.id.btnLoadMoreRecordedRoom).performClick()
        return openRoom(main, "Night owls")
    }

    private fun openRoom(main: MainActivity, name: String): ActivityRecordedRoomDetailBinding {
        // Accepts either list fragment tag because the same helper opens rooms from the more-rooms
        // list and from the user's own list reached through settings.
        idleUntil { main.supportFragmentManager.findFragmentById(R.id.fragment_container)?.tag.let { it == "MoreRecordRoomFragment" || it == "UserRecordRoomFragment" } }
        tapText(main.findViewById(R.id.fragment_container), name)
        return preparedRoomSheet(main)
    }

    private fun preparedRoomSheet(main: MainActivity): ActivityRecordedRoomDetailBinding {
        val sheet = main.binding!!.recordedRoomBottomSheet
        // The sheet counts as ready only once the detail object is set and its play button is
        // visible, since callers click ivPlay and read labels right after this returns.
        idleUntil { main.recordedRoomDetailActivity != null && sheet.ivPlay.visibility == View.VISIBLE }
        return sheet
    }

    @Test
    fun moreRecordedRoomsPlayARoomTrackAfterTrack() {
        signIn(leo)
        val main = openMain()
        main.findViewById<View>(R.id.btnLoadMoreRecordedRoom).performClick()
        // Waits for the row's tag line built from the first interest title, so the list has
        // rendered before the icon's visibility is checked.
        waitFor(main, "TAGS: " + roomSeenBy(leo)!!.getJSONArray("interests").getJSONObject(0).getString("title"))
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.ivAmb).visibility)
        val sheet = openRoom(main, "Night owls")
        assertEquals("nora's Recorded Room", sheet.tvID.text.toString())
        assertEquals("About Night owls", sheet.tvDescription.text.toString())
        assertEquals("0:10", sheet.songTotalDurationLabel.text.toString())

        // Plays for 3.5 s and then pauses; the current-position label reads 0:03 at that point.
        sheet.ivPlay.performClick()
        idle(3500)
        sheet.ivPlay.performClick()
        assertEquals("0:03", sheet.songCurrentDurationLabel.text.toString())
        // Resuming for 7.5 s more runs past the end of the ten-second first track (3.5 + 7.5 =
        // 11), so the adapter's playPosition moves to 1, the second track.
        sheet.ivPlay.performClick()
        idle(7500)
        val adapter = sheet.rvRecording.adapter as RecordingAdapter
        assertEquals(1, adapter.playPosition)
        // The sheet is prepared again for the second track before its play button is used.
        val second = preparedRoomSheet(main)
        // A RecyclerView binds no view holders until it is measured and laid out, so this forced
        // layout is what lets findViewHolderForAdapterPosition return a row.
        val rows = sheet.rvRecording.apply { measure(0, 0); layout(0, 0, 1080, 2000) }
        assertEquals(listOf("Recording 1", "Recording 2"), texts(rows))
        assertEquals(View.VISIBLE, rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.ivPlay).visibility)
        // The second track runs for about two more seconds, and closing the sheet must then clear
        // recordedRoomDetailActivity.
        second.ivPlay.performClick()
        idle(2050)
        sheet.closRecordRoom.performClick()
        assertNull(main.recordedRoomDetailActivity)
        // Playtime reports can arrive after the close, so the test waits for all five; sorting
        // compares them without depending on arrival order. It expects three reports for the first
        // track (0, 3, 3) and two for the second (0, 2).
        idleUntil { sentTo("recording/add_playtime").size == 5 }
        assertEquals(listOf("0 " + track(0), "3 " + track(0), "3 " + track(0), "0 " + track(1), "2 " + track(1)).sorted(),
            sentTo("recording/add_playtime").map { it["seconds_played"] + " " + it["recording_id"] }.sorted())
        // Only the last report's room_id is checked against the room.
        assertEquals(room, sentTo("recording/add_playtime").last()["room_id"])
    }

    @Test
    fun listenersLikeAndChatOnARecordedRoom() {
        signIn(leo)
        val main = openMain()
        val sheet = openFromMoreRooms(main)
        // The like count rises to 1, and the server then marks the room as liked for this
        // listener.
        sheet.ivLikes.performClick()
        idleUntil { sheet.tvLikeCount.text.toString() == "1" }
        assertTrue(roomSeenBy(leo)!!.getBoolean("isLike"))

        sheet.btnChat.performClick()
        for (text in listOf("What a night", "Oops")) {
            sheet.etMessage.setText(text)
            sheet.imgSend.performClick()
            idleUntil { texts(sheet.rvRoomChat).contains(text) }
        }
        idleUntil { sheet.tvChatCount.text.toString() == "2" }
        // Two messages were sent, yet chatInitiate went out exactly once and carried only the room
        // id.
        assertEquals(listOf(mapOf("room_id" to room)), sentTo("rooms/chatInitiate"))
        // Tapping a message opens a dialog whose left button removes it, which brings the count
        // back to 1 while the other message stays.
        tapText(sheet.rvRoomChat, "Oops")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnLeft).performClick()
        idleUntil { sheet.tvChatCount.text.toString() == "1" }
        assertTrue(texts(sheet.rvRoomChat).contains("What a night"))
    }

    @Test
    fun aChatMessageShowsTheMinuteItWasSent() = inZone("UTC") {
        // The host's message is written straight into the room's chat node before the listener
        // opens the sheet.
        FirebaseDatabase.getInstance().reference.child("recorded_room").child(room).push()
            .setValue(RoomMessage(host.getString("_id"), host.get("voice_id").toString(), "", "nora", "Welcome", "", "1704099630000", ""))
        signIn(leo)
        val sheet = openFromMoreRooms(openMain())
        sheet.btnChat.performClick()
        idleUntil { texts(sheet.rvRoomChat).contains("Welcome") }
        assertTrue(texts(sheet.rvRoomChat).toString(), texts(sheet.rvRoomChat).contains("01/01/24, 09:00 AM"))
    }

    @Test
    fun aPrivateProfileSeesNoRoomChat() {
        FirebaseDatabase.getInstance().reference.child("recorded_room").child(room).push()
            .setValue(RoomMessage(host.getString("_id"), host.get("voice_id").toString(), "", "nora", "Welcome", "", "1", "now"))
        signIn(leo)
        // Marks the signed-in listener's profile as private before the sheet opens.
        Prefs.putString(SharedPrefClass.is_profile_visible, "false")
        val sheet = openFromMoreRooms(openMain())
        // The pause lets chat loading run, so the button and count are checked only after they had
        // a chance to appear.
        idle(500)
        assertEquals(View.GONE, sheet.btnChat.visibility)
        assertEquals(View.GONE, sheet.tvChatCount.visibility)
    }

    /** The own room, liked, comes after another room in the same sheet: none of that room's taps stay. */
    @Test
    fun listenersFlagTheTrackTheyHearButNotTheirOwnRoom() {
        // The listener's own room is created and liked through the API, so its like count is
        // already 1 before the sheet shows it.
        val own = recordedRoom("Leo live", owner = leo)
        act(leo, "recording/reaction", mapOf("room_id" to own, "reaction_type" to "heart"))
        // Makes the own room's single track playable; the track is found through the listener's
        // user_recording list.
        playable(act(leo, "recording/user_recording", emptyMap()).getJSONArray("data").getJSONObject(0).getJSONArray("recordingsData").getJSONObject(0).getString("path"), 10)
        signIn(leo)
        val main = openMain()
        main.findViewById<View>(R.id.btnLoadMoreRecordedRoom).performClick()
        var sheet = openRoom(main, "Night owls")
        assertEquals(View.VISIBLE, sheet.flagRecordRoom.visibility)
        // Selecting the second row makes it the track the flag applies to, which the check on
        // recording_id equal to track(1) confirms.
        tapText(sheet.rvRecording, "Recording 2")
        sheet.flagRecordRoom.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // Picking a reason on its own is refused until a description is typed.
        dialog.findViewById<View>(R.id.linearLayout8).performClick()
        dialog.findViewById<View>(R.id.btnSubmit).performClick()
        assertEquals("Please provide description.", ShadowToast.getTextOfLatestToast())
        dialog.findViewById<EditText>(R.id.etOtherReason).setText("Hate speech at 2:00")
        dialog.findViewById<View>(R.id.btnSubmit).performClick()
        // Success shows as a dialog that contains the flag success message.
        idleUntil { texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(main.getString(R.string.flag_success_msg)) }
        assertEquals(track(1), sentTo("recording/flag").single()["recording_id"])
        // The reason sent is the harassment string resource belonging to the tapped option.
        assertEquals(main.getString(R.string.intolerance_harrassment), sentTo("recording/flag").single()["reason"])
        sheet.closRecordRoom.performClick()

        // The own room reopens in the same sheet object, so any state left over from the other
        // room would show up here.
        sheet = openRoom(main, "Leo live")
        assertEquals(View.GONE, sheet.flagRecordRoom.visibility)
        // On the own room, tapping the profile picture and the like button has no effect: the list
        // fragment stays, no reaction request is sent and the count stays at the 1 set through the
        // API.
        sheet.ivUserProfile.performClick()
        sheet.ivLikes.performClick()
        // Idling the looper and sleeping the thread give both queued and background responses time
        // to land before the test asserts that nothing happened.
        idle(300); Thread.sleep(300)
        assertEquals("MoreRecordRoomFragment", main.supportFragmentManager.findFragmentById(R.id.fragment_container)?.tag)
        assertEquals(emptyList<Any>(), sentTo("recording/reaction"))
        assertEquals("1", sheet.tvLikeCount.text.toString())
    }

    @Test
    fun myRecordedRoomsHideAndShowMyRecording() {
        signIn(host)
        // Here the own room is reached through the my-recorded-rooms entry in settings, which
        // hands over to MainActivity.
        val settings = Robolectric.buildActivity(ProfileSettingActivity::class.java).setup().get()
        settings.findViewById<View>(R.id.llMyRecordedRoom).performClick()
        val main = follow(settings, MainActivity::class.java)
        val sheet = openRoom(main, "Night owls")
        // Only the owner's sheet shows the hide option, and its label flips with each toggle.
        assertEquals(View.VISIBLE, sheet.llHideRoom.visibility)
        assertEquals(main.getString(R.string.don_t_show_my_recording), sheet.btnHide.text.toString())

        sheet.llHideRoom.performClick()
        idleUntil { sheet.btnHide.text.toString() == main.getString(R.string.show_my_recording) }
        assertEquals("Your recording is now hidden", ShadowToast.getTextOfLatestToast())
        // While hidden, the room drops out of the other account's listing, and it returns once it
        // is shown again.
        assertNull(roomSeenBy(leo))
        sheet.llHideRoom.performClick()
        idleUntil { sheet.btnHide.text.toString() == main.getString(R.string.don_t_show_my_recording) }
        assertTrue(roomSeenBy(leo) != null)
    }

    @Test
    fun hostsConvertTheirRecordedRoomIntoAPodcast() {
        signIn(host)
        val main = openMain()
        val sheet = openFromMoreRooms(main)
        // Converting hides the button, and the listener's podcast list then starts with a podcast
        // under the host's name.
        assertEquals(View.VISIBLE, sheet.llConvertToPodcast.visibility)
        sheet.llConvertToPodcast.performClick()
        idleUntil { sheet.llConvertToPodcast.visibility == View.GONE }
        assertEquals("Your room is now a podcast episode", ShadowToast.getTextOfLatestToast())
        val list = act(leo, "get_podcast_list", emptyMap()).getJSONArray("data")
        assertEquals("nora's Podcast", list.getJSONObject(0).getString("name"))
    }

    @Test
    fun aSharedRecordingLinkPlaysTheRoom() {
        signIn(leo)
        val main = openMain()
        openFromMoreRooms(main).llShareRoom.performClick()
        // The shared link ends with the recording-room path that carries this room's id.
        val link = sharedLink(main)
        assertTrue(link, link.endsWith("recording_room?recording_room_id=$room"))

        // Opening the link starts a fresh MainActivity whose sheet shows the same room, still
        // unliked; a like made there is stored as exactly one user reaction.
        val opened = openLink(link)
        val sheet = preparedRoomSheet(opened)
        assertEquals("Night owls", sheet.tvName.text.toString())
        assertEquals("0", sheet.tvLikeCount.text.toString())
        sheet.ivLikes.performClick()
        idleUntil { sheet.tvLikeCount.text.toString() == "1" }
        assertEquals(1, roomSeenBy(leo)!!.getJSONArray("user_reactions").length())
    }
}
