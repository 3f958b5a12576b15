/*
 * Runs one live audio room inside the host MainActivity. It reads the room and the local user from
 * the launch intent, joins an Agora RTC voice channel and an RTM messaging channel, and keeps a
 * shared roster in step by exchanging Gson-encoded SenderResponse messages and plain command
 * strings. The roster (allConnectedUserList), currentUser and channelCreatorId are shared by every
 * path, and roster changes end in refreshSpeakerAndListenerRecycleView, which splits users into
 * speakers and listeners and re-applies the local role and mute to the engine. Chat messages,
 * rise-hand requests and chat blocks live in Firebase under nodes keyed by the channel id, while
 * closing, leaving, flagging, kick-outs, recording and the speaker heartbeat go through Retrofit
 * calls. Construction runs onCreate and then onResume, and finish undoes all of it and hides the
 * bottom sheet.
 */
package com.solteren.app.activity

import android.Manifest
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.ActivityManager
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Point
import android.graphics.Rect
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.curiosapp.retrofit.ApiClient
import com.app.curiosapp.retrofit.RetrofitApi
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.facebook.FacebookSdk
import com.firebase.ui.database.FirebaseRecyclerOptions
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs
import com.solteren.app.MainActivity
import com.solteren.app.R
import com.solteren.app.adaptor.AudioChatUserAdaptor
import com.solteren.app.adaptor.RiseHandRequestAdapter
import com.solteren.app.adaptor.RoomMessageAdapter
import com.solteren.app.databinding.ActivityLiveAudioChat2Binding
import com.solteren.app.databinding.FlagginngRoomDialogLayoutBinding
import com.solteren.app.databinding.FlagginngUserDialogLayoutBinding
import com.solteren.app.dialog.BlackScreenDialog
import com.solteren.app.dialog.DialogAlert2Button
import com.solteren.app.dialog.DialogAlert4Button
import com.solteren.app.dialog.DialogPermission
import com.solteren.app.dialog.DialogUserLiveRoomAction
import com.solteren.app.fragment.HomeFragment
import com.solteren.app.fragment.LiveChatDetailBottomSheet
import com.solteren.app.models.AudioChatUserDetails
import com.solteren.app.models.Chat
import com.solteren.app.models.CoSpeaker
import com.solteren.app.models.FlagResponse
import com.solteren.app.models.InterestsItem
import com.solteren.app.models.ProfileModel
import com.solteren.app.models.Recording
import com.solteren.app.models.RecordingStatus
import com.solteren.app.models.RiseHandRoomMessage
import com.solteren.app.models.RoomBlockUser
import com.solteren.app.models.RoomMessage
import com.solteren.app.models.RoomRecordingResponse
import com.solteren.app.models.Sender
import com.solteren.app.models.SenderResponse
import com.solteren.app.service.LiveRoomChatService
import com.solteren.app.utility.DeepLink
import com.solteren.app.utility.MixpanelAnalytic
import com.solteren.app.utility.SharedPrefClass
import com.solteren.app.utility.Utility
import com.solteren.app.utility.WrapContentGridLayoutManager
import com.solteren.app.utility.WrapContentLinearLayoutManager
import io.agora.rtc.Constants
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import io.agora.rtc.models.UserInfo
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
import io.agora.rtm.SendMessageOptions
import java.io.IOException
import java.text.DecimalFormat
import java.util.Random
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Live room chat: its Firebase listeners, message list and input, and the chat and
// block-user UI.
/**
 * Controller for the live audio room sheet shown inside MainActivity. It is not an Activity
 * itself, so lifecycle, resources, system services and dialogs all go through the activity field.
 *
 * Activity-side handling of a room's rise-hand requests, kept under rise_hand_room/<CHANNEL_ID> in
 * the Firebase Realtime Database.
 */
