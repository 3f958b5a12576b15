/*
 * Drives the chat flow end to end. Accounts open chats from profiles, from the message list and
 * from tapped pushes. Each test checks three places: the rows on the chat screen, the backend's
 * chat endpoints called through does, and the Firebase conversation/<id>/messages node read by
 * messages. A conversation id is the sender's voice_id, then mon, then the recipient's voice_id.
 * chatWith, send and settings wrap the screen taps the tests repeat.
 */
package com.solteren.app

import android.view.View
import android.widget.TextView
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.pixplicity.easyprefs.library.Prefs
import com.solteren.app.activity.ChatActivity
import com.solteren.app.activity.MessageActivity
import com.solteren.app.models.MessageModel
import com.solteren.app.utility.SharedPrefClass
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class ChatTest : PeopleTest() {

    /** Voice ids start over with each backend, so conversations of earlier tests are dropped. */
    @Before
    fun forgetConversations() {
        // This runs before every test, so an empty result from messages() reflects only what the
        // current test wrote.
        FirebaseDatabase.getInstance().reference.child("conversation").removeValue()
    }

    /**
     * Reads one conversation's messages node once and idles until the listener has fired. The node
     * is a map of push key to message, so only its values are kept. A missing node has a null
     * value, which gives an empty list.
     */
    private fun messages(conversationId: String): List<Map<*, *>> {
        var value: Any? = null
        var read = false
        FirebaseDatabase.getInstance().reference.child("conversation").child(conversationId).child("messages")
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) { value = snapshot.value; read = true }
                // A cancelled read leaves read false, so the wait below is never satisfied by it.
                override fun onCancelled(error: DatabaseError) {}
            })
        idleUntil { read }
        return (value as? Map<*, *>)?.values?.map { it as Map<*, *> } ?: emptyList()
    }

    /**
     * Returns the data array of page 1 of [of]'s conversation list. The tests read username,
     * lastMsg, unread_count, conversation_id and is_blocked from its rows.
     */
    private fun inbox(of: JSONObject) = of.does("chat/getConversation", "page" to "1").getJSONArray("data")

    /**
     * Opens [user]'s profile and taps its imgsetting control, which the messages-off test shows to
     * be the chat entry. Returns the controller of the ChatActivity started from main, so a test
     * can pause it later.
     */
    private fun chatWith(user: JSONObject): ActivityController<ChatActivity> {
        val (main, profile) = openProfile(user)
        tap(profile.binding!!.imgsetting)
        return start(main, ChatActivity::class.java)
    }

    private fun ChatActivity.send(text: String) {
        binding!!.etMessage.setText(text)
        tap(binding!!.imgSend)
    }

    /**
     * Opens the settings dialog with btnBlocked, taps [button] and returns that button's label.
     * The label is read after the tap; an empty label is how the blocked-by-the-other-side case
     * shows.
     */
    private fun ChatActivity.settings(button: Int): String {
        tap(binding!!.btnBlocked)
        return dialog().findViewById<TextView>(button).also { tap(it) }.text.toString()
    }

    @Test
    fun aMessageSentFromAProfileReachesTheInboxWhereItIsReadAndAnswered() {
        val (lea, _) = signedIn("lea")
        val max = account("max")
        val screen = chatWith(max)
        val chat = screen.get()
        assertEquals("max", chat.binding!!.tvUserName.text.toString())
        // A message of only spaces is not written, so the conversation Lea would create as sender
        // stays empty.
        chat.send("   ")
        assertEquals(emptyList<Map<*, *>>(), messages("${lea.getString("voice_id")}mon${max.getString("voice_id")}"))
        chat.send("Hi Max")
        idleUntil { rowTexts(chat.binding!!.recyclerView).any { it.startsWith("Hi Max") } }
        assertEquals("", chat.binding!!.etMessage.text.toString())
        idleUntil { inbox(max).length() == 1 }
        val row = inbox(max).getJSONObject(0)
        // Max's inbox row carries the sender's name, the last text and an unread count of 1.
        assertEquals(listOf("lea", "Hi Max", 1), listOf(row.getString("username"), row.getString("lastMsg"), row.getInt("unread_count")))
        val id = row.getString("conversation_id")
        // On the Firebase side, is_read stays the string 0 until Max opens the chat.
        assertEquals(listOf("0"), messages(id).map { it["is_read"] })

        // Lea's chat screen is paused before Max's main screen is brought up.
        screen.pause()
        val main = mainAs(max)
        tap(main.binding!!.rlNotification)
        idleUntil { main.shown()?.isResumed == true }
        tap(main.shown()!!.find(R.id.imgMessage))
        val messageScreen = start(main, MessageActivity::class.java).get()
        val list = messageScreen.binding!!.recyclerView
        idleUntil { rowTexts(list).size == 1 }
        // The message-list row joins the name, the last text, a Today time in 12-hour form and the
        // unread count.
        assertTrue(rowTexts(list)[0], rowTexts(list)[0].matches(Regex("lea Hi Max Today \\d\\d:\\d\\d [AP]M 1")))
        tapRow(list, "lea")
        val reply = follow(messageScreen, ChatActivity::class.java)
        // Opening the chat as Max flips the stored message to read.
        idleUntil { messages(id).map { it["is_read"] } == listOf("1") }
        reply.send("Hello Lea")
        idleUntil { inbox(lea).getJSONObject(0).getString("lastMsg") == "Hello Lea" }
    }

    @Test
    fun twoPeopleOpeningTheirFirstChatWithEachOtherShareOneConversation() {
        val max = account("max")
        val (lea, _) = signedIn("lea")
        // Lea opens her chat first. Max then opens his own chat with her and writes. When his text
        // appears on Lea's still-open screen, both sides have ended up in one conversation.
        val leaSide = chatWith(max).get()
        mainAs(max)
        chatWith(lea).get().send("Hi Lea")
        idleUntil { rowTexts(leaSide.binding!!.recyclerView).any { it.startsWith("Hi Lea") } }
    }

    @Test
    fun noChatIsOfferedWhenTheOtherSideOrIHaveMessagesOff() {
        signedIn("tess")
        // uri has messages off, so his profile hides the chat control.
        val (_, closed) = openProfile(account("uri", extra = mapOf("message_enabled" to "0")))
        assertEquals(View.GONE, closed.binding!!.imgsetting.visibility)

        // Now messages are off for the signed-in account itself. The control is shown, but tapping
        // it only shows a toast and starts nothing.
        Prefs.putString(SharedPrefClass.message_enabled, "0")
        val (main, open) = openProfile(account("val"))
        tap(open.binding!!.imgsetting)
        assertEquals("Messages are turned off. Turn them on in Settings to chat.", toast())
        assertEquals(null, shadowOf(main).nextStartedActivity)
    }

    @Test
    fun theChatSettingsBlockAndUnblockTheConversation() {
        signedIn("ned")
        val ola = account("ola")
        val chat = chatWith(ola).get()
        // On an unblocked chat the first settings button offers blocking and asks for
        // confirmation; btnLeft confirms.
        assertEquals("Block user", chat.settings(R.id.btnButton1))
        assertEquals("Do you want to block this contact?", dialog().findViewById<TextView>(R.id.tvDialogMsg).text.toString())
        tap(dialog().findViewById(R.id.btnLeft))
        // A block hides the input row, and ola's inbox shows the conversation as blocked; Unblock
        // user below undoes both.
        idleUntil { chat.binding!!.llEnterText.visibility == View.GONE }
        assertEquals(1, inbox(ola).getJSONObject(0).getInt("is_blocked"))

        assertEquals("Unblock user", chat.settings(R.id.btnButton1))
        tap(dialog().findViewById(R.id.btnLeft))
        idleUntil { chat.binding!!.llEnterText.visibility == View.VISIBLE }
        assertEquals(0, inbox(ola).getJSONObject(0).getInt("is_blocked"))
    }

    @Test
    fun aChatBlockedByTheOtherSideCannotBeWrittenNorUnblockedAndClearingAllDeletesIt() {
        val (pia, _) = signedIn("pia")
        val quinn = account("quinn")
        chatWith(quinn).get().send("Are you there?")
        idleUntil { inbox(quinn).length() == 1 }
        val id = inbox(quinn).getJSONObject(0).getString("conversation_id")
        // quinn blocks the conversation directly on the backend, passing his own voice_id as
        // user_id.
        quinn.does("chat/block", "user_id" to quinn.getString("voice_id"), "conversation_id" to id)

        val main = mainAs(pia)
        tap(main.binding!!.rlNotification)
        idleUntil { main.shown()?.isResumed == true }
        tap(main.shown()!!.find(R.id.imgMessage))
        val messageScreen = follow(main, MessageActivity::class.java)
        tapRow(messageScreen.binding!!.recyclerView, "quinn")
        val chat = follow(messageScreen, ChatActivity::class.java)
        // Opened from pia's message list, the blocked chat shows no input row.
        assertEquals(View.GONE, chat.binding!!.llEnterText.visibility)
        // The block button has an empty label and the dialog says only Chat settings, so pia has
        // no way to unblock.
        assertEquals("", chat.settings(R.id.btnButton1))
        assertEquals("Chat settings", dialog().findViewById<TextView>(R.id.tvDialogMsg).text.toString())

        // Clear all messages closes the chat, removes the Firebase messages and drops the
        // conversation from pia's inbox.
        assertEquals("Clear all messages", chat.settings(R.id.btnButton2))
        idleUntil { chat.isFinishing }
        assertEquals("Conversation deleted", toast())
        assertEquals(emptyList<Map<*, *>>(), messages(id))
        assertEquals(0, inbox(pia).length())
    }

    /** The data of a chat push from [sender] to [recipient], as the app's chat sends it. */
    private fun chatPush(sender: JSONObject, recipient: JSONObject) = mapOf("senderID" to sender.getString("voice_id"),
        "senderName" to sender.getString("username"), "conversationId" to "${sender.getString("voice_id")}mon${recipient.getString("voice_id")}",
        "senderImage" to "", "senderDeviceToken" to "", "isBlocked" to "0", "senderUserID" to sender.getString("_id"), "type" to "11")

    @Test
    fun theLatestOfTwoChatPushesOpensItsConversationAndTheReplyReachesTheSender() {
        val (rae, _) = signedIn("rae")
        val sam = account("sam")
        val ada = account("ada")
        // ada's push is delivered first but never tapped.
        pushed("ada", "Hello", chatPush(ada, rae))
        val id = "${sam.getString("voice_id")}mon${rae.getString("voice_id")}"
        // sam's message is written directly into Firebase under a fresh push key, and
        // chat/lastreadMessage records it on the backend. The conversation therefore exists on
        // both sides before sam's push is tapped.
        val key = FirebaseDatabase.getInstance().reference.child("conversation").child(id).child("messages").push().key!!
        FirebaseDatabase.getInstance().reference.child("conversation").child(id).child("messages").child(key)
            .setValue(MessageModel(key, "01/01/24, 09:00 AM", "Hi Rae", sam.getString("_id"), "sam", "1704099600", "0"))
        sam.does("chat/lastreadMessage", "conversation_id" to id, "sender_id" to sam.getString("voice_id"),
            "recipient_id" to rae.getString("voice_id"), "lastMsg" to "Hi Rae")

        // Tapping the later push must open sam's chat, not ada's, with his message listed.
        val main = pushTapped("sam", "Hi Rae", chatPush(sam, rae))
        val chat = follow(main, ChatActivity::class.java)
        assertEquals("sam", chat.binding!!.tvUserName.text.toString())
        idleUntil { rowTexts(chat.binding!!.recyclerView).any { it.startsWith("Hi Rae") } }

        chat.send("Hey Sam")
        // The reply goes into the same conversation and becomes the last message in sam's inbox.
        idleUntil { inbox(sam).getJSONObject(0).getString("lastMsg") == "Hey Sam" }
    }
}
