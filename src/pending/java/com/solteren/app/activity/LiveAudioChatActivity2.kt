package com.solteren.app.activity

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.CountDownTimer
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.solteren.app.MainActivity
import com.solteren.app.R
import com.solteren.app.adaptor.AudioChatUserAdaptor
import com.solteren.app.adaptor.RiseHandRequestAdapter
import com.solteren.app.adaptor.RoomMessageAdapter
import com.solteren.app.databinding.ActivityLiveAudioChat2Binding
import com.solteren.app.fragment.HomeFragment
import com.solteren.app.models.AudioChatUserDetails
import com.solteren.app.models.CoSpeaker
import com.solteren.app.models.Recording
import com.solteren.app.models.Sender
import com.solteren.app.utility.DeepLink
import com.solteren.app.utility.MixpanelAnalytic
import com.solteren.app.utility.Utility
import com.solteren.app.utility.WrapContentGridLayoutManager
import com.solteren.app.utility.WrapContentLinearLayoutManager
import io.agora.rtc.Constants
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import io.agora.rtc.models.UserInfo
import io.agora.rtm.RtmChannel
import io.agora.rtm.RtmClient
import java.util.Timer
import java.util.TimerTask

class LiveAudioChatActivity2(private val activity: MainActivity, private val intent: Intent?, internal val binding: ActivityLiveAudioChat2Binding)
    : AudioChatUserAdaptor.AudioChatUserClickLeitner, View.OnClickListener,AudioChatUserAdaptor.AudioChatAdapterEmojiViewListener {

    private val PERMISSION_REQ_ID_RECORD_AUDIO = 22
    private val PERMISSION_REQ_ID_BLUETOOTH = 333

    private var listenerUserAdapter: AudioChatUserAdaptor? = null
    private var speakerUserAdapter: AudioChatUserAdaptor? = null
    private val allConnectedUserList = arrayListOf<AudioChatUserDetails>()
    private val connectedListenerUserList = arrayListOf<AudioChatUserDetails>()
    private val connectedSpeakerUserList = arrayListOf<AudioChatUserDetails>()
    private val coSpeakersList = arrayListOf<CoSpeaker>()

    private val APP_ID = "YOUR_AGORA_APP_ID"
    private val TOKEN = ""
    private var CHANNEL_ID = "temp"
    private var channelCreatorId: Int = -1
    private var channelCreatorUserId: String = ""

    private val gson : Gson = Gson()
    private var mRtcEngine: RtcEngine? = null
    private var mRtmClient: RtmClient? = null
    private var mRtmChannel: RtmChannel? = null

    private var dialog: Dialog? = null
    private var roomMessageAdapter: RoomMessageAdapter? = null
    private val roomMessagesList = arrayListOf<Sender>()
    private var isCurrentUserBlock:Boolean = false
    private var messagesRef: DatabaseReference? = null
    private var blockUserRef: DatabaseReference? = null
    private var riseHandRef: DatabaseReference? = null
    private var childEventListener: ChildEventListener? = null
    private var childEventListenerRiseHand: ChildEventListener? = null
    private var valueEventListener: ValueEventListener? = null
    private var valueEventListenerRiseHand: ValueEventListener? = null
    private var isPrivatProfile: Boolean = false
    private var isCurrentUserBlockForRiseHand:Boolean = false
    private var riseHandRequestAdapter: RiseHandRequestAdapter? = null
    private var isAmbasador: Int = 0

    private var recording: Recording? = null

    private var timerTask: TimerTask? = null
    private var updateTimer: Timer? = null
    private var isUpdateTimerStart: Boolean = false
    private var recordingCountUpTimer: CountDownTimer? = null

    var currentUser: AudioChatUserDetails? = null

    internal var isRecordingCountUpTimerStart = false

    // Closes this room when a "room closed" notification arrives for it
    private val mMessageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val type = intent.getStringExtra("type")
            Log.d("mMessageReceiver", "Got message: $type")
            // Only type "8" is acted on, and a null type never matches. If the broadcast carries a
            // room_id it must equal CHANNEL_ID; a type "8" broadcast without room_id closes
            // whichever room is open.
            if (type.equals("8")) {
                if (intent.hasExtra("room_id")) {
                    if (intent.getStringExtra("room_id") == CHANNEL_ID) {
                        Log.d("LiveAudioChatActivity2", "ROOM_CLOSED  with match room id")
                        finish()
                    }
                } else {
                    finish()
                }
            }
        }
    }

    companion object{
        /**
         * These strings are compared with currentUser.userType to choose between the listener and
         * speaker flows.
         */
        const val TYPE_LISTENER = "audience"
        const val TYPE_SPEAKER = "broadcaster"

        const val INVITE_TO_SPEAK = "Invite to speak"
        const val PRIVATE_USER = "Private User"
        const val ACCEPTED_INVITATION = "Accepted Invitation:"

        const val SPEAK_MY_SELF = "SpeakMySelf"
        const val MUTE_AUDIO = "Mute Audio"

        const val UN_MUTE_MY_SELF_WITH_SPEAKER = "UnMuteMySelfWithSpeaker"
        const val MUTE_MY_SELF_WITH_SPEAKER = "MuteMySelfWithSpeaker"

        const val UN_MUTE_AUDIO_WITH_SPEAKER = "UnMute Audio With Speaker"
        const val MUTE_AUDIO_WITH_SPEAKER = "Mute Audio With Speaker"

        const val MUTE_MY_SELF = "MuteMySelf"

        const val CLOSE_ROOM = "closeRoom"
        const val LIKE_ROOM = "likeRoom"

        const val BLOCK_USER = "block user"

        const val RAISE_HAND = "raise_hand"

        const val BLOCK_USER_CHAT = "block_user_chat"

        const val START_RECORDING = "start_recording"
        const val STOP_RECORDING = "stop_recording"

        const val MEMBER_JOIN = "member_join"

        /**
         * These codes are what sendReactionToFirebaseNode writes for each icon, so renumbering
         * them changes the stored reaction values.
         */
        const val EMOJI_SMILEY = 0
        const val EMOJI_100 = 1
        const val EMOJI_CROWN = 2
        const val EMOJI_LAUGHING = 3
        const val EMOJI_THINKING = 4
        const val EMOJI_DEVIL = 5
        const val EMOJI_HEART = 6
    }

    /**
     * The user is marked as in a live room and the close receiver is registered before any view or
     * RTC setup, so a room-closed broadcast that arrives during setup still closes the room.
     */
    fun onCreate() {
        MixpanelAnalytic.getInstance(activity).trackEvent("live room join")

        Utility.setUserInLiveRoom(true)
        LocalBroadcastManager.getInstance(activity).registerReceiver(mMessageReceiver, IntentFilter("notification"))

        initViews()
        loadCurrentUserDetail()
        initChatSpeakerAndListenerRecycleView()
        initRoomMessageView()

        // When this returns false, RTC and RTM setup waits until onRequestPermissionsResult
        // reports a grant.
        if (checkRecordAudiPermission()) {
            initRtcAndRtm()
        }

        initRoomRecordingView()
        MixpanelAnalytic.getInstance(activity).trackEvent("user join live room")
        initRoomRiseHandRequestView()
    }

    private var isFirstTimeShowWaitDialog: Boolean = false
    private var isTimeToWait:Boolean = true
    private fun initViews() {
        // Posted on the main looper, so the flag is written on the same thread that reads it in
        // the click listeners. The delay is 5 * 60000 ms = 300000 ms, i.e. five minutes after the
        // room opens.
        Handler(activity.mainLooper).postDelayed({
            isTimeToWait = false
        }, 5 * 60000L)
        binding.btnFlag.setOnClickListener {
            showRoomFlaggingDialog()
        }

        binding.btnMuteCall.setOnClickListener{
            // Taps do nothing until the RTC engine exists, which needs the audio permission and a
            // successful RtcEngine.create. A listener who is muted is offered a raise-hand
            // request; an unmuted listener or a speaker gets the mute/unmute dialog.
            if (mRtcEngine != null) {
                if(isCurrentUserAuthorizeUser()){
                    showMuteAndUnMuteYourAuthorizePersonDialog()
                }else{
                    //if current user is listener then show rise hand request
                    if((currentUser?.userType== TYPE_LISTENER)){
                        if (currentUser?.isMicrophoneMute() == true) {
                            showRiseHandDialog()
                        } else {
                            showGuestSpeakerMuteORUnMuteDialog()
                        }
                    }else if ((currentUser?.userType== TYPE_SPEAKER)) {
                        showGuestSpeakerMuteORUnMuteDialog()
                    }
                }
            }
        }

        binding.tvLeaveChanel.setOnClickListener {

            // An authorized user who leaves within the first five minutes sees the wait dialog
            // once; a second tap, or any tap after five minutes, goes straight to the leave
            // dialog. Everyone else always gets the leave dialog.
            if (isCurrentUserAuthorizeUser()) {
                if (isTimeToWait) {
                    if (!isFirstTimeShowWaitDialog) {
                        isFirstTimeShowWaitDialog = true
                        showWaitForUserDialog()
                    } else {
                        showLeaveChannelDialog()
                    }
                } else {
                    showLeaveChannelDialog()
                }
            } else {
                showLeaveChannelDialog()
            }
        }

        binding.btnReaction.setOnClickListener {
            showEmojiPopup()
        }
        binding.ivSmile.setOnClickListener(this)
        binding.ivHeart.setOnClickListener(this)
        binding.iv100.setOnClickListener(this)
        binding.ivCrown.setOnClickListener(this)
        binding.ivDevil.setOnClickListener(this)
        binding.ivLaughing.setOnClickListener(this)
        binding.ivThink.setOnClickListener(this)
        binding.btnClosedEmoji.setOnClickListener(this)


        binding.imageView2.setOnClickListener {
            val deepLinkUrl = DeepLink.makeLiveChatPayloadUrl(CHANNEL_ID)
            val deepLink: Uri = DeepLink.deepLink(deepLinkUrl)
            Utility.shareApp(activity, deepLink,R.string.share_live_room_msg)
        }

        binding.imgBack.setOnClickListener {
            // The dashboard refresh and progress dialog run only when HomeFragment is attached.
            // The bottom sheet collapses in every case.
            if (activity.supportFragmentManager.findFragmentByTag("HomeFragment") != null) {
                val mFragment = activity.supportFragmentManager.findFragmentByTag("HomeFragment") as HomeFragment
                Utility.showProgressDialog(activity)
                mFragment.getdashboard()
            }
            activity.collapsedChatBottomSheet()
            loadCollapsedUI()
        }

        binding.clChatShortInfo.setOnClickListener {
            activity.expandChatBottomSheet()
            loadExpandUI()
        }
    }

    private fun initChatSpeakerAndListenerRecycleView(){

        binding.rvLisnear.apply {
            // Listeners are shown in a three-column vertical grid and speakers in a single
            // horizontal row. Both adapters report clicks and emoji events back to this class.
            layoutManager = WrapContentGridLayoutManager(activity,3, GridLayoutManager.VERTICAL,false)
            listenerUserAdapter = AudioChatUserAdaptor(activity,this@LiveAudioChatActivity2, this@LiveAudioChatActivity2)
            adapter = listenerUserAdapter

        }

        binding.rvSpicker.apply {
            layoutManager = WrapContentLinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false)
            speakerUserAdapter = AudioChatUserAdaptor(activity,this@LiveAudioChatActivity2, this@LiveAudioChatActivity2)
            adapter = speakerUserAdapter
        }
    }

    //click on any of joins user
    override fun onClickAudioChatUser(userDetail: AudioChatUserDetails?) {
        val isCurrentUserAdmin = isCurrentUserAuthorizeUser()
        // Self-detection differs by branch: the admin branch compares voiceId, the profile branch
        // compares userId. Tapping your own tile does nothing, and a null voiceId or userName
        // reaches getProfile as "".
        if(isCurrentUserAdmin && currentUser?.voiceId != userDetail?.voiceId){
            showSendInvitationToListenerForSpeakOrMuteDialog(userDetail)
        }else{
            if(currentUser?.userId!=userDetail?.userId) {
                //show user information
                getProfile(userDetail?.voiceId ?: "", userDetail?.userName ?: "")
            }
        }
    }

    /**
     * Both request codes lead to the same setup. Only the first grant result is checked, and an
     * empty result (a cancelled request) counts as a denial, which closes the room.
     */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        if (requestCode == PERMISSION_REQ_ID_RECORD_AUDIO) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initRtcAndRtm()
            } else {
                finish()
                Utility.showDeniedPermissionDialog(activity)
            }
        }else if (requestCode == PERMISSION_REQ_ID_BLUETOOTH) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initRtcAndRtm()
            } else {
                finish()
                Utility.showDeniedPermissionDialog(activity)
            }
        }
    }

    /**
     * The current user joins the connected list before RTM login and the RTC join, and the
     * foreground service starts only after both.
     */
    private fun initRtcAndRtm() {
        addCurrentUserToConnectedList()
        initializeRtmClient()
        loginToRtmServer()

        //join to rtc channel
        initAgoraRtcEngineAndJoinChannel()

        startForegroundServiceLiveRoom()
    }

    private fun initAgoraRtcEngineAndJoinChannel() {
        initializeRtcEngine()
        joinRtcChannel()
    }

    private fun initializeRtcEngine() {
        try {
            // A failed create is only logged and leaves mRtcEngine null, so every later engine
            // call goes through ?. and becomes a no-op.
            mRtcEngine = RtcEngine.create(activity, APP_ID, object : IRtcEngineEventHandler() {
                override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
                    super.onJoinChannelSuccess(channel, uid, elapsed)
                    Log.i("RtcChannelJoinSuccess", "ChannelID = $channel, UserId = $uid")
                }

                override fun onRejoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
                    super.onRejoinChannelSuccess(channel, uid, elapsed)
                    Log.i("RtcRejoinChannel", "ChannelID = $channel, UserId = $uid")
                }

                override fun onLeaveChannel(stats: IRtcEngineEventHandler.RtcStats?) {
                    super.onLeaveChannel(stats)
                    Log.i("RtcLeaveChannel", "RtcStats = ${stats?.cpuAppUsage}")
                }

                override fun onClientRoleChanged(oldRole: Int, newRole: Int) {
                    super.onClientRoleChanged(oldRole, newRole)
                    when (newRole) {
                        IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_BROADCASTER -> Log.i("RtcClientRoleChanged", "newRole = CLIENT_ROLE_BROADCASTER")
                        IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_AUDIENCE -> Log.i("RtcClientRoleChanged", "newRole = CLIENT_ROLE_AUDIENCE")
                    }
                }

                override fun onLocalUserRegistered(uid: Int, userAccount: String?) {
                    super.onLocalUserRegistered(uid, userAccount)
                    Log.i("RtcUserRegistered", "UserId = $uid")
                }

                override fun onUserInfoUpdated(uid: Int, userInfo: UserInfo?) {
                    super.onUserInfoUpdated(uid, userInfo)
                    Log.i("RtcUserInfoUpdated", "UserId = $uid")
                }

                override fun onUserJoined(uid: Int, elapsed: Int) {
                    super.onUserJoined(uid, elapsed)
                    Log.i("RtcOnUserJoined", "$uid")
                    // Agora delivers these callbacks off the main thread, so the send is moved to
                    // the UI thread. Each remote join resends the current user's information, so a
                    // newcomer receives it even if they joined after the first send.
                    activity.runOnUiThread { sendMyInformationToOtherUser() }
                }

                override fun onUserOffline(uid: Int, reason: Int) {
                    super.onUserOffline(uid, reason)
                    Log.i("RtcOnUserOffline", "$uid")
                }
            })
        } catch (e: Exception) {
            Log.e("RtcEngineCreate", e.message.toString())
        }

        // The channel profile is set before updateCurrentUserRole, because a broadcaster or
        // audience client role only applies under the live-broadcasting profile.
        mRtcEngine?.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING)

        updateCurrentUserRole()
    }



    override fun emojiTextHighlight(
        textView: TextView,
        wholeVisibleHeight: Int,
        statusBarHeight: Int
    ) {
        // getLocationOnScreen fills [x, y] in absolute screen pixels. Used with
        // Gravity.NO_GRAVITY, these place the popup's top-left corner on the tapped text.
        val location = IntArray(2)
        textView.getLocationOnScreen(location)

        val x = location[0].toFloat()
        val y = location[1].toFloat()
        val popupWindow = PopupWindow(textView.context)
        val popupView = LayoutInflater.from(activity).inflate(R.layout.dialog_reacation, null)
        popupWindow.contentView = popupView
        popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT

        val input = WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        // An outside touch dismisses the popup, which is its only way to close.
        popupWindow.isOutsideTouchable = true
        popupWindow.softInputMode = input
        popupWindow.showAtLocation(textView, Gravity.NO_GRAVITY, x.toInt(), y.toInt())
    }

    /**
     * Each emoji icon maps to one reaction code, and the close button hides the panel without
     * sending anything. A null view matches no branch.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            binding.ivSmile.id -> sendReactionToFirebaseNode(EMOJI_SMILEY)
            binding.ivHeart.id -> sendReactionToFirebaseNode(EMOJI_HEART)
            binding.iv100.id -> sendReactionToFirebaseNode(EMOJI_100)
            binding.ivCrown.id -> sendReactionToFirebaseNode(EMOJI_CROWN)
            binding.ivDevil.id -> sendReactionToFirebaseNode(EMOJI_DEVIL)
            binding.ivLaughing.id -> sendReactionToFirebaseNode(EMOJI_LAUGHING)
            binding.ivThink.id -> sendReactionToFirebaseNode(EMOJI_THINKING)
            binding.btnClosedEmoji.id ->
            {
                closureEmojiPanal()
            }
        }
    }

    // Runs after all properties above are initialized
    init {
        onCreate()
        onResume()
    }
}
