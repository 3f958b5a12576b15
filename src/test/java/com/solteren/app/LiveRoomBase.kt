/*
 * Supplies the steps the live-room tests share: creating rooms for registered users, joining one
 * by tapping it in the home feed, reading the room sheet, its tile lists, dialogs and Firebase
 * nodes, and running another participant as a Peer. main is built by the first joinFromHome of a
 * test and reused afterwards, so a later join happens in the same activity and over the same
 * sheet. A Peer reaches the app only through an RTM client and channel, and it records every
 * channel message, peer message and member count it receives. Tests assert on those records after
 * idle has let the main looper deliver them.
 */
package com.solteren.app

import android.Manifest
import android.app.Application
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.curiosapp.retrofit.ApiClient
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.solteren.app.adaptor.HeppenigNowAdaptor
import com.solteren.app.models.Sender
import com.solteren.app.models.SenderResponse
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmChannel
import io.agora.rtm.RtmChannelAttribute
import io.agora.rtm.RtmChannelListener
import io.agora.rtm.RtmChannelMember
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmClientListener
import io.agora.rtm.RtmFileMessage
import io.agora.rtm.RtmImageMessage
import io.agora.rtm.RtmMediaOperationProgress
import io.agora.rtm.RtmMessage
import org.json.JSONObject
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Shared steps of the live-room tests: users and rooms on the backend stand-in, the home feed's
 * join path into MainActivity's room sheet, and [Peer], another user in the room.
 */
abstract class LiveRoomBase : AppTest() {
    /**
     * Used to grant or deny permissions and as the context for each Peer's RTM client.
     */
    val app: Application get() = RuntimeEnvironment.getApplication()
    lateinit var main: MainActivity
    /**
     * Throws until main is set up and its binding holds the room sheet, so only read it after
     * joinFromHome or after main is assigned.
     */
    val sheet get() = main.binding!!.bottomSheet!!

    @Before
    fun noRoomOpenAndMicrophoneAllowed() {
        // Granting the microphone before each test lets a join skip the permission prompt; tests
        // that need the prompt deny it again before joining.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
    }

    /**
     * Entries in extra are added last, so they override the defaults with the same key; for
     * example, passing "is_public" to "0" replaces "1". A key with no default, such as a co-host
     * list, is simply added to the request.
     */
    fun createRoom(owner: JSONObject, name: String, desc: String = "Talk", extra: Map<String, String> = mapOf()): String =
        post("rooms/create_room_by_user", mapOf("user_id" to owner.getString("_id"), "name" to name, "desc" to desc,
            "interests" to "4", "is_public" to "1", "plateform" to "android") + extra, owner.getString("auth_token"))
            .getJSONObject("data").getString("_id")

    /** Opens the home feed and taps the room in "happening now", as a signed-in user does. */
    fun joinFromHome(roomName: String, beforeTap: () -> Unit = {}) {
        // Built only once per test, so a second join reuses the open activity and its sheet, which
        // is what lets a test move from one room to another.
        if (!::main.isInitialized) main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.findFragmentByTag("HomeFragment")!!
        val list = home.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Waits for a row with this exact name, since the feed's first answer may arrive after the
        // activity is set up; the cast assumes the list's adapter is a HeppenigNowAdaptor.
        idleUntil { list.adapter?.let { a -> (0 until a.itemCount).any { (a as HeppenigNowAdaptor).getItem(it).name == roomName } } == true }
        val position = (0 until list.adapter!!.itemCount).first { (list.adapter as HeppenigNowAdaptor).getItem(it).name == roomName }
        // RecyclerView only has view holders for rows it has laid out, so the row is scrolled into
        // view and the test waits until its holder exists before tapping it.
        list.scrollToPosition(position)
        idleUntil { list.findViewHolderForAdapterPosition(position) != null }
        // Runs after the room is listed but before the tap, so a test can change the backend in
        // between, for example by closing the room.
        beforeTap()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Returns once the sheet shows this room or any toast has appeared, so a join that fails
        // with a message also ends the wait.
        idleUntil { main.liveAudioChatActivity2 != null && sheet.tvRoomName.text.toString() == roomName || ShadowToast.getTextOfLatestToast() != null }
    }

