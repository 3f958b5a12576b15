/*
 * Lives in a room as a listener: the room owner is a Peer that joins the RTM channel before the
 * signed-in listener taps the room in the home feed. Each test drives the sheet, its dialogs, the
 * chat or a push and checks the result in three places: the sheet's views and toasts, what the
 * host Peer received on the channel or directly, and the Firebase nodes or backend answers. Host
 * actions the app must react to, such as invitations, removal, closing and recording, are sent
 * from the host Peer. The last tests cover pushes, the foreground service, moving between rooms
 * and opening a room from a shared link.
 */
package com.solteren.app

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.messaging.RemoteMessage
import com.pixplicity.easyprefs.library.Prefs
import com.solteren.app.activity.SplashScreen
import com.solteren.app.models.RoomBlockUser
import com.solteren.app.models.RoomMessage
import com.solteren.app.service.LiveRoomChatService
import com.solteren.app.service.MyFirebaseMessagingService
import com.solteren.app.utility.DeepLink
import com.solteren.app.utility.SharedPrefClass
import com.solteren.app.utility.Utility
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The live room as a listener lives it; the host is [Peer] [host], another user in the room. */
@RunWith(RobolectricTestRunner::class)
class LiveRoomListenerTest : LiveRoomBase() {
    lateinit var owner: JSONObject
    lateinit var me: JSONObject
    lateinit var roomId: String
    lateinit var host: Peer
    /**
     * The listener's RTM id, which the host Peer uses to send direct messages and which the app
     * puts in its announcements.
     */
    val myVoiceId get() = me.getString("voice_id")

    @Before
    fun hostIsLive() {
        // The host joins the channel before the listener signs in, so the host is already present
        // and answers the listener's arrival with its own member_join.
        owner = register("maya")
        roomId = createRoom(owner, "Morning jazz", "Records and talk")
        host = Peer(owner, "broadcaster").join(roomId)
        me = register("leo")
        signIn(me)
    }

    fun enter() {
        // Waits until the speakers row shows the host alone, so each test starts from the same
        // state.
        joinFromHome("Morning jazz")
        idleUntil { names(sheet.rvSpicker) == listOf("maya") }
    }

    fun mutedIconShown() = sheet.ivMute.visibility == View.VISIBLE

    @Test
    fun aListenerJoinsFromTheHomeFeedAndHearsTheHost() {
        enter()
        // Entering lists the listener in the grid, fills in the room's description, tags and
        // person count, offers Leave rather than Close, and shows the flag button.
        idleUntil { names(sheet.rvLisnear) == listOf("leo") }
        assertEquals("Records and talk", sheet.tvRoomDescription.text.toString())
        assertEquals("TAGS: Music", sheet.tvRoomTags.text.toString())
        assertEquals("Leave", sheet.tvLeaveChanel.text.toString())
        assertEquals("2", sheet.tvRoomPersonCount.text.toString())
        assertEquals(View.VISIBLE, sheet.btnFlag.visibility)
        // The app's announcement carries the listener's voice id as the sender id, which is how
        // the host knows who joined.
        assertTrue(host.channelMessages.any { it.getString("type") == "member_join" && it.getJSONObject("sender").getString("id") == myVoiceId })
    }

