package com.solteren.app.activity

import android.app.Dialog
import android.util.Log
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.solteren.app.MainActivity
import com.solteren.app.R
import com.solteren.app.adaptor.AudioChatUserAdaptor
import com.solteren.app.databinding.ActivityLiveAudioChat2Binding
import com.solteren.app.dialog.DialogAlert4Button
import com.solteren.app.dialog.DialogUserLiveRoomAction
import com.solteren.app.models.AudioChatUserDetails
import com.solteren.app.models.CoSpeaker
import com.solteren.app.models.SenderResponse
import io.agora.rtm.RtmChannel
import io.agora.rtm.RtmClient

class LiveAudioChatActivity2 : AudioChatUserAdaptor.AudioChatUserClickLeitner, View.OnClickListener, AudioChatUserAdaptor.AudioChatAdapterEmojiViewListener {
    private val activity: MainActivity

    internal val binding: ActivityLiveAudioChat2Binding
    private var dialog: Dialog? = null

    private val allConnectedUserList = ArrayList<AudioChatUserDetails>()
    private val connectedListenerUserList = ArrayList<AudioChatUserDetails>()
    private val connectedSpeakerUserList = ArrayList<AudioChatUserDetails>()
    private val coSpeakersList = ArrayList<CoSpeaker>()
    private val gson: Gson


    private lateinit var speakerUserAdapter: AudioChatUserAdaptor
    private lateinit var listenerUserAdapter: AudioChatUserAdaptor

    private var mRtmClient: RtmClient? = null

    private var mRtmChannel: RtmChannel? = null
    private var currentUser: AudioChatUserDetails? = null
    // -1 until the channel creator has been found in the connected user list
    private var channelCreatorId: Int = -1
    private var channelCreatorUserId: String? = null

