/*
 * Shows one user's profile and keeps it in step with the server. The target id comes from the
 * intent extra, or from the signed-in user's stored id when there is none, and getProfile loads it
 * over Retrofit. On a successful load it fills the header, image pager, interest tags, voice-memo
 * player and upcoming rooms, then starts a chain: userRecordedRoom runs next, and it calls
 * getUserPodcast once its own request has either succeeded or failed. Recorded rooms also attach a
 * Realtime Database listener that keeps their chat counts current. postmodel, imagesList,
 * isFollowing, player, timer and the listener are shared across these steps, and onDestroy tears
 * down the timer, the player and the listener.
 */
package com.solteren.app.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.app.curiosapp.retrofit.ApiClient
import com.app.curiosapp.retrofit.RetrofitApi
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs
import com.solteren.app.MainActivity
import com.solteren.app.R
import com.solteren.app.adaptor.OtherUserPodCastAdaptor
import com.solteren.app.adaptor.UpComingRoomsAdapter
import com.solteren.app.adaptor.UserRecordedRoomAdapter
import com.solteren.app.adaptor.ViewPagerAdapter
import com.solteren.app.databinding.ActivityOtherUserProfileBinding
import com.solteren.app.databinding.FlagginngUserDialogLayoutBinding
import com.solteren.app.dialog.BlackScreenDialog
import com.solteren.app.models.Chat
import com.solteren.app.models.FlagResponse
import com.solteren.app.models.PodCastData
import com.solteren.app.models.ProfileModel
import com.solteren.app.models.RecordRoom
import com.solteren.app.models.Upcomming
import com.solteren.app.models.UserPodCastDetailResponse
import com.solteren.app.models.UserRecordRoom
import com.solteren.app.models.UserRecordRoomResponse
import com.solteren.app.utility.SharedPrefClass
import com.solteren.app.utility.Utility
import com.solteren.app.utility.WrapContentLinearLayoutManager
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

/**
 * Retrofit delivers its callbacks on the main thread on Android, so only the Timer task runs
 * elsewhere. That task goes back to the UI thread through runOnUiThread before it touches any view
 * or counter.
 */
class OtherUserProfileActivity : AppCompatActivity() {
    /**
     * Set in onCreate before anything else runs. Most later uses unwrap it with !!, so they rely
     * on onCreate having already run.
     */
    var binding: ActivityOtherUserProfileBinding? = null
    lateinit var context: Context
    /**
     * Assigned only when the profile response has status true. viewPager reads it, so viewPager is
     * called only after that assignment.
     */
    lateinit var imagesList: ArrayList<String>
    /**
     * A value of 1 means the signed-in user follows this profile, and any other value means they
     * do not. It comes from the profile response and is then overwritten by the follow and
     * unfollow responses.
     */
    var isFollowing = 0
    /**
     * Stays null until getRecordedRoomChatCount attaches the listener, so the removal in onDestroy
     * does nothing before that.
     */
    private var messagesRef: DatabaseReference? = null
    private lateinit var valueEventListener: ValueEventListener
    /**
     * Holds the last successful profile response. The chat button reads its ids and name.
     */
    lateinit var postmodel: ProfileModel
    /**
     * Created by initMediaPlayer only when the profile has a voice memo. It is released and set
     * back to null in onDestroy.
     */
    private var player: MediaPlayer? = null
    /**
     * An empty string means the profile has no memo, and initMediaPlayer then returns without
     * creating a player.
     */
    private var audioUrl = ""
    private var timer: Timer? = null
    /**
     * Seconds shown in timerView while the memo plays. It goes up by one per timer tick only while
     * playing and is reset to 0 on prepare and on completion, so after 65 ticks of playback the
     * view shows formatSeconds(65).
     */
    private var playerSecondsElapsed = 0
    /**
     * Id of the profile on screen. It can be the signed-in user's own id.
     */
    var otherUserId = ""

    /**
     * Each call to inflatelayout appends three more labels to this list.
     */
    val list_text = ArrayList<String>()