    @Test
    fun refusingTheMicrophoneClosesTheRoom() {
        // Denying the microphone first makes the join ask for it, through a dialog whose btnRight
        // requests the permission.
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO)
        joinFromHome("Morning jazz")
        val ask = latestDialog()
        assertTrue(texts(ask.window!!.decorView).contains(main.getString(R.string.msg_permission_recode_audio_join_room)))
        click(ask, R.id.btnRight)
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(main).lastRequestedPermission.requestedPermissions[0])
        // Robolectric does not deliver a permission result by itself, so the test calls
        // onRequestPermissionsResult directly with a denial.
        main.onRequestPermissionsResult(22, arrayOf(Manifest.permission.RECORD_AUDIO), intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()
        // A denial hides the sheet, shows "Permission denied", and the host never receives
        // member_join.
        assertEquals(View.GONE, sheet.root.visibility)
        assertTrue(shownTexts().contains("Permission denied"))
        assertFalse(host.types().contains("member_join"))
    }

    @Test
    fun grantingTheMicrophoneWhenAskedJoinsTheVoiceChannel() {
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO)
        joinFromHome("Morning jazz")
        click(latestDialog(), R.id.btnRight)
        // Granting instead finishes the join: the host appears as speaker and receives the
        // listener's member_join.
        main.onRequestPermissionsResult(22, arrayOf(Manifest.permission.RECORD_AUDIO), intArrayOf(PackageManager.PERMISSION_GRANTED))
        idleUntil { names(sheet.rvSpicker) == listOf("maya") && host.types().contains("member_join") }
    }

    @Test
    fun anInvitedListenerSpeaksUnmutesAndStepsDown() {
        enter()
        // An invitation arrives as a direct message and opens a dialog; accepting moves the
        // listener into the speakers row, muted, and announces "SpeakMySelf".
        host.tell(myVoiceId, "Invite to speak")
        val invite = latestDialog()
        assertTrue(texts(invite.window!!.decorView).contains(main.getString(R.string.you_re_invited)))
        click(invite, R.id.btnYes)
        idleUntil { names(sheet.rvSpicker).toSet() == setOf("maya", "leo") && host.types().contains("SpeakMySelf") }
        assertTrue(mutedIconShown())
        // Polls the room details until the backend lists the listener's id, since that update is
        // not in place at once.
        idleUntil { post("rooms/get_details", mapOf("room_id" to roomId), owner.getString("auth_token")).toString().contains(me.getString("_id")) }

        // As a muted speaker, the mute button's dialog offers btnNo to unmute and btnYes to return
        // to the listeners.
        sheet.btnMuteCall.performClick()
        click(latestDialog(), R.id.btnNo) // Unmute
        assertEquals("UnMuteMySelfWithSpeaker", host.types().last())
        assertFalse(mutedIconShown())

        sheet.btnMuteCall.performClick()
        click(latestDialog(), R.id.btnYes) // Listener
        assertEquals("MuteMySelf", host.types().last())
        assertEquals(listOf("leo"), names(sheet.rvLisnear))
        // Back among the listeners, the flag button is visible again.
        assertEquals(View.VISIBLE, sheet.btnFlag.visibility)
    }

    @Test
    fun aCoSpeakerWhoStepsDownMovesToTheListeners() {
        val nina = register("nina")
        val bob = register("bob")
        // bob is named as a co-host when the room is created and then answers the offer, so he is
        // a speaker before the listener arrives.
        val panel = createRoom(nina, "Panel", extra = mapOf("multiple_co_host[]" to bob.getString("_id")))
        post("accept_reject_cohost_offers", mapOf("user_id" to bob.getString("_id"), "room_id" to panel, "offer_status" to "1"), bob.getString("auth_token"))
        Peer(nina, "broadcaster").join(panel)
        val coSpeaker = Peer(bob, "broadcaster").join(panel)
        joinFromHome("Panel")
        idleUntil { names(sheet.rvSpicker).toSet() == setOf("nina", "bob") }
        // A co-speaker stepping down by announcement leaves the speakers row and appears among the
        // listeners.
        coSpeaker.send("MuteMySelf", "audience")
        assertEquals(listOf("nina"), names(sheet.rvSpicker))
        assertTrue(names(sheet.rvLisnear).contains("bob"))
    }

    @Test
    fun aReusedChatRowOffersNoDeleteOfTheMessageItShowedBefore() {
        enter()
        sheet.btnChat.performClick()
        sheet.etMessage.setText("Hello all")
        sheet.imgSend.performClick()
        // The host's message is one millisecond later than "now", so it follows the listener's own
        // message in the list.
        FirebaseDatabase.getInstance().reference.child("live_room/$roomId").push()
            .setValue(RoomMessage(owner.getString("_id"), owner.getString("voice_id"), "", "maya", "Welcome", "", "${System.currentTimeMillis() + 1}", ""))
        idleUntil { texts(sheet.rvRoomChat).containsAll(listOf("Hello all", "Welcome")) }
        val mine = sheet.rvRoomChat.findViewHolderForAdapterPosition(0)!!
        sheet.rvRoomChat.adapter!!.bindViewHolder(mine, 1) // the list reuses my row for the host's message
        // Tapping the rebound row must act on the message it now shows, so no delete prompt for
        // the listener's own message may appear.
        mine.itemView.performClick()
        idle()
        assertFalse(shownTexts().contains(main.getString(R.string.msg_delete_message)))
    }

    @Test
    fun aRaisedHandWaitsForTheHostWhoLetsMeSpeakThenMovesMeBack() {
        enter()
        // While the listener is not a speaker, the mute button asks whether they would like to
        // speak.
        sheet.btnMuteCall.performClick()
        val ask = latestDialog()
        assertTrue(texts(ask.window!!.decorView).contains(main.getString(R.string.would_you_like_to_speak)))
        click(ask, R.id.btnYes)
        // Confirming sends the host a direct JSON message of type "raise_hand" and writes one
        // request row with the listener's voice id, name and "Requested to speak.".
        assertEquals("raise_hand", JSONObject(host.peerMessages.single()).getString("type"))
        val request = node("rise_hand_room/$roomId").single().getValue(RoomMessage::class.java)!!
        assertEquals(listOf(myVoiceId, "leo", "Requested to speak."), listOf(request.userVoiceId, request.userName, request.message))

        // Asking again while that request is open only shows "Previous request is pending".
        sheet.btnMuteCall.performClick()
        idle()
        assertEquals("Previous request is pending", ShadowToast.getTextOfLatestToast())

        // Each host command is a direct message, and the listener's client answers each one on the
        // channel: the acceptance with "SpeakMySelf", the unmute request with
        // "UnMuteMySelfWithSpeaker", and "Mute Audio" with "MuteMySelf", which returns the
        // listener to the grid.
        host.tell(myVoiceId, "Accepted Invitation:")
        idleUntil { names(sheet.rvSpicker).toSet() == setOf("maya", "leo") }
        assertEquals("SpeakMySelf", host.types().last())
        host.tell(myVoiceId, "UnMute Audio With Speaker")
        assertEquals("UnMuteMySelfWithSpeaker", host.types().last())
        assertFalse(mutedIconShown())
        host.tell(myVoiceId, "Mute Audio")
        assertEquals("MuteMySelf", host.types().last())
        assertEquals(listOf("leo"), names(sheet.rvLisnear))
    }

    @Test
    fun aListenerRemovedByTheHostIsPutOutOfTheRoom() {
        enter()
        // A removal notice shows a toast, hides the sheet, and leaves the user free to join or
        // start another room.
        host.tell(myVoiceId, "block user")
        assertEquals("You are blocked by room owner", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, sheet.root.visibility)
        assertTrue(Utility.isUserAbleToJoinORStartRoom(main))
    }

    @Test
    fun tappingTheHostShowsTheirProfileWhereIFollowThem() {
        enter()
        sheet.rvSpicker.getChildAt(0).performClick()
        // The profile sheet is matched by tag or by type, whichever the fragment manager holds.
        idleUntil { main.supportFragmentManager.fragments.any { it.tag == "LiveChatDetailBottomSheet" || it is com.solteren.app.fragment.LiveChatDetailBottomSheet } }
        val profile = main.supportFragmentManager.fragments.filterIsInstance<com.solteren.app.fragment.LiveChatDetailBottomSheet>().single()
        idle()
        // The profile shows the host's name and a follow button; tapping it turns the label to
        // following and puts the host in the listener's following list on the backend.
        assertEquals("maya", profile.binding.textView5.text.toString())
        assertEquals(main.getString(R.string.follow), profile.binding.textView6.text.toString())
        profile.binding.textView6.performClick()
        idleUntil { profile.binding.textView6.text.toString() == main.getString(R.string.following) }
        assertTrue(post("get_following", mapOf("user_id" to me.getString("_id")), me.getString("auth_token")).toString().contains("maya"))
    }

    @Test
    fun myEmojiFliesToTheHostAndTheHostsEmojiRisesOverTheirTile() {
        enter()
        sheet.btnReaction.performClick()
        assertEquals(View.VISIBLE, sheet.clEmoji.visibility)
        // The heart sends a "likeRoom" channel message with like type "6" and closes the emoji
        // panel.
        sheet.ivHeart.performClick()
        idle()
        val like = host.channelMessages.last()
        assertEquals(listOf("likeRoom", "6"), listOf(like.getString("type"), like.getString("likeType")))
        assertEquals(View.GONE, sheet.clEmoji.visibility)

        val risen = mutableListOf<View>()
        // Collects every view added to the animation holder, so the test can count the views the
        // host's reaction adds.
        sheet.animationHolder.setOnHierarchyChangeListener(object : android.view.ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View?, child: View) { risen.add(child) }
            override fun onChildViewRemoved(parent: View?, child: View?) {}
        })
        host.send("likeRoom", likeType = "2")
        // The host's like must add eight views, and the mute icon on the host's tile stays hidden.
        assertEquals(8, risen.size)
        assertEquals(View.GONE, sheet.rvSpicker.getChildAt(0).findViewById<View>(R.id.ivMute).visibility)
    }

    @Test
    fun iChatInTheRoomAndDeleteMyMessage() {
        enter()
        sheet.btnChat.performClick()
        assertEquals(View.VISIBLE, sheet.groupChat.visibility)
        // The text has spaces around it; the send button is visible, and the stored message is
        // trimmed, carries the listener's voice id and has an empty block name.
        sheet.etMessage.setText("  Hello all ")
        assertEquals(View.VISIBLE, sheet.imgSend.visibility)
        sheet.imgSend.performClick()
        idle()
        val sent = node("live_room/$roomId").single().getValue(RoomMessage::class.java)!!
        assertEquals(listOf("Hello all", myVoiceId, ""), listOf(sent.message, sent.userVoiceId, sent.blockUserName))
        // The field is cleared after sending.
        assertEquals("", sheet.etMessage.text.toString())
        FirebaseDatabase.getInstance().reference.child("live_room/$roomId").push()
            .setValue(RoomMessage(owner.getString("_id"), owner.getString("voice_id"), "", "maya", "Welcome", "", "${System.currentTimeMillis() + 1}", ""))
        // Both messages must be listed and counted before the test acts on the first row.
        idleUntil { texts(sheet.rvRoomChat).containsAll(listOf("Hello all", "Welcome")) && sheet.tvChatCount.text.toString() == "2" }

        // Tapping the listener's own message offers deletion; confirming removes only that message
        // from the list and from Firebase, leaving the host's.
        sheet.rvRoomChat.getChildAt(0).performClick()
        val ask = latestDialog()
        assertTrue(texts(ask.window!!.decorView).contains(main.getString(R.string.msg_delete_message)))
        click(ask, R.id.btnLeft)
        idleUntil { texts(sheet.rvRoomChat) .let { "Hello all" !in it && "Welcome" in it } }
        assertEquals(listOf("Welcome"), node("live_room/$roomId").map { it.getValue(RoomMessage::class.java)!!.message })
        // The close button hides the chat panel again.
        sheet.btnChatClosed.performClick()
        assertEquals(View.GONE, sheet.groupChat.visibility)
    }

    @Test
    fun onlyTheRoomsFirstChatMessageReportsTheChatAsStarted() {
        enter()
        sheet.btnChat.performClick()
        // Each message is sent only after the previous one is listed and a chatInitiate post has
        // been seen, so both sends go through the same path.
        for (text in listOf("First", "Second")) {
            sheet.etMessage.setText(text)
            sheet.imgSend.performClick()
            idleUntil { texts(sheet.rvRoomChat).contains(text) && "rooms/chatInitiate" in requests }
        }
        // Of the two messages, only the first posts to rooms/chatInitiate.
        assertEquals(1, requests.count { it == "rooms/chatInitiate" })
    }

    @Test
    fun aListenerBlockedFromTheChatLosesIt() {
        enter()
        sheet.btnChat.performClick()
        val room = FirebaseDatabase.getInstance().reference
        // A chat block arrives as two writes: a "BLOCK_USER" message naming the listener and a
        // block entry with the listener's ids.
        room.child("live_room/$roomId").push().setValue(RoomMessage(owner.getString("_id"), owner.getString("voice_id"), "", "maya", "BLOCK_USER", "leo", "1", ""))
        room.child("live_room_block_user/$roomId").push().setValue(RoomBlockUser(me.getString("_id"), myVoiceId, "leo", "1", ""))
        idle()
        // Together they show the block toast and hide both the chat panel and its button.
        assertEquals(main.getString(R.string.msg_block_for_chat), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(View.GONE, View.GONE), listOf(sheet.groupChat.visibility, sheet.btnChat.visibility))
    }

    @Test
    fun aListenerFlagsTheRoomWithAReason() {
        enter()
        sheet.btnFlag.performClick()
        val form = latestDialog()
        // Submitting with no reason shows a toast; after choosing the reason at linearLayout9, the
        // submit ends with a thank-you dialog.
        click(form, R.id.btnSubmit)
        assertEquals(main.getString(R.string.select_at_least_one_from_above_list), ShadowToast.getTextOfLatestToast())
        click(form, R.id.linearLayout9)
        click(form, R.id.btnSubmit)
        idleUntil { shownTexts().contains(main.getString(R.string.thank_you)) }

        // Flagging the same room a second time is refused by the backend with "You have already
        // reported this room".
        sheet.btnFlag.performClick()
        click(latestDialog(), R.id.linearLayout14)
        click(latestDialog(), R.id.btnSubmit)
        idleUntil { ShadowToast.getTextOfLatestToast() == "You have already reported this room" }
    }

    @Test
    fun aRoomThatEndedBeforeTheTapIsNotJoined() {
        // The room is closed on the backend after it is listed but before the tap, so the join
        // fails with "This room has ended", no room activity is kept, and the sheet stays hidden.
        joinFromHome("Morning jazz") { post("rooms/close", mapOf("room_id" to roomId), owner.getString("auth_token")) }
        idleUntil { ShadowToast.getTextOfLatestToast() == "This room has ended" }
        assertEquals(null, main.liveAudioChatActivity2)
        assertEquals(View.GONE, sheet.root.visibility)
    }

    @Test
    fun sharingTheRoomOffersItsLink() {
        enter()
        sheet.imageView2.performClick()
        // Sharing starts a chooser, whose wrapped intent carries the share message followed by a
        // livechat link with the room's id.
        val chooser = shadowOf(main).nextStartedActivity
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The text is also the failure message, so a failed check shows what was actually offered.
        assertTrue(text, text.startsWith(main.getString(R.string.share_live_room_msg)) && text.contains("livechat?livechat_id=$roomId"))
    }

    @Test
    fun theRoomMinimisesToABarAndExpandsAgain() {
        enter()
        // Back minimises the room to a bar; tapping the bar expands it, and the system back
        // minimises it again while the room keeps its speakers.
        sheet.imgBack.performClick()
        idle()
        assertEquals(View.VISIBLE, sheet.clChatShortInfo.visibility)
        sheet.clChatShortInfo.performClick()
        idle()
        assertEquals(View.GONE, sheet.clChatShortInfo.visibility)
        main.onBackPressed()
        idle()
        assertEquals(View.VISIBLE, sheet.clChatShortInfo.visibility)
        assertEquals(listOf("maya"), names(sheet.rvSpicker))
    }

    @Test
    fun leavingTellsTheBackendAndTheOthers() {
        enter()
        sheet.tvLeaveChanel.performClick()
        // Leaving hides the sheet and takes the listener out of the channel, so the host's count
        // drops to 1; a second leave is refused by the backend.
        idleUntil { sheet.root.visibility == View.GONE }
        idleUntil { host.memberCounts.last() == 1 }
        assertEquals("You are not in this room",
            post("rooms/leave", mapOf("room_id" to roomId), me.getString("auth_token")).getString("message"))
    }

    @Test
    fun theHostClosingTheRoomEndsItForMe() {
        enter()
        // A "closeRoom" from the host hides the sheet and leaves the user free to join or start a
        // room.
        host.send("closeRoom")
        assertEquals(View.GONE, sheet.root.visibility)
        assertTrue(Utility.isUserAbleToJoinORStartRoom(main))
    }

    @Test
    fun theHostsRecordingShowsAsABlinkingLabel() {
        enter()
        // "start_recording" shows the recording labels on the sheet and in the chat, without
        // showing a mute icon on the host's tile; "stop_recording" hides both labels.
        host.send("start_recording")
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(sheet.tvRecording.visibility, sheet.tvRecordingChat.visibility))
        assertEquals(View.GONE, sheet.rvSpicker.getChildAt(0).findViewById<View>(R.id.ivMute).visibility)
        host.send("stop_recording")
        assertEquals(listOf(View.GONE, View.GONE), listOf(sheet.tvRecording.visibility, sheet.tvRecordingChat.visibility))
    }

    fun push(vararg data: Pair<String, String>) {
        // A fresh service is built for every push, and the data pairs become the RemoteMessage's
        // data entries.
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        Thread.sleep(2) // a notification's id is the clock's millisecond, so pushes come at least one apart
        service.onMessageReceived(RemoteMessage.Builder("solteren@fcm.googleapis.com").apply { data.forEach { addData(it.first, it.second) } }.build())
        idle()
    }

    @Test
    fun aRoomClosedPushClosesTheRoomItNames() {
        enter()
        // A push of this type that names another room leaves the open room alone; one naming this
        // room hides the sheet.
        push("type" to "8", "room_id" to "another room")
        assertEquals(View.VISIBLE, sheet.root.visibility)
        push("type" to "8", "room_id" to roomId)
        assertEquals(View.GONE, sheet.root.visibility)
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        // Both pushes post a notification on the general channel.
        assertEquals(listOf("general_notification_2022", "general_notification_2022"), posted.map { it.channelId })
    }

    @Test
    fun pushesKeepTheTokenAndPostAChatMessageThatOpensTheApp() {
        // A new token is kept in preferences under device_token.
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onNewToken("token-7")
        assertEquals("token-7", Prefs.getString(SharedPrefClass.device_token, ""))
        // The push also carries notification keys, yet the posted notification takes its title
        // from senderName and its text from the body.
        push("type" to "11", "senderName" to "maya", "gcm.n.e" to "1", "gcm.n.title" to "New message", "gcm.n.body" to "Hi there")
        val chat = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("chat_notification_2022", chat.channelId)
        assertEquals(listOf("maya", "Hi there"), listOf(chat.extras.getString(Notification.EXTRA_TITLE), chat.extras.getString(Notification.EXTRA_TEXT)))
        // Tapping the notification opens SplashScreen with the push's type, which the splash then
        // passes on to MainActivity.
        val tap = shadowOf(chat.contentIntent).savedIntent
        assertEquals(listOf(SplashScreen::class.java.name, "11"), listOf(tap.component!!.className, tap.getStringExtra("type")))
    }

    @Test
    fun theRoomRunsAForegroundServiceWithItsNotification() {
        enter()
        // Entering the room starts the service with the start-foreground action; running that same
        // intent puts the service in the foreground with a notification that opens MainActivity.
        val start = shadowOf(app).nextStartedService
        assertEquals("com.solteren.app.action.startforeground", start.action)
        val service = Robolectric.buildService(LiveRoomChatService::class.java, start).create().startCommand(0, 1).get()
        val shown = shadowOf(service).lastForegroundNotification
        assertEquals("You are in the live room", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(MainActivity::class.java.name, shadowOf(shown.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun joiningAnotherRoomLeavesTheFirst() {
        // A second room with its own host is live before the listener enters the first one.
        val owner2 = register("nina")
        val room2 = createRoom(owner2, "Night talk")
        val host2 = Peer(owner2, "broadcaster").join(room2)
        enter()
        // Minimising the first room and tapping the second in the feed moves the listener: the
        // first host's count drops to 1 and the second host receives member_join.
        sheet.imgBack.performClick()
        joinFromHome("Night talk")
        idleUntil { names(sheet.rvSpicker) == listOf("nina") }
        assertEquals(1, host.memberCounts.last())
        assertTrue(host2.types().contains("member_join"))
    }

    @Test
    fun aSharedRoomLinkOpensTheRoom() {
        // With onboarding marked as finished, the splash goes on to MainActivity carrying the
        // link's room, which then opens as a listener with Leave offered.
        Prefs.putString(SharedPrefClass.redirect_screen, "0")
        val link = Intent(Intent.ACTION_VIEW, android.net.Uri.parse(DeepLink.makeLiveChatPayloadUrl(roomId)))
        val splash = Robolectric.buildActivity(SplashScreen::class.java, link).setup().get()
        idleUntil { shadowOf(splash).peekNextStartedActivity() != null }
        main = follow(splash, MainActivity::class.java)
        idleUntil { main.liveAudioChatActivity2 != null && names(sheet.rvSpicker) == listOf("maya") }
        assertEquals(listOf("Morning jazz", "Leave"), listOf(sheet.tvRoomName.text.toString(), sheet.tvLeaveChanel.text.toString()))
    }
}
