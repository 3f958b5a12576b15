package com.solteren.app.activity

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.firebase.ui.database.FirebaseRecyclerOptions
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import com.solteren.app.MainActivity
import com.solteren.app.adaptor.AudioChatUserAdaptor
import com.solteren.app.adaptor.RiseHandRequestAdapter
import com.solteren.app.databinding.ActivityLiveAudioChat2Binding
import com.solteren.app.models.AudioChatUserDetails
import com.solteren.app.models.RiseHandRoomMessage
import com.solteren.app.utility.WrapContentLinearLayoutManager

/**
 * Activity-side handling of a room's rise-hand requests, kept under rise_hand_room/<CHANNEL_ID> in
 * the Firebase Realtime Database.
 */
class LiveAudioChatActivity2 : AudioChatUserAdaptor.AudioChatUserClickLeitner,
    View.OnClickListener,AudioChatUserAdaptor.AudioChatAdapterEmojiViewListener{

    private lateinit var binding: ActivityLiveAudioChat2Binding

    private lateinit var activity: MainActivity

    private var currentUser: AudioChatUserDetails? = null
    private lateinit var CHANNEL_ID:String

    private lateinit var riseHandRef: DatabaseReference
    private var isCurrentUserBlockForRiseHand:Boolean = false
    private lateinit var valueEventListenerRiseHand: ValueEventListener
    private lateinit var childEventListenerRiseHand: ChildEventListener
    private lateinit var riseHandRequestAdapter: RiseHandRequestAdapter

    private fun initRoomRiseHandRequestView() {
        // Only authorized users get the rise-hand button. Everyone else also has the count label
        // hidden.
        if (isCurrentUserAuthorizeUser()) {
            binding.btnRiseHandChat.visibility = View.VISIBLE
        } else {
            binding.btnRiseHandChat.visibility = View.GONE
            binding.tvRiseHandChatCount.visibility = View.GONE
        }

        val firebaseDatabase: FirebaseDatabase =
            FirebaseDatabase.getInstance()
        val databaseReference: DatabaseReference =
            firebaseDatabase.reference
        riseHandRef = databaseReference.child("rise_hand_room").child(
            CHANNEL_ID
        )

        //---Rise Hand Add Listener ---
        var lastCount = 0
        // lastCount starts at 0, so the first snapshot that already holds requests also plays the
        // sound.
        valueEventListenerRiseHand = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                Log.i("RISE_HAND_COUNT", "valueEventListenerRiseHand, onDataChange = "+snapshot.childrenCount)
                riseHandChatCountUpdate(snapshot.childrenCount.toInt())
                // The sound plays only when the request count grows. For example, 2 to 3 plays it,
                // while 3 to 2 after an accept or reject only updates lastCount.
                if(lastCount<snapshot.childrenCount.toInt()) {
                    lastCount = snapshot.childrenCount.toInt()
                    playRiseHandSound()
                } else{
                    lastCount = snapshot.childrenCount.toInt()
                }
            }
            override fun onCancelled(error: DatabaseError) {}
        }
        childEventListenerRiseHand = object : ChildEventListener {
            override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
                var msgObj:RiseHandRoomMessage? = snapshot.getValue(RiseHandRoomMessage::class.java)
                Log.i("RISE_HAND_CHILD", "onChildAdded = "+ msgObj?.userVoiceId)
                // The non-null check keeps a request without userVoiceId from matching a current
                // user whose voiceId is also null.
                var isCurrentUser = (msgObj?.userVoiceId!=null && msgObj?.userVoiceId == getCurrentUser()?.voiceId)
                if(isCurrentUser) {
                    // While the current user has a request in this room, the flag stays true. It
                    // is cleared only when that same request is removed.
                    isCurrentUserBlockForRiseHand = true
                }
            }
            override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {}
            override fun onChildRemoved(snapshot: DataSnapshot) {
                var msgObj:RiseHandRoomMessage? = snapshot.getValue(RiseHandRoomMessage::class.java)
                Log.i("RISE_HAND_CHILD", "onChildRemoved = "+ msgObj?.userVoiceId)
                var isCurrentUser = (msgObj?.userVoiceId!=null && msgObj?.userVoiceId == getCurrentUser()?.voiceId)
                if(isCurrentUser) {
                    isCurrentUserBlockForRiseHand = false
                }
            }
            override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {            }

            override fun onCancelled(error: DatabaseError) {            }
        }
        // Both listeners watch the same node. The value listener drives the count and sound, and
        // the child listener tracks the current user's own request.
        riseHandRef.addValueEventListener(valueEventListenerRiseHand)
        riseHandRef.addChildEventListener(childEventListenerRiseHand);

        val options: FirebaseRecyclerOptions<RiseHandRoomMessage> =
            FirebaseRecyclerOptions.Builder<RiseHandRoomMessage>()
                .setQuery(riseHandRef as Query, RiseHandRoomMessage::class.java)
                .build()

        riseHandRequestAdapter = RiseHandRequestAdapter(options,object : RiseHandRequestAdapter.RiseHandActionListener{
            override fun onAccept(message: RiseHandRoomMessage) {
                sendRtmMessageToPeerOrParticularUser(message.userVoiceId,"Accepted Invitation:")
                // Requests are removed by matching their timeStamp field, so any other request
                // with the same timeStamp is removed too.
                removeMessageOfRiseHandRequest(message.timeStamp)
            }
            override fun onReject(message: RiseHandRoomMessage) {
                removeMessageOfRiseHandRequest(message.timeStamp)
            }

        })
        val layoutManager: WrapContentLinearLayoutManager = WrapContentLinearLayoutManager(
            activity, LinearLayoutManager.VERTICAL, false
        )
        // The list is anchored to the bottom so the newest requests are shown.
        layoutManager.stackFromEnd = true
        val mMessageAdapter: RecyclerView.AdapterDataObserver =
            object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    super.onItemRangeInserted(positionStart, itemCount)
                    val friendlyMessageCount: Int = riseHandRequestAdapter.getItemCount()
                    val lastVisiblePosition: Int =
                        layoutManager.findLastCompletelyVisibleItemPosition()
                    // Scroll to the inserted row when nothing is fully visible, or when it was
                    // appended right after the last visible row. Otherwise jump to the end. For
                    // example, with 5 items, insert at 4 and last visible 3 gives a scroll to 4.
                    if (lastVisiblePosition == -1 ||
                        positionStart >= friendlyMessageCount - 1 &&
                        lastVisiblePosition == positionStart - 1
                    ) {
                        binding.rvRoomRiseHandChat.scrollToPosition(positionStart)
                    } else {
                        binding.rvRoomRiseHandChat.scrollToPosition(friendlyMessageCount - 1)
                    }
                }
            }
        riseHandRequestAdapter.registerAdapterDataObserver(mMessageAdapter)
        binding.rvRoomRiseHandChat.setLayoutManager(layoutManager)
        binding.rvRoomRiseHandChat.setAdapter(riseHandRequestAdapter)

        binding.btnRiseHandChat.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                updateRiseHandChatUi(true)
            }
        })
        binding.btnRiseHandChatClosed.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                updateRiseHandChatUi(false)
            }
        })

    }

    private fun removeMessageOfRiseHandRequest(messageKey: String) {
        // orderByChild is needed so equalTo compares the timeStamp field and not the child key. A
        // single-value read runs the deletion once per call.
        val query: Query = riseHandRef.orderByChild("timeStamp").equalTo(messageKey)
        // Deletes every rise-hand request whose timeStamp matches the given key
        query.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                for (child in snapshot.children) {
                    child.ref.removeValue()
                }
            }
            override fun onCancelled(error: DatabaseError) {}
        })
    }

}
