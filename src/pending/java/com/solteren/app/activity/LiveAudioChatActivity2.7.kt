package com.solteren.app.activity

import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.ViewCompat

import com.app.curiosapp.retrofit.ApiClient
import com.app.curiosapp.retrofit.RetrofitApi
import com.pixplicity.easyprefs.library.Prefs
import com.solteren.app.MainActivity
import com.solteren.app.R
import com.solteren.app.adaptor.AudioChatUserAdaptor
import com.solteren.app.databinding.ActivityLiveAudioChat2Binding
import com.solteren.app.databinding.FlagginngRoomDialogLayoutBinding
import com.solteren.app.models.AudioChatUserDetails
import com.solteren.app.models.Sender
import com.solteren.app.utility.SharedPrefClass
import com.solteren.app.utility.Utility
import java.util.Random
import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.internal.Ref

import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LiveAudioChatActivity2(val activity: MainActivity, val binding: ActivityLiveAudioChat2Binding):
    AudioChatUserAdaptor.AudioChatUserClickLeitner, View.OnClickListener,
    AudioChatUserAdaptor.AudioChatAdapterEmojiViewListener {


    private var dialog: Dialog? = null
    private var isUpdateTimerStart = false
    private var updateTimer: Timer? = null
    private var timerTask: TimerTask? = null

    /**
     * This must be assigned before flagging, the timer or either API call runs, otherwise reading
     * it throws.
     */
    private lateinit var  CHANNEL_ID: String

    private fun showRoomFlaggingDialog() {
        val dialog = Dialog(activity)
        val binding = FlagginngRoomDialogLayoutBinding.inflate(activity.layoutInflater)
        dialog.setContentView(binding.root)
        val btnCancel = binding.tvCancel
        val btnFlag = binding.tvFlag
        val reasonList =
            Utility.roomFlaggingReason(activity, object : Utility.RadioButtonReasonBtnListener {
                override fun reasonSelect(reason: String) {
                    reason.let {
                        if (it == "Other") {
                            binding.etOtherReason.visibility = View.VISIBLE
                        } else {
                            binding.etOtherReason.visibility = View.GONE
                        }
                    }
                }
            })

        val reason = Ref.ObjectRef<String?>()
        // This starts as the first listed reason, so the emptiness check only fails if that
        // entry's text is empty.
        reason.element = Utility.RoomFlaggingReason.valueOf(reasonList[0].second).text

        btnFlag.setOnClickListener {
            if (TextUtils.isEmpty(reason.element)) {
                Utility.showCustomToast(
                    Toast(activity),
                    "Please select valid reason.",
                    activity,
                    true
                )
            } else {
                val description = binding.etOtherReason.text
                // A description is required for every reason, not only "Other", because the same
                // text field is checked whatever was picked.
                if (description.trim().isEmpty()) {
                    Utility.showCustomToast(
                        Toast(activity),
                        "Please provide description.",
                        activity,
                        true
                    )

                } else {
                    // The dialog closes before the request is sent, so it does not wait for the
                    // result.
                    dialog.dismiss()
                    flagRoom(
                        CHANNEL_ID,
                        reason.element!!,
                        binding.etOtherReason.text.toString()
                    )
                }
            }
        }

        btnCancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }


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

        // Random.nextInt requires a positive bound, so animation_holder must already be laid out
        // with a non-zero width.
        val randomX = Random().nextInt(animation_holder.width)

        Log.e("randomX", "" + randomX)

        val imageSize = activity.resources.getDimensionPixelSize(sizeRes)
        val params = RelativeLayout.LayoutParams(imageSize, imageSize)
        val marginStart = activity.resources.getDimensionPixelSize(R.dimen._12sdp)
        val marginTop = activity.resources.getDimensionPixelSize(R.dimen._60sdp)
        val margin = Rect(view[0], view[1], 0, 0)
        // Each emoji starts 12sdp to the right of and 60sdp above the tapped view's location. The
        // location is in view[0] and view[1].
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

            // Removal fires once the emoji has moved at least size.y - 1 pixels up. The last
            // update frame may stop just short of the exact end value, so the check allows one
            // pixel of slack.
            if (size.y - 1 <= value) {
                animation_holder.removeView(i2)
                Log.i("ANIMATION_VIEW", "Child Count after remove view = ${animation_holder.childCount}")
                translateYAnimation.removeAllListeners()
                translateYAnimation.cancel()
            }
        }

        return translateYAnimation

    }

    private fun startEmojiAnimation(
        context: Context,
        view: IntArray,
        emoji: Int,
        animation_holder: RelativeLayout
    ) {

        // Eight emojis start at the same spot with durations from 2500 to 6000 ms in 500 ms steps.
        // Shorter durations travel faster, so the group spreads out as it rises.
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
        // Each emoji call added one child, so this count includes all eight that are still
        // running.
        Log.i("ANIMATION_VIEW", "Child Count final = ${animation_holder.childCount}")
    }


    private fun getUniquePendingIntentId(): Int {
        // Masking to the low 28 bits keeps the result a non-negative Int. The value wraps every
        // 268,435,456 ms, which is about 3.1 days.
        return (System.currentTimeMillis() and 0xfffffffL).toInt()
    }

    override fun showEmojiAtPosition(viewLocation: IntArray, emojiResId: Int) {
        Log.i("childViewLocation", "${viewLocation[0]}, ${viewLocation[1]}")
        startEmojiAnimation(
            activity,
            viewLocation,
            emojiResId,
            binding.animationHolder
        )
    }

    private fun showWaitForUserDialog() {
        // Only one dialog is kept in the shared field, so any showing one is closed before it is
        // replaced.
        if (dialog != null && dialog?.isShowing == true) {
            dialog?.dismiss()
        }
        dialog = Dialog(activity, android.R.style.Theme_Dialog)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back press and outside taps are disabled, which leaves btnClosed as the only way to
        // close it.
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

    private fun showPublicUserDialog() {
        if (dialog != null && dialog?.isShowing == true) {
            dialog?.dismiss()
        }
        dialog = Dialog(activity, android.R.style.Theme_Dialog)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        // This reuses the wait-for-user layout and only swaps the title and message text.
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
        val senderDetails = sender?.displayName?.split("+")
        var displayName = ""
        var profile = ""
        var isAmbasador = "0"
        // A null sender or display name gives a null size and falls to the else branch with "", ""
        // and "0". A name with more than three parts keeps only the first three.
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
        // Blank ambassador text is forced to "0" so that the parseInt below has digits to read.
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

    private fun convertAudiChatUserDetailToSender(audioChatUserDetails: AudioChatUserDetails?): Sender {
        val sender = Sender(
            audioChatUserDetails?.userId,
            audioChatUserDetails?.voiceId,
            if (audioChatUserDetails?.userName == "Private User") audioChatUserDetails.userName + "+" else audioChatUserDetails?.userName + "+" + audioChatUserDetails?.userProfile + "+" + audioChatUserDetails?.isAmbasadors,
            audioChatUserDetails?.userType
        )
        return sender
    }

    private fun startRoomLastActiveAtSpeakerUpdateTimer() {
        // Both the null check and the flag must allow it, so a second call while running never
        // schedules a second timer.
        if (updateTimer == null && !isUpdateTimerStart) {
            isUpdateTimerStart = true
            updateTimer = Timer("speakerUpdateTimer", true)
            timerTask = object : TimerTask() {
                override fun run() {
                    // This runs on the timer's thread. enqueue sends the request asynchronously
                    // from there.
                    roomLastActiveAt()
                }
            }
            // The first call runs after 500 ms, then every 50 s. The thread is a daemon, so it
            // does not keep the process alive.
            updateTimer?.scheduleAtFixedRate(timerTask, 500, 50000) //50000 = 50sec
            Log.i("LastActiveAtTimer", "Start")
        }
    }

    private fun stopRoomLastActiveAtSpeakerUpdateTimer() {
        if (updateTimer != null && isUpdateTimerStart) {
            isUpdateTimerStart = false
            updateTimer?.cancel()
            // A cancelled Timer cannot take new tasks, so it is dropped here and the start method
            // builds a fresh one.
            updateTimer = null
            Log.i("LastActiveAtTimer", "Stop")
        }
    }

    private fun roomLastActiveAt() {
        ApiClient.getClient()?.create(RetrofitApi::class.java)?.roomLastActiveAt(
            Prefs.getString(SharedPrefClass.get_id(), ""), CHANNEL_ID
        )?.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                // Only a 200 response is read. Its body is parsed as a JSON object and then just
                // logged.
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
     * Returns true if the text parses as a JSON object or an array. A bare scalar such as "42"
     * returns false.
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
}
