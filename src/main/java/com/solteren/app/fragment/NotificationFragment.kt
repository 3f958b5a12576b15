/*
 * Loads the notification list from the server and opens a different screen when the user taps a
 * notification. onCreateView sends the request, and its callback builds the adapter over the
 * returned list. The notificationList field is shared by the adapter and onItemClick, so a tapped
 * position indexes the same items that are shown. A tap is routed by notification type: some types
 * go straight to MainActivity navigation, others first make a room-detail or room-join request
 * whose callback opens the next screen. Each request shows a progress dialog, and its callbacks
 * hide it only while the fragment is still added.
 */
package com.solteren.app.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.app.curiosapp.retrofit.ApiClient
import com.app.curiosapp.retrofit.RetrofitApi
import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs
import com.solteren.app.MainActivity
import com.solteren.app.R
import com.solteren.app.activity.MessageActivity
import com.solteren.app.activity.RoomDetailActivity
import com.solteren.app.adaptor.NotificationAdapter
import com.solteren.app.databinding.FragmentNotificationBinding
import com.solteren.app.models.NotificationModel
import com.solteren.app.models.NotificationResponse
import com.solteren.app.models.RoomJoinResponse
import com.solteren.app.models.Upcomming
import com.solteren.app.utility.MixpanelAnalytic
import com.solteren.app.utility.SharedPrefClass
import com.solteren.app.utility.Utility
import com.solteren.app.utility.WrapContentLinearLayoutManager

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Registered as the adapter's click listener, so the adapter reports taps through onItemClick and
 * onItemFollow with the row position.
 */
