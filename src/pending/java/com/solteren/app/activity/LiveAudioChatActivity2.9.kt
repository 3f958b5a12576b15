package com.solteren.app.activity

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.firebase.ui.database.FirebaseRecyclerOptions
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.solteren.app.MainActivity
import com.solteren.app.R
import com.solteren.app.adaptor.AudioChatUserAdaptor
import com.solteren.app.adaptor.RiseHandRequestAdapter
import com.solteren.app.adaptor.RoomMessageAdapter
import com.solteren.app.databinding.ActivityLiveAudioChat2Binding
import com.solteren.app.dialog.DialogAlert2Button
import com.solteren.app.models.AudioChatUserDetails
import com.solteren.app.models.RoomBlockUser
import com.solteren.app.models.RoomMessage
import com.solteren.app.utility.MixpanelAnalytic
import com.solteren.app.utility.Utility
import com.solteren.app.utility.WrapContentLinearLayoutManager

// Live room chat: its Firebase listeners, message list and input, and the chat and
// block-user UI.
class LiveAudioChatActivity2(
    private val activity: MainActivity,
    val binding: ActivityLiveAudioChat2Binding
) : AudioChatUserAdaptor.AudioChatUserClickLeitner, View.OnClickListener,
    AudioChatUserAdaptor.AudioChatAdapterEmojiViewListener {

    private var isPrivatProfile = false

    private var dialog: Dialog? = null

    private lateinit var riseHandRequestAdapter: RiseHandRequestAdapter
    private lateinit var roomMessageAdapter: RoomMessageAdapter
    private var currentUser: AudioChatUserDetails? = null
    private var CHANNEL_ID = ""


    private lateinit var messagesRef: DatabaseReference
    private lateinit var blockUserRef: DatabaseReference

    private var isCurrentUserBlock = false

    private lateinit var valueEventListener: ValueEventListener
    private lateinit var childEventListener: ChildEventListener

    private fun initRoomMessageView() {

        // Private profiles get no chat button or count badge.
        if (isPrivatProfile) {
            binding.btnChat.visibility = View.GONE
            binding.tvChatCount.visibility = View.GONE
        } else {
            binding.btnChat.visibility = View.VISIBLE
        }

        // Initialize Firebase Realtime Database references
        messagesRef = FirebaseDatabase.getInstance().reference.child("live_room").child(CHANNEL_ID)
        blockUserRef = FirebaseDatabase.getInstance().reference.child("live_room_block_user").child(CHANNEL_ID)

        childEventListener =  object : ChildEventListener {
            override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
                val roomBlockUser = snapshot.getValue(RoomBlockUser::class.java)
                val blockUserVoiceId = roomBlockUser?.blockUserVoiceId
                // The null check stops a block entry with no voice id from matching a current user
                // whose voiceId is also null.
                val isBlockUser = blockUserVoiceId != null && blockUserVoiceId == getCurrentUser()?.voiceId
                if (isBlockUser) {
                    blockUserChatUI()
                }
            }

            override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {}
            override fun onChildRemoved(snapshot: DataSnapshot) {}
            override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {}
            override fun onCancelled(error: DatabaseError) {}
        }

        valueEventListener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                Log.i("CHAT_COUNT", "addListenerForSingleValueEvent, onDataChange = ${snapshot.childrenCount}")
                val chatCount = Utility.getChatCount(snapshot = snapshot.children, chatType = 2)
                chatCountUpdate(count = chatCount)
            }
            override fun onCancelled(error: DatabaseError) {}
        }

        // Firebase calls onChildAdded once for every existing child as well as for later ones, so
        // blocks already stored for this channel apply as soon as the room opens.
        blockUserRef.addChildEventListener(childEventListener)
        // This fires with the whole message snapshot on every change, so the badge count is
        // recomputed from all messages each time, not incremented.
        messagesRef.addValueEventListener(valueEventListener)

        // Options for FirebaseRecyclerAdapter
        val options = FirebaseRecyclerOptions.Builder<RoomMessage>()
            .setQuery(messagesRef, RoomMessage::class.java)
            .build()

        // isCurrentUserAuthorizeUser() is evaluated once here. A later change of role does not
        // reach this adapter instance.
        roomMessageAdapter = RoomMessageAdapter(isCurrentUserAuthorizeUser(), currentUser, options, object :
            RoomMessageAdapter.RoomMessageAdapterListener {
            override fun onProfileClick(userId: String) {
                activity.goToOtherUserProfileFragment(userId)
            }

            override fun onMessageClick(messageKey: String) {
                showDeleteMessageDialog(messageKey)
            }

            override fun blockUser(message: RoomMessage?) {
                showBlockUserFromChatDialog(message)
            }

            override fun chatCount(count: Int) {

            }
        })


        val linearLayoutManagerGridLayoutManager = WrapContentLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // stackFromEnd keeps a short list anchored to the bottom, so the newest messages sit next
        // to the input.
        linearLayoutManagerGridLayoutManager.stackFromEnd = true

        roomMessageAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                val friendlyMessageCount: Int = roomMessageAdapter.itemCount
                val lastVisiblePosition: Int = linearLayoutManagerGridLayoutManager.findLastCompletelyVisibleItemPosition()
                // `&&` binds tighter than `||`. With no fully visible row (-1), or a row appended
                // while the row just above it was fully visible, this scrolls to the new row. For
                // example, with 10 items, positionStart 9 and last visible 8, it scrolls to 9. Any
                // other insert jumps to the last item.
                if (lastVisiblePosition == -1 ||
                    positionStart >= friendlyMessageCount - 1 &&
                    lastVisiblePosition == positionStart - 1
                ) {
                    binding.rvRoomChat.scrollToPosition(positionStart)
                } else {
                    binding.rvRoomChat.scrollToPosition(friendlyMessageCount - 1)
                }
            }
        })

        binding.rvRoomChat.layoutManager = linearLayoutManagerGridLayoutManager
        binding.rvRoomChat.adapter = roomMessageAdapter

        // Add a TextWatcher to the EditText
        binding.etMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The send icon shows only while the field holds non-blank text.
                if (!s.isNullOrBlank()) {
                    binding.imgSend.visibility = View.VISIBLE // Show send icon
                } else {
                    binding.imgSend.visibility = View.GONE // Hide send icon
                }
            }
        })

        // Send button click listener
        binding.imgSend.setOnClickListener {

            // This guard rejects blank text even if the send icon is still showing.
            if (binding.etMessage.text.isNullOrBlank()) {
                return@setOnClickListener
            }

            // The isNotEmpty check keeps toInt from throwing on empty text. chatCountUpdate writes
            // only positive counts here, so a zero can only come from text set elsewhere.
            if (binding.tvChatCount.text.isNotEmpty() && binding.tvChatCount.text.toString().toInt() == 0) {
                roomChatInit()
            }

            val messageKey = messagesRef.push().key
            val roomMessage = RoomMessage(
                userId = currentUser?.userId,
                userVoiceId = currentUser?.voiceId,
                userProfile = currentUser?.userProfile,
                userName = currentUser?.userName,
                message = binding.etMessage.text.trim().toString(),
                blockUserName = "",
                createdDateTime = Utility.getCurrentTimeStampInMilliSecondForChat(),
                createdDateHumanReadableTime = Utility.getCurrentDateTimeForChat()
            )

            messagesRef.child(messageKey ?: "").setValue(roomMessage)
            binding.etMessage.text.clear() // Clear the message field
        }

        binding.btnChat.setOnClickListener {
            MixpanelAnalytic.getInstance(activity).trackEvent("live room - comment")
            updateChatUi(true)
        }

        binding.btnChatClosed.setOnClickListener {
            updateChatUi(false)
        }
    }

    private fun updateChatUi(visibility: Boolean) {

        if (visibility) {
            binding.groupChat.visibility = View.VISIBLE
            binding.clChatButtons.visibility = View.GONE
        } else {
            binding.groupChat.visibility = View.GONE
            binding.clChatButtons.visibility = View.VISIBLE
            // Closing the chat discards any unsent text and dismisses the keyboard tied to
            // etMessage's window.
            binding.etMessage.text.clear()
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.etMessage.windowToken, 0)
        }
    }

    private fun updateRiseHandChatUi(visibility: Boolean) {

        if (visibility) {
            binding.groupRiseHandChat.visibility = View.VISIBLE
            binding.clChatButtons.visibility = View.GONE
        } else {
            binding.groupRiseHandChat.visibility = View.GONE
            binding.clChatButtons.visibility = View.VISIBLE
        }
    }

    /**
     * riseHandRequestAdapter is lateinit and is not assigned in initRoomMessageView. onPause and
     * onResume throw UninitializedPropertyAccessException if it was never set.
     */
    fun onPause() {
        roomMessageAdapter.stopListening()
        riseHandRequestAdapter.stopListening()
    }

    fun onResume() {
        // FirebaseRecyclerAdapter only receives updates between startListening and stopListening,
        // so calls here must pair with onPause.
        roomMessageAdapter.startListening()
        riseHandRequestAdapter.startListening()
    }

    private fun chatCountUpdate(count: Int) {
        // The badge stays hidden for a blocked user or a private profile even when messages exist.
        if (count > 0 && !isCurrentUserBlock && !isPrivatProfile) {
            binding.tvChatCount.visibility = View.VISIBLE
            binding.tvChatCount.text = count.toString()
        } else {
            binding.tvChatCount.visibility = View.GONE
        }
    }

    private fun riseHandChatCountUpdate(count: Int) {
        // Only authorized users ever see the rise-hand badge.
        if (count > 0 && isCurrentUserAuthorizeUser()) {
            binding.tvRiseHandChatCount.visibility = View.VISIBLE
            binding.tvRiseHandChatCount.text = count.toString()
        } else {
            binding.tvRiseHandChatCount.visibility = View.GONE
        }
    }

    private fun showBlockUserFromChatDialog(message: RoomMessage?) {

        val dialogAlert2Button = DialogAlert2Button(
            context = activity,
            appName = activity.resources.getString(R.string.app_name),
            desc = activity.resources.getString(R.string.block_user, message?.userName),
            listener = object :
                DialogAlert2Button.DialogClickListener {
                override fun onClickLeftButton(dialog: Dialog, view: View) {
                    // Blocking writes two records: a chat message with the marker text
                    // "BLOCK_USER" naming the blocked user, and an entry under
                    // live_room_block_user. The entry is what the childEventListener matches
                    // against each client's voiceId.
                    val messageKey = messagesRef.push().key
                    val roomMessage = RoomMessage(
                        userId = getCurrentUser()?.userId,
                        userVoiceId = getCurrentUser()?.voiceId,
                        userProfile = getCurrentUser()?.userProfile,
                        userName = getCurrentUser()?.userName,
                        message = "BLOCK_USER",
                        blockUserName = message?.userName,
                        createdDateTime = Utility.getCurrentTimeStampInMilliSecondForChat(),
                        createdDateHumanReadableTime = Utility.getCurrentDateTimeForChat()
                    )
                    messagesRef.child(messageKey ?: "").setValue(roomMessage)

                    val blockUserKey = blockUserRef.push().key
                    // The blocked user's ids come from the tapped message. A message with a null
                    // userVoiceId produces an entry that never matches anyone.
                    val roomBlockUser = RoomBlockUser(
                        blockUserId = message?.userId,
                        blockUserVoiceId = message?.userVoiceId,
                        blockUserName = message?.userName,
                        createdDateTime = Utility.getCurrentTimeStampInMilliSecondForChat(),
                        createdDateHumanReadableTime = Utility.getCurrentDateTimeForChat()
                    )
                    blockUserRef.child(blockUserKey ?: "").setValue(roomBlockUser)

                    dialog.dismiss()
                }

                override fun onClickRightButton(dialog: Dialog, view: View) {
                    dialog.dismiss()
                }

            })

        dialogAlert2Button.show()
    }

}