class LiveAudioChatActivity2(private val activity: MainActivity, private val intent: Intent?, internal val binding: ActivityLiveAudioChat2Binding)
    : AudioChatUserAdaptor.AudioChatUserClickLeitner, View.OnClickListener,AudioChatUserAdaptor.AudioChatAdapterEmojiViewListener {

    /**
     * Request code for the microphone prompt. onRequestPermissionsResult matches on it to decide
     * whether to start the audio channels or tear the room down.
     */
    private val PERMISSION_REQ_ID_RECORD_AUDIO = 22
    /**
     * Request code for the Bluetooth connect prompt. A grant leads to the same initRtcAndRtm
     * start-up as a microphone grant.
     */
    private val PERMISSION_REQ_ID_BLUETOOTH = 333

    /**
     * Both adapters are created in initChatSpeakerAndListenerRecycleView during onCreate. Any
     * refresh that runs before that point would fail on the uninitialized lateinit properties.
     */
    private lateinit var listenerUserAdapter: AudioChatUserAdaptor
    private lateinit var speakerUserAdapter: AudioChatUserAdaptor
    /**
     * Master roster of every known member, the local user included. The listener and speaker lists
     * below are cleared and rebuilt from it on each refresh, so changes made only to those two
     * lists are lost.
     */
    private val allConnectedUserList = arrayListOf<AudioChatUserDetails>()
    private val connectedListenerUserList = arrayListOf<AudioChatUserDetails>()
    private val connectedSpeakerUserList = arrayListOf<AudioChatUserDetails>()
    /**
     * Co-speakers handed over in the intent. An entry whose offerStatus is 1 overrides the
     * matching roster user's role on every refresh, which is why demotions also have to edit this
     * list.
     */
    private val coSpeakersList = arrayListOf<CoSpeaker>()

    /**
     * The same value creates the RTC engine and the RTM client, and it is also passed as the first
     * argument of the RTM login call.
     */
    private val APP_ID = "YOUR_AGORA_APP_ID"
    private val TOKEN = ""
    /**
     * Replaced by the intent's channel_id in loadCurrentUserDetail. After that it names the RTC
     * channel and the RTM channel, keys the Firebase nodes and identifies the room in every API
     * call.
     */
    private var CHANNEL_ID = "temp"
    // -1 until the channel creator has been found in the connected user list
    private var channelCreatorId: Int = -1
    /**
     * Account id of the room owner. Refresh compares roster userIds against it to find the owner
     * while channelCreatorId is still -1.
     */
    private var channelCreatorUserId: String = ""

    /**
     * One Gson instance encodes and decodes every SenderResponse sent or received over RTM.
     */
    private val gson : Gson = Gson()
    private var mRtcEngine: RtcEngine? = null
    private var mRtmClient: RtmClient? = null
    private var mRtmChannel: RtmChannel? = null

    private var dialog: Dialog? = null
    private lateinit var roomMessageAdapter: RoomMessageAdapter
    private val roomMessagesList = arrayListOf<Sender>()
    /**
     * Set once by blockUserChatUI when this user shows up in the room's block list. From then on
     * chatCountUpdate keeps the unread badge hidden.
     */
    private var isCurrentUserBlock:Boolean = false
    private lateinit var messagesRef: DatabaseReference
    private lateinit var blockUserRef: DatabaseReference
    private lateinit var riseHandRef: DatabaseReference
    private lateinit var childEventListener: ChildEventListener
    private lateinit var childEventListenerRiseHand: ChildEventListener
    private lateinit var valueEventListener: ValueEventListener
    private lateinit var valueEventListenerRiseHand: ValueEventListener
    /**
     * True only when the stored visibility preference is the string "false". Private users get a
     * masked name, no avatar, no chat button and the public-profile notice instead of raising a
     * hand.
     */
    private var isPrivatProfile: Boolean = false
    /**
     * True while a rise-hand entry from this user's voiceId exists in Firebase, so
     * showRiseHandDialog refuses a second request. The child listener clears it when that entry is
     * removed.
     */
    private var isCurrentUserBlockForRiseHand:Boolean = false
    private lateinit var riseHandRequestAdapter: RiseHandRequestAdapter
    /**
     * Parsed from the is_ambassador extra, and 0 when the extra is absent or blank. Recording
     * controls appear only when it equals 1.
     */
    private var isAmbasador: Int = 0

    /**
     * Holds the resource id, sid and uid returned by the recording start call. stopRoomRecording
     * sends them back, so losing this object leaves nothing to stop with.
     */
    private var recording: Recording? = null

    /**
     * Together with updateTimer, drives the periodic roomLastActiveAt call made while this user is
     * a speaker.
     */
    private var timerTask: TimerTask? = null
    private var updateTimer: Timer? = null
    /**
     * Guards against starting a second heartbeat timer when refresh calls updateCurrentUserRole
     * repeatedly.
     */
    private var isUpdateTimerStart: Boolean = false
    /**
     * Drives the elapsed-time label shown while recording. Its limit and tick length are set in
     * startRecordingCountUpTimer.
     */
    private var recordingCountUpTimer: CountDownTimer? = null

    private var currentUser: AudioChatUserDetails? = null
    private fun getCurrentUser() = currentUser

    /**
     * Prevents a second count-up timer from starting. stopRecordingCountUpTimer resets it only
     * when a timer object actually exists.
     */
    internal var isRecordingCountUpTimerStart = false

    // Closes this room when a "room closed" notification arrives for it
    private val mMessageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Only type "8" is acted on. With a room_id extra, the room closes only if that id equals
        // CHANNEL_ID; without the extra, whatever room is open closes.
        override fun onReceive(context: Context, intent: Intent) {
            val type = intent.getStringExtra("type")
            Log.d("mMessageReceiver", "Got message: $type")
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

    /**
     * The handlers below compare against string literals equal to these constants rather than the
     * names themselves, so a changed value must be changed at both places to keep peers
     * compatible.
     */
    companion object{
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
         * Emoji ids travel as the likeType string of a likeRoom message. onClick uses the same
         * numbers as literals.
         */
        const val EMOJI_SMILEY = 0
        const val EMOJI_100 = 1
        const val EMOJI_CROWN = 2
        const val EMOJI_LAUGHING = 3
        const val EMOJI_THINKING = 4
        const val EMOJI_DEVIL = 5
        const val EMOJI_HEART = 6

        /**
         * Chooses the user type before construction by comparing the creator id extra with the
         * stored voice_id preference. For example, creator 42 and voice_id "42" give
         * "broadcaster", while voice_id "7" gives "audience". loadCurrentUserDetail then reads
         * this userType back from the same intent.
         */
        fun getInstance(activity: MainActivity, intent: Intent?, binding: ActivityLiveAudioChat2Binding):
                LiveAudioChatActivity2 {

            // A null intent leaves this null, which falls into the audience branch; the safe-call
            // putExtra then writes nothing.
            var channelCreatorId  = intent?.getIntExtra("channelCreatorId",0)
            val currentUser =  Prefs.getString(SharedPrefClass.voice_id,"").toInt()

            if(channelCreatorId==null || channelCreatorId != currentUser){
                intent?.putExtra("userType" , "audience")
            }else{
                intent?.putExtra("userType" , "broadcaster")
            }

            // The constructor's init block runs onCreate and onResume, so the instance is already
            // joining the room when it is returned.
            return LiveAudioChatActivity2(activity,intent,binding)
        }

        /**
         * Joins the tag titles with ", " and no trailing separator, so [Music, Art] becomes
         * "Music, Art". A null list gives an empty result, and a null entry is appended as the
         * text "null" by the string concatenation.
         */
        fun getTagsAudioChat(tagList: List<InterestsItem?>?):String{
            var value = StringBuilder()
            if (tagList != null) {
                for ((pos,tag) in tagList.withIndex()){
                    value.append(""+tag?.title)
                    if(pos != (tagList.size-1)){
                        value.append(", ")
                    }
                }
            }
            return value.toString()
        }
    }

    /**
     * The order matters. The user and CHANNEL_ID must be loaded from the intent before the lists,
     * the Firebase references and the recording view use them. Audio starts here only if the
     * microphone is already granted; otherwise onRequestPermissionsResult starts it after the
     * prompt.
     */
    fun onCreate() {
        MixpanelAnalytic.getInstance(activity).trackEvent("live room join")

        // Global in-room flag, cleared again in onDestroy.
        Utility.setUserInLiveRoom(true)
        // Listens for local broadcasts with the "notification" action so that a room-closed push
        // can end this room. onDestroy unregisters it.
        LocalBroadcastManager.getInstance(activity).registerReceiver(mMessageReceiver, IntentFilter("notification"))

        initViews()
        loadCurrentUserDetail()
        initChatSpeakerAndListenerRecycleView()
        initRoomMessageView()

        // When this returns false, a permission dialog is already on screen and initRtcAndRtm is
        // deferred to the permission result.
        if (checkRecordAudiPermission()) {
            initRtcAndRtm()
        }

        // Reads isAmbasador and isPrivatProfile, so it must run after loadCurrentUserDetail.
        initRoomRecordingView()
        MixpanelAnalytic.getInstance(activity).trackEvent("user join live room")
        // Sets up the Firebase rise-hand listeners and adapter. onResume, which runs right after
        // construction, starts that adapter listening.
        initRoomRiseHandRequestView()
    }

    /**
     * Lets the owner see the wait-for-users dialog once. The next tap on leave goes straight to
     * the close confirmation.
     */
    private var isFirstTimeShowWaitDialog: Boolean = false
    /**
     * Stays true for the first five minutes after the room opens. During that time the owner's
     * first close attempt is intercepted by the wait dialog.
     */
    private var isTimeToWait:Boolean = true
    private fun initViews() {
        // After 5 × 60000 = 300000 ms the flag drops, and the owner's close button goes straight
        // to the confirmation dialog.
        Handler(activity.mainLooper).postDelayed({
            isTimeToWait = false
        }, 5 * 60000L)
        binding.btnFlag.setOnClickListener {
            showRoomFlaggingDialog()
        }

        // Does nothing until the RTC engine exists. The owner gets the self-mute dialog, a muted
        // listener is offered a raised hand, and an unmuted listener or any speaker gets the
        // speaker mute or step-down dialog.
        binding.btnMuteCall.setOnClickListener{
            if (mRtcEngine != null) {
                if(isCurrentUserAuthorizeUser()){
                    showMuteAndUnMuteYourAuthorizePersonDialog()
                }else{
                    //if current user is listener then show rise hand request
                    if((currentUser?.userType== TYPE_LISTENER)){
                        if (currentUser?.isMicrophoneMute == true) {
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

            // Only the owner can hit the wait dialog. For example, a tap two minutes in shows the
            // wait dialog, a second tap shows the close confirmation, and non-owners always go to
            // showLeaveChannelDialog, which leaves at once for them.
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


        // Shares a deep link built from the channel id, so a recipient can open this room.
        binding.imageView2.setOnClickListener {
            val deepLinkUrl = DeepLink.makeLiveChatPayloadUrl(CHANNEL_ID)
            val deepLink: Uri = DeepLink.deepLink(deepLinkUrl)
            Utility.shareApp(activity, deepLink,R.string.share_live_room_msg)
        }

        // Back collapses the sheet instead of leaving the room. If the home fragment is attached,
        // its dashboard is reloaded behind a progress dialog.
        binding.imgBack.setOnClickListener {
            if (activity.supportFragmentManager.findFragmentByTag("HomeFragment") != null) {
                val mFragment = activity.supportFragmentManager.findFragmentByTag("HomeFragment") as HomeFragment
                Utility.showProgressDialog(activity)
                mFragment.getdashboard()
            }
            activity.collapsedChatBottomSheet()
            loadCollapsedUI()
        }

        // Tapping the collapsed summary bar re-expands the sheet and restores the expanded
        // colours.
        binding.clChatShortInfo.setOnClickListener {
            activity.expandChatBottomSheet()
            loadExpandUI()
        }
    }

    /**
     * Listeners show in a three-column grid and speakers in a horizontal row. Both adapters call
     * back into this class for user taps and emoji positions.
     */
    private fun initChatSpeakerAndListenerRecycleView(){

        binding.rvLisnear.apply {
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
        // The owner tapping someone else gets the moderation dialog. Any other tap on a different
        // user opens that user's profile, and tapping your own tile does nothing because both ids
        // match.
        val isCurrentUserAdmin = isCurrentUserAuthorizeUser()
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
     * Both request codes share one outcome. A granted first result starts RTC and RTM, while a
     * denial or an empty result array tears the room down and shows the denied-permission dialog.
     */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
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
     * The local user is put into the roster before any member_join can arrive. RTM login is
     * asynchronous and joins the RTM channel in its callback, whereas the RTC join below is
     * requested right away.
     */
    private fun initRtcAndRtm() {
        addCurrentUserToConnectedList()
        initializeRtmClient()
        loginToRtmServer()

        //join to rtc channel
        initAgoraRtcEngineAndJoinChannel()

        // Starts LiveRoomChatService unless it is already running, passing the room name along.
        startForegroundServiceLiveRoom()
    }

    private fun initAgoraRtcEngineAndJoinChannel() {
        initializeRtcEngine()
        joinRtcChannel()
    }

    private fun initializeRtcEngine() {
        try {
            // If engine creation throws, the catch only logs and mRtcEngine stays null, so every
            // later engine call is skipped through its safe call.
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
                    // A new RTC participant learns this user's role and mute state from a fresh
                    // member_join broadcast. The callback hops to the UI thread before it touches
                    // views.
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

        // Agora's client roles only apply in the live-broadcasting profile, and
        // updateCurrentUserRole relies on them to decide who may publish audio.
        mRtcEngine?.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING)

        // The client role is set before joinRtcChannel, so the join happens as speaker or audience
        // from the start.
        updateCurrentUserRole()
    }



    /**
     * Shows the reaction layout in a popup at the text view's on-screen coordinates.
     * Gravity.NO_GRAVITY makes the x and y offsets absolute, and touching outside the popup
     * dismisses it.
     */
    fun emojiTextHighlight(
        textView: TextView,
        wholeVisibleHeight: Int,
        statusBarHeight: Int
    ) {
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
        popupWindow.isOutsideTouchable = true
        popupWindow.softInputMode = input
        popupWindow.showAtLocation(textView, Gravity.NO_GRAVITY, x.toInt(), y.toInt())
    }

    /**
     * An "audience" type takes the audience role and shows the flag button. Any other value, an
     * empty type included, takes the broadcaster role, hides the flag button and starts the
     * speaker heartbeat.
     */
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
        // The voiceId is used as the numeric RTC uid, so it has to parse as an Int. A null voiceId
        // falls back to 0, which lets the Agora engine assign a uid itself.
        mRtcEngine?.joinChannel(TOKEN, CHANNEL_ID, "", currentUser?.voiceId?.toInt()?:0)
    }

    /**
     * Sets the mute flag on currentUser and on the matching roster entry, which may be a separate
     * object, then stops the local audio stream. Refresh calls this, so it must not call refresh
     * itself or the two would recurse.
     */
    private fun muteRtcAudio(){
        currentUser?.isMicrophoneMute = true
        allConnectedUserList.forEach {
            if (it.voiceId == currentUser?.voiceId){
                it.isMicrophoneMute = true
            }
        }
        // The flag was set just above, so this passes true whenever currentUser exists.
        mRtcEngine?.muteLocalAudioStream(currentUser?.isMicrophoneMute ?: false)
        Log.i("isMicrophoneMute", currentUser?.isMicrophoneMute.toString())
        binding.ivMute.visibility = View.VISIBLE

    }

    /**
     * Mirror of muteRtcAudio. It clears the flag on both copies, resumes the local stream and
     * hides the muted indicator.
     */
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

    /**
     * RtcEngine.destroy releases the engine created in initializeRtcEngine. It runs after leaving
     * the channel, so the leave is requested on a live engine.
     */
    private fun destroyRtcChannel(){
        leaveRctChannel()
        RtcEngine.destroy()
    }

    /**
     * Releases everything onCreate set up: the service, RTC, the RTM login, the RTM channel and
     * client, the receiver, both timers and the four Firebase listeners. The Firebase lines need
     * the lateinit references from initRoomMessageView and initRoomRiseHandRequestView to exist.
     */
    fun onDestroy() {
        stopForegroundServiceLiveRoom()
        destroyRtcChannel()
        logoutToRtmServer()
        leaveAndReleaseRtmChannel()
        // Released only after logout and channel release, because those two go through the client.
        mRtmClient?.release()
        mRtmClient = null
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mMessageReceiver)
        stopRoomLastActiveAtSpeakerUpdateTimer()
        stopRecordingCountUpTimer()
        messagesRef.removeEventListener(valueEventListener)
        blockUserRef.removeEventListener(childEventListener)
        riseHandRef.removeEventListener(valueEventListenerRiseHand)
        riseHandRef.removeEventListener(childEventListenerRiseHand)
        // Clears the host's reference so MainActivity stops routing calls to this controller.
        activity.liveAudioChatActivity2 = null
        Utility.setUserInLiveRoom(false)
        binding.animationHolder.removeAllViews()
        Log.i("animationHolder", binding.animationHolder.childCount.toString())
        Log.i("LiveAudioChatActivity2", "onDestroy")
    }

    /**
     * Creates the client that receives peer-to-peer messages. JSON texts carry a SenderResponse,
     * where only member_join changes anything; non-JSON texts are moderation commands aimed at
     * this user.
     */
    private fun initializeRtmClient() {
        // Named alias so members of the outer class can be reached from inside the anonymous
        // listener.
        val liveActivity = this@LiveAudioChatActivity2
        mRtmClient = RtmClient.createInstance(activity, APP_ID, object : RtmClientListener {
            override fun onConnectionStateChanged(state: Int, reason: Int) {}
            override fun onMessageReceived(rtmMessage: RtmMessage?, peerId: String?) {
                Log.i("RtmOnMsgReceivedClient", rtmMessage?.text.toString())
                Log.i("RtmOnMsgReceivedClient", "From userId = $peerId")

                // Peer messages arrive off the main thread, and everything below touches views and
                // shared lists, so the whole handler runs on the UI thread.
                activity.runOnUiThread {
                    try {
                        val text = rtmMessage?.text
                        if (rtmMessage != null) {
                            if (text?.isNotEmpty() == true) {
                              // JSON text takes the structured path, and anything else is matched
                              // against the plain command strings below.
                              if(liveActivity.isJSONValid(text)) {
                                  val senderResponse =
                                      liveActivity.gson.fromJson<SenderResponse>(text, SenderResponse::class.java)
                                  val audiChatUserDetails = liveActivity.convertSenderToAudiChatUserDetail(senderResponse.sender)
                                  val type = senderResponse.type

                                  when (type) {
                                      "member_join" -> {
                                          // A joiner reporting "broadcaster" shows unmuted, and
                                          // any other role shows muted. For example, role
                                          // "audience" gives true.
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
                        // Parse or handling failures are only logged, so a bad message is dropped
                        // without affecting the room.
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

    /**
     * The RTM user id is the voiceId, matching the peer ids used by every sendMessageToPeer call.
     * The channel is created only after a successful login, so a failed login leaves mRtmChannel
     * null and broadcasts are skipped.
     */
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

    /**
     * Creates the RTM channel named by CHANNEL_ID and wires its listener, then joins it. Every
     * callback switches to the UI thread before touching state.
     */
    private fun createAndJoinRtmChannel() {

        try {
            this.mRtmChannel = mRtmClient?.createChannel(
                CHANNEL_ID,
                object : RtmChannelListener {
                    // The member count comes from RTM, not from the roster, and is written to both
                    // the expanded and the collapsed labels.
                    override fun onMemberCountUpdated(i: Int) {
                        Log.i("RtmOnMemberCount", "${i}")
                        activity.runOnUiThread {
                            binding.tvRoomPersonCount.text = "${i}"
                            binding.tvRoomPersonCountInfo.text = "${i}"
                        }
                    }


                    // Every channel message is parsed as a SenderResponse. Plain text on the
                    // channel makes Gson throw, and the catch below logs it and drops the message.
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
                                            // carries no mute state: the sender keeps the one shown
                                            return@runOnUiThread
                                        }


                                        "UnMuteMySelfWithSpeaker" -> {
                                            sourceUserDetails.isMicrophoneMute = false
                                        }

                                        "MuteMySelfWithSpeaker" -> {
                                            sourceUserDetails.isMicrophoneMute = true
                                        }

                                        "MuteMySelf" -> {
                                            sourceUserDetails.userType = USER_TYPE_AUDIENCE
                                            coSpeakersList.filter { it.userId == sourceUserDetails.userId }.forEach { it.userType = USER_TYPE_AUDIENCE }
                                            sourceUserDetails.isMicrophoneMute = true
                                        }

                                        "SpeakMySelf" -> {
                                            sourceUserDetails.userType = USER_TYPE_BROADCASTER
                                            sourceUserDetails.isMicrophoneMute = true
                                        }

                                        "closeRoom" -> {
                                            finish()
                                        }

                                        "member_join" -> {
                                            sourceUserDetails.isMicrophoneMute =
                                                sourceUserDetails.userType != USER_TYPE_BROADCASTER
                                        }

                                        "start_recording" -> {
                                            updateRecordingUI(true)
                                            return@runOnUiThread
                                        }

                                        "stop_recording" -> {
                                            updateRecordingUI(false)
                                            return@runOnUiThread
                                        }

                                        else -> {
                                            sourceUserDetails.isMicrophoneMute = true
                                        }
                                    }

                                    // Merges the sender by voiceId into the roster and refreshes
                                    // both lists.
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

                    // A member_join is broadcast to the whole channel rather than to the newcomer
                    // alone, so existing members also receive it again.
                    override fun onMemberJoined(member: RtmChannelMember?) {
                        Log.i("RtmOnMemberJoined", "${member?.userId}")
                        activity.runOnUiThread {


                            sendMyInformationToOtherUser()



                        }


                    }

                    // RTM user ids are voiceIds, so userLeft can match the roster on voiceId.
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

        // Once joined, this user announces themselves so that members already present add them.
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


    /**
     * Sends to the whole RTM channel. mRtmClient!! throws if the client was never created, and a
     * null channel skips the send, in which case onDone never runs. onDone runs on the UI thread
     * after either success or failure, and closedRoom relies on that.
     */
    private fun sendRtmMessageToChannelOrBroadcast(messageData: String, onDone: (() -> Unit)? = null) {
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
                    onDone?.let { activity.runOnUiThread(it) }
                }

                override fun onFailure(errorInfo: ErrorInfo) {
                    Log.e(
                        "sendRtmMessageToChannel",
                        "Fail Chanel id =${mRtmChannel?.id}, Error = ${errorInfo}}"
                    )
                    onDone?.let { activity.runOnUiThread(it) }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }


    /**
     * Sends one message to a single member by voiceId with RTM offline messaging enabled. If the
     * client is null, nothing is sent and neither callback runs.
     */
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



    /**
     * Owner check made by comparing text. Creator id 42 matches voiceId "42", but not "042".
     */
    private fun isCurrentUserAuthorizeUser(): Boolean {
        return channelCreatorId.toString() == currentUser?.voiceId
    }




    /**
     * Builds currentUser and the header texts from the intent. It must run before anything that
     * reads CHANNEL_ID, channelCreatorId or the privacy flag.
     */
    private fun loadCurrentUserDetail() {
        roomMessagesList.clear()

        // The preference is stored as text, and a missing value defaults to "true", so only an
        // explicit "false" makes the profile private.
        this.isPrivatProfile =
            Prefs.getString(SharedPrefClass.is_profile_visible(), "true") == "false"
        this.channelCreatorUserId = intent?.getStringExtra("channelCreatorUserId") ?: ""
        // A missing extra gives 0.
        this.channelCreatorId = intent?.getIntExtra("channelCreatorId", 0) ?: 0
        this.CHANNEL_ID = intent?.getStringExtra("channel_id") ?: ""
        // A blank or absent extra gives 0. Otherwise the extra must be a plain integer string,
        // because toInt is applied to the raw, untrimmed value.
        this.isAmbasador = if (!intent?.getStringExtra("is_ambassador")
                ?.trim().isNullOrEmpty() && intent?.getStringExtra("is_ambassador") != null
        ) {
            intent?.getStringExtra("is_ambassador")?.toInt()!!
        } else {
            0
        }

        // "Private User" is matched literally elsewhere to hide profile buttons and to skip
        // packing profile details into RTM messages.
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

        // A user who starts as a broadcaster is registered as a speaker on the server right away.
        if (currentUser?.userType == USER_TYPE_BROADCASTER) {
            saveSpeakerInfo(currentUser?.userId)
        }

        binding.tvRoomName.text = intent?.getStringExtra("roomName") ?: ""
        binding.tvRoomDescription.text = intent?.getStringExtra("roomDesc") ?: ""
        // Tags are appended as delivered, so a missing extra shows as "TAGS: null".
        binding.tvRoomTags.text = "TAGS: " + intent?.getStringExtra("roomTags")

        binding.tvRoomNameInfo.text = intent?.getStringExtra("roomName") ?: ""
        binding.tvRoomTagsInfo.text = "TAGS: " + intent?.getStringExtra("roomTags")

        // Cleared first so a repeated call does not duplicate co-speakers.
        coSpeakersList.clear()
        intent?.getParcelableArrayListExtra<CoSpeaker>("coSpeakers")
            ?.let { list ->
                coSpeakersList.addAll(list)
            }

        // Every co-speaker starts as broadcaster. Refresh copies that role onto a roster user only
        // when the entry's offerStatus is 1.
        coSpeakersList.forEach {
            it.userType = USER_TYPE_BROADCASTER
        }


    }

    /**
     * Resets the roster to just the local user. Everyone else is added as member_join messages
     * arrive.
     */
    private fun addCurrentUserToConnectedList() {
        allConnectedUserList.clear()
        allConnectedUserList.add(currentUser!!)
        refreshSpeakerAndListenerRecycleView()
    }

    /**
     * Rebuilds both lists from the roster. For each user it applies the co-speaker role, detects
     * the owner when the creator id is unknown, sorts the user as listener or speaker and pushes
     * the local mute state to the engine. Then it sets the RTC role, the leave or close label and
     * the header image, and hands both lists to the adapters.
     */
    private fun refreshSpeakerAndListenerRecycleView() {
        connectedListenerUserList.clear()
        connectedSpeakerUserList.clear()
        for (audioChatUserDetails in allConnectedUserList) {
            for (coSpeaker in coSpeakersList) {
                if (audioChatUserDetails.userId == coSpeaker.userId) {
                    // An accepted co-speaker keeps the role recorded on the entry, or becomes
                    // "broadcaster" when none is recorded.
                    if (coSpeaker.offerStatus != null && coSpeaker.offerStatus!! == 1) {
                        audioChatUserDetails.userType =
                            if (coSpeaker.userType != null) coSpeaker.userType!! else "broadcaster"
                    }
                }
            }
            // Runs only while channelCreatorId is -1, which happens when the intent carried -1.
            // The first roster user whose userId equals the owner's account id becomes a muted
            // broadcaster, and their numeric voiceId becomes channelCreatorId, so the branch does
            // not run again.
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
            // Any type other than "audience", an empty one included, lands among the speakers.
            if (audioChatUserDetails.userType == "audience") {
                connectedListenerUserList.add(audioChatUserDetails)
            } else {
                connectedSpeakerUserList.add(audioChatUserDetails)
            }
            // Role and mute edits made on roster entries reach currentUser and the engine only
            // here, by re-applying mute or unmute for the local entry.
            if (audioChatUserDetails.voiceId == currentUser?.voiceId) {
                currentUser?.userType = audioChatUserDetails.userType
                if (currentUser?.isMicrophoneMute == true) {
                    muteRtcAudio()
                } else {
                    unMuteRtcAudio()
                }
            }
        }
        // Runs after every rebuild, so a promotion or demotion also switches the RTC role and
        // starts or stops the heartbeat timer.
        updateCurrentUserRole()
        if (channelCreatorId.toString() == currentUser?.voiceId) {
            binding.tvLeaveChanel.text = activity.resources.getString(R.string.close)
        } else {
            binding.tvLeaveChanel.text = activity.resources.getString(R.string.leave)
        }

        // The header shows the first speaker's avatar at 400 × 400, with the launcher icon while
        // loading or on error.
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

    /**
     * Announces this user's packed name, voiceId, userId and role to the channel. Peers add or
     * update the roster from it.
     */
    private fun sendMyInformationToOtherUser() {
        val sender = convertAudiChatUserDetailToSender(currentUser)
        var sendResponse = SenderResponse(sender, "member_join", "")
        val messageDataStr = gson.toJson(sendResponse)
        sendRtmMessageToChannelOrBroadcast(messageDataStr)
    }

    /**
     * Removes the first entry with the leaving voiceId. The break is needed because removeAt
     * shortens the list while the index range stays fixed, so continuing the loop would read past
     * the end.
     */
    private fun userLeft(leftUserId: String?) {
        for (index in 0 until allConnectedUserList.size) {
            val audioChatUserDetails = allConnectedUserList[index]
            if (audioChatUserDetails.voiceId == leftUserId) {
                allConnectedUserList.removeAt(index)
                break
            }
        }
        refreshSpeakerAndListenerRecycleView()
    }

    /**
     * An existing entry keeps its name and avatar, and only its mute flag and role are copied. An
     * unknown voiceId is appended. Both cases end in a refresh.
     */
    private fun updateUserListInfoFromAllSender(audioChatUserDetails: AudioChatUserDetails) {
        var findOldUserInfo = false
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
        // Logout with no callback, so errors are not reported.
        mRtmClient?.logout(null)
    }

    private fun leaveAndReleaseRtmChannel() {
        // Leaves and releases the channel, then clears the field. closedRoom checks this field to
        // avoid finishing twice.
        mRtmChannel?.leave(null)
        mRtmChannel?.release()
        mRtmChannel = null
    }

    /**
     * The invitation dialog. Accepting does the same as the "Accepted Invitation:" command: the
     * user becomes a muted broadcaster, broadcasts SpeakMySelf, refreshes and records the speaker
     * on the server.
     */
    private fun showInvitationFromSpeakerToSpeakDialog() {
        // A single dialog field is shared, so any open dialog is dismissed before a new one
        // replaces it.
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

    /**
     * The owner's dialog for a tapped user. A listener gets invite, profile and block actions,
     * while a speaker gets remove, mute toggle, profile and cancel.
     */
    private fun showSendInvitationToListenerForSpeakOrMuteDialog(userDetail: AudioChatUserDetails?) {
        if (dialog != null) {
            if (dialog!!.isShowing) {
                dialog!!.dismiss()
            }
        }

        if (userDetail != null && userDetail.userType == "audience") {
            dialog = DialogUserLiveRoomAction(
                activity, activity.resources.getString(R.string.app_name),
                activity.resources.getString(R.string.invite_to_speak, userDetail.userName),
                activity.resources.getString(R.string.invite),
                activity.resources.getString(R.string.profile),
                object : DialogUserLiveRoomAction.DialogClickListener {
                    override fun onClickLeftButton(dg: Dialog, view: View) {
                        // The invite goes only to the target's voiceId. Their peer handler opens
                        // showInvitationFromSpeakerToSpeakDialog.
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
            // A private user has no profile to open, so that button is hidden.
            if (userDetail.userName == "Private User") {
                (dialog as DialogUserLiveRoomAction).hideRightSideButton()
            }
            // The block listener is attached after show. Choosing it opens the reason form that
            // leads to kickOutUserByRoomAdmin.
            dialog?.show()
            (dialog as DialogUserLiveRoomAction).setDialogBlockListener(object : DialogUserLiveRoomAction.DialogBlockListener {
                override fun onBlockUser(dg: Dialog, view: View) {
                    dg.dismiss()
                    showUserBlockingDialog(userDetail)
                }
            })
        } else {
            // The toggle label follows the target's mute flag as last reported to this client.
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
                    // Remove sends "Mute Audio", which the target handles by demoting itself to
                    // listener.
                    override fun onClickButton1(dg: Dialog, view: View) {
                        sendRtmMessageToPeerOrParticularUser(userDetail?.voiceId ?: "", "Mute Audio")
                        dg.dismiss()
                    }

                    override fun onClickButton2(dg: Dialog, view: View) {
                        // Sends unmute when the roster says the target is muted and mute
                        // otherwise. The target confirms by broadcasting its new state.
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

    /**
     * Accepting sends "Accepted Invitation:" to the requester's voiceId, and the requester's peer
     * handler promotes them.
     */
    private fun showRequestToSpeakDialog(audioChatUserDetails: AudioChatUserDetails, voiceId: String) {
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

    /**
     * Private users see the public-profile notice instead of a raise-hand. A pending request
     * blocks a second one, with a toast.
     */
    private fun showRiseHandDialog() {
        if (isPrivatProfile) {
            showPublicUserDialog()
        } else {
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
                    // RTM user ids are voiceIds, so the owner is reached by the numeric creator id
                    // as text.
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
                        // The stored request is what the owner's rise-hand list and counter show.
                        // Its timeStamp later serves as the key for removal.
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
                        // Written under a fresh push key. The rise-hand child listener sees this
                        // user's voiceId and sets the pending flag.
                        riseHandRef.child(key ?: "").setValue(roomMessage)
                        dialog.dismiss()
                    }

                    override fun onClickRightButton(dialog: Dialog, view: View) {
                        dialog.dismiss()
                    }
                }).also { it.show() }
        }
    }

    /**
     * The left button steps down to listener. The right button toggles mute while keeping the
     * speaker role, and its label reads Un-mute or Mute from the current state.
     */
    private fun showGuestSpeakerMuteORUnMuteDialog() {
        if(dialog != null && dialog!!.isShowing) dialog!!.dismiss()
        var title: String
        var contentMsg: String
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
                // Demoting only the local copy is enough, because the refresh below copies the
                // role to the roster entry through the broadcast path on other clients.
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

    /**
     * Non-owners leave at once, without a dialog, and only the owner is asked to confirm. The
     * confirmation closes the room, stopping any recording first.
     */
    private fun showLeaveChannelDialog() {
        if (dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
        }
        val leaveChannelMessage = when {
            isCurrentUserAuthorizeUser() -> activity.resources.getString(R.string.want_close_room)
            else -> activity.resources.getString(R.string.want_leave_room)
        }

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
                if (getCurrentUser()?.voiceId == channelCreatorId.toString()) {
                    // A visible recording label means a recording is running. stopRoomRecording
                    // with true then closes the room once the stop succeeds.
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


    /**
     * Toggles the emoji tray. Showing scales Y from 0 to 1 over 300 ms around the bottom centre.
     * Hiding scales 1 to 0, and GONE is set only when the animation ends, since fillAfter would
     * otherwise leave the collapsed frame in place.
     */
    private fun showEmojiPopup() {
        val animation: ScaleAnimation
        if (binding.clEmoji.visibility == View.GONE) {
            binding.clEmoji.visibility = View.VISIBLE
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
                override fun onAnimationEnd(animation: Animation?) {
                    binding.clEmoji.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation?) {}

            })

        }
        binding.clEmoji.startAnimation(animation)
    }

    /**
     * Maps each icon to the emoji id used by the companion constants. Every click, the close
     * button included, toggles the tray afterwards.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivSmile -> sendEmojiToUser(emojiId = 0)
            R.id.ivCrown -> sendEmojiToUser(emojiId = 2)
            R.id.ivHeart -> sendEmojiToUser(emojiId = 6)
            R.id.iv100 -> sendEmojiToUser(emojiId = 1)
            R.id.ivDevil -> sendEmojiToUser(emojiId = 5)
            R.id.ivLaughing -> sendEmojiToUser(emojiId = 3)
            R.id.ivThink -> sendEmojiToUser(emojiId = 4)
        }
        showEmojiPopup()
    }

    /**
     * Plays the animation on this user's own tile and broadcasts likeRoom with the emoji id as
     * likeType, so other members play it on the same tile.
     */
    private fun sendEmojiToUser(emojiId: Int) {
        MixpanelAnalytic.getInstance(activity as Context).trackEvent("live room - like")
        val senderVoiceId = currentUser?.voiceId ?: ""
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

    /**
     * Both adapters receive the request, since the voiceId may sit in either list.
     */
    private fun showEmojiAnimation(senderVoiceId: String, emojiId: Int) {
        activity.runOnUiThread {
            speakerUserAdapter.showEmoji(senderVoiceId, emojiId)
            listenerUserAdapter.showEmoji(senderVoiceId, emojiId)
        }
    }

    /**
     * The owner's own mute toggle. The button label and message follow the current mute flag, and
     * the choice is broadcast with the speaker role kept.
     */
    private fun showMuteAndUnMuteYourAuthorizePersonDialog() {
        if (dialog != null && dialog!!.isShowing) {
            dialog?.dismiss()
        }
        var title = ""
        var messageText = ""
        if (currentUser != null && (currentUser?.isMicrophoneMute == true)) {
            title = activity.resources.getString(R.string.un_mute)
            messageText =
                activity.resources.getString(R.string.you_want_un_mute_your_microphone)

        } else {
            title = activity.resources.getString(R.string.mute)
            messageText =
                activity.resources.getString(R.string.you_want_mute_your_microphone)
        }
        this.dialog = DialogUserLiveRoomAction(
            activity,
            activity.resources.getString(R.string.app_name),
            messageText,
            title,
            activity.resources.getString(R.string.cancel),
            object :
                DialogUserLiveRoomAction.DialogClickListener {
                override fun onClickLeftButton(dialog: Dialog, v: View) {
                    if (getCurrentUser()?.isMicrophoneMute == true) {
                        unMuteRtcAudio()
                        val sender =
                            convertAudiChatUserDetailToSender(getCurrentUser())
                        val senderResponse = SenderResponse(sender, "UnMuteMySelfWithSpeaker", "")
                        sendRtmMessageToChannelOrBroadcast(gson.toJson(senderResponse))
                    } else {
                        muteRtcAudio()
                        val sender =
                            convertAudiChatUserDetailToSender(getCurrentUser())
                        val senderResponse = SenderResponse(sender, "MuteMySelfWithSpeaker", "")
                        sendRtmMessageToChannelOrBroadcast(gson.toJson(senderResponse))
                    }
                    refreshSpeakerAndListenerRecycleView()
                    dialog.dismiss()
                }

                override fun onClickRightButton(dialog: Dialog, v: View) {
                    dialog.dismiss()
                }
            }).apply { show() }
    }


    /**
     * Opens the profile bottom sheet with a new Chat object in either branch. A profile tap in the
     * sheet navigates the host to that user.
     */
    private fun showUserProfileBottomSheetDilaog(model: ProfileModel) {

        var receiverModel: Chat? = null

        receiverModel = if (model.data?.chat is String) {
            Chat()
        } else {
            Chat()
        }

        val liveChatDetailBottomSheet =
            LiveChatDetailBottomSheet.newInstance(model.data, receiverModel)
        liveChatDetailBottomSheet.profileViewListener = object :
            LiveChatDetailBottomSheet.ProfileViewListener {
            override fun onProfileClick(userId: String?) {
                activity.goToOtherUserProfileFragment(userId)
            }
        }
        liveChatDetailBottomSheet.show(
            activity.supportFragmentManager,
            LiveChatDetailBottomSheet().getTag()
        )
    }

    /**
     * Skips "Private User". Otherwise it fetches the profile behind a progress dialog, and a
     * status of "true" opens the bottom sheet. Any other status reads the message without showing
     * it, and parse failures are only logged.
     */
    private fun getProfile(id: String, userName: String) {
        if (userName != "Private User") {
            Utility.showProgressDialog(activity)
            val retrofit = ApiClient.getClient()
            val API = retrofit!!.create(
                RetrofitApi::class.java
            )
            val getUserInfo = API.get_porfile_chat(id, Prefs.getString(SharedPrefClass.voice_id, ""))
            getUserInfo.enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    Utility.hideProgressDialog(activity)
                    try {
                        val responseData = response.body()!!
                            .string()
                        val jsonObject = JSONObject(responseData)
                        if (jsonObject.getString("status") == "true") {
                            val gson = Gson()
                            val model = gson.fromJson(
                                jsonObject.toString(),
                                ProfileModel::class.java
                            )

                            showUserProfileBottomSheetDilaog(model)
                        } else {
                            jsonObject.getString("message")
                        }
                    } catch (e: Exception) {
                        Log.e("getPorfile", e.message.toString())
                        e.printStackTrace()
                    }
                }

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    Utility.hideProgressDialog(activity)
                    Log.e("getPorfile error", "" + t.message)
                }
            })
        }
    }

    /**
     * Closes the room on the server first, then broadcasts closeRoom so every member tears down.
     * This client finishes from the send callback, after the message has gone out. If RTM never
     * connected, it finishes at once. On network failure, the room stays open.
     */
    private fun closedRoom(roomId: String) {
        Utility.showProgressDialog(activity)
        val retrofit = ApiClient.getClient()
        val API = retrofit!!.create(RetrofitApi::class.java)
        val audioCall =
            API.closeRoom(Prefs.getString(SharedPrefClass._id, ""), roomId)
        audioCall.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                Utility.hideProgressDialog(activity)
                val sender = convertAudiChatUserDetailToSender(getCurrentUser())
                val senderResponse = SenderResponse(sender, "closeRoom", "")
                if (mRtmChannel == null || mRtmClient == null) {
                    finish()
                    return
                }
                sendRtmMessageToChannelOrBroadcast(gson.toJson(senderResponse)) {
                    // onDestroy sets mRtmChannel to null, so this check prevents a second teardown
                    // if the room already finished before the callback ran.
                    if (mRtmChannel != null) finish()
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                Utility.hideProgressDialog(activity)
                Log.e("closeRoomError", "" + t.message)
            }
        })
    }

    /**
     * Finishes only after the server answers. A network failure hides the progress dialog and
     * leaves the user in the room.
     */
    private fun leaveRoom(roomId: String) {
        Utility.showProgressDialog(activity)
        val retrofit = ApiClient.getClient()
        val API = retrofit!!.create(RetrofitApi::class.java)
        val audioCall =
            API.leaveRoom(Prefs.getString(SharedPrefClass._id, ""), roomId)
        audioCall.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                Utility.hideProgressDialog(activity)
                finish()
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                Utility.hideProgressDialog(activity)
                Log.e("leaveRoomError", "" + t.message)
            }
        })
    }

    /**
     * Reports the room with a reason and a description. A true status shows the thank-you screen;
     * anything else shows the server message as an error toast.
     */
    private fun flagRoom(roomId: String, reason: String, description: String) {
        Utility.showProgressDialog(activity)
        val retrofit = ApiClient.getClient()
        val API = retrofit!!.create(RetrofitApi::class.java)
        val audioCall =
            API.flagRoom(Prefs.getString(SharedPrefClass._id, ""), roomId, reason, description)
        audioCall.enqueue(object : Callback<FlagResponse?> {
            override fun onResponse(
                call: Call<FlagResponse?>,
                response: Response<FlagResponse?>
            ) {
                Utility.hideProgressDialog(activity)
                val resp = response.body()
                if (resp?.status == true) {
                    BlackScreenDialog(
                        activity,
                        activity.resources.getString(R.string.thank_you),
                        activity.resources.getString(R.string.flag_success_msg)
                    ).show()

                } else {
                    Utility.showCustomToast(Toast(activity), resp?.message ?: "", activity, true)

                }
            }

            override fun onFailure(call: Call<FlagResponse?>, t: Throwable) {
                Utility.hideProgressDialog(activity)
                Log.e("flagRoomError", "" + t.message)
            }
        })
    }

    /**
     * Four rows behave as one radio group, each recording its reason text. Until a row is tapped
     * the selection stays empty, and submit only shows a toast.
     */
    private fun showRoomFlaggingDialog() {
        val dialog = Dialog(activity, 5)

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)

        dialog.window?.apply {
            setDimAmount(0.9f)
            setBackgroundDrawableResource(R.color.transparent)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        val binding = DataBindingUtil.inflate<FlagginngRoomDialogLayoutBinding>(
            LayoutInflater.from(activity),
            R.layout.flagginng_room_dialog_layout,
            null,
            false
        )
        dialog.setContentView(binding.root)


        // A mutable box that every click lambda can reassign, and that submit reads.
        val str = Ref.ObjectRef<String>()
        str.element = ""

        binding.linearLayout8.setOnClickListener {
            binding.radioINTRO.isChecked = true
            str.element = activity.resources.getString(R.string.intolerance_harrassment)
            binding.radioINAP.isChecked = false
            binding.radioOther.isChecked = false
            binding.radioProsti.isChecked = false
        }
        binding.linearLayout9.setOnClickListener {
            binding.radioINAP.isChecked = true
            str.element = activity.resources.getString(R.string.inappropriate_content)
            binding.radioINTRO.isChecked = false
            binding.radioOther.isChecked = false
            binding.radioProsti.isChecked = false
        }
        binding.linearLayout13.setOnClickListener {
            binding.radioProsti.isChecked = true
            str.element = activity.resources.getString(R.string.solicitation)
            binding.radioINTRO.isChecked = false
            binding.radioOther.isChecked = false
            binding.radioINAP.isChecked = false
        }
        binding.linearLayout14.setOnClickListener {
            binding.radioOther.isChecked = true
            str.element = activity.resources.getString(R.string.other)
            binding.radioINTRO.isChecked = false
            binding.radioProsti.isChecked = false
            binding.radioINAP.isChecked = false
        }

        binding.btnSubmit.setOnClickListener {
            if (str.element =="") {
                Toast.makeText(
                    activity,
                    activity.resources.getString(R.string.select_at_least_one_from_above_list),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // The chosen reason is sent both as the reason and as the description.
                flagRoom(CHANNEL_ID, (str as Ref.ObjectRef<String>).element, (str as Ref.ObjectRef<String>).element)
                dialog.dismiss()
            }
        }
        binding.imageView4.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Adds one emoji ImageView near the tapped tile and moves it up by the full screen height over
     * delay milliseconds. The view removes itself when it arrives. The returned animator has
     * already started.
     */
    private fun emoji(
        context: Context,
        delay: Long,
        imagRes: Int,
        sizeRes: Int,
        animation_holder: RelativeLayout,
        view: IntArray
    ): ObjectAnimator {

        val emojiIm = context.let { AppCompatResources.getDrawable(it, imagRes) }
        val iv = ImageView(context)
        val i2 = ImageView(iv.context)
        i2.setImageDrawable(emojiIm)

        val display = (activity).windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        val width = size.x
        val height = size.y

        Log.e("Width", "" + width)
        Log.e("height", "" + height)

        val randomX = Random().nextInt(animation_holder.width)

        Log.e("randomX", "" + randomX)

        val imageSize = activity.resources.getDimensionPixelSize(sizeRes)
        val params = RelativeLayout.LayoutParams(imageSize, imageSize)
        val marginStart = activity.resources.getDimensionPixelSize(R.dimen._12sdp)
        val marginTop = activity.resources.getDimensionPixelSize(R.dimen._60sdp)
        val margin = Rect(view[0], view[1], 0, 0)
        // The tile's screen position is shifted right by _12sdp and up by _60sdp, so the emoji
        // starts just above the avatar.
        params.setMargins(margin.left + marginStart, margin.top - marginTop, margin.right, margin.bottom)
        i2.layoutParams = params
        val viewId = ViewCompat.generateViewId()

        i2.id=viewId
        animation_holder.addView(i2)

        val translateYAnimation =
            ObjectAnimator.ofFloat(i2, "translationY", -size.y.toFloat())
        translateYAnimation.duration = delay
        translateYAnimation.start()

        // Remove the emoji once it has travelled the full screen height
        translateYAnimation.addUpdateListener { animation ->
            val value: Float =
                animation.getAnimatedValue("translationY").toString().toFloat() * -1

            // A tolerance of 1 px absorbs float rounding. On a 2000 px screen the view is removed
            // once it has risen 1999 px or more.
            if (size.y - 1 <= value) {
                animation_holder.removeView(i2)
                Log.i("ANIMATION_VIEW", "Child Count after remove view = ${animation_holder.childCount}")
                translateYAnimation.removeAllListeners()
                translateYAnimation.cancel()
            }
        }

        return translateYAnimation

    }

    /**
     * Launches eight copies with durations from 2500 to 6000 ms in 500 ms steps and different
     * sizes, so they spread out while rising.
     */
    private fun startEmojiAnimation(
        context: Context,
        view: IntArray,
        emoji: Int,
        animation_holder: RelativeLayout
    ) {

        emoji(
            context,
            2500,
            emoji,
            R.dimen._25sdp,
            animation_holder,
            view
        )

        emoji(
            context,
            3000,
            emoji,
            R.dimen._28sdp,
            animation_holder,
            view
        )

        emoji(
            context,
            3500,
            emoji,
            R.dimen._16sdp,
            animation_holder,
            view
        )

        emoji(
            context,
            4000,
            emoji,
            R.dimen._22sdp,
            animation_holder,
            view
        )

        emoji(
            context,
            4500,
            emoji,
            R.dimen._17sdp,
            animation_holder,
            view
        )

        emoji(
            context,
            5000,
            emoji,
            R.dimen._20sdp,
            animation_holder,
            view
        )

        emoji(
            context,
            5500,
            emoji,
            R.dimen._14sdp,
            animation_holder,
            view
        )

        emoji(
            context,
            6000,
            emoji,
            R.dimen._13sdp,
            animation_holder,
            view
        )
        Log.i("ANIMATION_VIEW", "Child Count final = ${animation_holder.childCount}")
    }


    private fun getUniquePendingIntentId(): Int {
        // Keeps the low 28 bits of the clock, so the result always fits a non-negative Int.
        return (System.currentTimeMillis() and 0xfffffffL).toInt()
    }

    /**
     * Adapter callback carrying the tapped tile's screen position. The flying emojis are drawn in
     * the shared animationHolder.
     */
    override fun showEmojiAtPosition(viewLocation: IntArray, emojiResId: Int) {
        Log.i("childViewLocation", "${viewLocation[0]}, ${viewLocation[1]}")
        startEmojiAnimation(
            activity,
            viewLocation,
            emojiResId,
            binding.animationHolder
        )
    }

    /**
     * The owner sees this before they can close the room in its first five minutes. Only the close
     * icon dismisses it, since back and outside taps are disabled.
     */
    private fun showWaitForUserDialog() {
        if (dialog != null && dialog?.isShowing == true) {
            dialog?.dismiss()
        }
        dialog = Dialog(activity, android.R.style.Theme_Dialog)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setContentView(R.layout.dialog_wait_for_user)
        val window = dialog?.window
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.transparent)
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window.setDimAmount(0.3f)
        }
        val btnClosed = dialog?.findViewById<ImageView>(R.id.btnClosed) as ImageView
        btnClosed.visibility = View.VISIBLE
        btnClosed.setOnClickListener {
            dialog?.dismiss()
        }
        dialog?.show()
    }

    /**
     * Reuses the wait dialog's layout with the public-profile title and message. It is shown
     * instead of the raise-hand flow for private users.
     */
    private fun showPublicUserDialog() {
        if (dialog != null && dialog?.isShowing == true) {
            dialog?.dismiss()
        }
        dialog = Dialog(activity, android.R.style.Theme_Dialog)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setContentView(R.layout.dialog_wait_for_user)
        val window = dialog?.window
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.transparent)
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window.setDimAmount(0.3f)
        }
        val tvTitle = dialog?.findViewById<TextView>(R.id.tvTitle) as TextView
        val tvMessage = dialog?.findViewById<TextView>(R.id.tvMessage) as TextView
        tvTitle.text = activity.resources.getString(R.string.msg_public_profile)
        tvMessage.text = activity.resources.getString(R.string.msg_public_profile_detail)
        val btnClosed = dialog?.findViewById<ImageView>(R.id.btnClosed) as ImageView
        btnClosed.visibility = View.VISIBLE
        btnClosed.setOnClickListener {
            dialog?.dismiss()
        }
        dialog?.show()
    }

    // Display name is packed as "name+profile+ambassadorFlag"
    private fun convertSenderToAudiChatUserDetail(sender: Sender?): AudioChatUserDetails {
        // Example: "Ann+pic.png+1" gives name Ann, profile pic.png and ambassador 1. "Private
        // User+" splits into two parts, so the profile is empty and the flag is 0. A null sender
        // or name reaches the else branch and gets empty defaults. The voiceId comes from
        // sender.id, the userId from senderId and the type from role.
        val senderDetails = sender?.displayName?.split("+")
        var displayName = ""
        var profile = ""
        var isAmbasador = "0"
        when (senderDetails?.size) {
            1 -> {
                displayName = senderDetails[0]
                isAmbasador = "0"
                profile = ""
            }
            2 -> {
                displayName = senderDetails[0]
                profile = senderDetails[1]
                isAmbasador = "0"
            }
            else -> {
                displayName = senderDetails?.get(0) ?: ""
                profile = senderDetails?.get(1) ?: ""
                isAmbasador = senderDetails?.get(2) ?: "0"
            }
        }
        // A blank third part counts as 0. Any other non-numeric text makes parseInt throw, and the
        // caller's catch drops the message.
        if (isAmbasador.trim().isEmpty())
            isAmbasador = "0"
        val audiChatUserDetail = AudioChatUserDetails(
            displayName,
            sender?.id ?: "",
            profile,
            sender?.role ?: "",
            sender?.senderId ?: "",
            true,
            Integer.parseInt(isAmbasador)
        )
        return audiChatUserDetail
    }

    /**
     * Inverse of convertSenderToAudiChatUserDetail. Private users send only "Private User+", so no
     * avatar or ambassador flag leaves the device.
     */
    private fun convertAudiChatUserDetailToSender(audioChatUserDetails: AudioChatUserDetails?): Sender {
        val sender = Sender(
            audioChatUserDetails?.userId,
            audioChatUserDetails?.voiceId,
            if (audioChatUserDetails?.userName == "Private User") audioChatUserDetails.userName + "+" else audioChatUserDetails?.userName + "+" + audioChatUserDetails?.userProfile + "+" + audioChatUserDetails?.isAmbasadors,
            audioChatUserDetails?.userType
        )
        return sender
    }

    /**
     * The timer thread is a daemon, and the first heartbeat goes out after 500 ms, then every 50
     * s. The double guard stops repeated refreshes from stacking timers.
     */
    private fun startRoomLastActiveAtSpeakerUpdateTimer() {
        if (updateTimer == null && !isUpdateTimerStart) {
            isUpdateTimerStart = true
            updateTimer = Timer("speakerUpdateTimer", true)
            timerTask = object : TimerTask() {
                override fun run() {
                    roomLastActiveAt()
                }
            }
            updateTimer?.scheduleAtFixedRate(timerTask, 500, 50000) //50000 = 50sec
            Log.i("LastActiveAtTimer", "Start")
        }
    }

    /**
     * A cancelled java.util.Timer cannot be rescheduled, so the field is nulled and the next start
     * builds a fresh one.
     */
    private fun stopRoomLastActiveAtSpeakerUpdateTimer() {
        if (updateTimer != null && isUpdateTimerStart) {
            isUpdateTimerStart = false
            updateTimer?.cancel()
            updateTimer = null
            Log.i("LastActiveAtTimer", "Stop")
        }
    }

    /**
     * Called from the timer thread. The Retrofit enqueue performs the call asynchronously, and the
     * response is only logged.
     */
    private fun roomLastActiveAt() {
        ApiClient.getClient()?.create(RetrofitApi::class.java)?.roomLastActiveAt(
            Prefs.getString(SharedPrefClass.get_id(), ""), CHANNEL_ID
        )?.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                if (response.code() == 200) {
                    val responseBody: ResponseBody? = response.body()
                    val jsonObject = JSONObject(responseBody?.string()!!)
                    Log.i("ResponseBody", jsonObject.toString())
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                Log.d(
                    "LiveAudioChatActivity2",
                    "RoomLastActiveAtCallback onFailure: " + t.printStackTrace()
                        .toString() + "..." + t.message.toString()
                )
            }
        })
    }

    /**
     * Called from the send button when the chat counter reads zero, before that first message is
     * written to Firebase. The response is only logged.
     */
    private fun roomChatInit() {
        ApiClient.getClient()?.create(RetrofitApi::class.java)?.chatInit(CHANNEL_ID)
            ?.enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                    if (response.code() == 200) {
                        val responseBody: ResponseBody? = response.body()
                        val jsonObject = JSONObject(responseBody?.string()!!)
                        Log.i("ResponseBody", jsonObject.toString())
                    }
                }

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    Log.d(
                        "LiveAudioChatActivity2",
                        "RoomChatInitCallback onFailure: " + t.printStackTrace()
                            .toString() + "..." + t.message.toString()
                    )
                }
            })
    }

    /**
     * Returns true if the text parses as a JSON object or array. For example, "Mute Audio" gives
     * false and a SenderResponse object gives true.
     */
    fun isJSONValid(test: String?): Boolean {
        try {
            JSONObject(test)
        } catch (ex: JSONException) {
            try {
                JSONArray(test)
            } catch (ex1: JSONException) {
                return false
            }
        }
        return true
    }

    /**
     * The rise-hand button and counter are shown to the owner only. The Firebase listeners are
     * still attached for everyone, so non-owners can track their own pending request.
     */
    private fun initRoomRiseHandRequestView() {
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
        // Keeps the badge equal to the number of pending requests and plays a sound only when the
        // number grows. Example: 2 to 3 plays, 3 to 2 stays silent, and the first snapshot with 2
        // entries plays because lastCount starts at 0.
        valueEventListenerRiseHand = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                Log.i("RISE_HAND_COUNT", "valueEventListenerRiseHand, onDataChange = "+snapshot.childrenCount)
                riseHandChatCountUpdate(snapshot.childrenCount.toInt())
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
            // Firebase also reports existing children when the listener attaches, so a request
            // left from an earlier visit blocks a new one too.
            override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
                var msgObj:RiseHandRoomMessage? = snapshot.getValue(RiseHandRoomMessage::class.java)
                Log.i("RISE_HAND_CHILD", "onChildAdded = "+ msgObj?.userVoiceId)
                var isCurrentUser = (msgObj?.userVoiceId!=null && msgObj?.userVoiceId == getCurrentUser()?.voiceId)
                if(isCurrentUser) {
                    isCurrentUserBlockForRiseHand = true
                }
            }
            override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {}
            // Removal by the owner, whether the request was accepted or rejected, lets this user
            // raise a hand again.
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
        riseHandRef.addValueEventListener(valueEventListenerRiseHand)
        riseHandRef.addChildEventListener(childEventListenerRiseHand);

        // FirebaseUI adapters read data only between startListening and stopListening, which
        // onResume and onPause call.
        val options: FirebaseRecyclerOptions<RiseHandRoomMessage> =
            FirebaseRecyclerOptions.Builder<RiseHandRoomMessage>()
                .setQuery(riseHandRef as Query, RiseHandRoomMessage::class.java)
                .build()

        riseHandRequestAdapter = RiseHandRequestAdapter(options,object : RiseHandRequestAdapter.RiseHandActionListener{
            // Sends the promotion command to the requester's voiceId, then deletes the request by
            // its timeStamp.
            override fun onAccept(message: RiseHandRoomMessage) {
                sendRtmMessageToPeerOrParticularUser(message.userVoiceId,"Accepted Invitation:")
                removeMessageOfRiseHandRequest(message.timeStamp)
            }
            override fun onReject(message: RiseHandRoomMessage) {
                removeMessageOfRiseHandRequest(message.timeStamp)
            }

        })
        val layoutManager: WrapContentLinearLayoutManager = WrapContentLinearLayoutManager(
            activity, LinearLayoutManager.VERTICAL, false
        )
        layoutManager.stackFromEnd = true
        // When nothing is laid out yet, or the user was viewing the item just before an insert at
        // the end, the list scrolls to the inserted row; otherwise it scrolls to the last row.
        // Example: 10 rows, insert at 10 with row 9 visible, so it scrolls to 10.
        val mMessageAdapter: RecyclerView.AdapterDataObserver =
            object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    super.onItemRangeInserted(positionStart, itemCount)
                    val friendlyMessageCount: Int = riseHandRequestAdapter.getItemCount()
                    val lastVisiblePosition: Int =
                        layoutManager.findLastCompletelyVisibleItemPosition()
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

    /**
     * Finds the requests whose timeStamp field equals the given value with a one-time query, and
     * removes each one.
     */
    private fun removeMessageOfRiseHandRequest(messageKey: String) {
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

    /**
     * Sets up the chat: the message list, the unread counter, the block-list watcher, the input
     * field and the open and close buttons.
     */
    private fun initRoomMessageView() {

        if (isPrivatProfile) {
            binding.btnChat.visibility = View.GONE
            binding.tvChatCount.visibility = View.GONE
        } else {
            binding.btnChat.visibility = View.VISIBLE
        }

        // Initialize Firebase Realtime Database references
        messagesRef = FirebaseDatabase.getInstance().reference.child("live_room").child(CHANNEL_ID)
        // The block list is a separate node per room. Only additions are watched, so deleting an
        // entry does not unblock a user in this session.
        blockUserRef = FirebaseDatabase.getInstance().reference.child("live_room_block_user").child(CHANNEL_ID)

        childEventListener =  object : ChildEventListener {
            override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
                val roomBlockUser = snapshot.getValue(RoomBlockUser::class.java)
                val blockUserVoiceId = roomBlockUser?.blockUserVoiceId
                // Entries for other users are ignored; only this user's voiceId locks the chat.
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

        // Recounts with Utility.getChatCount (chatType 2) on every change, and chatCountUpdate
        // decides whether the badge shows.
        valueEventListener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                Log.i("CHAT_COUNT", "addListenerForSingleValueEvent, onDataChange = ${snapshot.childrenCount}")
                val chatCount = Utility.getChatCount(snapshot = snapshot.children, chatType = 2)
                chatCountUpdate(count = chatCount)
            }
            override fun onCancelled(error: DatabaseError) {}
        }

        blockUserRef.addChildEventListener(childEventListener)
        messagesRef.addValueEventListener(valueEventListener)

        // Options for FirebaseRecyclerAdapter
        val options = FirebaseRecyclerOptions.Builder<RoomMessage>()
            .setQuery(messagesRef, RoomMessage::class.java)
            .build()

        // The owner flag and the current user let the adapter decide which moderation actions each
        // row offers.
        roomMessageAdapter = RoomMessageAdapter(isCurrentUserAuthorizeUser(), currentUser, options, object :
            RoomMessageAdapter.RoomMessageAdapterListener {
            override fun onProfileClick(userId: String) {
                activity.goToOtherUserProfileFragment(userId)
            }

            override fun onMessageClick(messageKey: String) {
                showDeleteMessageDialog(messageKey)
            }

            override fun blockUser(message: RoomMessage) {
                showBlockUserFromChatDialog(message)
            }

            override fun chatCount(count: Int) {

            }
        })


        val linearLayoutManagerGridLayoutManager = WrapContentLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        linearLayoutManagerGridLayoutManager.stackFromEnd = true

        roomMessageAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                val friendlyMessageCount: Int = roomMessageAdapter.itemCount
                val lastVisiblePosition: Int = linearLayoutManagerGridLayoutManager.findLastCompletelyVisibleItemPosition()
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
            // The send icon appears only while the field contains non-blank text.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!s.isNullOrBlank()) {
                    binding.imgSend.visibility = View.VISIBLE // Show send icon
                } else {
                    binding.imgSend.visibility = View.GONE // Hide send icon
                }
            }
        })

        // Send button click listener
        binding.imgSend.setOnClickListener {

            if (binding.etMessage.text.isNullOrBlank()) {
                return@setOnClickListener
            }

            // The isNotEmpty check keeps toInt from throwing on empty text. chatCountUpdate writes
            // only positive counts here, so a zero can only come from the layout's starting text.
            if (binding.tvChatCount.text.isNotEmpty() && binding.tvChatCount.text.toString().toInt() == 0) {
                roomChatInit()
            }

            // Firebase push keys sort by creation time, so messages keep their order under the
            // room node.
            val messageKey = messagesRef.push().key
            val roomMessage = RoomMessage(
                currentUser?.userId,
                currentUser?.voiceId,
                currentUser?.userProfile,
                currentUser?.userName,
                binding.etMessage.text.trim().toString(),
                "",
                Utility.getCurrentTimeStampInMilliSecondForChat(),
                Utility.getCurrentDateTimeForChat()
            )

            messagesRef.child(messageKey ?: "").setValue(roomMessage)
            // Clearing the field also hides the send icon through the text watcher.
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

    /**
     * Showing the chat hides the button row. Closing it restores the row, discards any draft and
     * hides the keyboard.
     */
    private fun updateChatUi(visibility: Boolean) {

        if (visibility) {
            binding.groupChat.visibility = View.VISIBLE
            binding.clChatButtons.visibility = View.GONE
        } else {
            binding.groupChat.visibility = View.GONE
            binding.clChatButtons.visibility = View.VISIBLE
            binding.etMessage.text.clear()
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.etMessage.windowToken, 0)
        }
    }

    /**
     * Same toggle for the owner's rise-hand panel, without any input to clear.
     */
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
     * Stops both FirebaseUI adapters. finish calls this before onDestroy removes the other
     * listeners.
     */
    fun onPause() {
        roomMessageAdapter.stopListening()
        riseHandRequestAdapter.stopListening()
    }

    /**
     * Resumes both adapters. It needs the adapters created in onCreate, which is why init calls it
     * second.
     */
    fun onResume() {
        roomMessageAdapter.startListening()
        riseHandRequestAdapter.startListening()
    }

    /**
     * Blocked and private users never see the badge, whatever the count.
     */
    private fun chatCountUpdate(count: Int) {
        if (count > 0 && !isCurrentUserBlock && !isPrivatProfile) {
            binding.tvChatCount.visibility = View.VISIBLE
            binding.tvChatCount.text = count.toString()
        } else {
            binding.tvChatCount.visibility = View.GONE
        }
    }

    /**
     * The badge shows only for the owner and only while requests are pending.
     */
    private fun riseHandChatCountUpdate(count: Int) {
        if (count > 0 && isCurrentUserAuthorizeUser()) {
            binding.tvRiseHandChatCount.visibility = View.VISIBLE
            binding.tvRiseHandChatCount.text = count.toString()
        } else {
            binding.tvRiseHandChatCount.visibility = View.GONE
        }
    }

    /**
     * Blocking writes two records. A BLOCK_USER chat message naming the user goes into the room
     * chat, and a RoomBlockUser entry goes to the block list, where the blocked client's child
     * listener locks its chat.
     */
    private fun showBlockUserFromChatDialog(message: RoomMessage?) {

        val dialogAlert2Button = DialogAlert2Button(
            context = activity,
            appName = activity.resources.getString(R.string.app_name),
            desc = activity.resources.getString(R.string.block_user, message?.userName),
            listener = object :
                DialogAlert2Button.DialogClickListener {
                override fun onClickLeftButton(dialog: Dialog, view: View) {
                    val messageKey = messagesRef.push().key
                    val roomMessage = RoomMessage(
                        getCurrentUser()?.userId,
                        getCurrentUser()?.voiceId,
                        getCurrentUser()?.userProfile,
                        getCurrentUser()?.userName,
                        "BLOCK_USER",
                        message?.userName,
                        Utility.getCurrentTimeStampInMilliSecondForChat(),
                        Utility.getCurrentDateTimeForChat()
                    )
                    messagesRef.child(messageKey ?: "").setValue(roomMessage)

                    val blockUserKey = blockUserRef.push().key
                    val roomBlockUser = RoomBlockUser(
                        message?.userId,
                        message?.userVoiceId,
                        message?.userName,
                        Utility.getCurrentTimeStampInMilliSecondForChat(),
                        Utility.getCurrentDateTimeForChat()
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

    /**
     * The flag makes this run once. Later block entries for the same user are ignored, so the
     * toast is not repeated.
     */
    private fun blockUserChatUI() {
        if (!isCurrentUserBlock) {
            isCurrentUserBlock = true
            binding.apply {
                groupChat.visibility = GONE
                clChatButtons.visibility = VISIBLE
                etMessage.text.clear()
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(etMessage.windowToken, 0)
                btnChat.visibility = GONE
                tvChatCount.visibility = GONE
                Utility.showCustomToast(
                        Toast(activity as Context),
                    activity.getResources().getString(R.string.msg_block_for_chat), activity as Activity,
                        false
                )
            }
        }
    }

    /**
     * Ends the room for this client, not the host activity. Adapters stop before onDestroy, the
     * sheet is hidden, and the home dashboard reloads if present.
     */
    fun finish() {
        onPause()
        onDestroy()
        activity.hideChatBottomSheet()

        if (activity.supportFragmentManager.findFragmentByTag("HomeFragment") != null) {
         val homeFragment =    activity.supportFragmentManager.findFragmentByTag("HomeFragment") as HomeFragment
           Utility.showProgressDialog(activity as Activity)
  homeFragment.getdashboard()


        }
    }

    /**
     * Collapsed mode closes both panels, shows the summary bar and tints the background with the
     * minimized colour.
     */
    fun loadCollapsedUI() {
        updateChatUi(false)
        updateRiseHandChatUi(false)
        binding.clChatShortInfo.visibility = VISIBLE
        binding.main.getBackground().setTint(
            ResourcesCompat.getColor(
                activity.getResources(),
                R.color.bottom_player_minimize,
                null
            )
        );
    }

    fun loadExpandUI() {
        binding.clChatShortInfo.visibility = GONE
        binding.main.getBackground().setTint(
            ResourcesCompat.getColor(
                activity.getResources(),
                R.color.bottom_player_open,
                null
            )
        );
    }


    /**
     * The record button shows only for the owner, and only when recording is globally allowed, the
     * profile is public and the ambassador flag is 1. A tap stops a running recording or asks to
     * start one, depending on whether the indicator is visible.
     */
    private fun initRoomRecordingView() {

        if (Utility.getCanRecord() && !isPrivatProfile && isAmbasador == 1) {
            if (isCurrentUserAuthorizeUser()) {
                binding.btnRec.visibility = VISIBLE
                binding.tvRecording.visibility = GONE
                binding.tvRecordingChat.visibility = GONE
            } else {
                binding.btnRec.visibility = GONE
                binding.tvRecording.visibility = GONE
                binding.tvRecordingChat.visibility = GONE
            }
            binding.btnRec.setOnClickListener {
                if (binding.tvRecording.visibility == VISIBLE) {
                    stopRoomRecording(false, "")
                } else {
                    showRecordingDialog()
                }
            }
        } else {
            binding.btnRec.visibility = GONE
            binding.tvRecording.visibility = GONE
            binding.tvRecordingChat.visibility = GONE
        }


        // When the room is re-entered during a recording, the stored handles are restored so a
        // later stop works, and the indicator and stop icon are shown. The count-up timer is not
        // restarted here.
        if (intent != null && intent!!.getBooleanExtra("isRecordingAlreadyStarted", false)) {

            val recordingStatus: RecordingStatus? =
                intent?.getParcelableExtra("recording_status")
            if (recordingStatus != null) {

                recording = Recording(
                    recordingStatus.getResourceId(),
                    recordingStatus.getSid(),
                    uid = recordingStatus.getUid()

                )


            }
            updateRecordingUI(true)

            binding.ivRceImage.setImageDrawable(
                ResourcesCompat.getDrawable(
                    activity.getResources(),
                    R.drawable.stop_red,
                    null
                )
            )

        }

    }



    /**
     * Starts cloud recording with a random uid. On success it starts the timer, stores the
     * handles, switches the icon and broadcasts start_recording so members show the indicator.
     */
    private fun startRoomRecording() {
        try {
            Utility.showProgressDialog(activity as Activity)
            // The range includes both ends, so the uid can be anywhere from 0 to Int.MAX_VALUE. It
            // is sent with the start call and kept in recording for the stop call.
            var uid = (0..Int.MAX_VALUE).random().toString()



            var api: RetrofitApi? = ApiClient.getClient()?.create(
                RetrofitApi::class.java
            )
            if (api != null) {

                val call = api.startLiveRoomRecording(
                    currentUser?.userId,
                    CHANNEL_ID,
                    uid,
                    JSONObject()
                )
                if (call != null) {
                    call.enqueue(object : Callback<RoomRecordingResponse?> {
                        override fun onResponse(
                            call: Call<RoomRecordingResponse?>,
                            response: Response<RoomRecordingResponse?>
                        ) {
                            Utility.hideProgressDialog(activity as Activity)

                            val data = response.body()
                            if ( data?.getStatus() == true) {
                                startRecordingCountUpTimer()
                                recording = data.data
                                // The uid is stored on the returned handles, so the stop call
                                // sends the same value used to start.
                                recording?.setUid(uid)

                                updateRecordingUI(true)
                                binding.ivRceImage.setImageDrawable(
                                    ResourcesCompat.getDrawable(
                                        activity.getResources(),
                                        R.drawable.stop_red,
                                        null
                                    )
                                )

                                var sender = convertAudiChatUserDetailToSender(getCurrentUser())
                                val senderResponse = SenderResponse(sender, "start_recording", "")
                                val messageData = gson.toJson(senderResponse)
                                sendRtmMessageToChannelOrBroadcast(messageData)

                                Utility.showCustomToast(
                                        Toast(activity as Context),
                                    "Recording Start", activity as Activity,
                                    false
                                )


                            } else {
                                Utility.showCustomToast(
                                        Toast(activity as Context),
                                    data?.getMessage() ?: "", activity as Activity,
                                    true
                                )
                            }

                        }

                        override fun onFailure(
                            call: Call<RoomRecordingResponse?>,
                            t: Throwable
                        ) {
                            Utility.hideProgressDialog(activity as Activity)
                            Log.e("startLiveRoomRecording", "" + t.message)
                        }

                    })
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()

        }

    }

    /**
     * The indicator blinks by fading alpha between 0 and 1 over one second, reversing forever.
     * Hiding cancels the running animation first.
     */
    private fun updateRecordingUI(isShowRecodeIcon: Boolean) {
       Log.i("updateRecordingUI","updateRecordingUI = "+isShowRecodeIcon)
        if (isShowRecodeIcon) {
            binding.tvRecording.visibility = VISIBLE
            binding.tvRecordingChat.visibility = VISIBLE
            val anim: Animation = AlphaAnimation(0.0f, 1.0f)
            anim.duration = 1000 //You can manage the time of the blink with this parameter
            anim.startOffset = 20
            anim.repeatMode = Animation.REVERSE
            anim.repeatCount = Animation.INFINITE
            binding.tvRecording.startAnimation(anim)
            binding.tvRecordingChat.startAnimation(anim)
        } else {

            binding.tvRecording.animation.cancel()
            binding.tvRecording.visibility = GONE
            binding.tvRecordingChat.animation.cancel()
            binding.tvRecordingChat.visibility = GONE
        }


    }

    /**
     * Sends the stored uid, resource id and sid. The count-up timer stops whatever the status.
     * When closing, the room closes only on a true status, and no stop_recording broadcast or icon
     * reset happens, since the room is ending.
     */
    internal fun stopRoomRecording(isStopAndClosedRoom: Boolean, roomId: String) {
        Utility.showProgressDialog(activity as Activity)
        var api: RetrofitApi? = ApiClient.getClient()?.create(
            RetrofitApi::class.java
        )
        if (api != null) {

            val call = api.stopLiveRoomRecording(
                currentUser?.userId,
                CHANNEL_ID,
                recording?.getUid(),
                recording?.getResourceId(),
                recording?.getSid()
            )
            if (call != null) {
                call.enqueue(object : Callback<RoomRecordingResponse?> {
                    override fun onResponse(
                        call: Call<RoomRecordingResponse?>,
                        response: Response<RoomRecordingResponse?>
                    ) {
                        Utility.hideProgressDialog(activity as Activity)
                        val data = response.body()
                        stopRecordingCountUpTimer()
                        if ( data?.getStatus() == true) {

                            Utility.showCustomToast(
                                    Toast(activity as Context),
                                "Recording Stop", activity as Activity,
                                false
                            )

                            if (isStopAndClosedRoom) {
                                closedRoom(roomId)
                            }

                        } else {
                            Utility.showCustomToast(
                                    Toast(activity as Context),
                                data?.getMessage() ?: "", activity as Activity,
                                true
                            )
                        }

                        // Members hide their indicator on stop_recording, and the owner's icon
                        // returns to the record image, even if the server reported an error.
                        if (!isStopAndClosedRoom) {
                            var sender = convertAudiChatUserDetailToSender(getCurrentUser())
                            val senderResponse = SenderResponse(sender, "stop_recording", "")
                            val messageData = gson.toJson(senderResponse)
                            sendRtmMessageToChannelOrBroadcast(messageData)
                            try {
                                updateRecordingUI(false)
                                binding.ivRceImage.setImageDrawable(
                                    ResourcesCompat.getDrawable(
                                        activity.getResources(),
                                        R.drawable.recording_red,
                                        null
                                    )
                                )
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }

                    }

                    override fun onFailure(
                        call: Call<RoomRecordingResponse?>,
                        t: Throwable
                    ) {
                        Utility.hideProgressDialog(activity as Activity)
                        Log.e("startLiveRoomRecording", "" + t.message)
                    }

                })
            }
        }

    }

    /**
     * Asks the owner to confirm before recording starts; the left button starts it.
     */
    private fun showRecordingDialog() {
        DialogAlert2Button(
                activity as Context,
            activity.getResources().getString(R.string.app_name),
            activity.getResources().getString(R.string.msg_record_room),
            listener = object :
                DialogAlert2Button.DialogClickListener {
                override fun onClickLeftButton(dialogAlert: Dialog, v: View) {
                    dialogAlert.dismiss()
                    startRoomRecording()

                }

                override fun onClickRightButton(dialogAlert: Dialog, v: View) {
                    dialogAlert.dismiss()
                }
            }
        ).show()
    }

    /**
     * Returns false as soon as the dialog shows. Granting it requests RECORD_AUDIO with the code
     * handled in onRequestPermissionsResult, and declining it finishes the room.
     */
    private fun checkRecordAudiPermission(): Boolean {
        if (ContextCompat.checkSelfPermission(
                activity as Context,
                Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_DENIED
        ) {

            DialogPermission(
                activity as Context,
                activity.getResources().getString(R.string.msg_permission_recode_audio_join_room),
                R.drawable.mic_icon,
                object :
                    DialogPermission.DialogClickListener {
                    override fun onClickRightButton(dialogPermission: Dialog, v: View) {
                        activity.requestPermissions(
                            arrayOf(Manifest.permission.RECORD_AUDIO),
                            PERMISSION_REQ_ID_RECORD_AUDIO
                        )
                    }

                    override fun onClickLeftButton(dialogPermission: Dialog, v: View) {
                        finish()
                    }
                }
            ).show()
            return false


        }
        return true
    }



    /**
     * From Android O on, a background start has to use startForegroundService. The service
     * receives the room name.
     */
    private fun startForegroundServiceLiveRoom() {
        if (!isMyServiceRunning(LiveRoomChatService::class.java)) {
            val startIntent = Intent(
                FacebookSdk.getApplicationContext(),
                LiveRoomChatService::class.java
            )
            startIntent.setAction("com.solteren.app.action.startforeground")
            startIntent.putExtra("roomName", intent?.getStringExtra("roomName"))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                FacebookSdk.getApplicationContext().startForegroundService(startIntent)
            } else {
                FacebookSdk.getApplicationContext().startService(startIntent)
            }
        }
    }

    private fun stopForegroundServiceLiveRoom() {
        if (isMyServiceRunning(LiveRoomChatService::class.java)) {
            val stopIntent = Intent(
                FacebookSdk.getApplicationContext(),
                LiveRoomChatService::class.java
            )
            stopIntent.setAction("com.solteren.app.action.stopforeground")
            FacebookSdk.getApplicationContext().stopService(stopIntent)
        }
    }

    /**
     * Scans the running services by class name. On newer Android versions getRunningServices lists
     * only the caller's own services, which is all this check needs.
     */
    private fun isMyServiceRunning(serviceClass: Class<*>): Boolean {
        val manager = FacebookSdk.getApplicationContext()
            .getSystemService(Activity.ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) {

                return true
            }
        }
        return false
    }

     /**
      * Records this user as a speaker of the room on the server behind a progress dialog. Failures
      * are only logged.
      */
     private fun saveSpeakerInfo(userId: String?) {
        Utility.showProgressDialog(activity as Activity)
        var api: RetrofitApi? = ApiClient.getClient()?.create(
                RetrofitApi::class.java
        )
        if (api != null) {
            val call = api.saveSpeakerInfo(userId, CHANNEL_ID)
            if (call != null) {
                call.enqueue(object : Callback<ResponseBody?> {
                    override fun onResponse(
                            call: Call<ResponseBody?>,
                            response: Response<ResponseBody?>
                    ) {
                        Utility.hideProgressDialog(activity as Activity)
                    }

                    override fun onFailure(
                            call: Call<ResponseBody?>,
                            t: Throwable
                    ) {
                        Utility.hideProgressDialog(activity as Activity)
                        Log.e("saveSpeakerInfo", "" + t.message)
                    }

                })
            }
        }
    }

    /**
     * After confirmation the message is removed by its key, and any message whose timeStamp equals
     * that key is also removed with a one-time query.
     */
    private fun showDeleteMessageDialog(messageKey: String) {
        DialogAlert2Button(
            activity,
            activity.resources.getString(R.string.app_name),
            activity.resources.getString(R.string.msg_delete_message),
            listener = object : DialogAlert2Button.DialogClickListener {
                override fun onClickLeftButton(dialog: Dialog, v: View) {
                    dialog.dismiss()
                    messagesRef.child(messageKey).removeValue()
                    val query = messagesRef.orderByChild("timeStamp").equalTo(messageKey)
                    query.addListenerForSingleValueEvent(object : ValueEventListener {
                        override fun onDataChange(snapshot: DataSnapshot) {
                            for (child in snapshot.children) {
                                child.ref.removeValue()
                            }
                        }

                        override fun onCancelled(error: DatabaseError) {
                        }
                    })
                }

                override fun onClickRightButton(dialog: Dialog, v: View) {
                    dialog.dismiss()
                }
            }).show()
    }

    /**
     * The Bluetooth connect permission is checked only from Android S on; older versions count as
     * granted. A denial opens a dialog that requests it or finishes the room.
     */
    private fun checkBluetoothConnectPermission():Boolean {
        var isGranted = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(activity,Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_DENIED) {
                isGranted = false
                DialogPermission(activity, activity.resources.getString(R.string.msg_permission_blue_connect),
                    R.drawable.ic_baseline_bluetooth_audio_24,
                    object : DialogPermission.DialogClickListener {
                        override fun onClickRightButton(dialog: Dialog, v: View) {
                            activity.requestPermissions(arrayOf(
                                Manifest.permission.BLUETOOTH_CONNECT),
                                PERMISSION_REQ_ID_BLUETOOTH
                            );
                        }
                        override fun onClickLeftButton(dialog: Dialog, v: View) {
                            finish()
                        }
                    }).show()
            }
        }
       return isGranted
    }

    /**
     * Asks the server to kick the user with a reason. On a "true" status it sends the "block user"
     * command to the target's voiceId, which ends their room. Any other status shows the message
     * and passes it to Utility.checkBlockUser. Network failures are ignored.
     */
    private fun kickOutUserByRoomAdmin(userDetail: AudioChatUserDetails?, reason: String?, otherReason: String?) {
        val retrofit = ApiClient.client
        val apiInterface = retrofit?.create(RetrofitApi::class.java)
        val call: Call<ResponseBody>? =
            apiInterface?.roomsUserKickout(
                currentUser?.voiceId,
                userDetail?.voiceId,
                CHANNEL_ID,
                reason,
                otherReason
            )
        call?.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(
                call: Call<ResponseBody?>,
                response: retrofit2.Response<ResponseBody?>
            ) {
                try {
                    val res = JSONObject(response.body()?.string())
                    if (res.getString("status")
                            .equals("true")
                    ) {
                        sendRtmMessageToPeerOrParticularUser(userDetail?.voiceId.toString(),"block user")
                        val message = res.getString("message")
                        Utility.showCustomToast(
                            Toast(activity),
                            message,
                            activity,
                            false
                        )
                    } else {
                        val message = res.getString("message")
                        Utility.showCustomToast(
                            Toast(activity),
                            message,
                            activity,
                            true
                        )
                        Utility.checkBlockUser(activity, message)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
            }
        })
    }

    /**
     * Both a reason and a non-blank description are required before the dialog closes and the kick
     * request is sent.
     */
    private fun showUserBlockingDialog(userDetail: AudioChatUserDetails?) {
        val dialog = Dialog(activity, 5)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.window?.setDimAmount(0.9f)
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val inflater = LayoutInflater.from(activity)
        val binding: FlagginngUserDialogLayoutBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.flagginng_user_dialog_layout,
            null,
            false
        )
        dialog.setContentView(binding.root)
        var reason =""

        // The four rows act as one radio group, and each sets the reason text sent to the server.
        binding.linearLayout8.setOnClickListener {
            binding.radioINTRO.isChecked = true
            reason = activity.resources.getString(R.string.intolerance_harrassment)
            binding.radioINAP.isChecked = false
            binding.radioOther.isChecked = false
            binding.radioProsti.isChecked = false
        }

        binding.linearLayout9.setOnClickListener {
            binding.radioINAP.isChecked = true
            reason = activity.resources.getString(R.string.inappropriate_content)
            binding.radioINTRO.isChecked = false
            binding.radioOther.isChecked = false
            binding.radioProsti.isChecked = false
        }

        binding.linearLayout13.setOnClickListener {
            binding.radioProsti.isChecked = true
            reason = activity.resources.getString(R.string.solicitation)
            binding.radioINTRO.isChecked = false
            binding.radioOther.isChecked = false
            binding.radioINAP.isChecked = false
        }

        binding.linearLayout14.setOnClickListener {
            binding.radioOther.isChecked = true
            reason = activity.resources.getString(R.string.other)
            binding.radioINTRO.isChecked = false
            binding.radioProsti.isChecked = false
            binding.radioINAP.isChecked = false
        }

        binding.btnSubmit.setOnClickListener {
         if(TextUtils.isEmpty(reason)){
             Utility.showCustomToast(
                 Toast(activity),
                 "Please select valid reason.",
                 activity,
                 true
             )
         }else if(binding.etOtherReason.text.trim().isEmpty()){
             Utility.showCustomToast(
                 Toast(activity),
                 "Please provide description.",
                 activity,
                 true
             )
         }else{
             dialog.dismiss()
             kickOutUserByRoomAdmin(userDetail,reason,binding.etOtherReason.text.toString())
         }
        }

        binding.imageView4
            .setOnClickListener { dialog.dismiss() }

        dialog.show()
    }

    /**
     * Plays the default notification sound for the owner only. Playback errors are only printed.
     */
    private fun playRiseHandSound() {
        if(isCurrentUserAuthorizeUser()){
            Log.i("playRiseHandSound", "play")
            try {
                val uriNotification: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                val r: Ringtone = RingtoneManager.getRingtone(activity.applicationContext, uriNotification)
                r.play()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Counts up by running a 90-minute countdown (5400000 ms) with one-second ticks and showing
     * duration minus the time remaining. Example: 5399000 ms remaining gives "00:00:01". Only the
     * owner sees the label, and onFinish stops it at the 90-minute mark.
     */
    private fun startRecordingCountUpTimer() {
        if(!isRecordingCountUpTimerStart){
            isRecordingCountUpTimerStart = true
            val duration = (90 * 60 * 1000L)
            if (recordingCountUpTimer != null) {
                recordingCountUpTimer?.cancel()
                recordingCountUpTimer = null
            }
            // Shows the time elapsed since the recording started
            recordingCountUpTimer =
                object : CountDownTimer(duration, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        binding.tvRecordingTime.text = getHHMMSSFromMillis(duration - millisUntilFinished)
                    }

                    override fun onFinish() {
                        stopRecordingCountUpTimer()
                    }
                }.start()
            if(isCurrentUserAuthorizeUser()){
                binding.tvRecordingTime.visibility = View.VISIBLE
            }else{
                binding.tvRecordingTime.visibility = View.GONE
            }
        }
    }

    /**
     * Resets the start flag only when a timer object exists, then cancels it and hides the label.
     */
    fun stopRecordingCountUpTimer() {
        if(isRecordingCountUpTimerStart){
            if (recordingCountUpTimer != null) {
                isRecordingCountUpTimerStart = false
                recordingCountUpTimer?.cancel()
                recordingCountUpTimer = null
                binding.tvRecordingTime.visibility = View.GONE
            }
        }
    }

    /**
     * Splits milliseconds into zero-padded hours, minutes and seconds. Example: 3725000 ms gives 1
     * h, 62 − 60 = 2 min and 3725 − 3720 = 5 s, so "01:02:05". Hours of 100 or more print as more
     * digits.
     */
    internal fun getHHMMSSFromMillis(millisUntilFinished: Long): String {
        val formatter = DecimalFormat("00")
        val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
        val minutes = (TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)))
        val seconds = (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))
        return formatter.format(hours) + ":" + formatter.format(minutes) + ":" + formatter.format(
            seconds
        )
    }

    fun onBackPressed() {

    }

    // Runs after all properties above are initialized
    init {
        // onResume must follow onCreate, because it starts the FirebaseUI adapters created there.
        onCreate()
        onResume()
    }
}

/**
 * Role strings used by the channel handlers; they hold the same values as TYPE_LISTENER and
 * TYPE_SPEAKER.
 */
private const val USER_TYPE_AUDIENCE = "audience"
private const val USER_TYPE_BROADCASTER = "broadcaster"