class NotificationFragment : Fragment(), NotificationAdapter.ItemClickListener {
    /**
     * Set in onCreateView; later code uses binding!!, so touching views before inflation throws.
     */
    var binding: FragmentNotificationBinding? = null
    lateinit var notificationAdapter: NotificationAdapter
    /**
     * Null until the first successful response replaces it as a whole; the adapter and the click
     * handler both read this same reference.
     */
    private var notificationList: ArrayList<NotificationModel>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fragment_notification,
            container,
            false
        )

        // The binding is assigned just above, before this call, so the response callbacks always
        // find views to update.
        getNotification("0")

        return binding!!.root
    }

    /**
     * Builds a new layout manager and adapter on every call. It runs after notificationList is
     * assigned, so the adapter receives the server list, which may be empty or null.
     */
    private fun messsageRecyclerView() {
        val linearLayoutManager: WrapContentLinearLayoutManager =
            WrapContentLinearLayoutManager(
                getActivity(),
                LinearLayoutManager.VERTICAL,
                false
            )

        binding!!.recyclerView.layoutManager = linearLayoutManager
        // Turns off nested scrolling on the RecyclerView.
        binding!!.recyclerView.isNestedScrollingEnabled = false
        notificationAdapter = NotificationAdapter(
            requireActivity(),
            notificationList
        )
        // The listener is set before the adapter is attached, so no row can be tapped without a
        // handler.
        notificationAdapter.setClickListener(this)
        binding!!.recyclerView.adapter = notificationAdapter

    }

    override fun onItemClick(view: View?, position: Int) {
        MixpanelAnalytic.getInstance(requireActivity())
                .trackEvent("notification click")
        // The position is taken from the adapter and indexes notificationList, which holds the
        // same list the adapter was built with.
        val selectedNotification = notificationList?.get(position)
        // The type is compared by its string form, so a value of 3 becomes "3" and takes the
        // room-detail branch. Types not listed below, such as 6 or 8, do nothing.
        val notificationType = selectedNotification?.type?.toString()
        
        if (selectedNotification != null && notificationType != null) {
            when (notificationType) {
                "1", "2" -> {
                    // For types 1 and 2, additionalData.id is passed on as a user id. For types 3,
                    // 4, 5 and 7 it is used as a room id. An empty or null id ignores the tap.
                    val userId = selectedNotification.additionalData?.id
                    if (!userId.isNullOrEmpty()) {
                        (requireActivity() as MainActivity).goToOtherUserProfileFragment(userId)
                    }
                }
                "3", "4" -> {
                    // Show room detail screen
                    val roomId = selectedNotification.additionalData?.id
                    if (!roomId.isNullOrEmpty()) {
                        getRoomDetail(roomId)
                    }
                }
                "5", "7" -> {
                    val roomId = selectedNotification.additionalData?.id
                    if (!roomId.isNullOrEmpty()) {
                        // The notification's tags are forwarded as the room hashtag, or an empty
                        // string if there are none.
                        joinRoom(roomId, selectedNotification.additionalData?.tags ?: "")
                    }
                }
                "9" -> {
                    // Open home screen
                    (requireActivity() as MainActivity).goToHomeFragment()
                }
            }
        }
    }

    /**
     * Follow taps from the adapter are accepted but do nothing here.
     */
    override fun onItemFollow(view: View?, position: Int) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MixpanelAnalytic.getInstance(requireActivity())
                .trackEvent("notification")
        if (binding?.imgSearch != null) {
            binding!!.imgSearch.setOnClickListener {
                (activity as MainActivity).goToSearchFragment()
            }
        }

        binding!!.imgMessage.setOnClickListener {
            // When chat messaging is disabled for this user, tapping the message icon does nothing
            // and shows no feedback.
            if (Utility.isUserChatMessageEnable(requireActivity())) {
                var intent = Intent(activity, MessageActivity::class.java)
                startActivity(intent)
            }
        }

        MixpanelAnalytic.getInstance(requireActivity())!!.trackEvent("user is on notification")
    }

    /**
     * The count is sent to the server as a string; the only caller passes "0". The stored id is
     * read from Prefs and defaults to an empty string.
     */
    private fun getNotification(count: String) {
        Utility.showProgressDialog(requireActivity())
        val apiInterface: Call<NotificationResponse> = ApiClient.getClient()!!.create(
            RetrofitApi::class.java
        ).getNotifications(
            Prefs.getString(
                SharedPrefClass.get_id(), ""
            ), count
        )!!
        apiInterface.enqueue(object : Callback<NotificationResponse> {
            override fun onResponse(
                call: Call<NotificationResponse>,
                response: retrofit2.Response<NotificationResponse>
            ) {
                // isAdded is checked first because requireActivity throws once the fragment is
                // detached. Without this check, a late response would crash.
                if (isAdded && requireActivity() != null && requireContext() != null) {
                    Utility.hideProgressDialog(requireActivity())
                    try {
                        // A null body or a false status goes to the else branch, which shows the
                        // server message or an empty text.
                        if (response.body()?.status == true) {
                            notificationList = response.body()!!.notificationList
                            // An empty list shows the "no messages" label. A null list leaves the
                            // label unchanged, and the adapter is still built with null.
                            if (notificationList?.isEmpty() == true) {
                                binding?.tvNoMessageYet?.visibility = View.VISIBLE
                            } else {
                                binding?.tvNoMessageYet?.visibility = View.GONE
                            }


                            messsageRecyclerView()
                        } else {
                            val toast = Toast(requireActivity())
                            Utility.showCustomToast(
                                toast,
                                response.body()?.message ?: "",
                                requireActivity(),
                                true
                            )
                            binding?.tvNoMessageYet?.visibility = View.VISIBLE
                            // The same server message is passed to checkBlockUser after the toast.
                            Utility.checkBlockUser(
                                requireActivity(),
                                response.body()?.message ?: ""
                            )
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            // On failure the dialog is hidden only if the fragment is still added; the error is
            // always logged.
            override fun onFailure(call: Call<NotificationResponse?>, t: Throwable) {
                if (isAdded && requireActivity() != null && requireContext() != null) {
                    Utility.hideProgressDialog(requireActivity())
                }
                Log.e("getNotifications error", "" + t.message)
            }
        })
    }
    /**
     * Joins a room and opens the live audio screen; the hashtag is not sent to the server and only
     * travels to that screen.
     */
    private fun joinRoom(id: String,hashtag:String) {
        Utility.showProgressDialog(requireActivity())

        val apiInterface: Call<RoomJoinResponse> = ApiClient.getClient()
            ?.create(
                RetrofitApi::class.java
            )
            ?.roomsJoin(
                Prefs.getString(SharedPrefClass.get_id(), ""),
                id,
                "android",
                Utility.getAndroidAppVersion(requireActivity())
            )!!

        apiInterface.enqueue(object : Callback<RoomJoinResponse> {
            override fun onResponse(
                call: Call<RoomJoinResponse>,
                response: Response<RoomJoinResponse>
            ) {
                if (!isAdded) return
                Utility.hideProgressDialog(requireActivity())
                val response1: RoomJoinResponse? = response.body()
                // This endpoint reports success as the string "1", unlike the boolean status used
                // for notifications.
                if (response1?.status == "1") {
                    // The speaker id starts at -1 and takes the voiceId of every joined user whose
                    // id matches roomData.userId, so the last match wins. Example: joined users u1
                    // (voice 5) and u2 (voice 7) with owner u2 gives 7; no match keeps -1.
                    var speakerId = -1
                    response1.roomData?.joinedUsers?.forEach { joinedUser ->
                        if (response1.roomData?.userId == joinedUser?.user?.id) {
                            speakerId = joinedUser?.user?.voiceId ?: -1


                        }
                    }



                    (requireActivity() as MainActivity).goToLiveAudioChat(
                        requireActivity(),
                        speakerId,
                        response1.roomData?.userId ?: "",
                        response1.roomData?.id ?: "",
                        response1.roomData?.name ?: "",
                        response1.roomData?.desc ?: "",
                        hashtag,
                        response1.roomData?.isRecordingAlreadyStarted == 1,
                        response1.roomData?.coSpeakerList,
                        response1.roomData?.recordingStatus
                    )
                } else {
                    val toast = Toast(requireActivity())
                    Utility.showCustomToast(
                        toast,
                        response1?.message ?: "",
                        requireActivity(),
                        true
                    )
                }
            }

            override fun onFailure(call: Call<RoomJoinResponse>, t: Throwable) {
                if (isAdded) {
                    Utility.hideProgressDialog(requireActivity())
                }
                Log.e("joinRoomError", "" + t.message)
            }
        })
    }

    /**
     * Fetches a room as raw JSON and starts RoomDetailActivity with it. "20" is passed as the
     * third request argument.
     */
    private fun getRoomDetail(roomId: String) {
        Utility.showProgressDialog(requireActivity())
        val apiInterface: Call<ResponseBody> = ApiClient.getClient()!!.create(
            RetrofitApi::class.java
        ).getRoomDetail(
            Prefs.getString(
                SharedPrefClass.get_id(), ""
            ),
            roomId,
            "20"
        )!!
        apiInterface.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody>) {
                if (!isAdded) return
                Utility.hideProgressDialog(requireActivity())
                try {
                    // The body is read once as a string. A null body throws here, and the catch
                    // below logs it without showing a toast.
                    val responseData = response.body()!!.string()

                    val jsonObject = JSONObject(responseData)
                    // getString turns a JSON boolean true into "true", so both a boolean and a
                    // string status pass this check.
                    if (jsonObject.getString("status").equals("true")) {
                        val dataObject: JSONObject = jsonObject.getJSONObject("data")
                        val roomModel = dataObject.toString()

                        val gson = Gson()
                        val upcomingResult: Upcomming? = gson.fromJson(roomModel, Upcomming::class.java)
                        // scheduledAt is copied into date and owner into userId before the object
                        // is serialized again. RoomDetailActivity then receives these values in
                        // the date and userId fields.
                        upcomingResult?.date = upcomingResult?.scheduledAt
                        upcomingResult?.userId = upcomingResult?.owner

                        val jsonRoomDetail = gson.toJson(upcomingResult)

                        val intent1 = Intent(requireActivity(), RoomDetailActivity::class.java)
                        // The room travels as a JSON string under the "roomDetail" extra, not as a
                        // parcelable.
                        intent1.putExtra("roomDetail", jsonRoomDetail)
                        startActivity(intent1)
                    } else {
                        // getString throws if "message" is absent, which the catch handles by
                        // logging only.
                        val message = jsonObject.getString("message")
                        val toast = Toast(requireActivity())
                        Utility.showCustomToast(
                            toast,
                            message ?: "",
                            requireActivity(),
                            true
                        )
                    }

                } catch (e: java.lang.Exception) {
                    Log.e("getRoomDetail", e.message.toString())
                    e.printStackTrace()
                }
            }

            // The dialog is hidden only when the fragment is still added; the failure message is
            // always logged.
            override fun onFailure(call: Call<ResponseBody?>?, t: Throwable) {
                if (isAdded) {
                    Utility.hideProgressDialog(requireActivity())
                }
                Log.e("getRoomDetail", "" + t.message)
            }
        })
    }
}
