/*
 * Shows a one-to-one chat stored in the Firebase Realtime Database and lets the user send, delete
 * and clear messages and block or unblock the other party. onCreate builds the Conversation either
 * from flat intent extras or from a parcelable, fills in a blank conversation id, then sets up the
 * Firebase-backed adapter before the views. The adapter listens only between onResume and onPause.
 * Sending writes the message under a pushed key, posts a push notification through FCM and reports
 * the last message to the app server. Block, unblock and delete go to the server through
 * ApiClient, and a successful block or unblock updates the shared conversation and the input bar.
 */
package com.solteren.app.activity

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.app.curiosapp.retrofit.ApiClient
import com.app.curiosapp.retrofit.RetrofitApi
import com.bumptech.glide.Glide
import com.firebase.ui.database.FirebaseRecyclerOptions
import com.firebase.ui.database.SnapshotParser
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.pixplicity.easyprefs.library.Prefs
import com.solteren.app.MainActivity
import com.solteren.app.R
import com.solteren.app.adaptor.ChatAdaptor
import com.solteren.app.databinding.ActivityChatBinding
import com.solteren.app.dialog.DialogAlert2Button
import com.solteren.app.dialog.DialogAlert4Button
import com.solteren.app.models.Conversation
import com.solteren.app.models.MessageModel
import com.solteren.app.utility.SharedPrefClass
import com.solteren.app.utility.Utility
import com.solteren.app.utility.WrapContentLinearLayoutManager
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.HashMap
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Implementing ChatMessageClickListener lets the adapter hand a tapped message id back here, where
 * it becomes a delete prompt.
 */
