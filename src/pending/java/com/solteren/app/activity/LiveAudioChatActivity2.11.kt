package com.solteren.app.activity

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.app.curiosapp.retrofit.ApiClient
import com.app.curiosapp.retrofit.RetrofitApi
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.pixplicity.easyprefs.library.Prefs
import com.solteren.app.MainActivity
import com.solteren.app.R
import com.solteren.app.adaptor.AudioChatUserAdaptor
import com.solteren.app.databinding.ActivityLiveAudioChat2Binding
import com.solteren.app.databinding.FlagginngUserDialogLayoutBinding
import com.solteren.app.dialog.DialogAlert2Button
import com.solteren.app.dialog.DialogPermission
import com.solteren.app.models.AudioChatUserDetails
import com.solteren.app.models.InterestsItem
import com.solteren.app.utility.SharedPrefClass
import com.solteren.app.utility.Utility
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback

class LiveAudioChatActivity2(private val activity: MainActivity, private val intent: Intent?, val binding: ActivityLiveAudioChat2Binding) : AudioChatUserAdaptor.AudioChatUserClickLeitner,
    View.OnClickListener,
    AudioChatUserAdaptor.AudioChatAdapterEmojiViewListener {


    private var recordingCountUpTimer: CountDownTimer? = null
    private var currentUser: AudioChatUserDetails? = null
    private var dialog: Dialog? = null
    private lateinit var messagesRef: DatabaseReference
    private var CHANNEL_ID: String? = null
    private val PERMISSION_REQ_ID_BLUETOOTH = 3

    companion object {
        fun getInstance(activity: MainActivity, intent: Intent?, binding: ActivityLiveAudioChat2Binding):
                LiveAudioChatActivity2 {

            var channelCreatorId  = intent?.getIntExtra("channelCreatorId",0)
            val currentUser =  Prefs.getString(SharedPrefClass.voice_id,"").toInt()

            // Anyone whose stored voice id differs from the creator id is audience, including when
            // the extra is missing (it defaults to 0) or the intent is null. The stored voice id
            // must be a decimal integer, since toInt() throws otherwise.
            if(channelCreatorId==null || channelCreatorId != currentUser){
                intent?.putExtra("userType" , "audience")
            }else{
                intent?.putExtra("userType" , "broadcaster")
            }

            return LiveAudioChatActivity2(activity,intent,binding)
        }

        fun getTagsAudioChat(tagList: List<InterestsItem?>?):String{
            var value = StringBuilder()
            if (tagList != null) {
                // A list of titles "Music" and "Art" gives "Music, Art". A null or empty list
                // gives "".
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


    private fun showDeleteMessageDialog(messageKey: String) {
        DialogAlert2Button(
            activity,
            activity.resources.getString(R.string.app_name),
            activity.resources.getString(R.string.msg_delete_message),
            listener = object : DialogAlert2Button.DialogClickListener {
                // The left button is the confirm action here: it deletes the message.
                override fun onClickLeftButton(dialog: Dialog, v: View) {
                    dialog.dismiss()
                    messagesRef.child(messageKey).removeValue()
                    // The message may also be stored under another key with this value as its
                    // timeStamp, so those matches are removed as well. Query errors are ignored.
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

    private fun checkBluetoothConnectPermission():Boolean {
        var isGranted = true
        // BLUETOOTH_CONNECT is a runtime permission only from Android 12 (S), so older versions
        // always report granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(activity,Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_DENIED) {
                // Returns false right away while the dialog is still up. The grant result arrives
                // later under PERMISSION_REQ_ID_BLUETOOTH.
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
                    // The status is compared as a string, so only the text "true" counts as
                    // success.
                    if (res.getString("status")
                            .equals("true")
                    ) {
                        // Tells the removed user directly, so their client can react to the kick.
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
                        // The failure message is also passed to checkBlockUser, which decides from
                        // it whether the current user is blocked.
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

    private fun showUserBlockingDialog(userDetail: AudioChatUserDetails?) {
        val dialog = Dialog(activity, 5)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Not cancelable, so only the close icon or a valid submit dismisses it.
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

        // The four rows act as one single-choice group. Each row checks its own radio, clears the
        // other three and sets reason.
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

    private fun playRiseHandSound() {
        // Only an authorized user hears the raised-hand sound. Ringtone errors are caught so they
        // cannot interrupt the caller.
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

    private var isRecordingCountUpTimerStart: Boolean =false
    private fun startRecordingCountUpTimer() {
        // The flag makes repeated calls no-ops until stopRecordingCountUpTimer resets it.
        if(!isRecordingCountUpTimerStart){
            isRecordingCountUpTimerStart = true
            // 90 minutes = 5,400,000 ms. After this the timer finishes and stops itself.
            val duration = (90 * 60 * 1000L)
            if (recordingCountUpTimer != null) {
                recordingCountUpTimer?.cancel()
                recordingCountUpTimer = null
            }
            // Shows the time elapsed since the recording started
            recordingCountUpTimer =
                object : CountDownTimer(duration, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Elapsed time is duration minus remaining. For example, 5,335,000 ms
                        // remaining shows 00:01:05.
                        binding.tvRecordingTime.text = getHHMMSSFromMillis(duration - millisUntilFinished)
                    }

                    override fun onFinish() {
                        stopRecordingCountUpTimer()
                    }
                }.start()
            // The timer runs for everyone, but only an authorized user sees the label.
            if(isCurrentUserAuthorizeUser()){
                binding.tvRecordingTime.visibility = View.VISIBLE
            }else{
                binding.tvRecordingTime.visibility = View.GONE
            }
        }
    }

    fun stopRecordingCountUpTimer() {
        if(isRecordingCountUpTimerStart){
            if (recordingCountUpTimer != null) {
                // The flag is cleared only when a timer exists, so a started flag with a null
                // timer stays set.
                isRecordingCountUpTimerStart = false
                recordingCountUpTimer?.cancel()
                recordingCountUpTimer = null
                binding.tvRecordingTime.visibility = View.GONE
            }
        }
    }

    internal fun getHHMMSSFromMillis(millisUntilFinished: Long): String {
        val formatter = DecimalFormat("00")
        // Hours are not wrapped at 24. "00" pads to at least two digits and allows more, e.g.
        // "100".
        val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
        // Subtracting whole hours and whole minutes leaves the remainders. For example, 3,725,000
        // ms gives 1 h, 62 − 60 = 2 min and 3725 − 3720 = 5 s, shown as "01:02:05".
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

}