    companion object {
        // Puts the id under "otherUserId". The key is added even when the id is null, so onCreate
        // still takes the other-user branch.
        fun goToOtherUserProfile(context: Context, otherUserId: String?) {
            val intent = Intent(context, OtherUserProfileActivity::class.java)
            intent.putExtra("otherUserId", otherUserId)
            context.startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_other_user_profile)
        // LinkMovementMethod makes links inside the bio and website text respond to taps.
        binding?.tvBio?.setMovementMethod(LinkMovementMethod.getInstance())
        binding?.tvwebSite?.setMovementMethod(LinkMovementMethod.getInstance())
        context = this

        // Chooses between pause and play from the player's real state, not from the icon on
        // screen.
        binding!!.playView.setOnClickListener {
            if (isPlaying()) {
                pausePlaying()
            } else {
                startPlaying()
            }
        }

        // Both rows open the same screen and pass a mode string together with the profile id.
        binding!!.llFollower.setOnClickListener {
            FollowersActivity.goToFollowerActivity(this, "follower", otherUserId)
        }

        binding!!.llFollowing.setOnClickListener {
            FollowersActivity.goToFollowerActivity(this, "following", otherUserId)
        }

        binding!!.imgBack.setOnClickListener {
            onBackPressed()
        }

        // With the extra present, another user's profile is shown: the follow button appears and
        // the chat icon is hidden. Without it, the signed-in user's own profile is shown.
        // getProfile later sets the chat icon again from message_enabled, which replaces the
        // choice made here.
        if (intent != null && intent.hasExtra("otherUserId")) {
            otherUserId = intent.getStringExtra("otherUserId").toString()
            binding!!.tvfolloUnfollow.visibility = View.VISIBLE
            binding!!.imgsetting.visibility = View.GONE
        } else {
            // This is the signed-in user's id from Prefs, and it is empty if nothing is stored.
            otherUserId = Prefs.getString(SharedPrefClass._id, "")
            binding!!.tvfolloUnfollow.visibility = View.GONE
            binding!!.imgsetting.visibility = View.VISIBLE
        }

        // Starts the load chain. Later sections appear only after this response arrives.
        getProfile(otherUserId)


        // Reads isFollowing at tap time. The button label changes only after the server answers
        // with status true, so a failed call leaves it as it was.
        binding!!.tvfolloUnfollow.setOnClickListener {
            if (isFollowing == 1) {
                make_unfollow(otherUserId)
            } else {
                makeFollower(otherUserId)
            }
        }

        inflatelayout()
        // Opens a chat with the profile's user. blockedById and isBlocked come from a new Chat
        // object rather than from the profile, and every other extra is read from postmodel.
        binding!!.imgsetting.setOnClickListener {
            if (Utility.isUserChatMessageEnable(context)) {
                val chat = Chat()
                val intent = Intent(context, ChatActivity::class.java)
                intent.putExtra("senderUserID", postmodel.data?._id)
                intent.putExtra("senderID", postmodel.data?.voice_id)
                intent.putExtra("senderName", postmodel.data?.username)
                intent.putExtra("senderDeviceToken", postmodel.data?.device_token)
                intent.putExtra("conversationId", postmodel.data?.conversation_id)
                intent.putExtra("senderImage", postmodel.data?.profile_url)
                intent.putExtra("blocked_by_id", chat.blockedById)
                intent.putExtra("isBlocked", chat.isBlocked)
                intent.putExtra("type", true)
                startActivity(intent)
            }
        }

        binding?.flagUser?.setOnClickListener {
            showUserFlaggingDialog()
        }
    }

    /**
     * Only calls super; the profile is not reloaded when the screen resumes.
     */
    override fun onResume() {
        super.onResume()
    }

    /**
     * Adds three fixed labels to list_text and builds layout params with 5-pixel margins.
     * setMargins takes pixels, not dp.
     */
    private fun inflatelayout() {

        list_text.add("LGBTQ+")
        list_text.add("Kink")
        list_text.add("Relationships")

        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(5, 5, 5, 5)


    }

