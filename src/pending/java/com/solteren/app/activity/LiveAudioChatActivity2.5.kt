package com.solteren.app.activity

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.Toast
import com.google.firebase.database.DatabaseReference
import com.google.gson.Gson
import com.solteren.app.MainActivity
import com.solteren.app.R
import com.solteren.app.adaptor.AudioChatUserAdaptor
import com.solteren.app.databinding.ActivityLiveAudioChat2Binding
import com.solteren.app.dialog.DialogUserLiveRoomAction
import com.solteren.app.models.AudioChatUserDetails
import com.solteren.app.models.RoomMessage
import com.solteren.app.models.SenderResponse
import com.solteren.app.utility.MixpanelAnalytic
import com.solteren.app.utility.Utility

class LiveAudioChatActivity2(
        private val activity: MainActivity,
        private val binding: ActivityLiveAudioChat2Binding
) :
        AudioChatUserAdaptor.AudioChatUserClickLeitner,
        View.OnClickListener,
        AudioChatUserAdaptor.AudioChatAdapterEmojiViewListener  {

    private var CHANNEL_ID: String = ""
    private var channelCreatorId: Int = 0
    private lateinit var riseHandRef: DatabaseReference

    private lateinit var speakerUserAdapter: AudioChatUserAdaptor
    private lateinit var listenerUserAdapter: AudioChatUserAdaptor
    private val gson: Gson = Gson()
    private var currentUser: AudioChatUserDetails? = null
    private var isPrivatProfile = false
    private var dialog: Dialog? = null
    private var isCurrentUserBlockForRiseHand = false

    private fun showRequestToSpeakDialog(audioChatUserDetails: AudioChatUserDetails, voiceId: String) {
        // Only one dialog is tracked. The old one is dismissed before the reference is replaced,
        // or it would stay on screen with no way to close it.
        if(dialog != null && dialog!!.isShowing) dialog!!.dismiss()

        dialog = DialogUserLiveRoomAction(
            activity as Context,
            title = activity.resources.getString(
                R.string.has_request_to_speak, audioChatUserDetails.userName
            ),
            contentMsg = activity.resources.getString(
                R.string.speak_request_msg
            ),
            leftButtonText = activity.resources.getString(R.string.accept),
            rightButtonText = activity.resources.getString(R.string.reject),
            object : DialogUserLiveRoomAction.DialogClickListener {
            override fun onClickLeftButton(dialog: Dialog, view: View) {
                // Acceptance is sent as a plain string, not JSON, so the receiving side must match
                // this exact text. Rejecting sends nothing to the requester.
                sendRtmMessageToPeerOrParticularUser(
                        peerId = voiceId ,
                        "Accepted Invitation:"
                )
                dialog.dismiss()
            }
            override fun onClickRightButton(dialog: Dialog, view: View) {
                dialog.dismiss()
            }
        }).also { it.show() }
    }

    private fun showRiseHandDialog() {
        // Private-profile users are sent to a different dialog and cannot raise a hand from here.
        if (isPrivatProfile) {
            showPublicUserDialog()
        } else {
            // A pending request blocks a second one. The toast and return come before the dialog
            // code, so any open dialog stays as it is.
            if (isCurrentUserBlockForRiseHand) {
                Utility.showCustomToast(
                    Toast(activity as Context),
                    "Previous request is pending",
                    activity as Activity?,
                    true
                )
                return
            }

            if (dialog != null && dialog!!.isShowing) dialog!!.dismiss()
            dialog = DialogUserLiveRoomAction(
                activity as Context,
                title = activity.resources.getString(R.string.app_name),
                contentMsg = activity.resources.getString(
                    R.string.would_you_like_to_speak
                ),
                leftButtonText = activity.resources.getString(R.string.rise_hand),
                rightButtonText = activity.resources.getString(R.string.text_no),
                object : DialogUserLiveRoomAction.DialogClickListener {
                    override fun onClickLeftButton(dialog: Dialog, view: View) {
                        // Ask the room creator to let this user speak
                        sendRtmMessageToPeerOrParticularUser(
                            channelCreatorId.toString(),
                            gson.toJson(
                                SenderResponse(
                                    convertAudiChatUserDetailToSender(getCurrentUser()),
                                    "raise_hand",
                                    ""
                                )
                            )
                        )

                        // Record the request in the rise-hand list of the room
                        val key = riseHandRef.push().key
                        val roomMessage = RoomMessage(
                            getCurrentUser()?.userId,
                            getCurrentUser()?.voiceId,
                            getCurrentUser()?.userProfile,
                            getCurrentUser()?.userName,
                            "Requested to speak.",
                            "",
                            Utility.getCurrentTimeStampInMilliSecondForChat(),
                            Utility.getCurrentDateTimeForChat()
                        )
                        riseHandRef.child(key ?: "").setValue(roomMessage)
                        dialog.dismiss()
                    }

                    override fun onClickRightButton(dialog: Dialog, view: View) {
                        dialog.dismiss()
                    }
                }).also { it.show() }
        }
    }

    private fun showGuestSpeakerMuteORUnMuteDialog() {
        if(dialog != null && dialog!!.isShowing) dialog!!.dismiss()
        var title: String
        var contentMsg: String
        // The mute state decides the right button label and the message. The dialog title is
        // always the app name.
        if (currentUser?.isMicrophoneMute == true) {
            title = activity.resources.getString(R.string.un_mute)
            contentMsg = activity.resources.getString(R.string.guest_speaker_msg_un_mute)
        } else {
            title = activity.resources.getString(R.string.mute)
            contentMsg = activity.resources.getString(R.string.guest_speaker_msg_mute)
        }

        dialog = DialogUserLiveRoomAction(
            activity as Context,
            title = activity.resources.getString(R.string.app_name),
            contentMsg = contentMsg,
            leftButtonText = activity.resources.getString(R.string.listener),
            rightButtonText = title,
            object : DialogUserLiveRoomAction.DialogClickListener {
            override fun onClickLeftButton(dialog: Dialog, view: View) {
                // userType is changed before the sender details are built, so the broadcast
                // already carries the listener role. The refresh then moves the user between the
                // two lists.
                getCurrentUser()?.userType = "audience"

                muteRtcAudio()
                sendRtmMessageToChannelOrBroadcast(
                        gson.toJson(
                                SenderResponse(
                                        convertAudiChatUserDetailToSender(getCurrentUser()),
                                        "MuteMySelf",
                                        ""
                                )
                        )
                )
                refreshSpeakerAndListenerRecycleView()
                dialog.dismiss()
            }
            override fun onClickRightButton(dialog: Dialog, view: View) {
                // The mute state is read again at click time, so the action follows the state at
                // that moment, not when the dialog opened.
                if (getCurrentUser()?.isMicrophoneMute == true) {
                    unMuteRtcAudio()
                    sendRtmMessageToChannelOrBroadcast(
                        gson.toJson(
                            SenderResponse(
                                convertAudiChatUserDetailToSender(getCurrentUser()),
                                "UnMuteMySelfWithSpeaker",
                                ""
                            )
                        )
                    )
                } else {
                    muteRtcAudio()
                    sendRtmMessageToChannelOrBroadcast(
                        gson.toJson(
                            SenderResponse(
                                convertAudiChatUserDetailToSender(getCurrentUser()),
                                "MuteMySelfWithSpeaker",
                                ""
                            )
                        )
                    )
                }
                refreshSpeakerAndListenerRecycleView()
                dialog.dismiss()
            }
        }).also { it.show() }
    }

    private fun showLeaveChannelDialog() {
        if (dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
        }
        val leaveChannelMessage = when {
            isCurrentUserAuthorizeUser() -> activity.resources.getString(R.string.want_close_room)
            else -> activity.resources.getString(R.string.want_leave_room)
        }

        // Only the room creator gets a confirmation dialog. Anyone else whose voiceId differs from
        // the creator id leaves at once, with no prompt.
        if (currentUser?.voiceId != channelCreatorId.toString()) {
            leaveRoom(CHANNEL_ID)
            MixpanelAnalytic.getInstance(activity as Context)
                    .trackEvent("user leave room")
            return
        }
        dialog = DialogUserLiveRoomAction(
            activity as Context,
            title = activity.resources.getString(R.string.app_name),
            contentMsg = leaveChannelMessage,
            leftButtonText = activity.resources.getString(R.string.text_yes),
            rightButtonText = activity.resources.getString(R.string.text_no),
            object : DialogUserLiveRoomAction.DialogClickListener {
            override fun onClickLeftButton(dialog: Dialog, view: View) {
                dialog.dismiss()
                // The creator check is repeated at click time, because getCurrentUser() is re-read
                // when the button is pressed.
                if (getCurrentUser()?.voiceId == channelCreatorId.toString()) {
                    // A visible recording label means the room is being recorded. Recording is
                    // stopped through stopRoomRecording instead of closing directly, and the "user
                    // closed room" event is tracked only on the non-recording path.
                    if (binding.tvRecording.visibility == View.VISIBLE) {
                        stopRoomRecording(true, CHANNEL_ID)
                    } else {
                        closedRoom(CHANNEL_ID)

                        MixpanelAnalytic.getInstance(activity as Context)
                            .trackEvent("user closed room")
                    }

                } else {
                    leaveRoom(CHANNEL_ID)
                }
            }

            override fun onClickRightButton(dialog: Dialog, view: View) {
                dialog.dismiss()
            }
        }).also { it.show() }
    }


    private fun showEmojiPopup() {
        val animation: ScaleAnimation
        if (binding.clEmoji.visibility == View.GONE) {
            binding.clEmoji.visibility = View.VISIBLE
            // The popup grows vertically from its bottom-centre pivot over 300 ms. fillAfter keeps
            // the final scale.
            animation = ScaleAnimation(
                1f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 1f
            )
            animation.duration = 300
            animation.fillAfter = true

        } else {

            animation = ScaleAnimation(
                1f, 1f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 1f
            )
            animation.duration = 300
            animation.fillAfter = true
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                // The view is set to GONE only after the shrink finishes, so the closing animation
                // stays visible.
                override fun onAnimationEnd(animation: Animation?) {
                    binding.clEmoji.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation?) {}

            })

        }
        binding.clEmoji.startAnimation(animation)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // These ids are sent as text in "likeRoom" and passed to the adapters. The id mapping
            // must stay the same on every client.
            R.id.ivSmile -> sendEmojiToUser(emojiId = 0)
            R.id.ivCrown -> sendEmojiToUser(emojiId = 2)
            R.id.ivHeart -> sendEmojiToUser(emojiId = 6)
            R.id.iv100 -> sendEmojiToUser(emojiId = 1)
            R.id.ivDevil -> sendEmojiToUser(emojiId = 5)
            R.id.ivLaughing -> sendEmojiToUser(emojiId = 3)
            R.id.ivThink -> sendEmojiToUser(emojiId = 4)
        }
        // Any click toggles the popup, including clicks on ids not listed above, so picking an
        // emoji also closes it.
        showEmojiPopup()
    }

    private fun sendEmojiToUser(emojiId: Int) {
        MixpanelAnalytic.getInstance(activity as Context).trackEvent("live room - like")
        val senderVoiceId = currentUser?.voiceId ?: ""
        // The sender sees their own emoji at once, without waiting for the broadcast to come back.
        showEmojiAnimation(senderVoiceId, emojiId)

        val senderDetails = convertAudiChatUserDetailToSender(currentUser)
        sendRtmMessageToChannelOrBroadcast(
            gson.toJson(
                SenderResponse(
                    senderDetails,
                    "likeRoom",
                    emojiId.toString()
                )
            )
        )
    }

    private fun showEmojiAnimation(senderVoiceId: String, emojiId: Int) {
        // This can be reached from messaging callbacks, so adapters are only touched on the UI
        // thread. Both lists are updated because the sender may be in either one.
        activity.runOnUiThread {
            speakerUserAdapter.showEmoji(senderVoiceId, emojiId)
            listenerUserAdapter.showEmoji(senderVoiceId, emojiId)
        }
    }
}