    /**
     * Rebuilds both adapter lists from scratch out of allConnectedUserList on every call, so it
     * can run after any membership or role change without leaving stale entries.
     */
    private fun refreshSpeakerAndListenerRecycleView() {
        connectedListenerUserList.clear()
        connectedSpeakerUserList.clear()
        for (audioChatUserDetails in allConnectedUserList) {
            // Only a co-speaker entry with offerStatus exactly 1 changes a user's type; a missing
            // userType on that entry defaults to "broadcaster".
            for (coSpeaker in coSpeakersList) {
                if (audioChatUserDetails.userId == coSpeaker.userId) {
                    if (coSpeaker.offerStatus != null && coSpeaker.offerStatus!! == 1) {
                        audioChatUserDetails.userType =
                            if (coSpeaker.userType != null) coSpeaker.userType!! else "broadcaster"
                    }
                }
            }
            // Runs once: after the creator is found, channelCreatorId stops being -1 and this
            // block is skipped. The creator always starts as a muted broadcaster, and a null
            // voiceId here throws.
            if (channelCreatorId == -1 && audioChatUserDetails.userId == channelCreatorUserId) {
                if (channelCreatorUserId == currentUser?.userId) {
                    currentUser?.userType = "broadcaster"
                    currentUser?.isMicrophoneMute = true
                    Log.i("channelCreatorUserId", "find channelCreatorUserId = " + currentUser?.userId)
                }
                audioChatUserDetails.userType = "broadcaster"
                audioChatUserDetails.isMicrophoneMute = true
                channelCreatorId = audioChatUserDetails.voiceId!!.toInt()
            }
            // Only the exact type "audience" counts as a listener; any other value, including
            // null, puts the user among the speakers.
            if (audioChatUserDetails.userType == "audience") {
                connectedListenerUserList.add(audioChatUserDetails)
            } else {
                connectedSpeakerUserList.add(audioChatUserDetails)
            }
            // The current user's mute flag is pushed to the RTC audio on every refresh, so the
            // local audio always follows the stored state.
            if (audioChatUserDetails.voiceId == currentUser?.voiceId) {
                currentUser?.userType = audioChatUserDetails.userType
                if (currentUser?.isMicrophoneMute == true) {
                    muteRtcAudio()
                } else {
                    unMuteRtcAudio()
                }
            }
        }
        updateCurrentUserRole()
        // While the creator is unknown this compares "-1" with the voiceId. It shows "close" only
        // to the creator; everyone else sees "leave".
        if (channelCreatorId.toString() == currentUser?.voiceId) {
            binding.tvLeaveChanel.text = activity.resources.getString(R.string.close)
        } else {
            binding.tvLeaveChanel.text = activity.resources.getString(R.string.leave)
        }

        // The header image comes from the first speaker in list order; with no speakers the
        // previous image stays.
        if (connectedSpeakerUserList.isNotEmpty()) {
            val requestOptions = RequestOptions().override(400, 400)
            Glide.with(activity)
                .load(connectedSpeakerUserList[0].userProfile)
                .dontAnimate()
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .dontTransform()
                .apply(requestOptions)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.speakerImage)
        }
        listenerUserAdapter.loadAudioChatUserList(connectedListenerUserList)
        speakerUserAdapter.loadAudioChatUserList(connectedSpeakerUserList)
    }

    private fun sendMyInformationToOtherUser() {
        val sender = convertAudiChatUserDetailToSender(currentUser)
        var sendResponse = SenderResponse(sender, "member_join", "")
        val messageDataStr = gson.toJson(sendResponse)
        sendRtmMessageToChannelOrBroadcast(messageDataStr)
    }

    private fun userLeft(leftUserId: String?) {
        // Removes only the first entry with that voiceId. The break is required, since indices
        // past the removed element would shift and the loop would run past the end.
        for (index in 0 until allConnectedUserList.size) {
            val audioChatUserDetails = allConnectedUserList[index]
            if (audioChatUserDetails.voiceId == leftUserId) {
                allConnectedUserList.removeAt(index)
                break
            }
        }
        refreshSpeakerAndListenerRecycleView()
    }

    private fun updateUserListInfoFromAllSender(audioChatUserDetails: AudioChatUserDetails) {
        var findOldUserInfo = false
        // Copies only the mute flag and user type onto every entry with the same voiceId; other
        // fields of a known user stay as first received. Unknown users are appended whole.
        for (oldAudioChatUserDetails in allConnectedUserList) {
            if (oldAudioChatUserDetails.voiceId == audioChatUserDetails.voiceId) {
                oldAudioChatUserDetails.isMicrophoneMute = audioChatUserDetails.isMicrophoneMute
                oldAudioChatUserDetails.userType = audioChatUserDetails.userType
                findOldUserInfo = true
            }
        }
        if (!findOldUserInfo) {
            allConnectedUserList.add(audioChatUserDetails)
        }
        refreshSpeakerAndListenerRecycleView()
    }

    private fun logoutToRtmServer() {
        mRtmClient?.logout(null)
    }

    private fun leaveAndReleaseRtmChannel() {
        // Leave comes before release, and the field is nulled afterwards so later calls through it
        // do nothing.
        mRtmChannel?.leave(null)
        mRtmChannel?.release()
        mRtmChannel = null
    }

    private fun showInvitationFromSpeakerToSpeakDialog() {
        // Any open dialog is dismissed before the field is replaced, so only one room dialog is
        // visible at a time.
        if (dialog != null) {
            if (dialog!!.isShowing) {
                dialog!!.dismiss()
            }
        }
        dialog = DialogUserLiveRoomAction(
                activity, activity.resources.getString(R.string.you_re_invited),
                activity.resources.getString(R.string.you_re_invited_msg),
                activity.resources.getString(R.string.text_yes),
                activity.resources.getString(R.string.not_now),
                object : DialogUserLiveRoomAction.DialogClickListener {
                    override fun onClickLeftButton(dg: Dialog, view: View) {
                        // Accepting joins as a muted broadcaster: local audio is muted before the
                        // "SpeakMySelf" message is sent, then the lists are refreshed.
                        currentUser?.isMicrophoneMute = true
                        currentUser?.userType = "broadcaster"
                        muteRtcAudio()
                        val sender = convertAudiChatUserDetailToSender(getCurrentUser())
                        val sendResponse = SenderResponse(sender, "SpeakMySelf", "")
                        val messageDataStr = gson.toJson(sendResponse)
                        sendRtmMessageToChannelOrBroadcast(messageDataStr)
                        refreshSpeakerAndListenerRecycleView()
                        dg.dismiss()
                        saveSpeakerInfo(getCurrentUser()?.userId)
                    }

                    override fun onClickRightButton(dg: Dialog, view: View) {
                        dg.dismiss()
                    }
                }
        )
        dialog!!.show()
    }

    private fun showSendInvitationToListenerForSpeakOrMuteDialog(userDetail: AudioChatUserDetails?) {
        if (dialog != null) {
            if (dialog!!.isShowing) {
                dialog!!.dismiss()
            }
        }

        // Audience members get the invite dialog. Anyone else, including a null userDetail, gets
        // the speaker dialog, where a missing id or name becomes an empty string.
        if (userDetail != null && userDetail.userType == "audience") {
            dialog = DialogUserLiveRoomAction(
                activity, activity.resources.getString(R.string.app_name),
                activity.resources.getString(R.string.invite_to_speak, userDetail.userName),
                activity.resources.getString(R.string.invite),
                activity.resources.getString(R.string.profile),
                object : DialogUserLiveRoomAction.DialogClickListener {
                    override fun onClickLeftButton(dg: Dialog, view: View) {
                        sendRtmMessageToPeerOrParticularUser(userDetail.voiceId, "Invite to speak")
                        dg.dismiss()
                    }

                    override fun onClickRightButton(dg: Dialog, view: View) {
                        getProfile(
                            userDetail.voiceId ?: "", if (userDetail.userName != null) userDetail.userName!! else ""
                        )
                        dg.dismiss()
                    }
                }, false
            )
            // The profile button is hidden for users named exactly "Private User".
            if (userDetail.userName == "Private User") {
                (dialog as DialogUserLiveRoomAction).hideRightSideButton()
            }
            dialog?.show()
            (dialog as DialogUserLiveRoomAction).setDialogBlockListener(object : DialogUserLiveRoomAction.DialogBlockListener {
                override fun onBlockUser(dg: Dialog, view: View) {
                    dg.dismiss()
                    showUserBlockingDialog(userDetail)
                }
            })
        } else {
            // The button label shows the opposite of the speaker's current mute state.
            var str = if (userDetail?.isMicrophoneMute == true) {
                activity.resources.getString(R.string.un_mute)
            } else {
                activity.resources.getString(R.string.mute)
            }
            dialog = DialogAlert4Button(
                activity, activity.resources.getString(R.string.app_name),
                activity.resources.getString(R.string.speaker_to_mute),
                activity.resources.getString(R.string.remove),
                str,
                activity.resources.getString(R.string.profile),
                activity.resources.getString(R.string.cancel), true,
                object : DialogAlert4Button.DialogClickListener {
                    override fun onClickButton1(dg: Dialog, view: View) {
                        sendRtmMessageToPeerOrParticularUser(userDetail?.voiceId ?: "", "Mute Audio")
                        dg.dismiss()
                    }

                    override fun onClickButton2(dg: Dialog, view: View) {
                        // Sends an unmute request when the speaker is muted, otherwise a mute
                        // request, matching the label chosen above.
                        if (userDetail != null && userDetail.isMicrophoneMute) {
                            sendRtmMessageToPeerOrParticularUser(userDetail.voiceId, "UnMute Audio With Speaker")
                        } else {
                            sendRtmMessageToPeerOrParticularUser(userDetail?.voiceId ?: "", "Mute Audio With Speaker")
                        }
                        dg.dismiss()
                    }

                    override fun onClickButton3(dg: Dialog, view: View) {
                        getProfile(userDetail?.voiceId ?: "", userDetail?.userName ?: "")
                        dg.dismiss()
                    }

                    override fun onClickButton4(dg: Dialog, view: View) {
                        dg.dismiss()
                    }
                })
            if (userDetail?.userName == "Private User") {
                (dialog as DialogAlert4Button).hideButton3()
            }
            dialog?.show()
        }

    }
}
