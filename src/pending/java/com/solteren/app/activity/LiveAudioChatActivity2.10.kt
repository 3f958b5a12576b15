package com.solteren.app.activity

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.app.curiosapp.retrofit.ApiClient
import com.app.curiosapp.retrofit.RetrofitApi
import com.facebook.FacebookSdk
import com.google.gson.Gson
import com.solteren.app.MainActivity
import com.solteren.app.R
import com.solteren.app.adaptor.AudioChatUserAdaptor
import com.solteren.app.databinding.ActivityLiveAudioChat2Binding
import com.solteren.app.dialog.DialogAlert2Button
import com.solteren.app.dialog.DialogPermission
import com.solteren.app.fragment.HomeFragment
import com.solteren.app.models.AudioChatUserDetails
import com.solteren.app.models.Recording
import com.solteren.app.models.RecordingStatus
import com.solteren.app.models.RoomRecordingResponse
import com.solteren.app.models.SenderResponse
import com.solteren.app.service.LiveRoomChatService
import com.solteren.app.utility.Utility
import java.io.IOException
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Controller for the live audio room sheet shown inside MainActivity. It is not an Activity
 * itself, so lifecycle, resources, system services and dialogs all go through the activity field.
 */
class LiveAudioChatActivity2 : AudioChatUserAdaptor.AudioChatUserClickLeitner,
    View.OnClickListener, AudioChatUserAdaptor.AudioChatAdapterEmojiViewListener {

    private val PERMISSION_REQ_ID_RECORD_AUDIO: Int
    private val activity: MainActivity
    internal val binding: ActivityLiveAudioChat2Binding

    private var isPrivatProfile: Boolean = false
    private val intent: Intent?
    private var currentUser: AudioChatUserDetails? = null
    private var isCurrentUserBlock: Boolean = false
    private var isAmbasador = 0
    private var recording: Recording? = null
    private var dialog: Dialog? = null
    private var CHANNEL_ID: String? = null
    private val gson: Gson = Gson()




    private fun blockUserChatUI() {
        // The flag makes this run once, so the toast and keyboard hiding do not repeat on later
        // block events.
        if (!isCurrentUserBlock) {
            isCurrentUserBlock = true
            binding.apply {
                groupChat.visibility = GONE
                clChatButtons.visibility = VISIBLE
                etMessage.text.clear()
                // Hides the keyboard because the message field is cleared and hidden while the
                // user is blocked.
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
     * Runs this controller's own onPause and onDestroy, then hides the chat sheet. If the home
     * fragment is attached, its dashboard is reloaded behind a progress dialog.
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
     * Collapsed state: chat and raised-hand panels are closed, the short info bar is shown and the
     * background takes the minimized tint.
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

    /**
     * Expanded state hides the short info bar and switches to the open tint. The chat panels are
     * left as they were.
     */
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


    private fun initRoomRecordingView() {

        // The record button only appears when recording is allowed, the profile is not private and
        // isAmbasador is exactly 1. Within that, only an authorized user sees it, although the
        // click listener is attached either way.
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
                // The blinking recording label's visibility doubles as the recording state. While
                // it is visible, a tap stops the recording; otherwise a tap asks for confirmation
                // to start one.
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


        // Rejoining a room whose recording is already running. The Recording is rebuilt from the
        // passed RecordingStatus so a later stop can send its resourceId, sid and uid.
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
            // The recording indicator and stop icon are shown even when no RecordingStatus was
            // passed.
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



    private fun startRoomRecording() {
        try {
            Utility.showProgressDialog(activity as Activity)
            // Random uid in 0..Int.MAX_VALUE for the recording session. It is kept on the
            // Recording after a successful start so the stop request can send the same uid.
            var uid = (0..Int.MAX_VALUE).random().toString()



            var api: RetrofitApi? = ApiClient.getClient()?.create(
                RetrofitApi::class.java
            )
            if (api != null) {

                val call: Call<RoomRecordingResponse?>? = api.startLiveRoomRecording(
                    currentUser?.getUserId(),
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
                            // The progress dialog is hidden first on every reply; onFailure does
                            // the same.
                            Utility.hideProgressDialog(activity as Activity)

                            val data = response.body()
                            if ( data?.getStatus() == true) {
                                startRecordingCountUpTimer()
                                recording = data.data
                                // The uid comes from this client, not from the response, so it is
                                // set back onto the returned Recording here. stopRoomRecording
                                // reads it from there.
                                recording?.setUid(uid)

                                updateRecordingUI(true)
                                binding.ivRceImage.setImageDrawable(
                                    ResourcesCompat.getDrawable(
                                        activity.getResources(),
                                        R.drawable.stop_red,
                                        null
                                    )
                                )

                                // Tells the other participants over RTM that recording has
                                // started, using the current user as sender.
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

    private fun updateRecordingUI(isShowRecodeIcon: Boolean) {
       Log.i("updateRecordingUI","updateRecordingUI = "+isShowRecodeIcon)
        if (isShowRecodeIcon) {
            binding.tvRecording.visibility = VISIBLE
            binding.tvRecordingChat.visibility = VISIBLE
            // One animation is shared by both labels so they blink in step. Each fade lasts 1000
            // ms and REVERSE plays it back, so one full blink takes about 2 s and repeats until
            // cancelled.
            val anim: Animation = AlphaAnimation(0.0f, 1.0f)
            anim.duration = 1000 //You can manage the time of the blink with this parameter
            anim.startOffset = 20
            anim.repeatMode = Animation.REVERSE
            anim.repeatCount = Animation.INFINITE
            binding.tvRecording.startAnimation(anim)
            binding.tvRecordingChat.startAnimation(anim)
        } else {

            // Cancels the blink started by the true branch before hiding the labels.
            binding.tvRecording.animation.cancel()
            binding.tvRecording.visibility = GONE
            binding.tvRecordingChat.animation.cancel()
            binding.tvRecordingChat.visibility = GONE
        }


    }

    internal fun stopRoomRecording(isStopAndClosedRoom: Boolean, roomId: String) {
        Utility.showProgressDialog(activity as Activity)
        var api: RetrofitApi? = ApiClient.getClient()?.create(
            RetrofitApi::class.java
        )
        if (api != null) {

            val call: Call<RoomRecordingResponse?>? = api.stopLiveRoomRecording(
                currentUser?.getUserId(),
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
                        // The timer stops on any server reply, whether the status is true or
                        // false.
                        stopRecordingCountUpTimer()
                        if ( data?.getStatus() == true) {

                            Utility.showCustomToast(
                                    Toast(activity as Context),
                                "Recording Stop", activity as Activity,
                                false
                            )

                            // When the room is being closed, closing happens only after a
                            // successful stop. The stop_recording message and the UI reset below
                            // are skipped in that case.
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

                        // Runs whatever the status, so other participants get stop_recording and
                        // the local UI returns to the record icon even if the server reported a
                        // failure.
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

    private fun showRecordingDialog() {
        DialogAlert2Button(
                activity as Context,
            activity.getResources().getString(R.string.app_name),
            activity.getResources().getString(R.string.msg_record_room),
            listener = object :
                DialogAlert2Button.DialogClickListener {
                // The left button confirms and starts the recording; the right button only closes
                // the dialog.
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
     * Returns false straight away when the permission is missing. The grant result arrives later
     * under PERMISSION_REQ_ID_RECORD_AUDIO, and declining in the dialog leaves the room through
     * finish().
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



    private fun startForegroundServiceLiveRoom() {
        // The running check keeps a second start from reaching the service while it is already up.
        if (!isMyServiceRunning(LiveRoomChatService::class.java)) {
            val startIntent = Intent(
                FacebookSdk.getApplicationContext(),
                LiveRoomChatService::class.java
            )
            startIntent.setAction("com.solteren.app.action.startforeground")
            // The room name is passed on to the service; it is null when there is no intent or no
            // extra.
            startIntent.putExtra("roomName", intent?.getStringExtra("roomName"))
            // From Android O on, a background start must use startForegroundService, and the
            // service then has to call startForeground promptly.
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
     * Int.MAX_VALUE means the list is not capped. From Android O on, getRunningServices returns
     * only this app's own services, which is enough for this check.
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
      * Only the progress dialog depends on the reply; the response body and status are not read.
      */
     private fun saveSpeakerInfo(userId: String?) {
        Utility.showProgressDialog(activity as Activity)
        var api: RetrofitApi? = ApiClient.getClient()?.create(
                RetrofitApi::class.java
        )
        if (api != null) {
            val call: Call<ResponseBody?>? = api.saveSpeakerInfo(userId, CHANNEL_ID)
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

}