    /**
     * Does nothing if the player is already playing. If start throws, the exception is printed and
     * the lines after it are skipped, so the icon and the timer stay as they were.
     */
    private fun startPlaying() {
        try {
            if (!isPlaying()) {
                player?.start()
                binding!!.playView.setImageResource(R.drawable.pause);
                startTimer();
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stopping the timer freezes playerSecondsElapsed, so a later startPlaying counts on from the
     * same value.
     */
    private fun pausePlaying() {
        if (isPlaying()) {
            try {
                if (player != null) {
                    player?.pause()
                    binding!!.playView.setImageResource(R.drawable.play_button);
                    stopTimer();
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * stopTimer runs first, so at most one Timer ticks. The first tick comes after 1000 ms, then
     * one every 1000 ms.
     */
    private fun startTimer() {
        stopTimer();
        timer = Timer();
        // scheduleAtFixedRate runs the task on the Timer's own background thread, which is why
        // updateTimer has to post back to the UI thread.
        timer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                updateTimer();
            }
        }, 1000, 1000);
    }

    /**
     * A cancelled Timer cannot be scheduled again, so startTimer always builds a new one. Setting
     * timer to null is what lets the null check here mean that no timer is running.
     */
    private fun stopTimer() {
        if (timer != null) {
            timer?.cancel();
            timer?.purge();
            timer = null;
        }
    }

    /**
     * Runs on the timer thread. isPlaying is checked again on the UI thread, so a tick that lands
     * after a pause or after completion does not add a second.
     */
    private fun updateTimer() {
        if (context != null) {
            runOnUiThread {
                if (isPlaying()) {
                    // The display counts up from zero. A 90-second memo shows formatSeconds(90)
                    // once prepared, then formatSeconds(1) after the first second of playback.
                    playerSecondsElapsed++;
                    binding!!.timerView.setText(Utility.formatSeconds(playerSecondsElapsed));
                }
            }
        }
    }

    /**
     * Any exception thrown by the player while its state is read is treated as not playing.
     */
    private fun isPlaying(): Boolean {
        try {
            return player != null && player!!.isPlaying
        } catch (e: Exception) {
        }
        return false;
    }

    /**
     * The pager shows imagesList, which starts with the profile photo when there is one. A tap
     * opens the full-screen viewer at the pager's current page rather than at the position passed
     * to the callback.
     */
    fun viewPager() {
        //viewpager
        val viewPagerAdapter = ViewPagerAdapter(
            context,
            imagesList,
            object : ViewPagerAdapter.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    if (!imagesList.isNullOrEmpty()){
                    Utility.showFullScreenImageDialog(
                        this@OtherUserProfileActivity,
                        imagesList,
                        binding?.viewPagerMain?.currentItem ?: 0
                    )
                    }

                }
            })
        // The adapter is set first, and the indicator is then bound to the pager.
        binding!!.viewPagerMain.adapter = viewPagerAdapter
        //indicator
        binding!!.indicatorView
            .setSliderColor(resources.getColor(R.color.dot_color), resources.getColor(R.color.white))
            .setSliderWidth(resources.getDimension(R.dimen._7sdp))
            .setSliderHeight(resources.getDimension(R.dimen._5sdp))
            .setSlideMode(3)
            .setIndicatorStyle(0)
            .setupWithViewPager(binding!!.viewPagerMain)

    }

    /**
     * Sends the target id together with the viewer's id. The progress dialog is hidden on every
     * path: after the upcoming rooms on success, on status false, in the catch block and in
     * onFailure.
     */
    private fun getProfile(userID: String) {
        Utility.showProgressDialog(this)
        val retrofit: Retrofit = ApiClient.getClient()!!
        val api = retrofit.create(RetrofitApi::class.java)
        val call: Call<ResponseBody> =
            api.get_porfile(userID, Prefs.getString(SharedPrefClass._id, ""))
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                try {
                    // A response with no body makes !! throw here, and the catch below then hides
                    // the dialog and logs the error.
                    val body: String = (response.body()!!.string())
                    val `object` = JSONObject(body)

                    // JSONObject.getString converts a JSON boolean true to the text "true", so the
                    // check passes for both a boolean and a string status.
                    if (`object`.getString("status").equals("true")) {

                        postmodel = Gson().fromJson(`object`.toString(), ProfileModel::class.java)
                        // The cast makes no copy, so the photo inserted below also appears in
                        // postmodel.data.user_images.
                        imagesList = (postmodel.data!!.user_images as ArrayList<String>)

                        binding!!.tvName.text = postmodel.data!!.username
                        binding!!.tvBio.text = postmodel.data!!.bio
                        val webSite = postmodel.data!!.website
                        // A null or empty website hides the whole website row.
                        if (webSite != null && webSite.isNotEmpty()) {
                            binding?.llWeb?.visibility = View.VISIBLE
                            binding!!.tvwebSite.text = webSite
                        } else {
                            binding?.llWeb?.visibility = View.GONE
                        }

                        // The profile photo becomes page 0. For example, two gallery images plus a
                        // photo give three pages, with the photo first.
                        if (!TextUtils.isEmpty(postmodel.data?.profile_url)) {
                            imagesList!!.add(0, postmodel.data?.profile_url!!)
                        }
                        isFollowing = postmodel.data!!.is_following_by_me
                        // A non-empty audioUrl shows the player row, and initMediaPlayer later
                        // uses the same value.
                        audioUrl = postmodel.data!!.voice_memo.toString()
                        if (audioUrl.length > 0) {
                            binding!!.llaudioPlay.visibility = View.VISIBLE
                        } else {
                            binding!!.llaudioPlay.visibility = View.GONE
                        }

                        // message_enabled equal to 1 shows the chat icon on both the own-profile
                        // and other-profile paths.
                        if (postmodel.data!!.message_enabled == 1) {
                            binding!!.imgsetting.visibility = View.VISIBLE
                        } else {
                            binding!!.imgsetting.visibility = View.GONE

                        }

                        if (isFollowing == 1) {
                            binding!!.tvfolloUnfollow.text = resources.getString(R.string.following)
                        } else {
                            binding!!.tvfolloUnfollow.text = resources.getString(R.string.follow)
                        }

                        // is_ambassador is compared as the string "1", not as a number.
                        if (postmodel.data?.is_ambassador == "1") {
                            binding?.ivAmb?.visibility = View.VISIBLE
                        } else {
                            binding?.ivAmb?.visibility = View.GONE
                        }

                        // The order matters. viewPager needs imagesList with the photo already
                        // added, and initMediaPlayer needs audioUrl already set.
                        viewPager()
                        updateUi(postmodel)
                        initMediaPlayer()

                        // Keeps rooms that have a non-empty scheduledAt lying in the future. Their
                        // interest titles are joined with ", " into tags, so titles A, B and C
                        // give "A, B, C".
                        val list = arrayListOf<Upcomming>()
                        postmodel.data?.created_rooms?.forEach {
                            if (!it.scheduledAt.isNullOrEmpty()) {
                                val stringBuilder = StringBuilder()
                                it.interests?.forEachIndexed { position, interest ->
                                    if (position == it.interests!!.size - 1) {
                                        stringBuilder.append(interest?.title)
                                    } else {
                                        stringBuilder.append("${interest?.title}, ")
                                    }
                                }

                                it.tags = stringBuilder.toString()
                                it.date = it.scheduledAt
                                // A scheduledAt in another format makes isFeatureDate throw. The
                                // catch then hides the dialog, and the recorded rooms and podcasts
                                // are never requested.
                                if (isFeatureDate("${it.scheduledAt}")) {
                                    list.add(it)
                                }
                            }
                        }

                        // With no future rooms the whole upcoming section is hidden and no adapter
                        // is built.
                        if (list.isEmpty() == true) {
                            binding?.llUpcomingRooms?.visibility = View.GONE
                        } else {
                            binding?.llUpcomingRooms?.visibility = View.VISIBLE
                            initRvUpcomingRooms(list)
                        }
                        Utility.hideProgressDialog(this@OtherUserProfileActivity)
                        // The next step in the chain runs only after a successful profile load,
                        // and it shows its own progress dialog.
                        userRecordedRoom()

                    } else {
                        // If "message" is missing, getString throws and the catch block handles
                        // it.
                        val message = `object`.getString("message")
                        Utility.showCustomToast(Toast(context), message, this@OtherUserProfileActivity, true)
                        Utility.hideProgressDialog(this@OtherUserProfileActivity)
                    }
                } catch (e: java.lang.Exception) {
                    Utility.hideProgressDialog(this@OtherUserProfileActivity)
                    Log.e("getPorfile", "${e.message}")
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                Utility.hideProgressDialog(this@OtherUserProfileActivity)
                Log.e("getPorfile error", "" + t.message)
            }
        })
    }

