/*
 * Runs the room sheet as its host: the signed-in user creates a room and opens it from the home
 * feed, and a second registered user joins on the backend and as the Peer bob, so the host has
 * exactly one listener. Each test then uses one of the host's controls (mute, the raised-hand
 * queue, invite and remove, chat blocking, recording, closing) and checks three results together:
 * what the sheet shows, what bob received over RTM, and what the backend or Firebase now holds.
 * Ambassador rights come from a JVM property that is set before each test runs and cleared after
 * it.
 */
package com.solteren.app

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.google.firebase.database.FirebaseDatabase
import com.solteren.app.activity.StartRoomActivity
import com.solteren.app.models.RoomBlockUser
import com.solteren.app.models.RoomMessage
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The live room as its host runs it; a listener is [Peer] bob. */
@RunWith(RobolectricTestRunner::class)
class LiveRoomHostTest : LiveRoomBase() {
    init {
        // the backend's setting naming ambassadors, read when it starts
        System.setProperty("backend.ambassadors", "ambassador@example.com")
    }

    @After
    fun noAmbassadorSetting() {
        // System properties are shared by the whole JVM, so clearing this one keeps the ambassador
        // address from reaching test classes that run later.
        System.clearProperty("backend.ambassadors")
    }

    lateinit var me: JSONObject
    lateinit var roomId: String
    lateinit var bob: Peer

    /** I host "Evening set" from the home feed and listener bob is in the room. */
    fun hostWithListener(email: String = "maya@example.com") {
        me = register("maya", email)
        signIn(me)
        roomId = createRoom(me, "Evening set")
        joinFromHome("Evening set")
        val listener = register("bob")
        // bob joins on the backend first, so the room lists him, and then on RTM, where his
        // member_join announcement makes his tile appear in the listeners grid.
        post("rooms/join", mapOf("room_id" to roomId, "plateform" to "android"), listener.getString("auth_token"))
        bob = Peer(listener, "audience").join(roomId)
        // Waits until the grid shows exactly bob, so every test starts with the same single
        // listener.
        idleUntil { names(sheet.rvLisnear) == listOf("bob") }
    }

    /**
     * Writes a chat message into the room's Firebase node as bob, without going through the app;
     * push() gives each message its own key, so two calls add two rows.
     */
    fun bobSays(text: String, blockUserName: String = "") = FirebaseDatabase.getInstance().reference.child("live_room/$roomId").push()
        .setValue(RoomMessage(bob.user.getString("_id"), bob.voiceId, "", "bob", text, blockUserName, "${System.currentTimeMillis()}", ""))

    fun dialogButton(id: Int): TextView = latestDialog().findViewById(id)

    /**
     * Returns the backend's message for a join attempt, which tests compare with the wording for a
     * removed user or an ended room.
     */
    fun joinAnswer(who: JSONObject) = post("rooms/join", mapOf("room_id" to roomId), who.getString("auth_token")).getString("message")

    @Test
    fun startingARoomMakesMeItsHost() {
        me = register("maya")
        signIn(me)
        val start = Robolectric.buildActivity(StartRoomActivity::class.java, Intent().putExtra("from", "start")).setup().get()
        start.findViewById<TextView>(R.id.etName).text = "Evening set"
        start.findViewById<View>(R.id.tvStart).performClick()
        // Waits until StartRoomActivity has started its next screen, which follow then builds as
        // MainActivity.
        idleUntil { shadowOf(start).peekNextStartedActivity() != null }
        main = follow(start, MainActivity::class.java)
        // Starting the room must put the host alone in the speakers row.
        idleUntil { main.liveAudioChatActivity2 != null && names(sheet.rvSpicker) == listOf("maya") }
        assertEquals("Evening set", sheet.tvRoomName.text.toString())
        assertEquals("Close", sheet.tvLeaveChanel.text.toString())
        // With the default address the host has the raise-hand button but neither the flag button
        // nor the record button.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), listOf(sheet.btnRiseHandChat.visibility, sheet.btnFlag.visibility, sheet.btnRec.visibility))
        // The new room must appear in the dashboard's happening_now list.
        assertTrue(post("dashboard", mapOf(), me.getString("auth_token")).getJSONObject("data").getJSONArray("happening_now").toString().contains("Evening set"))
    }

    @Test
    fun theHostMutesAndUnmutesTheirMicrophone() {
        hostWithListener()
        sheet.btnMuteCall.performClick()
        // The confirm button is labelled with the next action, so while the host is unmuted it
        // reads as mute.
        assertEquals(main.getString(R.string.mute), dialogButton(R.id.btnYes).text.toString())
        click(latestDialog(), R.id.btnYes)
        // The host's mute is broadcast on the channel, and the mute icon on the sheet follows it.
        assertEquals("MuteMySelfWithSpeaker", bob.types().last())
        assertEquals(View.VISIBLE, sheet.ivMute.visibility)
        sheet.btnMuteCall.performClick()
        click(latestDialog(), R.id.btnYes)
        assertEquals("UnMuteMySelfWithSpeaker", bob.types().last())
        assertEquals(View.GONE, sheet.ivMute.visibility)
    }

