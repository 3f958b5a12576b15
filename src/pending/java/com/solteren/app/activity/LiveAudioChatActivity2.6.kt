package com.solteren.app.activity

import android.app.Dialog
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.app.curiosapp.retrofit.ApiClient
import com.app.curiosapp.retrofit.RetrofitApi
import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs
import com.solteren.app.MainActivity
import com.solteren.app.R
import com.solteren.app.adaptor.AudioChatUserAdaptor
import com.solteren.app.databinding.FlagginngRoomDialogLayoutBinding
import com.solteren.app.dialog.BlackScreenDialog
import com.solteren.app.dialog.DialogUserLiveRoomAction
import com.solteren.app.fragment.LiveChatDetailBottomSheet
import com.solteren.app.models.AudioChatUserDetails
import com.solteren.app.models.Chat
import com.solteren.app.models.FlagResponse
import com.solteren.app.models.ProfileModel
import com.solteren.app.models.SenderResponse
import com.solteren.app.utility.SharedPrefClass
import com.solteren.app.utility.Utility
import kotlin.jvm.internal.Ref
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LiveAudioChatActivity2 : AudioChatUserAdaptor.AudioChatUserClickLeitner,
    View.OnClickListener, AudioChatUserAdaptor.AudioChatAdapterEmojiViewListener {
    private var currentUser: AudioChatUserDetails? = null
    private var dialog: Dialog? = null
    private val activity: MainActivity
    private val gson: Gson

    private fun showMuteAndUnMuteYourAuthorizePersonDialog() {
        // Only one dialog is kept in this field, so any open one is dismissed before it is
        // replaced.
        if (dialog != null && dialog!!.isShowing) {
            dialog?.dismiss()
        }
        var title = ""
        var messageText = ""
        // A null current user gets the mute wording.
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
                    // The mute state is read again when the button is clicked, so the action
                    // follows the user's state at that moment rather than the title chosen when
                    // the dialog was built.
                    if (getCurrentUser()?.isMicrophoneMute == true) {
                        unMuteRtcAudio()
                        val sender =
                            convertAudiChatUserDetailToSender(getCurrentUser())
                        // The local audio is changed before the broadcast, and other members react
                        // to this message type string.
                        val senderResponse = SenderResponse(sender, "UnMuteMySelfWithSpeaker", "")
                        sendRtmMessageToChannelOrBroadcast(gson.toJson(senderResponse))
                    } else {
                        muteRtcAudio()
                        val sender =
                            convertAudiChatUserDetailToSender(getCurrentUser())
                        val senderResponse = SenderResponse(sender, "MuteMySelfWithSpeaker", "")
                        sendRtmMessageToChannelOrBroadcast(gson.toJson(senderResponse))
                    }
                    // The lists are redrawn after the state changes so the user's own tile
                    // reflects it.
                    refreshSpeakerAndListenerRecycleView()
                    dialog.dismiss()
                }

                override fun onClickRightButton(dialog: Dialog, v: View) {
                    dialog.dismiss()
                }
            }).apply { show() }
    }


    private fun showUserProfileBottomSheetDilaog(model: ProfileModel) {

        var receiverModel: Chat? = null

        receiverModel = if (model.data?.chat is String) {
            Chat()
        } else {
            Chat()
        }

        val liveChatDetailBottomSheet =
            LiveChatDetailBottomSheet.newInstance(model.data, receiverModel)
        liveChatDetailBottomSheet.setProfileViewListener(object :
            LiveChatDetailBottomSheet.ProfileViewListener {
            override fun onProfileClick(userId: String?) {
                activity.goToOtherUserProfileFragment(userId)
            }
        })
        liveChatDetailBottomSheet.show(
            activity.supportFragmentManager,
            LiveChatDetailBottomSheet().getTag()
        )
    }

    private fun getProfile(id: String, userName: String) {
        // For "Private User" nothing happens: there is no progress dialog and no request.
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
                    // The spinner is hidden before parsing, so a parse error cannot leave it on
                    // screen.
                    Utility.hideProgressDialog(activity)
                    try {
                        // body() is null for non-2xx responses; the resulting exception is caught
                        // below and only logged.
                        val responseData = response.body()!!
                            .string()
                        val jsonObject = JSONObject(responseData)
                        // getString converts a boolean true to "true", so both a boolean and a
                        // string status pass this check.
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
                // Retrofit calls onResponse for any HTTP status, including error codes. The
                // closeRoom message is sent so other members learn the room ended, and then the
                // screen finishes.
                val sender = convertAudiChatUserDetailToSender(getCurrentUser())
                val senderResponse = SenderResponse(sender, "closeRoom", "")
                sendRtmMessageToChannelOrBroadcast(gson.toJson(senderResponse))
                finish()
            }

            // On a network failure the user stays in the room, and the error is only logged.
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                Utility.hideProgressDialog(activity)
                Log.e("closeRoomError", "" + t.message)
            }
        })
    }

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
                // Leaving sends no channel message, unlike closing the room.
                Utility.hideProgressDialog(activity)
                finish()
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                Utility.hideProgressDialog(activity)
                Log.e("leaveRoomError", "" + t.message)
            }
        })
    }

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
                // A null body counts as failure, and the toast then shows an empty message.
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

    private fun showRoomFlaggingDialog() {
        val dialog = Dialog(activity, 5)

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The dialog cannot be cancelled with back or an outside tap, so only the close icon or a
        // valid submit dismisses it.
        dialog.setCancelable(false)

        dialog.window?.apply {
            // The 0.9 dim value almost hides the room behind the full-screen dialog.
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


        // A mutable holder lets every click lambda share the chosen reason. An empty value means
        // nothing has been picked yet.
        val str = Ref.ObjectRef<String>()
        str.element = ""

        // The four rows act as one radio group by hand: each click checks its own button and
        // clears the other three.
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
            // Submitting with no reason shows a toast and keeps the dialog open.
            if (str.element =="") {
                Toast.makeText(
                    activity,
                    activity.resources.getString(R.string.select_at_least_one_from_above_list),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                flagRoom(roomId, (str as Ref.ObjectRef<String>).element, (str as Ref.ObjectRef<String>).element)
                // The dialog closes right away, and flagRoom reports the result in its own dialog
                // or toast.
                dialog.dismiss()
            }
        }
        binding.imageView4.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }
}