    /**
     * removeAllViews clears the tag views from any earlier call first, so calling this again does
     * not duplicate tags. A null interest title becomes an empty tag.
     */
    private fun updateUi(postmodel: ProfileModel) {
        binding!!.tvFollowers.text = postmodel.data!!.followers.toString()
        binding!!.tvFollowing.text = postmodel.data!!.following.toString()
        binding!!.vContainer.removeAllViews()

        val tagList = ArrayList<String>()
        postmodel.data!!.user_interest.forEach {
            val title = it.title ?: ""
            tagList.add(title)
        }

        binding?.vContainer?.setTagLayout(R.layout.item_tag_2)
        binding?.vContainer?.addTags(tagList)
    }

    /**
     * Sends the viewer id and the target id. On status true it sets isFollowing to 1 and shows the
     * "following" label; a failure only writes to the log and leaves the button unchanged.
     */
    private fun makeFollower(followerId: String) {
        val retrofit: Retrofit = ApiClient.getClient()!!
        val api: RetrofitApi = retrofit.create(RetrofitApi::class.java)
        val call: Call<ResponseBody> =
            api.make_follow(Prefs.getString(SharedPrefClass._id, ""), followerId)

        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                try {
                    val body: String = (response.body()!!.string())
                    val `object` = JSONObject(body)
                    Log.e("get_followers res", "" + body)

                    if (`object`.getString("status").equals("true")) {
                        isFollowing = 1
                        if (isFollowing == 1) {
                            binding!!.tvfolloUnfollow.text = resources.getString(R.string.following)
                        } else {
                            binding!!.tvfolloUnfollow.text = resources.getString(R.string.follow)

                        }
                    } else {
                        val message = `object`.getString("message")
                    }
                } catch (e: java.lang.Exception) {
                    Log.e("get_followers", "${e.message}")
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                Log.e("getPorfile error", "" + t.message)
            }
        })
    }

    /**
     * The dialog is hidden first thing in onResponse, so it closes whatever the body holds. On
     * status true, isFollowing becomes 0 and the label returns to "follow".
     */
    private fun make_unfollow(unfollowId: String) {
        Utility.showProgressDialog(this)
        val retrofit: Retrofit = ApiClient.getClient()!!
        val api: RetrofitApi = retrofit.create(RetrofitApi::class.java)
        val call: Call<ResponseBody> =
            api.make_unfollow(Prefs.getString(SharedPrefClass._id, ""), unfollowId)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                Utility.hideProgressDialog(this@OtherUserProfileActivity)
                try {
                    val body: String = (response.body()!!.string())
                    val `object` = JSONObject(body)
                    Log.e("get_followers res", "" + body)

                    if (`object`.getString("status").equals("true")) {
                        isFollowing = 0
                        if (isFollowing == 1) {
                            binding!!.tvfolloUnfollow.text = resources.getString(R.string.following)
                        } else {
                            binding!!.tvfolloUnfollow.text = resources.getString(R.string.follow)
                        }
                    } else {
                        val message = `object`.getString("message")
                    }
                } catch (e: java.lang.Exception) {
                    Log.e("get_followers", "${e.message}")
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                Utility.hideProgressDialog(this@OtherUserProfileActivity)
                Log.e("getPorfile error", "" + t.message)
            }
        })
    }

    /**
     * Returns early when there is no memo. Until the remote source is prepared, the play button
     * shows a spinning CircularProgressDrawable instead of an icon.
     */
    @Throws(IOException::class)
    private fun initMediaPlayer() {
        if (TextUtils.isEmpty(audioUrl)) {
            return
        }
        val drawable = CircularProgressDrawable(this)
        drawable.setStrokeWidth(5f)
        drawable.centerRadius = 20f
        drawable.setColorSchemeColors(
            ResourcesCompat.getColor(
                resources,
                R.color.white,
                null
            )
        )
        drawable.start()
        binding!!.playView.setImageDrawable(drawable)
        player = MediaPlayer().apply {
            reset()
            setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build()
            )
            setDataSource(audioUrl)
            // The timer is not stopped here. Ticks after completion find isPlaying false and leave
            // the count at 0.
            setOnCompletionListener {
                binding!!.playView.setImageResource(R.drawable.play_button)
                playerSecondsElapsed = 0
            }
            // The player was created on the main thread, so the prepared event is delivered
            // through the main looper. It therefore cannot fire before the listener below is
            // registered in this same block.
            prepareAsync()
            setOnPreparedListener {
                drawable.stop()
                binding!!.playView.setImageResource(R.drawable.play_button)
                // The duration is in milliseconds and integer division drops the remainder, so
                // 95400 ms shows as 95 seconds.
                val duration = player?.duration?.div(1000) ?: 0
                binding!!.timerView.text = Utility.formatSeconds(duration)
                playerSecondsElapsed = 0
            }
        }
    }

    /**
     * The timer stops before the player is released, so no later tick reads a released player. The
     * Firebase listener is removed only if it was attached.
     */
    override fun onDestroy() {
        stopTimer()
        if (player != null) {
            player?.release()
            player = null
        }
        messagesRef?.removeEventListener(valueEventListener)
        super.onDestroy()
    }

    /**
     * The dialog cannot be dismissed with back or an outside tap; it closes through imageView4 or
     * a valid submit.
     */
    private fun showUserFlaggingDialog() {
        val dialog = Dialog(this, 5).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(false)
            window?.run {
                setDimAmount(0.9f)
                setBackgroundDrawableResource(R.color.transparent)
                setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        }
        val binding: FlagginngUserDialogLayoutBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(this),
                R.layout.flagginng_user_dialog_layout,
                null,
                false
            )

        dialog.apply {
            setContentView(binding.root)
            // The reason belongs to this dialog instance and starts empty, so pressing submit
            // without picking a row shows the reason toast.
            var reason = ""
            // Each of the four rows checks its own radio button and clears the other three, so
            // only one reason is held at a time.
            binding.linearLayout8.setOnClickListener {
                binding.radioINTRO.isChecked = true
                reason = getString(R.string.intolerance_harrassment)
                binding.radioINAP.isChecked = false
                binding.radioOther.isChecked = false
                binding.radioProsti.isChecked = false
            }

            binding.linearLayout9.setOnClickListener {
                binding.radioINAP.isChecked = true
                reason = getString(R.string.inappropriate_content)
                binding.radioINTRO.isChecked = false
                binding.radioOther.isChecked = false
                binding.radioProsti.isChecked = false
            }


            binding.linearLayout13.setOnClickListener {
                binding.radioProsti.isChecked = true
                reason = getString(R.string.solicitation)
                binding.radioINTRO.isChecked = false
                binding.radioOther.isChecked = false
                binding.radioINAP.isChecked = false
            }


            binding.linearLayout14.setOnClickListener {
                binding.radioOther.isChecked = true
                reason = getString(R.string.other)
                binding.radioINTRO.isChecked = false
                binding.radioProsti.isChecked = false
                binding.radioINAP.isChecked = false
            }

            // The checks run in order: the reason first, then a non-blank description. A
            // description is required for every reason, not only for "other".
            binding.btnSubmit.setOnClickListener {
                if (reason.isEmpty()) {
                    Utility.showCustomToast(
                        Toast(this@OtherUserProfileActivity),
                        "Please select valid reason.",
                        this@OtherUserProfileActivity,
                        true
                    )
                } else if (binding.etOtherReason.text.trim().isEmpty()) {
                    Utility.showCustomToast(
                        Toast(this@OtherUserProfileActivity),
                        "Please provide description.",
                        this@OtherUserProfileActivity,
                        true
                    )
                } else {
                    // The dialog closes before the request is sent. The description goes out
                    // untrimmed.
                    dismiss()
                    flagUser(otherUserId, reason, binding.etOtherReason.text.toString())
                }
            }

            binding.imageView4.setOnClickListener {
                dismiss()
            }
        }

        dialog.show()
    }

    /**
     * Parses the reply into FlagResponse. status true shows the thank-you dialog; otherwise the
     * server message is shown, or an empty toast when there is no body. A network failure is only
     * logged.
     */
    private fun flagUser(flaggedUserId: String, reason: String, description: String) {
        Utility.showProgressDialog(this@OtherUserProfileActivity)
        ApiClient.getClient()!!.create(RetrofitApi::class.java).flagUser(
            user_id = Prefs.getString(SharedPrefClass._id, ""),
            flagged_user_id = flaggedUserId,
            reason = reason,
            otherReason = description

        ).enqueue(object : Callback<FlagResponse> {
            override fun onResponse(call: Call<FlagResponse>, response: Response<FlagResponse>) {
                Utility.hideProgressDialog(this@OtherUserProfileActivity)
                val flagResponse = response.body()

                if (flagResponse?.status == true) {
                    BlackScreenDialog(
                        this@OtherUserProfileActivity,
                        getString(R.string.thank_you),
                        getString(R.string.flag_success_msg)
                    ).show()

                } else {
                    Utility.showCustomToast(
                        Toast(this@OtherUserProfileActivity),
                        flagResponse?.message ?: "",
                        this@OtherUserProfileActivity, true
                    )
                }
            }

            override fun onFailure(call: Call<FlagResponse>, t: Throwable) {
                Utility.hideProgressDialog(this@OtherUserProfileActivity)
                Log.e("flagRoomError", "" + t.message)
            }
        })
    }

    /**
     * The caller passes only a non-empty list. Utility sorts the list before the adapter receives
     * it.
     */
    private fun initRvUpcomingRooms(upcomingRooms: List<Upcomming>?) {
        Utility.shorListUpcomingDescendingOrderByDate(upcomingRooms)
        val context = this
        val linearLayoutManager = WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding?.rvUpcomingRooms?.setLayoutManager(linearLayoutManager)
        binding?.rvUpcomingRooms?.setAdapter(UpComingRoomsAdapter(context, upcomingRooms!!))
    }

    /**
     * getUserPodcast runs after either outcome, so podcasts always load after recorded rooms and
     * never at the same time.
     */
    private fun userRecordedRoom() {
        val userId = otherUserId
        Utility.showProgressDialog(this@OtherUserProfileActivity)
        ApiClient.getClient()?.create(RetrofitApi::class.java)
            ?.userRecordedRoom(userId)?.enqueue(
                object : Callback<UserRecordRoomResponse> {
                    override fun onResponse(call: Call<UserRecordRoomResponse>, response: Response<UserRecordRoomResponse>) {
                        Utility.hideProgressDialog(this@OtherUserProfileActivity)
                        val response = response.body()
                        if (response?.status == true) {
                            if (response.data?.isEmpty() == true) {
                                binding?.llRecordedRooms?.visibility = View.GONE
                            } else {
                                binding?.llRecordedRooms?.visibility = View.VISIBLE
                                recordedRoomRecyclerView(response.data!!)
                                // The chat-count listener reads rooms from the adapter, so it has
                                // to be attached after the adapter is set on the line above.
                                getRecordedRoomChatCount()
                            }

                        } else {
                            Utility.showCustomToast(
                                Toast(this@OtherUserProfileActivity),
                                response?.message ?: "",
                                this@OtherUserProfileActivity, true
                            )
                        }
                        getUserPodcast()
                    }

                    override fun onFailure(call: Call<UserRecordRoomResponse?>, t: Throwable) {
                        Log.e("UserRecordRoomFragment", "userRecordedRoom = " + t.message)
                        Utility.hideProgressDialog(this@OtherUserProfileActivity)
                        getUserPodcast()
                    }
                }
            )
    }

    /**
     * Last step of the chain. The section is hidden only when the server list is empty, and the
     * deletion filter runs after that choice, so a list whose items all have isDeleted set leaves
     * the section visible with no rows.
     */
    private fun getUserPodcast() {
        val userId = otherUserId
        Utility.showProgressDialog(this@OtherUserProfileActivity)
        ApiClient.getClient()
            ?.create(RetrofitApi::class.java)?.userPodcast(userId)?.enqueue(
                object : Callback<UserPodCastDetailResponse> {
                    override fun onResponse(
                        call: Call<UserPodCastDetailResponse>,
                        response: Response<UserPodCastDetailResponse>
                    ) {
                        Utility.hideProgressDialog(this@OtherUserProfileActivity)
                        val response = response.body()
                        if (response?.status == true) {
                            if (response.podCastData?.isEmpty() == true) {
                                binding?.llPodcast?.visibility = View.GONE
                            } else {
                                binding?.llPodcast?.visibility = View.VISIBLE
                                val list = response.podCastData?.filter { it.isDeleted == 0 }
                                initRvPodcast(list)
                            }


                        } else {
                            Utility.showCustomToast(
                                Toast(this@OtherUserProfileActivity),
                                response?.message ?: "",
                                this@OtherUserProfileActivity, true
                            )
                        }
                    }

                    override fun onFailure(call: Call<UserPodCastDetailResponse?>, t: Throwable) {
                        Log.e("UserPodcastListFragment", "userPodcast = " + t.message)
                        Utility.hideProgressDialog(this@OtherUserProfileActivity)
                    }
                }
            )
    }

    /**
     * Sorts the rooms through Utility before showing them. Nested scrolling is turned off so the
     * scrolling parent handles scrolls.
     */
    private fun recordedRoomRecyclerView(list: List<UserRecordRoom>) {
        Utility.shorListUserRecordRoomDescendingOrderByDate(list)
        val context = this
        binding?.recordedRoomRecyclerView?.layoutManager = WrapContentLinearLayoutManager(
            context,
            RecyclerView.VERTICAL,
            false
        )
        binding?.recordedRoomRecyclerView?.isNestedScrollingEnabled = false
        binding?.recordedRoomRecyclerView?.adapter = UserRecordedRoomAdapter(context,
            list, object : UserRecordedRoomAdapter.ItemClickListener {
                override fun onItemClick(view: View, position: Int) {
                    // Reads the room from the adapter at tap time, so chat counts written by the
                    // Firebase listener are carried into the RecordRoom that is passed on.
                    val adapter: UserRecordedRoomAdapter =
                        binding?.recordedRoomRecyclerView?.adapter as UserRecordedRoomAdapter
                    val recordRoom = adapter.getItem(position)

                    val model = RecordRoom(
                        recordRoom?._id, recordRoom?.name, recordRoom?.userId, recordRoom?.creatorsName,
                        recordRoom?.desc, recordRoom?.imageUrl, recordRoom?.interests, recordRoom?.recordingsData,
                        recordRoom?.createdAt, recordRoom?.speakerData,
                        recordRoom?.chatCount, recordRoom?.userReactions, recordRoom?.isLike
                    )
                    val intent = Intent(this@OtherUserProfileActivity, MainActivity::class.java)
                    intent.putExtra("otherUserRecordRoom", true)
                    intent.putExtra("otherUserId", otherUserId)
                    intent.putExtra("recordRoom", model)
                    startActivity(intent)
                }
            })

    }

    /**
     * The 'Z' in the pattern is matched as a literal letter, not parsed as a zone; the server's
     * time is UTC, so sdf reads it in UTC. The check is strict: a
     * time equal to now is not in the future. A string in any other shape throws ParseException.
     */
    @Throws(ParseException::class)
    fun isFeatureDate(dataDate: String): Boolean {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        sdf.timeZone = java.util.TimeZone.getTimeZone("UTC")
        val strDate: Date? = sdf.parse(dataDate)
        return strDate?.after(Date()) ?: false
    }

    /**
     * Nested scrolling is off here as well. A tap opens MainActivity with the podcast and the
     * current name, then plays the slide-up animation.
     */
    private fun initRvPodcast(list: List<PodCastData>?) {
        val context = this
        val linearLayoutManager = WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding?.rcvPodcast?.setLayoutManager(linearLayoutManager)
        binding?.rcvPodcast?.setNestedScrollingEnabled(false)
        binding?.rcvPodcast?.setAdapter(
            OtherUserPodCastAdaptor(
                context,
                list,
                object : OtherUserPodCastAdaptor.PodCastItemListener {
                    override fun onPodCastClick(podCast: PodCastData?) {
                        val intent = Intent(this@OtherUserProfileActivity, MainActivity::class.java)
                        intent.putExtra(
                            "goToOtherUserPodcastEpisodeFragment",
                            true
                        )
                        intent.putExtra("otherUserId", otherUserId)
                        intent.putExtra(
                            "otherUserName", binding?.tvName?.text.toString()
                        )
                        intent.putExtra("podCast", podCast)
                        startActivity(intent)
                        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
                    }

                })
        )
    }

    /**
     * The listener stays active and receives the whole node on every change, until onDestroy
     * removes it.
     */
    private fun getRecordedRoomChatCount() {
        // Chat counts of recorded rooms live under "recorded_room" in the Realtime Database
        messagesRef = FirebaseDatabase.getInstance().reference.child("recorded_room")

        valueEventListener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                val adapter = binding?.recordedRoomRecyclerView?.adapter as UserRecordedRoomAdapter
                for (recordRoom in adapter.getRecordRoomList()) {
                    for (data in snapshot.children) {
                        // A child whose key equals a room id gives that room a chatCount equal to
                        // its number of direct children, so 12 child entries give 12. Rooms with
                        // no matching key keep their earlier count.
                        if (data.key != null && data.key == recordRoom?._id) {
                            recordRoom?.chatCount = data.childrenCount.toInt()
                        }
                    }

                }

                // Every room is updated first, and the adapter then refreshes once.
                adapter.refreshRecordRoomList()
            }

            // Errors are ignored and the counts stay as last set.
            override fun onCancelled(error: DatabaseError) {
            }
        }

        messagesRef?.addValueEventListener(valueEventListener)
    }
}