    @Test
    fun theHostRejectsThenAcceptsARaisedHand() {
        hostWithListener()
        val hands = FirebaseDatabase.getInstance().reference.child("rise_hand_room/$roomId")
        // A raised hand is a row under rise_hand_room for the room; the badge counts the rows, so
        // one request shows a visible "1".
        hands.push().setValue(RoomMessage(bob.user.getString("_id"), bob.voiceId, "", "bob", "Requested to speak.", "", "11", ""))
        idle()
        assertEquals(listOf(View.VISIBLE, "1"), listOf(sheet.tvRiseHandChatCount.visibility, sheet.tvRiseHandChatCount.text.toString()))
        sheet.btnRiseHandChat.performClick()
        idle()
        assertEquals(View.VISIBLE, sheet.groupRiseHandChat.visibility)
        assertTrue(texts(sheet.rvRoomRiseHandChat).contains("bob"))
        // Rejecting removes the row from Firebase and sends bob nothing, so his peer messages stay
        // empty.
        sheet.rvRoomRiseHandChat.getChildAt(0).findViewById<View>(R.id.btnReject).performClick()
        idleUntil { node("rise_hand_room/$roomId").isEmpty() }
        assertEquals(listOf<String>(), bob.peerMessages)

        // A second request, with a different value in the time field, is written as a new row.
        hands.push().setValue(RoomMessage(bob.user.getString("_id"), bob.voiceId, "", "bob", "Requested to speak.", "", "12", ""))
        idleUntil { sheet.rvRoomRiseHandChat.childCount == 1 }
        // Accepting also removes the row, but sends bob a direct "Accepted Invitation:" message,
        // and the badge hides once the queue is empty.
        sheet.rvRoomRiseHandChat.getChildAt(0).findViewById<View>(R.id.btnAccept).performClick()
        idleUntil { node("rise_hand_room/$roomId").isEmpty() }
        assertEquals(listOf("Accepted Invitation:"), bob.peerMessages)
        assertEquals(View.GONE, sheet.tvRiseHandChatCount.visibility)
    }

    @Test
    fun theHostInvitesAListenerThenManagesThemAsASpeaker() {
        hostWithListener()
        // Tapping a listener's tile asks whether to invite that listener to speak; confirming
        // sends bob a direct message rather than a channel one.
        sheet.rvLisnear.getChildAt(0).performClick()
        assertTrue(shownTexts().contains("Invite bob to speak?"))
        click(latestDialog(), R.id.btnYes)
        assertEquals(listOf("Invite to speak"), bob.peerMessages)

        // bob accepts by announcing "SpeakMySelf" as a broadcaster, which moves his tile into the
        // speakers row.
        bob.send("SpeakMySelf", "broadcaster")
        // Looks the tile up again on every call, since the speakers row is rebound after each
        // message and an earlier view may no longer be bob's.
        val bobTile = { (0 until sheet.rvSpicker.childCount).map { sheet.rvSpicker.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tvUserName).text == "bob" } }
        idleUntil { names(sheet.rvSpicker).contains("bob") }
        bobTile().performClick()
        // The second button follows bob's state: while he is a muted speaker it offers un_mute,
        // and tapping it sends him "UnMute Audio With Speaker".
        assertEquals(main.getString(R.string.un_mute), dialogButton(R.id.btnButton2).text.toString())
        click(latestDialog(), R.id.btnButton2)
        assertEquals("UnMute Audio With Speaker", bob.peerMessages.last())