class ChatActivity : AppCompatActivity(), ChatAdaptor.ChatMessageClickListener {
    var binding: ActivityChatBinding? = null
    /**
     * Shared state read by every network call and dialog; isBlocked and blockedById are changed in
     * place after a successful block or unblock, so later dialogs see the new state.
     */
    private var conversation: Conversation? = null
    /**
     * Assigned in initChatView during onCreate; sendMessage and the delete dialog use it, so they
     * must not run before onCreate.
     */
    private lateinit var messagesRef: DatabaseReference
    lateinit var context: Context
    private lateinit var adapter: ChatAdaptor
    /**
     * Built lazily on the first sendFCMNotification call and reused for later sends from this
     * activity instance.
     */
    private var retrofit: Retrofit? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chat)
        context = this
        // Only the presence of "type" is checked; the extra keys read here are the same keys
        // sendFCMNotification puts into its payload, while other launches are expected to pass a
        // parcelable under "conversation".
        conversation = if (intent?.hasExtra("type") == true) {
            // The second argument comes from extras.get and toString, so a missing "senderID"
            // becomes "0"; isBlocked falls back to 0 when absent or not numeric.
            Conversation(
                0,
                (intent?.extras?.get("senderID") ?: 0).toString(),
                deviceTokens = intent?.getStringExtra("senderDeviceToken"),
                userProfileImageUrl = intent?.getStringExtra("senderImage"),
                isBlocked = intent?.extras?.get("isBlocked")?.toString()?.toIntOrNull() ?: 0,
                blockedById = intent?.getStringExtra("blocked_by_id"),
                userId = intent?.getStringExtra("senderUserID"),
                conversationId = intent?.getStringExtra("conversationId"),
                username = intent?.getStringExtra("senderName")
            )
        } else {
            // Null when no parcelable is present; the safe calls below then skip their work
            // instead of throwing.
            intent?.getParcelableExtra<Conversation>("conversation")
        }

        /* A blank conversation id is replaced by one built from both users' voice ids */
        if (conversation?.conversationId?.trim()?.isEmpty() == true) {
            val memberID = Prefs.getString(SharedPrefClass.voice_id, "")
            // Sorting makes both participants derive the same id whichever side opens the chat:
            // own id "b7" and other voiceId "a3" sort to ["a3","b7"] and give "a3monb7". A null
            // conversationId is not blank by this check and is left unchanged.
            val ids = listOf("$memberID", "${conversation?.voiceId}").sorted()
            conversation?.conversationId = "${ids[0]}mon${ids[1]}"
        }

        // Must follow the id fix-up because messagesRef is derived from conversationId once and
        // never rebuilt.
        initChatView()
        initViews()
    }


    fun initViews() {
        binding?.tvUserName?.text = conversation?.username
        binding?.imgProfile?.let { Glide.with(this).load(conversation?.userProfileImageUrl).into(it) }

        binding?.imgSend?.setOnClickListener {
            sendMessage()
        }

        binding?.imgBack?.setOnClickListener {
            onBackPressed()
        }


        binding?.btnBlocked?.setOnClickListener {
            showChatSetting()
        }
        // Hides the input row for a blocked chat no matter which side blocked it.
        updateUiWhenChatBlock(conversation?.isBlocked ?: 0)


        binding?.tvUserName?.setOnClickListener {
            // The profile is opened by userId, not by the voice id used for chat and block calls.
            MainActivity.goToOtherUserProfile(this@ChatActivity, conversation?.userId)
        }

        binding?.imgProfile?.setOnClickListener {
            MainActivity.goToOtherUserProfile(this@ChatActivity, conversation?.userId)
        }


    }


    private fun initChatView() {
        val firebaseRef = FirebaseDatabase.getInstance().reference
        // Messages live under conversation/<conversationId>/messages; the whole
        // conversation/<conversationId> node is what clearAllMessage removes.
        messagesRef = firebaseRef.child("conversation").child(conversation?.conversationId?:"").child("messages")
        val parser = SnapshotParser { snapshot ->
            val messageModel = snapshot.getValue(MessageModel::class.java)
            // The node key is copied into messageId so a tap can pass it back to
            // showDeleteMessageDialog; the !! throws if a child cannot be read as a MessageModel.
            messageModel?.messageId = snapshot.key
            messageModel!!
        }
        val options = FirebaseRecyclerOptions.Builder<MessageModel>()
            .setQuery(messagesRef, parser)
            .build()
        adapter = ChatAdaptor(options, conversation?.userProfileImageUrl, messagesRef, this)
        val manager = WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Stacking from the end keeps the newest messages at the bottom when the list is shorter
        // than the screen.
        manager.stackFromEnd = true
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                val count = adapter.itemCount - 1
                val lastVisiblePosition = manager.findLastCompletelyVisibleItemPosition()
                // Example: 10 items before an insert at 10, so count is 10; if item 9 was fully
                // visible, 10 >= 10 and 9 == 9, so it scrolls to 10. With nothing fully visible
                // (-1) it scrolls to the inserted position; otherwise it jumps to the last item.
                if (lastVisiblePosition == -1 || positionStart >= count && lastVisiblePosition == positionStart - 1) {
                    binding?.recyclerView?.scrollToPosition(positionStart)
                } else {
                    binding?.recyclerView?.scrollToPosition(count)
                }
            }
        })
        binding?.recyclerView?.layoutManager = manager
        binding?.recyclerView?.adapter = adapter

    }

    private fun sendMessage() {
        // Whitespace-only input is ignored.
        if (!binding?.etMessage?.text?.trim().isNullOrEmpty()) {
            // push() generates the key on the client; the same key is used as the child name, so
            // the model's id matches its node.
            val key = messagesRef.push().key
            val message = MessageModel(
                key, Utility.currentDateTimeForChat, binding?.etMessage?.text?.trim().toString(),
                Prefs.getString(SharedPrefClass._id, ""), Prefs.getString(SharedPrefClass.username, ""),
                Utility.currentTimeStampInSecondForChat,"0"
            )
            // setValue runs asynchronously; the notification and server update below start without
            // waiting for it to finish.
            messagesRef.child(key ?: "").setValue(message)
            // The text is read again from the field for each call, so clearing must stay after
            // both.
            sendFCMNotification(binding?.etMessage?.text?.trim().toString())
            lastReadMessage(binding?.etMessage?.text?.trim().toString())
            binding?.etMessage?.text?.clear()
        }
    }

    private fun clearAllMessage() {
        val firebaseRef = FirebaseDatabase.getInstance().reference
        val messagesRef = firebaseRef.child("conversation").child(conversation?.conversationId?:"")
        // Removes the whole conversation node, messages included, and the listening adapter then
        // drops every item.
        messagesRef.removeValue()

    }

    override fun onPause() {
        // Stopping here means Firebase changes are not delivered while the activity is in the
        // background.
        adapter.stopListening()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // adapter is set in onCreate, which always runs before the first onResume.
        adapter.startListening()

    }


    /**
     * Builds an FCM request carrying the sender's fields in both the data and notification blocks,
     * addresses it with "to" to the other party's device token, and posts it through its own
     * Retrofit instance; the response and failures are ignored.
     */
    fun sendFCMNotification(message: String) {
        val headers = HashMap<String, String>()
        headers["Authorization"] = "key=YOUR_FCM_SERVER_KEY"
        headers["Content-Type"] = "application/json"

        val data = JSONObject()
        val notification = JSONObject()
        val apns = JSONObject()
        val apnsConfig = JSONObject()
        val android = JSONObject()
        // A JSONException stops the remaining fields from being added, but the payload below is
        // still built and sent with whatever was filled.
        try {
            // Add data to the payload
            data.put("senderID", Prefs.getString(SharedPrefClass.voice_id, ""))
            data.put("senderName", Prefs.getString(SharedPrefClass.username, ""))
            data.put("conversationId", conversation?.conversationId ?: "")
            data.put("senderImage", Prefs.getString(SharedPrefClass.profile_url, ""))
            data.put("senderDeviceToken", Prefs.getString(SharedPrefClass.device_token, ""))
            // When isBlocked or blockedById is null the key is left out, because JSONObject.put
            // with a null value removes the mapping.
            data.put("isBlocked", conversation?.isBlocked)
            data.put("blocked_by_id", conversation?.blockedById)
            data.put("senderUserID", Prefs.getString(SharedPrefClass._id, ""))
            // A "type" key in the received extras is what makes onCreate read these flat fields
            // instead of a parcelable.
            data.put("type", "11")

            // Add notification to the payload
            android.put("priority", "high")
            notification.put("body", message)
            notification.put("title", Prefs.getString(SharedPrefClass.username, ""))
            notification.put("senderID", Prefs.getString(SharedPrefClass.voice_id, ""))
            notification.put("senderName", Prefs.getString(SharedPrefClass.username, ""))
            notification.put("conversationId", conversation?.conversationId ?: "")
            notification.put("senderImage", Prefs.getString(SharedPrefClass.profile_url, ""))
            notification.put("senderDeviceToken", Prefs.getString(SharedPrefClass.device_token, ""))
            notification.put("isBlocked", conversation?.isBlocked)
            notification.put("blocked_by_id", conversation?.blockedById)
            notification.put("senderUserID", Prefs.getString(SharedPrefClass._id, ""))
            notification.put("type", "11")
            // Add APNS configuration
            apnsConfig.put("apns-priority", 5)

            // Add headers to APNS within apnsConfig
            try {
                apns.put("headers", apnsConfig)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // Create the payload for the FCM notification
        val mainPayload = JSONObject()
        mainPayload.put("notification", notification)
        mainPayload.put("data", data)
        mainPayload.put("apns", apns)
        mainPayload.put("android", android)
        mainPayload.put("to", conversation?.deviceTokens ?: "")

        // The pass-through interceptor returns each request's response unchanged; the three
        // timeouts are set to 80 seconds each.
        if (retrofit == null) {
            val client = OkHttpClient.Builder().addInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
                    return chain.proceed(chain.request())
                }
            })
            client.connectTimeout(80, TimeUnit.SECONDS).writeTimeout(80, TimeUnit.SECONDS)
                .readTimeout(80, TimeUnit.SECONDS)
            retrofit = Retrofit.Builder()
                .baseUrl("https://fcm.googleapis.com/")
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create()).build()
        }

        val body = mainPayload.toString()
        val updatedBody = body.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val call = retrofit?.create(RetrofitApi::class.java)?.sendFCMNotification(
            headers, updatedBody
        )
        // No retry or user feedback; a failed notification leaves the stored message in place.
        call?.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            }
        })
    }


    private fun showDeleteMessageDialog(messageKey: String) {
        val dialog = DialogAlert2Button(
            this@ChatActivity, resources.getString(R.string.app_name), resources.getString(R.string.msg_delete_message),
            listener = object : DialogAlert2Button.DialogClickListener {
                // The left button confirms; removing the child makes the adapter drop the row on
                // its next update.
                override fun onClickLeftButton(dialog: Dialog, v: View) {
                    dialog.dismiss()
                    messagesRef.child(messageKey).removeValue()
                }

                override fun onClickRightButton(dialog: Dialog, v: View) {
                    dialog.dismiss()
                }
            })
        dialog.show()

    }



    private fun showBlockUnblockContactDialog(isBlocked: Int) {
        // isBlocked picks the prompt, 1 for unblock and any other value for block, and the same
        // value goes to blockedUnblockedChat, which toggles it.
        val dialog = DialogAlert2Button(
            this@ChatActivity, resources.getString(R.string.app_name), if(isBlocked==1) resources.getString(R.string.msg_unblocked_contact) else resources.getString(R.string.msg_blocked_contact),
            listener = object : DialogAlert2Button.DialogClickListener {
                override fun onClickLeftButton(dialog: Dialog, v: View) {
                    dialog.dismiss()
                    blockedUnblockedChat(isBlocked)
                }

                override fun onClickRightButton(dialog: Dialog, v: View) {
                    dialog.dismiss()
                }
            })
        dialog.show()

    }

    override fun onMessageClick(messageId: String) {
        showDeleteMessageDialog(messageId)
    }

    private fun updateUiWhenChatBlock(blocked: Int) {
        // Only the input row changes; 1 hides it, any other value shows it.
        binding?.llEnterText?.visibility = if (blocked == 1) View.GONE else View.VISIBLE
    }


    private fun blockedUnblockedChat(isBlocked: Int) {
        // Currently blocked (1) calls unblockChat, else blockChat, both with this user's voice_id
        // and the conversation id.
        val call = if (isBlocked == 1) ApiClient.getClient()?.create(RetrofitApi::class.java)?.unblockChat(Prefs.getString(SharedPrefClass.voice_id, ""), conversation?.conversationId)
        else ApiClient.getClient()?.create(RetrofitApi::class.java)?.blockChat(Prefs.getString(SharedPrefClass.voice_id, ""), conversation?.conversationId)
        // The progress dialog is shown before enqueue and hidden in both callbacks.
        Utility.showProgressDialog(this@ChatActivity)
        call?.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                Utility.hideProgressDialog(this@ChatActivity)
                // Retrofit gives a null body for non-success responses, in which case the local
                // state is left unchanged.
                val data = response.body()?.string()
                if (data != null) {
                    Log.d("blockedUnblocked",data)
                    // JSONObject and getString throw if the body is not JSON or has no "status"
                    // key.
                    val json = JSONObject(data)
                    val status = json.getString("status")
                    if (status == "true") {
                        // Toggle example: 1 becomes 0 and blockedById is cleared; 0 becomes 1 and
                        // blockedById is set to this user's voice_id, so only this user is later
                        // offered the unblock option.
                        val blocked = if (isBlocked == 1) 0 else 1
                        conversation?.isBlocked = blocked
                        conversation?.blockedById = if (blocked == 1) Prefs.getString(SharedPrefClass.voice_id, "") else ""
                        updateUiWhenChatBlock(blocked)
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.d("blockedUnblockedError",t.message.toString())
                Utility.hideProgressDialog(this@ChatActivity)
            }
        })
    }

    private fun verifySenderForBlockAndUnblockChat() {
        // While blocked, only the user whose voice_id equals blockedById gets the dialog; the
        // other side sees nothing.
        if (conversation?.isBlocked == 1) {
            if (conversation?.blockedById == Prefs.getString(SharedPrefClass.voice_id, "")) {
                showBlockUnblockContactDialog(conversation?.isBlocked ?: 0)
            }
        } else {
            showBlockUnblockContactDialog(conversation?.isBlocked ?: 0)
        }
    }

    /**
     * Reports the sent text with both voice ids and the device time-zone id; the !! calls throw if
     * ApiClient returns no client or no call.
     */
    private fun lastReadMessage(lastMessage:String?) {
        val call = ApiClient.getClient()!!.create(RetrofitApi::class.java).
        chatLastReadMessage(conversation?.conversationId, Prefs.getString(SharedPrefClass.voice_id, ""),conversation?.voiceId,lastMessage
        ,TimeZone.getDefault().id)
        call!!.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            }
        })
    }

    private fun showChatSetting() {
        // Stays empty when the chat was blocked by the other side, so the first button has no
        // label; a click on it still reaches verifySenderForBlockAndUnblockChat, which then shows
        // nothing.
        var blockName = ""
        if(conversation?.isBlocked==1){
           if(conversation?.blockedById != null && conversation?.blockedById == Prefs.getString(SharedPrefClass.voice_id, "")){
               blockName = resources.getString(R.string.msg_un_block_user)
           }
        }else{
            blockName = resources.getString(R.string.msg_block_user)
        }
        val dialog = DialogAlert4Button(
            this@ChatActivity, resources.getString(R.string.app_name), resources.getString(R.string.msg_chat_setting),
            blockName, resources.getString(R.string.msg_clear_all_message),
            "", resources.getString(R.string.cancel), true,object : DialogAlert4Button.DialogClickListener {
                override fun onClickButton1(dialog: Dialog, v: View) {
                    dialog.dismiss()
                    verifySenderForBlockAndUnblockChat()
                }

                        // The Firebase node is cleared first; the server-side record is deleted
                        // only when conversation.id is non-empty.
                        override fun onClickButton2(dialog: Dialog, v: View) {
                            clearAllMessage()
                            dialog.dismiss()
                            if(!conversation?.id.isNullOrEmpty()){
                                deleteConversion()

                            }
                        }

                        override fun onClickButton3(dialog: Dialog, v: View) {
                            dialog.dismiss()
                        }

                        override fun onClickButton4(dialog: Dialog, v: View) {
                            dialog.dismiss()
                        }
                    })
        // The third button gets an empty label above and is hidden here, leaving block, clear and
        // cancel.
        dialog.hideButton3()
        dialog.show()
    }

    private fun deleteConversion(){
        Utility.showProgressDialog(this@ChatActivity)
        // The delete call uses the user's _id and conversation.id rather than the voice ids used
        // for chat.
        val call = ApiClient.getClient()?.create(RetrofitApi::class.java)?.deleteConversion(Prefs.getString(SharedPrefClass._id, ""), conversation?.id)
        call?.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                Utility.hideProgressDialog(this@ChatActivity)
                try {

                    // A null body makes the !! throw; that and any JSON error land in the catch
                    // below after the progress dialog has already been hidden.
                    val jsonObject = JSONObject(response.body()!!.string())
                    val status = jsonObject.getString("status") == "true"
                    if (status) {
                        val message = jsonObject.getString("message")
                        Utility.showCustomToast(Toast(this@ChatActivity), message ?: "", this@ChatActivity, false)
                        // On success the toast is shown and the activity is left, since the
                        // conversation no longer exists on the server.
                        onBackPressed()
                    } else {
                        val message = jsonObject.getString("message")
                        Utility.showCustomToast(Toast(this@ChatActivity),message ?: "", this@ChatActivity, true)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

                    // Failure only hides the progress dialog; the user stays on the now-cleared
                    // chat.
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        Utility.hideProgressDialog(this@ChatActivity)
                    }
                })
    }
}
