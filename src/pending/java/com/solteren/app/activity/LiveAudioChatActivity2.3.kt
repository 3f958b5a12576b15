package com.solteren.app.activity

import android.content.Intent
import android.util.Log
import android.view.View
import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs
import com.solteren.app.MainActivity
import com.solteren.app.adaptor.AudioChatUserAdaptor
import com.solteren.app.databinding.ActivityLiveAudioChat2Binding
import com.solteren.app.models.AudioChatUserDetails
import com.solteren.app.models.CoSpeaker
import com.solteren.app.models.Sender
import com.solteren.app.models.SenderResponse
import com.solteren.app.utility.SharedPrefClass
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmChannel
import io.agora.rtm.RtmChannelAttribute
import io.agora.rtm.RtmChannelListener
import io.agora.rtm.RtmChannelMember
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmFileMessage
import io.agora.rtm.RtmImageMessage
import io.agora.rtm.RtmMessage
import io.agora.rtm.SendMessageOptions

class LiveAudioChatActivity2(
    private val activity: MainActivity,
    private val intent: Intent?,
    val binding: ActivityLiveAudioChat2Binding
) : AudioChatUserAdaptor.AudioChatUserClickLeitner, View.OnClickListener,
    AudioChatUserAdaptor.AudioChatAdapterEmojiViewListener {

    private lateinit var CHANNEL_ID: String


    private var mRtmClient: RtmClient? = null


   
    private var channelCreatorId: Int = 0
    private lateinit var channelCreatorUserId: String
 

    private var mRtmChannel: RtmChannel? = null


    private var currentUser: AudioChatUserDetails? = null

    
    private var isAmbasador: Int = 0

    private var isPrivatProfile: Boolean = false

    private val allConnectedUserList = ArrayList<AudioChatUserDetails>()

    private val roomMessagesList = ArrayList<Sender>()

    private val coSpeakersList = ArrayList<CoSpeaker>()

    private val gson = Gson()




    private fun createAndJoinRtmChannel() {

        try {
            this.mRtmChannel = mRtmClient?.createChannel(
                CHANNEL_ID,
                object : RtmChannelListener {
                    override fun onMemberCountUpdated(i: Int) {
                        Log.i("RtmOnMemberCount", "${i}")
                        activity.runOnUiThread {
                            binding.tvRoomPersonCount.text = "${i}"
                            binding.tvRoomPersonCountInfo.text = "${i}"
                        }
                    }


                    override fun onMessageReceived(
                        message: RtmMessage?, fromMember: RtmChannelMember?
                    ) {
                        Log.i("RtmOnMsgReceivedChannel", "${message?.text}")
                        Log.i("RtmOnMsgReceivedChannel", "From userId = ${fromMember?.userId}")



                        activity.runOnUiThread {


                            try {

                                if (message != null && message.text != null && message.text.length > 0) {

                                    val senderResponseLocal: SenderResponse =
                                        gson.fromJson(message.text, SenderResponse::class.java)

                                    val sourceUserDetails: AudioChatUserDetails =
                                        convertSenderToAudiChatUserDetail(senderResponseLocal.sender)

                                    when (senderResponseLocal.type) {

                                        "likeRoom" -> {
                                            showEmojiAnimation(
                                                sourceUserDetails.voiceId,
                                                senderResponseLocal.likeType?.toInt() ?: 0
                                            )
                                        }


                                        "UnMuteMySelfWithSpeaker" -> {
                                            sourceUserDetails.microphoneMute = false
                                        }

                                        "MuteMySelfWithSpeaker" -> {
                                            sourceUserDetails.microphoneMute = true
                                        }

                                        "MuteMySelf" -> {
                                            sourceUserDetails.userType = USER_TYPE_AUDIENCE
                                            sourceUserDetails.microphoneMute = true
                                        }

                                        "SpeakMySelf" -> {
                                            sourceUserDetails.userType = USER_TYPE_BROADCASTER
                                            sourceUserDetails.microphoneMute = true
                                        }

                                        "closeRoom" -> {
                                            finish()
                                        }

                                        "member_join" -> {
                                            sourceUserDetails.microphoneMute =
                                                sourceUserDetails.userType != USER_TYPE_BROADCASTER
                                        }

                                        "start_recording" -> {
                                            updateRecordingUI(true)
                                        }

                                        "stop_recording" -> {
                                            updateRecordingUI(false)
                                        }

                                        else -> {
                                            sourceUserDetails.microphoneMute = true
                                        }
                                    }

                                    updateUserListInfoFromAllSender(sourceUserDetails)


                                }


                            } catch (e: Exception) {
                                Log.e("RtmOnMsgReceivedChannel", "${e.message}")

                            }


                        }


                    }

                    override fun onImageMessageReceived(
                        rtmImageMessage: RtmImageMessage?,
                        fromMember: RtmChannelMember?
                    ) {

                    }

                    override fun onFileMessageReceived(
                        rtmFileMessage: RtmFileMessage?,
                        rtmChannelMember: RtmChannelMember?
                    ) {

                    }

                    override fun onMemberJoined(member: RtmChannelMember?) {
                        Log.i("RtmOnMemberJoined", "${member?.userId}")
                        activity.runOnUiThread {


                            sendMyInformationToOtherUser()



                        }


                    }

                    override fun onMemberLeft(member: RtmChannelMember?) {
                        Log.i("RtmOnMemberLeft", "${member?.userId}")
                        activity.runOnUiThread {


                            userLeft(member?.userId.toString())


                        }


                    }

                    override fun onAttributesUpdated(list: List<RtmChannelAttribute>) {

                    }
                })

        } catch (e: RuntimeException) {
            Log.e("RtmChannelCreate", "${e.message}")
        }

        this.mRtmChannel?.join(object : ResultCallback<Void> {
            override fun onSuccess(aVoid: Void?) {
                Log.i("RtmChannelJoinSuccess", "join channel success")


                activity.runOnUiThread {


                    sendMyInformationToOtherUser()


                }


            }

            override fun onFailure(errorInfo: ErrorInfo) {
                Log.e("RtmChannelJoinFailure", "$errorInfo")
            }
        })
    }


    private fun sendRtmMessageToChannelOrBroadcast(messageData: String) {
        // Send a message to the channel.
        val message = mRtmClient!!.createMessage()
        message.text = messageData

        try {
            this.mRtmChannel?.sendMessage(message, object : ResultCallback<Void?> {
                override fun onSuccess(responseInfo: Void?) {
                    Log.i(
                        "sendRtmMessageToChannel",
                        "Chanel id =${mRtmChannel?.id}, Message = ${message.text}}"
                    )
                }

                override fun onFailure(errorInfo: ErrorInfo) {
                    Log.e(
                        "sendRtmMessageToChannel",
                        "Fail Chanel id =${mRtmChannel?.id}, Error = ${errorInfo}}"
                    )
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }


    private fun sendRtmMessageToPeerOrParticularUser(peerId: String, messageData: String) {
        Log.i("RtmMessageToPeerSend", "peerId = $peerId, messageData = $messageData")
        val message: RtmMessage? = mRtmClient?.createMessage()
        message?.text = messageData
        val sendMessageOptions = SendMessageOptions()
        sendMessageOptions.enableOfflineMessaging = true
        mRtmClient?.sendMessageToPeer(
            peerId,
            message,
            sendMessageOptions,
            object : ResultCallback<Void> {
                override fun onSuccess(aVoid: Void?) {
                    Log.i("RtmMessageToPeerSuccess", "peerId = $peerId, message = ${message?.text}")
                }

                override fun onFailure(errorInfo: ErrorInfo) {
                    Log.e("RtmMessageToPeerFailure", "peerId = $peerId, error = $errorInfo")
                }
            }
        )


    }



    private fun isCurrentUserAuthorizeUser(): Boolean {
        return channelCreatorId.toString() == currentUser?.voiceId
    }




    private fun loadCurrentUserDetail() {
        roomMessagesList.clear()

        this.isPrivatProfile =
            Prefs.getString(SharedPrefClass.is_profile_visible(), "true") == "false"
        this.channelCreatorUserId = intent?.getStringExtra("channelCreatorUserId") ?: ""
        this.channelCreatorId = intent?.getIntExtra("channelCreatorId", 0) ?: 0
        this.CHANNEL_ID = intent?.getStringExtra("channel_id") ?: ""
        this.isAmbasador = if (!intent?.getStringExtra("is_ambassador")
                ?.trim().isNullOrEmpty() && intent?.getStringExtra("is_ambassador") != null
        ) {
            intent?.getStringExtra("is_ambassador")?.toInt()!!
        } else {
            0
        }

        val userName: String =
            if (isPrivatProfile) "Private User" else intent?.getStringExtra("userName") ?: ""
        val voiceId: String = intent?.getStringExtra("voiceID") ?: ""
        val userProfile: String =
            if (isPrivatProfile) "" else intent?.getStringExtra("userProfile") ?: ""
        val userType: String = intent?.getStringExtra("userType") ?: ""
        val userId: String = intent?.getStringExtra("userID") ?: ""
        val isAudience: Boolean = intent?.getStringExtra("userType") == USER_TYPE_AUDIENCE
        currentUser = AudioChatUserDetails(
            userName,
            voiceId,
            userProfile,
            userType,
            userId,
            isAudience, isAmbasador
        )

        if (currentUser?.userType == USER_TYPE_BROADCASTER) {
            saveSpeakerInfo(currentUser?.userId)
        }

        binding.tvRoomName.text = intent?.getStringExtra("roomName") ?: ""
        binding.tvRoomDescription.text = intent?.getStringExtra("roomDesc") ?: ""
        binding.tvRoomTags.text = "TAGS: " + intent?.getStringExtra("roomTags")

        binding.tvRoomNameInfo.text = intent?.getStringExtra("roomName") ?: ""
        binding.tvRoomTagsInfo.text = "TAGS: " + intent?.getStringExtra("roomTags")

        coSpeakersList.clear()
        intent?.getParcelableArrayListExtra<CoSpeaker>("coSpeakers")
            ?.let { list ->
                coSpeakersList.addAll(list)
            }

        coSpeakersList.forEach {
            it.userType = USER_TYPE_BROADCASTER
        }


    }

    private fun addCurrentUserToConnectedList() {
        allConnectedUserList.clear()
        allConnectedUserList.add(currentUser!!)
        refreshSpeakerAndListenerRecycleView()
    }
}

private const val USER_TYPE_AUDIENCE = "audience"
private const val USER_TYPE_BROADCASTER = "broadcaster"
