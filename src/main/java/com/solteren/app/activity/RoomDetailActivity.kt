/*
 * Shows one scheduled room, passed in as JSON, and lets the owner edit, delete or start it while
 * other users follow or flag it. onCreate parses the "roomDetail" extra into `upcoming`,
 * loadRoomData renders it, and the click handlers call Retrofit endpoints. Each callback first
 * hides the progress dialog its method opened, then either writes server data back into `upcoming`
 * and the views, shows the server message, or leaves the screen. `upcoming` and `binding` are the
 * shared state, and loadRoomData reads `upcoming`, so it must run only after that field is
 * assigned.
 */
package com.solteren.app.activity

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.app.curiosapp.retrofit.ApiClient
import com.app.curiosapp.retrofit.RetrofitApi
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs
import com.solteren.app.MainActivity
import com.solteren.app.R
import com.solteren.app.adaptor.CoSpeakerAdapter
import com.solteren.app.databinding.ActivityRoomDetailBinding
import com.solteren.app.databinding.FlagginngUpComingRoomDialogLayoutBinding
import com.solteren.app.dialog.BlackScreenDialog
import com.solteren.app.fragment.ScheduleUpdateBottomSheet
import com.solteren.app.models.CoSpeaker
import com.solteren.app.models.FlagResponse
import com.solteren.app.models.RoomStartResponse
import com.solteren.app.models.Upcomming
import com.solteren.app.utility.DeepLink
import com.solteren.app.utility.MixpanelAnalytic
import com.solteren.app.utility.SharedPrefClass
import com.solteren.app.utility.Utility
import com.solteren.app.utility.WrapContentLinearLayoutManager
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class RoomDetailActivity : AppCompatActivity() {
    lateinit var context: Context
    /**
     * Assigned at the start of onCreate before any listener exists; most later reads use !!, so it
     * has to stay non-null for the activity's lifetime.
     */
    var binding: ActivityRoomDetailBinding?=null
    /**
     * Room shown on screen; stays null when the intent has no "roomDetail" extra, and then
     * `upcoming?.id.toString()` in the handlers yields the text "null" as the room id.
     */
    var upcoming: Upcomming?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=DataBindingUtil.setContentView(this,R.layout.activity_room_detail)
        context = this
        // track event user is on room details screen
        MixpanelAnalytic.getInstance(context).trackEvent("room detail")
        // Without the extra, loadRoomData is skipped and the views keep their layout defaults.
        if (intent!=null && intent.hasExtra("roomDetail")){
            var strMode= intent.getStringExtra("roomDetail")
            var gson = Gson()
            upcoming= gson.fromJson(strMode,Upcomming::class.java)
            loadRoomData()
        }
        binding!!.tvDelete.setOnClickListener {
            deletRoom(upcoming?.id.toString())
        }

        binding!!.llstartRoom.setOnClickListener {
            // Only users passing the Utility check may act; the room owner, matched against the
            // stored user id, starts the room, and anyone else follows it.
            if (Utility.isUserAbleToJoinORStartRoom(this)) {
                if (upcoming?.userId == Prefs.getString(SharedPrefClass.get_id(), "")) {
                    startRoom(upcoming?.id.toString())
                } else {
                    roomFollow(upcoming?.id.toString())
                }
            }
        }

        binding?.imgCalender?.setOnClickListener {
            // Reads the stored timestamp as ISO-8601 with a literal Z, and the UTC zone makes the
            // parsed instant match that Z rather than the device zone.
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                Locale.US)
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            // A missing date is parsed as an empty string, which throws, so the click ends with no
            // dialog.
            var document = try { sdf.parse(upcoming?.date ?: "") } catch (e: java.text.ParseException) { return@setOnClickListener }
            document =  sdf.parse(upcoming?.date ?: "")
            // Epoch milliseconds handed to the calendar dialog along with the room name and
            // description.
            val time = document?.time
            Utility.showAddEventINCalenderDialog(this, time, upcoming?.name ?: "", upcoming?.desc ?: "")
        }

        binding?.tvEdit?.setOnClickListener {
            showUpdateDateDialog()
        }

        binding?.imgBack?.setOnClickListener {
            onBackPressed()
        }

        binding?.llShareRoom?.setOnClickListener {
            // The share link is built from the room id, or from an empty id when no room is
            // loaded.
            val url = DeepLink.makeRoomPayloadUrl(upcoming?.id ?: "")
            Utility.shareApp(this, DeepLink.deepLink(url))
        }
        binding?.flagScheduleRoom?.setOnClickListener {
            showRoomFlaggingDialog()
        }
        // track event user is on room details screen
        MixpanelAnalytic.getInstance(context).trackEvent("user is on room details")
        // Keeps co-speakers whose offerStatus is 1; null entries drop out because their
        // offerStatus reads as null, which is not 1.
        var listSpeaker = upcoming?.coSpeakerList?.filter { it?.offerStatus== 1 }
        // The speaker section is hidden when there is no room, no list, or no entry with
        // offerStatus 1.
        if(listSpeaker == null || listSpeaker.isEmpty()){
            binding?.llSpeaker?.visibility = View.GONE
        }else{
            binding?.llSpeaker?.visibility = View.VISIBLE
            binding?.rvSpeaker?.layoutManager = WrapContentLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            binding?.rvSpeaker?.adapter = CoSpeakerAdapter(context, listSpeaker, object: CoSpeakerAdapter.CoSpeakerSelectListener{
                override fun onCoSpeakerSelect(coSpeaker: CoSpeaker?) {
                    // Tapping a co-speaker opens that user's profile by userId.
                    MainActivity.goToOtherUserProfile(
                        this@RoomDetailActivity,
                        coSpeaker?.userId
                    )
                }
            })
        }
    }

    /**
     * Asks the server to delete the room for the stored user id; on success the screen closes,
     * otherwise the server message is shown.
     */
    private fun deletRoom(roomId: String){
        Utility.showProgressDialog(this)
        val call = ApiClient.getClient()!!
            .create(RetrofitApi::class.java).roomsDelete(
                Prefs.getString(SharedPrefClass.get_id(), ""),roomId
            )
        call!!.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                Utility.hideProgressDialog(this@RoomDetailActivity)
                try {
                    var res = response.body()!!.string()
                    val jsonObject = JSONObject(res)
                    Log.e("startRoom res", res + "")
                    // org.json getString coerces non-string values, so both a JSON true and the
                    // string "true" pass this check.
                    if (jsonObject.getString("status") == "true") {
                        onBackPressed()
                    } else {
                        Utility.showCustomToast(Toast(this@RoomDetailActivity), jsonObject.getString("message")?:"", this@RoomDetailActivity, true)
                    }
                } catch (e: java.lang.Exception) {
                    Log.e("startRoom", e.message.toString())
                    e.printStackTrace()
                }
            }

            // Network failures hide the progress dialog and log the error without telling the
            // user.
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                Utility.hideProgressDialog(this@RoomDetailActivity)
                Log.e("startRoom error", t.message + "")
            }
        })
    }

    /**
     * Starts the room for the stored user, then opens the live audio screen using the room data
     * returned by the server.
     */
    private fun startRoom(roomId: String){
        Utility.showProgressDialog(this)
        val call = ApiClient.getClient()!!
            .create(RetrofitApi::class.java).roomStart(
                Prefs.getString(SharedPrefClass.get_id(), ""),roomId
            )
        call!!.enqueue(object : Callback<RoomStartResponse> {
            override fun onResponse(
                call: Call<RoomStartResponse>,
                response: Response<RoomStartResponse>
            ) {
                Utility.hideProgressDialog(this@RoomDetailActivity)
                try {
                    val roomStartResponse = response.body()
                    // A null body counts as failure and shows a toast with an empty message.
                    if (roomStartResponse?.status==true) {
                        var voiceId : Int = -1
                        val joinedUsers = roomStartResponse?.roomData?.joinedUsers
                        if (joinedUsers != null){
                            // Picks the voiceId of the joined user who is the room's host; it
                            // stays -1 when the host is absent or has no voiceId, and if the host
                            // appears twice the last match wins.
                            for (j in joinedUsers) {
                                if (roomStartResponse?.roomData?.userId == j?.user?.id) {
                                     voiceId = j?.user?.voiceId ?: -1
                                }
                            }
                        }

                        // Tags come from the locally held `upcoming`, not from the start response.
                        MainActivity.goToLiveAudioChat(
                            context,
                            voiceId,
                            roomStartResponse?.roomData?.userId ?: "",
                            roomStartResponse?.roomData?.id ?: "",
                            roomStartResponse?.roomData?.name ?: "",
                            roomStartResponse?.roomData?.desc ?: "",
                            upcoming?.tags?: "", false, roomStartResponse?.roomData?.coSpeakerList, null)
                    } else {
                        Utility.showCustomToast(Toast(this@RoomDetailActivity), roomStartResponse?.message?:"", this@RoomDetailActivity, true)
                    }
                } catch (e: java.lang.Exception) {
                    Log.e("startRoom", e.message.toString())
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<RoomStartResponse?>, t: Throwable) {
                Utility.hideProgressDialog(this@RoomDetailActivity)
                Log.e("startRoom error", t.message + "")
            }
        })
    }

    /**
     * Follows the room for the stored user; on success the server message is toasted and the
     * screen closes.
     */
    private fun roomFollow(roomId: String){
        Utility.showProgressDialog(this)
        val call = ApiClient.getClient()!!
            .create(RetrofitApi::class.java).roomsFollow(
                Prefs.getString(SharedPrefClass.get_id(), ""),roomId
            )
        call!!.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                Utility.hideProgressDialog(this@RoomDetailActivity)
                try {
                    var res = response.body()!!.string()
                    val jsonObject = JSONObject(res)
                    if (jsonObject.getString("status") == "true") {
                        // Success toast passes false as the last argument, where every failure
                        // path in this class passes true.
                        Utility.showCustomToast(Toast(this@RoomDetailActivity), jsonObject.getString("message")?:"", this@RoomDetailActivity, false)
                        onBackPressed()
                    } else {
                        Utility.showCustomToast(Toast(this@RoomDetailActivity), jsonObject.getString("message")?:"", this@RoomDetailActivity, true)
                    }
                } catch (e: java.lang.Exception) {
                    Log.e("startRoom", e.message.toString())
                    e.printStackTrace()
                }

            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                Utility.hideProgressDialog(this@RoomDetailActivity)
                Log.e("startRoom error", t.message + "")
            }
        })



    }

    /**
     * Opens the schedule bottom sheet prefilled with the current date, name and description; the
     * sheet's callback sends the edited values to roomUpdate.
     */
    private fun showUpdateDateDialog(){
        var sheet =
        ScheduleUpdateBottomSheet.newInstance(upcoming?.date?:"", upcoming?.name?:"", upcoming?.desc?:"")
        sheet?.scheduleUpdateListener(object : ScheduleUpdateBottomSheet.ScheduleUpdateListener{
            override fun onUpdate(calendar: Calendar, title: String, description: String) {
                val format= SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.US)
                // Logged before the zone is switched, so this line shows the device's local time.
                Log.i("DATE_SCHEDULE",format.format(calendar.getTime()))
                // Formats the picked time in UTC, the wall-clock time the server stores. For
                // example, at UTC+5:30, 10:00 local becomes "04:30:00".
                format.timeZone = TimeZone.getTimeZone("UTC")
                val s: String = format.format(calendar.getTime())
                Log.i("UPDATE_DATE_UTC",s)
                // The UTC string is formatted again here rather than reusing `s`; both hold the
                // same text.
                roomUpdate(format.format(calendar.getTime()),title,description)
            }
        })?.show(supportFragmentManager, "ScheduleUpdateBottomSheet")
    }

    /**
     * Saves a new date, title and description; it sends the room's own userId rather than the
     * stored preference id.
     */
    private fun roomUpdate(date: String, title: String, description: String){
        Utility.showProgressDialog(this)
        val call = ApiClient.getClient()!!
            .create(RetrofitApi::class.java).roomsUpdate(
                upcoming?.id, upcoming?.userId, date,title, description
            )
        call!!.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                Utility.hideProgressDialog(this@RoomDetailActivity)
                try {
                    var res = response.body()!!.string()
                    val jsonObject = JSONObject(res)
                    Log.e("startRoom res", res + "")
                    // getBoolean also accepts the string "true", since org.json coerces it.
                    if (jsonObject.getBoolean("status")) {
                        val data = jsonObject.getJSONObject("data")
                        // Copies the saved values into `upcoming` so the calendar button and the
                        // next edit sheet use them instead of the old ones.
                        upcoming?.date = data.getString("scheduled_at")
                        upcoming?.name = data.getString("name")
                        upcoming?.desc = data.getString("desc")
                        // Redraws the date, name and description directly instead of calling
                        // loadRoomData, so the owner and follow controls stay as they were.
                        binding!!.tvDate.text = Utility.convertDate(data.getString("scheduled_at"))
                        binding?.tvName?.text = upcoming?.name
                        binding?.tvDescription?.text = upcoming?.desc
                    } else {
                        Utility.showCustomToast(Toast(this@RoomDetailActivity), jsonObject.getString("message")?:"", this@RoomDetailActivity, true)
                    }
                } catch (e: java.lang.Exception) {
                    Log.e("joinRoom", e.message.toString())
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                Utility.hideProgressDialog(this@RoomDetailActivity)
                Log.e("startRoom error", t.message + "")
            }
        })



    }

    /**
     * Fetches the room from the server for the stored user and redraws the screen from the "data"
     * object of the response.
     */
    private fun getRoomDetail(roomId: String){
        Utility.showProgressDialog(this)
        val call = ApiClient.getClient()!!
            .create(RetrofitApi::class.java).getRoomDetail(
                Prefs.getString(SharedPrefClass.get_id(), ""),roomId,"20"
            )
        call!!.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                Utility.hideProgressDialog(this@RoomDetailActivity)
                try {
                    var res = response.body()!!.string()
                    val jsonObject = JSONObject(res)
                    if (jsonObject.getString("status") == "true") {
                        var strMode= jsonObject.getJSONObject("data").toString()
                        var gson = Gson()
                        upcoming= gson.fromJson(strMode,Upcomming::class.java)
                        // The server object carries the time as scheduledAt, but loadRoomData and
                        // the calendar button read `date`, so it is copied across before
                        // rendering.
                        upcoming?.date = upcoming?.scheduledAt
                        loadRoomData()
                    } else {
                        Utility.showCustomToast(Toast(this@RoomDetailActivity), jsonObject.getString("message")?:"", this@RoomDetailActivity, true)
                    }
                } catch (e: java.lang.Exception) {
                    Log.e("getRoomDetail", e.message.toString())
                    e.printStackTrace()
                }

            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                Utility.hideProgressDialog(this@RoomDetailActivity)
                Log.e("getRoomDetail", t.message + "")
            }
        })
    }

    /**
     * Fills the views from `upcoming` and switches the controls between the owner's view and a
     * visitor's view.
     */
    private fun loadRoomData() {
        binding!!.tvName.text = upcoming?.name
        // LinkMovementMethod makes links in the description tappable; it is set before the text is
        // assigned.
        binding!!.tvDescription.movementMethod = LinkMovementMethod.getInstance()
        binding!!.tvDescription.text = upcoming?.desc
        binding!!.tvDate.text = Utility.convertDate(upcoming?.date?:"")
        // The owner gets the delete and edit buttons and the start label; flagging and the notify
        // text are hidden, and the start button's visibility is left unchanged.
        if (upcoming?.userId!= null && upcoming?.userId == Prefs.getString(SharedPrefClass.get_id(), "")){
            binding!!.tvDelete.visibility = View.VISIBLE
            binding!!.tvEdit.visibility = View.VISIBLE
            binding!!.tvstartAndJoin.text = getString(R.string.start_schedule_room)
            binding?.flagScheduleRoom?.visibility = View.GONE
            binding?.tvNotify?.visibility = View.GONE
        }else{
            binding!!.tvDelete.visibility = View.GONE
            binding!!.tvEdit.visibility = View.GONE
            binding!!.tvstartAndJoin.text = getString(R.string.join_schedule_room)
            binding?.flagScheduleRoom?.visibility = View.VISIBLE
            binding?.tvNotify?.visibility = View.VISIBLE
            // For a visitor who already follows the room, both the join button and the notify text
            // are hidden.
            if (upcoming?.isFollowed == true){
                binding?.llstartRoom?.visibility = View.GONE
                binding?.tvNotify?.visibility = View.GONE
            } else {
                binding?.llstartRoom?.visibility = View.VISIBLE
            }
        }

        // The profile image is loaded only for a non-empty URL, and the app icon is shown while it
        // loads and if it fails.
        if (!upcoming?.imageUrl.isNullOrEmpty()){
            Glide.with(this)
                .load(upcoming?.imageUrl)
                .placeholder(R.drawable.app_icon)
                .error(R.drawable.app_icon)
                .into(binding!!.ivUserProfile)
        }
    }
    /**
     * Shows a full-screen, dimmed flag dialog that only its close icon or a valid submit can
     * dismiss.
     */
    private fun showRoomFlaggingDialog() {
        val mDialog = Dialog(context, 5)
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mDialog.setCancelable(false) //outside cancel
        val dialogWindow = mDialog.window
        if (dialogWindow != null) {
            dialogWindow.setDimAmount(0.9f)
            dialogWindow.setBackgroundDrawableResource(R.color.transparent)
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            dialogWindow.setLayout(width, height)
        }

        // This local binding shadows the activity's binding field for the rest of the method.
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context),
                R.layout.flagginng_up_coming_room_dialog_layout, null, false) as FlagginngUpComingRoomDialogLayoutBinding

        mDialog.setContentView(binding.root)
        // Holds the chosen reason text; it stays empty until a row is tapped, which blocks submit.
        var intolerance: String = ""
        // The four rows act as one radio group by hand: each tap checks its own button, unchecks
        // the other three and stores its reason string.
        binding.linearLayout8.setOnClickListener {
            binding.radioINTRO.isChecked = true
            intolerance =  getString(R.string.intolerance_harrassment)
            binding.radioINAP.isChecked = false
            binding.radioOther.isChecked = false
            binding.radioProsti.isChecked = false
        }

        binding.linearLayout9.setOnClickListener {
            binding.radioINAP.isChecked = true
            intolerance = getString(R.string.inappropriate_content)
            binding.radioINTRO.isChecked = false
            binding.radioOther.isChecked = false
            binding.radioProsti.isChecked = false
        }

        binding.linearLayout13.setOnClickListener {
            binding.radioProsti.isChecked = true
            intolerance = getString(R.string.solicitation)
            binding.radioINTRO.isChecked = false
            binding.radioOther.isChecked = false
            binding.radioINAP.isChecked = false
        }

        binding.linearLayout14.setOnClickListener {
            binding.radioOther.isChecked = true
            intolerance = getString(R.string.other)
            binding.radioINTRO.isChecked = false
            binding.radioProsti.isChecked = false
            binding.radioINAP.isChecked = false
        }
        // Submit needs a reason and a description that is not blank after trimming; the
        // description is then sent untrimmed.
        binding.btnSubmit.setOnClickListener {
            if (TextUtils.isEmpty(intolerance)) {
                Utility.showCustomToast(Toast(this), "Please select valid reason.", this, true)
            } else if (binding.etOtherReason.text.trim().isEmpty()) {
                Utility.showCustomToast(Toast(this), "Please provide description.", this, true)
            } else {
                mDialog.dismiss()
                flagRoom(upcoming?.id, intolerance, binding.etOtherReason.text.toString())
            }
        }
        binding.imageView4.setOnClickListener {
            mDialog.dismiss()
        }
        mDialog.show()
    }
    /**
     * Reports the room with a reason and description for the stored user; success shows a
     * thank-you dialog and anything else shows the server message.
     */
    private fun flagRoom(roomId: String?, reason: String, reasonDescription: String){
        Utility.showProgressDialog(this)
        val call = ApiClient.getClient()
            ?.create(RetrofitApi::class.java)?.flagRoom(
                Prefs.getString(SharedPrefClass.get_id(), ""),roomId,reason,reasonDescription
            )
        call!!.enqueue(object : Callback<FlagResponse> {
            override fun onResponse(
                call: Call<FlagResponse>,
                response: Response<FlagResponse>
            ) {
                Utility.hideProgressDialog(this@RoomDetailActivity)
                val flagResponse = response.body()
                // A null body or false status falls to the toast, which then shows an empty
                // message.
                if (flagResponse?.status==true) {
                    BlackScreenDialog(this@RoomDetailActivity,
                        resources.getString(R.string.thank_you),
                        resources.getString(R.string.flag_success_msg)).show()
                }else{
                    Utility.showCustomToast(Toast(this@RoomDetailActivity), flagResponse?.message?:"", this@RoomDetailActivity, true)
                }
            }

            // Failures only hide the progress dialog and log, so the user gets no confirmation.
            override fun onFailure(call: Call<FlagResponse?>, t: Throwable) {
                Utility.hideProgressDialog(this@RoomDetailActivity)
                Log.e("flagRoomError", t.message + "")
            }
        })
    }
}
