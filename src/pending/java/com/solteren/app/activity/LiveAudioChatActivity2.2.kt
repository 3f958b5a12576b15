package com.solteren.app.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.solteren.app.MainActivity
import com.solteren.app.adaptor.AudioChatUserAdaptor
import com.solteren.app.databinding.ActivityLiveAudioChat2Binding
import com.solteren.app.models.AudioChatUserDetails
import com.solteren.app.models.CoSpeaker
import com.solteren.app.models.SenderResponse
import com.solteren.app.utility.Utility
import io.agora.rtc.RtcEngine
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmClientListener
import io.agora.rtm.RtmFileMessage
import io.agora.rtm.RtmImageMessage
import io.agora.rtm.RtmMediaOperationProgress
import io.agora.rtm.RtmMessage

class LiveAudioChatActivity2(
    private val activity: MainActivity,
    val binding: ActivityLiveAudioChat2Binding
) : AudioChatUserAdaptor.AudioChatUserClickLeitner, View.OnClickListener,
    AudioChatUserAdaptor.AudioChatAdapterEmojiViewListener{
    private var currentUser: AudioChatUserDetails? = null

    private  var mRtmClient: RtmClient? = null
    private  var mRtcEngine: RtcEngine? = null
    private  val allConnectedUserList = ArrayList<AudioChatUserDetails>()
    private  val coSpeakersList = ArrayList<CoSpeaker>()
    private  val APP_ID = "YOUR_AGORA_APP_ID"
    private  val TOKEN = "YOUR_AGORA_TOKEN"
    private  var CHANNEL_ID: String =""
    private lateinit var valueEventListener: ValueEventListener
    private  lateinit var valueEventListenerRiseHand: ValueEventListener
    private lateinit var childEventListener: ChildEventListener
    private  lateinit var childEventListenerRiseHand: ChildEventListener
    private  lateinit var messagesRef: DatabaseReference
    private  lateinit var blockUserRef: DatabaseReference
    private lateinit var riseHandRef: DatabaseReference

    private  val gson = Gson()

    private val mMessageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // Extract data included in the Intent
            if (intent.action == "MainActivityInvitationReceiver") {
                showInvitationFromSpeakerToSpeakDialog()
            } else {
                val message = intent.getStringExtra("message")
                if (currentUser?.userType=="audience"){
                    saveAudienceInfo(currentUser?.userId)
                }else{
                    muteRtcAudio()
                }

                val sender = convertAudiChatUserDetailToSender(currentUser!!)
                val senderResponse = SenderResponse(sender, message!!,"")
                val result = gson.toJson(senderResponse)
                sendRtmMessageToChannelOrBroadcast(result)
                activity.refreshUserCountOfAudioWidgets()
            }
        }
    }

    private fun updateCurrentUserRole(){
        if (currentUser?.userType=="audience"){
            mRtcEngine?.setClientRole(io.agora.rtc.Constants.CLIENT_ROLE_AUDIENCE)
            binding.btnMuteCall.visibility = View.VISIBLE
            binding.btnFlag.visibility = View.VISIBLE
            stopRoomLastActiveAtSpeakerUpdateTimer()
              }else{
            mRtcEngine?.setClientRole(io.agora.rtc.Constants.CLIENT_ROLE_BROADCASTER)
            binding.btnMuteCall.visibility = View.VISIBLE
            binding.btnFlag.visibility = View.GONE
            startRoomLastActiveAtSpeakerUpdateTimer()
        }
    }



    private fun joinRtcChannel(){
        mRtcEngine?.joinChannel(TOKEN, CHANNEL_ID, "", currentUser?.voiceId?.toInt()?:0)
    }

    private fun muteRtcAudio(){
        currentUser?.isMicrophoneMute = true
        allConnectedUserList.forEach {
            if (it.voiceId == currentUser?.voiceId){
                it.isMicrophoneMute = true
            }
        }
        mRtcEngine?.muteLocalAudioStream(currentUser?.isMicrophoneMute ?: false)
        Log.i("isMicrophoneMute", currentUser?.isMicrophoneMute.toString())
        binding.ivMute.visibility = View.VISIBLE

    }

    private fun unMuteRtcAudio(){
        currentUser?.isMicrophoneMute = false
        allConnectedUserList.forEach {
            if (it.voiceId == currentUser?.voiceId){
                it.isMicrophoneMute = false
            }
        }
        mRtcEngine?.muteLocalAudioStream(currentUser?.isMicrophoneMute ?: false)
        Log.i("isMicrophoneMute", currentUser?.isMicrophoneMute.toString())
        binding.ivMute.visibility = View.GONE

    }

    private fun leaveRctChannel(){
        mRtcEngine?.leaveChannel()
    }

    private fun destroyRtcChannel(){
        leaveRctChannel()
        RtcEngine.destroy()
    }

    fun onDestroy() {
        stopForegroundServiceLiveRoom()
        destroyRtcChannel()
        logoutToRtmServer()
        leaveAndReleaseRtmChannel()
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mMessageReceiver)
        stopRoomLastActiveAtSpeakerUpdateTimer()
        messagesRef.removeEventListener(valueEventListener)
        blockUserRef.removeEventListener(childEventListener)
        riseHandRef.removeEventListener(valueEventListenerRiseHand)
        riseHandRef.removeEventListener(childEventListenerRiseHand)
        activity.liveAudioChatActivity2 = null
        Utility.setUserInLiveRoom(false)
        binding.animationHolder.removeAllViews()
        Log.i("animationHolder", binding.animationHolder.childCount.toString())
        Log.i("LiveAudioChatActivity2", "onDestroy")
    }

    private fun initializeRtmClient() {
        val liveActivity = this@LiveAudioChatActivity2
        mRtmClient = RtmClient.createInstance(activity, APP_ID, object : RtmClientListener {
            override fun onConnectionStateChanged(state: Int, reason: Int) {}
            override fun onMessageReceived(rtmMessage: RtmMessage?, peerId: String?) {
                Log.i("RtmOnMsgReceivedClient", rtmMessage?.text.toString())
                Log.i("RtmOnMsgReceivedClient", "From userId = $peerId")

                activity.runOnUiThread {
                    try {
                        val text = rtmMessage?.text
                        if (rtmMessage != null) {
                            if (text?.isNotEmpty() == true) {
                              if(liveActivity.isJSONValid(text)) {
                                  val senderResponse =
                                      liveActivity.gson.fromJson<SenderResponse>(text, SenderResponse::class.java)
                                  val audiChatUserDetails = liveActivity.convertSenderToAudiChatUserDetail(senderResponse.sender)
                                  val type = senderResponse.type

                                  when (type) {
                                      "member_join" -> {
                                          audiChatUserDetails.isMicrophoneMute =audiChatUserDetails.userType!="broadcaster"

                                          liveActivity.updateUserListInfoFromAllSender(audiChatUserDetails)
                                       }
                                      "raise_hand" -> {
                                      }
                                  }
                              }else{
                                  when(rtmMessage.text?:""){
                                      "Mute Audio With Speaker"->{
                                          liveActivity.muteRtcAudio()
                                          val sender = liveActivity.convertAudiChatUserDetailToSender(currentUser!!)
                                          val senderResponse = SenderResponse(sender, "MuteMySelfWithSpeaker","")
                                          val result = liveActivity.gson.toJson(senderResponse)
                                          liveActivity.sendRtmMessageToChannelOrBroadcast( result)
                                          liveActivity.refreshSpeakerAndListenerRecycleView()
                                      }
                                      "UnMute Audio With Speaker"->{
                                          liveActivity.unMuteRtcAudio()
                                          val sender = liveActivity.convertAudiChatUserDetailToSender(currentUser!!)
                                          val senderResponse = SenderResponse(sender, "UnMuteMySelfWithSpeaker","")
                                          val result = liveActivity.gson.toJson(senderResponse)
                                          liveActivity.sendRtmMessageToChannelOrBroadcast( result)
                                          liveActivity.refreshSpeakerAndListenerRecycleView()
                                      }
                                      "Accepted Invitation:"->{
                                          currentUser?.isMicrophoneMute =true
                                          currentUser?.userType ="broadcaster"
                                          muteRtcAudio()
                                          val sender = liveActivity.convertAudiChatUserDetailToSender(currentUser!!)
                                          val senderResponse = SenderResponse(sender, "SpeakMySelf","")
                                          val result = liveActivity.gson.toJson(senderResponse)
                                          liveActivity.sendRtmMessageToChannelOrBroadcast( result)
                                          liveActivity.refreshSpeakerAndListenerRecycleView()
                                          saveSpeakerInfo(currentUser?.userId)

                                      }
                                      "block user"->{
                                          Utility.showCustomToast(Toast(activity), "You are blocked by room owner", activity, false)
                                          finish()
                                      }
                                      "Invite to speak"->{
                                          showInvitationFromSpeakerToSpeakDialog()
                                      }
                                      "Mute Audio"->{
                                          currentUser?.userType ="audience"
                                          if (coSpeakersList.isNotEmpty()){
                                              coSpeakersList.forEach {
                                                  if (it.userId == currentUser?.userId){
                                                      it.userType ="audience"
                                                  }
                                              }
                                          }

                                          muteRtcAudio()
                                          val sender = liveActivity.convertAudiChatUserDetailToSender(currentUser!!)
                                          val senderResponse = SenderResponse(sender, "MuteMySelf","")
                                          val result = liveActivity.gson.toJson(senderResponse)
                                          liveActivity.sendRtmMessageToChannelOrBroadcast( result)
                                          liveActivity.refreshSpeakerAndListenerRecycleView()
                                      }
                                  }
                              }
                            }
                        }
                    } catch (e: Exception) {
                        Log.e("RtmOnMsgReceivedChannel", e.message.toString())
                    }

                }

            }
            override fun onTokenExpired() {}
            override fun onPeersOnlineStatusChanged(peersStatus: Map<String, Int>?) {}
            override fun onFileMessageReceivedFromPeer(message: RtmFileMessage?, peerId: String?) {}
            override fun onImageMessageReceivedFromPeer(message: RtmImageMessage?, peerId: String?) {}
            override fun onMediaUploadingProgress(progress: RtmMediaOperationProgress?, currentSize: Long) {}
            override fun onMediaDownloadingProgress(progress: RtmMediaOperationProgress?, currentSize: Long) {}
        })
    }

    private fun loginToRtmServer(){
        mRtmClient?.login(APP_ID, currentUser?.voiceId.toString(),
            object : ResultCallback<Void> {
                override fun onSuccess(responseInfo: Void?) {
                    activity.runOnUiThread {
                        Log.i("loginToRtmServer", "success")
                        createAndJoinRtmChannel()
                    }
                }
                override fun onFailure(errorInfo: ErrorInfo?) {
                    Log.e("loginToRtmServerError",   errorInfo.toString())
                }
            })
    }

}