        // After bob announces that he is unmuted, the same button offers mute instead.
        bob.send("UnMuteMySelfWithSpeaker", "broadcaster")
        bobTile().performClick()
        assertEquals(main.getString(R.string.mute), dialogButton(R.id.btnButton2).text.toString())
        click(latestDialog(), R.id.btnButton1) // Remove
        // Removing a speaker asks them by direct message to mute; bob then completes the step down
        // by announcing "MuteMySelf" as audience, which puts him back in the listeners grid.
        assertEquals("Mute Audio", bob.peerMessages.last())
        bob.send("MuteMySelf", "audience")
        assertEquals(listOf("bob"), names(sheet.rvLisnear))
    }

    @Test
    fun theHostRemovesAListenerForAReason() {
        hostWithListener()
        sheet.rvLisnear.getChildAt(0).performClick()
        // Remove opens a reason form, which the test keeps in form because later submits must act
        // on that same dialog.
        click(latestDialog(), R.id.btnRemove)
        val form = latestDialog()
        // Submitting with no reason chosen is refused first; after choosing the reason at
        // linearLayout8, an empty description is refused next.
        click(form, R.id.btnSubmit)
        assertEquals("Please select valid reason.", ShadowToast.getTextOfLatestToast())
        click(form, R.id.linearLayout8)
        click(form, R.id.btnSubmit)
        assertEquals("Please provide description.", ShadowToast.getTextOfLatestToast())
        form.findViewById<TextView>(R.id.etOtherReason).text = "Shouting over everyone"
        click(form, R.id.btnSubmit)
        // Waits until bob receives "block user", then checks the host's toast and that the backend
        // refuses bob's rejoin.
        idleUntil { bob.peerMessages.contains("block user") }
        assertEquals("bob has been removed from the room", ShadowToast.getTextOfLatestToast())
        assertEquals("You were removed from this room", joinAnswer(bob.user))
    }

    @Test
    fun theHostBlocksAListenerFromTheChatAndDeletesTheirMessage() {
        hostWithListener()
        bobSays("buy my stuff")
        bobSays("hello")
        // The chat badge counts both messages before the chat panel is opened.
        idleUntil { sheet.tvChatCount.text.toString() == "2" }
        sheet.btnChat.performClick()
        idleUntil { sheet.rvRoomChat.childCount == 2 }
        // The block icon on the first row acts on that message's author, bob.
        sheet.rvRoomChat.getChildAt(0).findViewById<View>(R.id.ivBlock).performClick()
        assertTrue(shownTexts().contains("Do you want to block bob from the chat?"))
        click(latestDialog(), R.id.btnLeft)
        // Confirming stores a single block entry for the room holding bob's voice id, and his row
        // then shows the "is blocked" text.
        assertEquals(bob.voiceId, node("live_room_block_user/$roomId").single().getValue(RoomBlockUser::class.java)!!.blockUserVoiceId)
        idleUntil { texts(sheet.rvRoomChat).contains("bob " + main.getString(R.string.is_blocked)) }

        // Tapping the row offers to delete the message; confirming removes it from the room's
        // Firebase node.
        sheet.rvRoomChat.getChildAt(0).performClick()
        click(latestDialog(), R.id.btnLeft)
        idleUntil { node("live_room/$roomId").none { it.getValue(RoomMessage::class.java)!!.message == "buy my stuff" } }
    }

    @Test
    fun anAmbassadorHostRecordsTheRoom() {
        hostWithListener("ambassador@example.com")
        // The ambassador address gives the host a visible record button.
        assertEquals(View.VISIBLE, sheet.btnRec.visibility)
        sheet.btnRec.performClick()
        assertTrue(shownTexts().contains(main.getString(R.string.msg_record_room)))
        // Recording starts only after the confirm dialog; it is announced on the channel as
        // "start_recording", and the recording label and timer appear.
        click(latestDialog(), R.id.btnLeft)
        idleUntil { bob.types().contains("start_recording") }
        assertEquals("Recording Start", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(sheet.tvRecording.visibility, sheet.tvRecordingTime.visibility))

        // The second tap stops the recording with no dialog and announces "stop_recording".
        sheet.btnRec.performClick()
        idleUntil { bob.types().contains("stop_recording") }
        assertEquals("Recording Stop", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, sheet.tvRecording.visibility)
        // After the recording stops, the room is listed in the dashboard's roomsArray.
        assertTrue(post("dashboard", mapOf(), me.getString("auth_token")).getJSONObject("data").getJSONArray("roomsArray").toString().contains(roomId))
    }

    @Test
    fun theHostClosesTheRoomAfterTheEarlyWarning() {
        hostWithListener()
        // The first tap on the leave button shows an early warning, which btnClosed dismisses;
        // only the second tap asks whether to close the room.
        sheet.tvLeaveChanel.performClick()
        click(latestDialog(), R.id.btnClosed)
        sheet.tvLeaveChanel.performClick()
        assertTrue(shownTexts().contains(main.getString(R.string.want_close_room)))
        click(latestDialog(), R.id.btnYes)
        // Closing hides the sheet, sends "closeRoom" as the last channel message, and makes the
        // backend answer a join with "This room has ended".
        idleUntil { sheet.root.visibility == View.GONE }
        assertEquals("closeRoom", bob.types().last())
        assertEquals("This room has ended", joinAnswer(bob.user))
    }

    @Test
    fun closingWhileRecordingStopsTheRecordingFirst() {
        hostWithListener("ambassador@example.com")
        // The recording is running when the close begins.
        sheet.btnRec.performClick()
        click(latestDialog(), R.id.btnLeft)
        idleUntil { bob.types().contains("start_recording") }
        sheet.tvLeaveChanel.performClick()
        click(latestDialog(), R.id.btnClosed)
        sheet.tvLeaveChanel.performClick()
        click(latestDialog(), R.id.btnYes)
        idleUntil { sheet.root.visibility == View.GONE }
        // "closeRoom" is still the last channel message, and the room still reaches roomsArray, so
        // the recording is stopped before the room closes.
        assertEquals("closeRoom", bob.types().last())
        assertTrue(post("dashboard", mapOf(), me.getString("auth_token")).getJSONObject("data").getJSONArray("roomsArray").toString().contains(roomId))
    }
}