    /** Names shown in a tile list of the room (speakers row or listeners grid). */
    fun names(list: RecyclerView): List<String> =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvUserName).text.toString() }

    fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

    /** The texts of every dialog on screen. */
    fun shownTexts(): List<String> = ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { texts(it.window!!.decorView) }

    fun click(dialog: Dialog, id: Int) {
        // Idles after the tap so the dialog's handler, any dialog it opens next and any toast it
        // shows are all in place before the test reads them.
        dialog.findViewById<View>(id).performClick()
        idle()
    }

    /** Runs what is due on the main looper, and a few frames (layout, animations). */
    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(100, java.util.concurrent.TimeUnit.MILLISECONDS)

    /** The children of a Firebase node, read as the app reads them. */
    fun node(path: String): List<DataSnapshot> {
        // Stays null until the listener answers, which keeps "not read yet" apart from an empty
        // node, read as an empty list.
        var children: List<DataSnapshot>? = null
        FirebaseDatabase.getInstance().reference.child(path).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) { children = snapshot.children.toList() }
            override fun onCancelled(error: DatabaseError) {}
        })
        idleUntil { children != null }
        return children!!
    }

    /**
     * Another user in the room, through a second client of the in-process RTM broker: logs in under
     * the user's voice id, joins the room's channel, and keeps what reaches it.
     */
    inner class Peer(val user: JSONObject, val role: String) {
        /**
         * The voice id is this user's RTM id: it is the login name, the address that tell() sends
         * to, and the id inside every Sender this peer sends.
         */
        val voiceId: String = user.getString("voice_id")
        /**
         * Each list grows in arrival order, so tests use last() for the newest message or count.
         */
        val channelMessages = mutableListOf<JSONObject>()
        val peerMessages = mutableListOf<String>()
        val memberCounts = mutableListOf<Int>()
        private val client = RtmClient.createInstance(app, "", object : RtmClientListener {
            override fun onConnectionStateChanged(state: Int, reason: Int) {}
            // Direct messages are stored as raw text; the app's invitations, mute and unmute
            // requests and removal all reach a peer this way.
            override fun onMessageReceived(message: RtmMessage, peerId: String) { peerMessages.add(message.text) }
            override fun onTokenExpired() {}
            override fun onPeersOnlineStatusChanged(status: Map<String, Int>?) {}
            override fun onFileMessageReceivedFromPeer(message: RtmFileMessage?, peerId: String?) {}
            override fun onImageMessageReceivedFromPeer(message: RtmImageMessage?, peerId: String?) {}
            override fun onMediaUploadingProgress(progress: RtmMediaOperationProgress?, size: Long) {}
            override fun onMediaDownloadingProgress(progress: RtmMediaOperationProgress?, size: Long) {}
        })
        /**
         * Set only by join, so calling send before join throws.
         */
        private lateinit var channel: RtmChannel

        fun join(roomId: String): Peer {
            // Logging in comes before creating the channel, since the channel belongs to this
            // logged-in client.
            client.login("", voiceId, null)
            channel = client.createChannel(roomId, object : RtmChannelListener {
                // Records the channel size after each change; a test waits for the host's last
                // count to drop to 1 to know the listener has left.
                override fun onMemberCountUpdated(count: Int) { memberCounts.add(count) }
                // Channel texts are parsed as JSON, as the app's SenderResponse messages are; a
                // text that is not JSON throws inside this callback.
                override fun onMessageReceived(message: RtmMessage, from: RtmChannelMember) { channelMessages.add(JSONObject(message.text)) }
                override fun onImageMessageReceived(message: RtmImageMessage?, from: RtmChannelMember?) {}
                override fun onFileMessageReceived(message: RtmFileMessage?, from: RtmChannelMember?) {}
                // Answers each newcomer with its own member_join, so a user who joins after this
                // peer still learns that the peer is in the room.
                override fun onMemberJoined(member: RtmChannelMember) { send("member_join") }
                override fun onMemberLeft(member: RtmChannelMember?) {}
                override fun onAttributesUpdated(list: List<RtmChannelAttribute>?) {}
            })
            channel.join(object : ResultCallback<Void> {
                // Announces itself once its own join succeeds, in the same message form the app
                // sends.
                override fun onSuccess(v: Void?) { send("member_join") }
                override fun onFailure(e: ErrorInfo?) {}
            })
            // Idles so the join and the announcement are delivered before returning; returning
            // this allows Peer(...).join(roomId) in a single expression.
            idle()
            return this
        }

        /** A channel message in the app's form, from this user as [role]. */
        fun send(type: String, role: String = this.role, likeType: String = "") {
            // The role is a parameter so one peer can announce a change of role, for example a
            // listener sending "SpeakMySelf" as "broadcaster".
            val sender = Sender(user.getString("_id"), voiceId, user.getString("username") + "++0", role)
            // Serialised with Gson from the same SenderResponse model the app uses, so receivers
            // parse it exactly like an app message; the null callback ignores whether the send
            // succeeded.
            channel.sendMessage(client.createMessage().apply { text = Gson().toJson(SenderResponse(sender, type, likeType)) }, null)
            idle()
        }

        fun tell(peerId: String, text: String) {
            // Goes to one user by voice id rather than to the channel, so only that user's client
            // receives it.
            client.sendMessageToPeer(peerId, client.createMessage().apply { this.text = text }, null, null)
            idle()
        }

        /**
         * The "type" of each channel message received, oldest first.
         */
        fun types() = channelMessages.map { it.getString("type") }

        fun leave() {
            client.logout(null)
            idle()
        }
    }
}
