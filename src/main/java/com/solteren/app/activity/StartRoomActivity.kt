/*
 * Builds one room-creation form that either creates a room at once or schedules one for later,
 * with the mode taken from the FROM extra. onCreate sets which controls show and the starting
 * isPublic value, then wires the click handlers. Interest picks return through the legacy
 * onActivityResult and fill intrest_id, while the people and co-speaker pickers return through
 * activity-result launchers that fill choosePeopleList and chooseCoSpeakersList. The start button
 * calls createRoomByuser, which opens the live audio chat on success. The schedule button formats
 * the shared calender, which the date and time pickers edit in place, and calls scheduleRoom,
 * which hands the chosen time, name and description back to the caller.
 */
package com.solteren.app.activity

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.format.DateFormat
import android.util.Log
import android.view.View
import android.widget.DatePicker
import android.widget.TimePicker
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.app.curiosapp.retrofit.ApiClient
import com.app.curiosapp.retrofit.RetrofitApi
import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs
import com.solteren.app.MainActivity
import com.solteren.app.R
import com.solteren.app.databinding.ActivityStartRoomBinding
import com.solteren.app.dialog.BlackScreenDialog
import com.solteren.app.models.FollowerModel
import com.solteren.app.models.InterestsItem
import com.solteren.app.models.IntrestModel
import com.solteren.app.models.RoomCreateResponse
import com.solteren.app.utility.MixpanelAnalytic
import com.solteren.app.utility.SharedPrefClass
import com.solteren.app.utility.Utility
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class StartRoomActivity : AppCompatActivity() {


    /**
     * Values the FROM extra is compared against in onCreate. SCHEDULE is never compared; it
     * reaches schedule mode through the final else branch, as does any unknown or missing value.
     */
    companion object {

        const val SCHEDULE = "schedule"
        const val START = "start"
        const val PEOPLE_CHOOSE = "people_choose"
        const val ONE_TO_ONE = "one_to_one"

        /**
         * Creates a private room (isPublic "0") with neither people picker shown, and it goes
         * through the createRoomByUser endpoint, not the selected-user one.
         */
        const val MY_FOLLOWERS = "my_followers"

        const val FROM = "from"

        /**
         * Starts for request code 2, so the result that scheduleRoom sets on success reaches
         * MainActivity.onActivityResult, which offers to add the room to the calendar.
         */
        fun goToStartRoomActivity(activity: Activity, from: String) {
            val intent = Intent(activity, StartRoomActivity::class.java)
            intent.putExtra(FROM, from)
            activity.startActivityForResult(intent, 2)
        }
    }

    private lateinit var binding: ActivityStartRoomBinding
    /**
     * Stays empty when the intent has no extras, which selects schedule mode.
     */
    private var from = ""
    /**
     * Comma-joined interest ids sent with every create and schedule request. For example,
     * interests with ids 4 and 9 give "4,9". It is empty until interests are chosen or prefilled.
     */
    private var intrest_id = ""
    /**
     * Sent as the string "1" or "0". Each mode sets a default, and toggleButton1 overrides it
     * afterwards.
     */
    private var isPublic = "1"
    /**
     * Starts at the moment the activity is created. dateSelction and timSelection change its
     * fields in place, and both the schedule click and scheduleRoom's success handler read it.
     */
    val calender = Calendar.getInstance()

    /**
     * One list backs both the add-people and one-to-one pickers. It is passed back in as the
     * starting selection each time either picker opens.
     */
    private var choosePeopleList = ArrayList<FollowerModel>()

    private var chooseCoSpeakersList = ArrayList<FollowerModel>()

    /**
     * Registered as a property initializer so the launcher exists before the activity is started,
     * which registerForActivityResult requires.
     */
    private val registerChoosePeople = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) {
        if (it.resultCode == RESULT_OK) {
            val resultIntent = it?.data
            choosePeopleList = resultIntent?.getParcelableArrayListExtra<FollowerModel>("choosePeopleList") as ArrayList<FollowerModel>

            // Both labels get the same count because one list serves both pickers; only the label
            // visible in the current mode is seen.
            binding.tvPeopel.text =
                "${resources.getString(R.string.select_user)} (${choosePeopleList.size})"

            binding.tvOneToOne.text =
                "${resources.getString(R.string.choose_one_to_one_people)} (${choosePeopleList.size})"


        }
    }

    private val registerCoSpeakersChoose = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) {
        if (it.resultCode == RESULT_OK) {
            val resultIntent = it?.data
            chooseCoSpeakersList = resultIntent?.getParcelableArrayListExtra<FollowerModel>("coSpeakerList") as ArrayList<FollowerModel>

            binding.tvCoSpeaker.text =
                "${resources.getString(R.string.choose_co_speaker)} (${chooseCoSpeakersList.size})"

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before any of the binding accesses below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_start_room)

        val intent = this.intent
        val extras = intent.extras
        if (extras != null) {
            val value = intent.getStringExtra(FROM)
            from = value ?: ""
        }

        // Each branch sets the same group of views, so exactly one of tvStart or tvSchedule is
        // visible. Only schedule mode shows the date and time controls.
        if (from == START) {
            binding.tvTitle.text = resources.getString(R.string.start_room)
            isPublic = "1"
            binding.tvStart.visibility = View.VISIBLE
            binding.tvSchedule.visibility = View.GONE
            binding.tvTimeOfDay.visibility = View.GONE
            binding.lldateOfBirth.visibility = View.GONE
            binding.tvWouldLikeYou.visibility = View.GONE
            binding.llAddPeople.visibility = View.GONE
            binding.llOneToOne.visibility = View.GONE

            // Prefills the form from podcast extras. Interest titles and ids are joined like in
            // onActivityResult, so titles "Music" and "Art" with ids 2 and 5 give "Music,Art" and
            // "2,5". Here intrest_id is appended to, not cleared first.
            if (intent?.hasExtra("podcast_room_start") == true) {
                this.binding.etName.text =
                    Editable.Factory.getInstance().newEditable(intent?.getStringExtra("podcast_room_title"))
                val podcastInterests =
                    intent?.getParcelableArrayListExtra<InterestsItem>("podcast_room_interests")
                var intrest_name = ""
                podcastInterests?.let {
                    for (item in it) {
                        if (intrest_name.length > 0) {
                            intrest_name += "," + item?.title
                            intrest_id += "," + item?.id
                        } else {
                            intrest_name += item?.title
                            intrest_id += item?.id
                        }
                    }
                }
                binding.tvSelectIntrest.text = intrest_name
                this.binding.etDescription.setText(
                    intent?.getStringExtra("podcast_room_description")
                )
            }
        } else if (from == PEOPLE_CHOOSE) {
            binding.tvTitle.text = resources.getString(R.string.choose_people_room)
            isPublic = "0"
            binding.tvStart.visibility = View.VISIBLE
            binding.tvSchedule.visibility = View.GONE
            binding.tvTimeOfDay.visibility = View.GONE
            binding.lldateOfBirth.visibility = View.GONE
            binding.tvWouldLikeYou.visibility = View.GONE
            binding.llAddPeople.visibility = View.VISIBLE
            binding.llOneToOne.visibility = View.GONE
        }else if (from == MY_FOLLOWERS) {
            binding.tvTitle.text = resources.getString(R.string.my_follower_room)
            isPublic = "0"
            binding.tvStart.visibility = View.VISIBLE
            binding.tvSchedule.visibility = View.GONE
            binding.tvTimeOfDay.visibility = View.GONE
            binding.lldateOfBirth.visibility = View.GONE
            binding.tvWouldLikeYou.visibility = View.GONE
            binding.llAddPeople.visibility = View.GONE
            binding.llOneToOne.visibility = View.GONE
        }else if (from == ONE_TO_ONE) {
            // One-to-one rooms are private and show only the one-to-one picker; the co-speaker row
            // is hidden for this mode further down.
            isPublic = "0"
            binding.tvTitle.text = resources.getString(R.string.one_to_one_room)
            binding.tvStart.visibility = View.VISIBLE
            binding.tvSchedule.visibility = View.GONE
            binding.tvTimeOfDay.visibility = View.GONE
            binding.lldateOfBirth.visibility = View.GONE
            binding.tvWouldLikeYou.visibility = View.GONE
            binding.llAddPeople.visibility = View.GONE
            binding.llOneToOne.visibility = View.VISIBLE
        } else {
            // Schedule mode is public by default and is the only mode with the date, time and
            // schedule controls.
            isPublic = "1"
            binding.tvTitle.text = resources.getString(R.string.schedule_room)
            binding.tvStart.visibility = View.GONE
            binding.tvSchedule.visibility = View.VISIBLE
            binding.tvTimeOfDay.visibility = View.VISIBLE
            binding.lldateOfBirth.visibility = View.VISIBLE
            binding.tvWouldLikeYou.visibility = View.VISIBLE
            binding.llAddPeople.visibility = View.GONE
            binding.llOneToOne.visibility = View.GONE
        }

        binding.llselectIntrest.setOnClickListener {
            val intent =
                Intent(this@StartRoomActivity, IntrestSelectionActivityTwo::class.java)
            intent.putExtra("from", "create_fragment")
            // The result arrives in onActivityResult, which does not check this request code and
            // parses any "data" extra it finds.
            startActivityForResult(intent, 100)
        }

        binding.imageView3.setOnClickListener {


            BlackScreenDialog(
                this, resources.getString(R.string.app_name),
                resources.getString(R.string.meg_public_chat)
            ).show()
        }
        binding.tvStart.setOnClickListener {

            // Nothing is sent unless Utility.isUserAbleToJoinORStartRoom allows it. isPublic is
            // passed from the field as it stands at click time.
            if (Utility.isUserAbleToJoinORStartRoom(this)) {
                createRoomByuser("", isPublic)
            }
        }
        binding.tvSchedule.setOnClickListener {
            // Locale.US keeps the digits and pattern output independent of the device language.
            // The first log line still shows local time.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            Log.i("DATE_SCHEDULE", dateFormat.format(calender.time))

            // send the chosen local time as UTC (calender itself stays local, so a retry is not shifted again)
            dateFormat.timeZone = TimeZone.getTimeZone("UTC")

            val date = dateFormat.format(calender.time)
            Log.i("DATE_SCHEDULE_UTC", date)
            scheduleRoom(date)
        }
        // Only createRoomByuser sends isPublic, so in schedule mode this toggle has no effect on
        // the request.
        binding.toggleButton1.setOnCheckedChangeListener { compoundButton, b ->

            if (b == true) {
                isPublic = "1"
            } else {
                isPublic = "0"
            }

        }
        binding.lldateOfBirth.setOnClickListener {
            dateSelction()
        }
        binding.tvTimeOfDay.setOnClickListener {
            timSelection()
        }
        binding.imgSearch.setOnClickListener {
            onBackPressed()
        }


        MixpanelAnalytic.getInstance(this)
            .trackEvent("user is on create room")

        // Opens the shared people picker in group mode, seeded with the current selection so
        // earlier choices carry over.
        binding.llAddPeople.setOnClickListener {

            val intent =
                Intent(this@StartRoomActivity, PeopleChooseActivity::class.java)
            intent.putParcelableArrayListExtra(
                "choosePeopleList",
                choosePeopleList
            )
            intent.putExtra("isOneToOne", false)
            registerChoosePeople.launch(intent)
        }

        binding.llOneToOne.setOnClickListener {

           // Same picker and launcher as the add-people row, but in one-to-one mode.
           val intent = Intent(this, PeopleChooseActivity::class.java)
            intent.putExtra("isOneToOne", true)
            intent.putParcelableArrayListExtra(
                "choosePeopleList",
                choosePeopleList
            )
            registerChoosePeople.launch(intent)
        }



        // The co-speaker row appears only when Utility.canSelectCohost is set and the mode is not
        // one-to-one. Otherwise chooseCoSpeakersList stays empty and every request sends an empty
        // co-speaker list.
        if (Utility.canSelectCohost) {

            if (from == ONE_TO_ONE) {
                binding.llCoSpeaker.visibility = View.GONE
            } else {
                binding.llCoSpeaker.visibility = View.VISIBLE
            }


            binding.llCoSpeaker.setOnClickListener {

                val intent =
                    Intent(this@StartRoomActivity, CoSpeakersChooseActivity::class.java)
                intent.putParcelableArrayListExtra("coSpeakerList", chooseCoSpeakersList)
                registerCoSpeakersChoose.launch(intent)
            }
        }else{
            binding.llCoSpeaker.visibility = View.GONE
        }

    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // fromJson runs before intrest_id is cleared. So malformed JSON throws first, the empty
        // catch absorbs it, and the previous selection and label are left as they were.
        try {
            data?.let {

                // Any returned intent with a "data" string extra is treated as an interest list,
                // whatever the request or result code.
                val stringExtra = data.getStringExtra("data")
                stringExtra?.let {
                    val nightmares: Array<IntrestModel> =
                        Gson().fromJson(stringExtra, Array<IntrestModel>::class.java)

                    var intrest_name = ""
                    intrest_id = ""
                    // Rebuilds both the label and intrest_id from scratch, with a comma before
                    // every item but the first. For example, ids 4 and 9 give "4,9".
                    nightmares.toList().forEach {
                        if (intrest_name.length > 0) {
                            intrest_name += "," + it.title
                            intrest_id += "," + it.id
                        } else {
                            intrest_name += it.title
                            intrest_id += it.id
                        }
                    }
                    binding.tvSelectIntrest.text = intrest_name
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Opens at calender's current date. The picker cannot go earlier than today, and a pick keeps
     * calender's existing hour and minute.
     */
    private fun dateSelction() {
        val year = calender.get(Calendar.YEAR)
        val month = calender.get(Calendar.MONTH)
        val day = calender.get(Calendar.DAY_OF_MONTH)
        val datePickerDialog = DatePickerDialog(
            this,
            DatePickerDialog.OnDateSetListener { view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int ->
                binding.tvDate.text = dayOfMonth.toString()
                // Calendar months are zero-based, so March arrives as 2 and is shown as "3".
                binding.tvMonths.text = (monthOfYear + 1).toString()
                binding.tvYears.text = year.toString()
                calender.set(
                    year,
                    monthOfYear,
                    dayOfMonth,
                    calender.get(Calendar.HOUR_OF_DAY),
                    calender.get(Calendar.MINUTE)
                )
                // Redraws the time label from calender after the date change, in 12-hour form.
                binding.tvTimeOfDay.text =
                    DateFormat.format("hh:mm a", calender.getTime())
            }, year, month, day
        )
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
        datePickerDialog.show()
    }

    /**
     * Opens at calender's hour and minute and changes only those two fields. The picker follows
     * the system 24-hour setting, but the label is always "hh:mm a", so 14:05 shows as "02:05 PM".
     */
    private fun timSelection() {
        val hour = calender.get(Calendar.HOUR_OF_DAY)
        val minute = calender.get(Calendar.MINUTE)
        val timePickerDialog = TimePickerDialog(
            this, { timePicker: TimePicker?, selectedHour: Int, selecteMinute: Int ->
                calender.set(Calendar.HOUR_OF_DAY, selectedHour)
                calender.set(Calendar.MINUTE, selecteMinute)
                binding.tvTimeOfDay.text =
                    DateFormat.format("hh:mm a", calender.getTime())
            }, hour, minute, DateFormat.is24HourFormat(this)
        )
        timePickerDialog.show()
    }


    /**
     * Picks one of two create endpoints by mode, sends the form fields, device token and
     * co-speaker ids, then opens the live room on success. The image argument is not used in the
     * requests below.
     */
    private fun createRoomByuser(image: String, isPublic: String) {
        val coSpeakerList = ArrayList<String?>()

        // Co-speakers are sent by their userId, turned into strings by concatenation.
        chooseCoSpeakersList.forEach {
            coSpeakerList.add("" + (it.userId))
        }

        var call: Call<RoomCreateResponse>? = null
        // PEOPLE_CHOOSE and ONE_TO_ONE need at least one chosen person and go through
        // createRoomForSelectedUser, with a flag marking one-to-one. START and MY_FOLLOWERS use
        // createRoomByUser.
        if (from == PEOPLE_CHOOSE || from == ONE_TO_ONE) {

            if (choosePeopleList.isEmpty()){
                Utility.showCustomToast(
                    Toast(this),
                    "Please choose people",
                    this,
                    true
                )
                // Returns before the progress dialog is shown, so no dialog is left open on this
                // path.
                return
            }
            val userIds = ArrayList<String?>()
            // Invited people are sent by id, unlike co-speakers, which are sent by userId.
            choosePeopleList.forEach {
                userIds.add(it.id.toString())
            }
            val jsonInputString: RetrofitApi? =
                ApiClient.client?.create(RetrofitApi::class.java)
            call = jsonInputString?.createRoomForSelectedUser(
                Prefs.getString(SharedPrefClass._id, ""),
                binding.etName.text.toString(),
                intrest_id,
                binding.etDescription.text.toString(),
                isPublic,
                Prefs.getString(SharedPrefClass.device_token, ""),
                userIds,
                coSpeakerList,
                from== ONE_TO_ONE,
                "android",
                Utility.getAndroidAppVersion(this)
            )

        } else {

            val jsonInputString: RetrofitApi? =
                ApiClient.client?.create(RetrofitApi::class.java)
            call = jsonInputString?.createRoomByUser(
                Prefs.getString(SharedPrefClass._id, ""),
                binding.etName.text.toString(),
                intrest_id,
                binding.etDescription.text.toString(),
                isPublic,
                Prefs.getString(SharedPrefClass.device_token, ""),
                coSpeakerList,
                "android",
                Utility.getAndroidAppVersion(this)
            )
        }

        Utility.showProgressDialog(this)

        call?.enqueue(object : Callback<RoomCreateResponse> {
            override fun onResponse(call: Call<RoomCreateResponse>, response: Response<RoomCreateResponse>) {
                Utility.hideProgressDialog(this@StartRoomActivity)
                val artistModel = response.body()
                // A missing body counts as failure. The toast then shows an empty message, since
                // artistModel is null.
                val isTrue = artistModel?.status == true
                if (isTrue) {
                    val roomData = artistModel?.roomData
                    // voiceId is passed as the room id to the live chat, with 0 used when it is
                    // absent.
                    val roomId = roomData?.voiceId?: 0
                    val userId = Prefs.getString(SharedPrefClass._id, "")
                    val name = roomData?.id ?: ""
                    val roomName = roomData?.name ?: ""
                    val roomDescription = roomData?.desc ?: ""
                    // Interests are turned into one tag string by
                    // LiveAudioChatActivity2.getTagsAudioChat before the live chat is opened.
                    val list: List<InterestsItem> =
                        roomData?.interests ?: ArrayList()
                    val interestsList: String =
                        LiveAudioChatActivity2.getTagsAudioChat(list)

                    MainActivity.goToLiveAudioChat(
                        this@StartRoomActivity,
                        roomId,
                        userId!!,
                        name, roomName
                        ?: "",
                        roomDescription
                        ?: "",
                        interestsList,
                        false,
                        roomData?.coSpeakerList,
                        null,
                    )
                    // Finishing removes the form from the back stack, so leaving the live room
                    // does not return here.
                    this@StartRoomActivity.finish()
                } else {
                    Utility.showCustomToast(
                        Toast(this@StartRoomActivity),
                        artistModel?.message ?: "",
                        this@StartRoomActivity,
                        true
                    )
                }
            }

            // Failures are only logged; the form stays filled in so the user can press start
            // again.
            override fun onFailure(call: Call<RoomCreateResponse>, t: Throwable) {
                Utility.hideProgressDialog(this@StartRoomActivity)
                Log.e("createRoomByuser error", "" + t.message)
            }

        })

    }



    /**
     * Sends a UTC "yyyy-MM-dd HH:mm:ss" string built by the schedule click. Unlike
     * createRoomByuser, it sends no isPublic value and no invited people.
     */
    private fun scheduleRoom(date: String) {

        Utility.showProgressDialog(this)

        val coSpeakerList = ArrayList<String?>()

        // Co-speaker ids are collected the same way as in createRoomByuser.
        chooseCoSpeakersList.forEach {
            coSpeakerList.add("" + (it.userId))
        }

        val jsonInputString: RetrofitApi? =
            ApiClient.client?.create(RetrofitApi::class.java)
        val call = jsonInputString?.roomschedule(
            Prefs.getString(SharedPrefClass._id, ""),
            binding.etName.text.toString(),
            intrest_id,
            binding.etDescription.text.toString(),
            date,
            Prefs.getString(SharedPrefClass.device_token, ""),
            coSpeakerList,
            "android",
            Utility.getAndroidAppVersion(this)
        )
        call?.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                Utility.hideProgressDialog(this@StartRoomActivity)
                try {
                    // A null body makes the !! throw. The catch below then logs it, and the form
                    // stays open with the dialog already hidden.
                    val responseString = response?.body()?.string()
                    val jsonobj = JSONObject(responseString!!)
                    Log.e("getdashboard res", "" + responseString)
                    // org.json getString turns a boolean into its text, so both a JSON true and
                    // the string "true" count as success.
                    val isTrue = jsonobj.getString("status") == "true"
                    if (isTrue) {
                        val intent = Intent()
                        // calender.timeInMillis is the same moment as the UTC string that was
                        // sent, since only the formatter's time zone was changed.
                        intent.putExtra("timeInMillis", calender.timeInMillis)
                        intent.putExtra("name", binding.etName.text.toString())
                        intent.putExtra(
                            "description",
                            binding.etDescription.text.toString()
                        )
                        // The caller started this screen for a result and reads these extras after
                        // RESULT_OK.
                        this@StartRoomActivity.setResult(RESULT_OK, intent)
                        this@StartRoomActivity.finish()

                    } else {
                        Utility.showCustomToast(
                            Toast(this@StartRoomActivity),
                            jsonobj.getString("message"),
                            this@StartRoomActivity,
                            true
                        )
                    }
                } catch (e: Exception) {
                    Log.e("getdashboard", e.message.toString())
                    e.printStackTrace()
                }
            }

            // Only logs; the chosen date, time and text stay in place for another attempt.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Utility.hideProgressDialog(this@StartRoomActivity)
                Log.e("get_suggested error", "" + t.message)
            }
        })
    }
}
