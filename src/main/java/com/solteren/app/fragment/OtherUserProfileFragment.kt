/*
 * Shows another user's profile and lets the viewer follow or unfollow them, message them, play
 * their voice memo and report them. onViewCreated reads the target id from the arguments and
 * starts getProfile, which parses the raw JSON with Gson into postmodel and fills the header,
 * image pager, interest tags, voice memo player and upcoming rooms. A successful profile load then
 * starts a chain: userRecordedRoom, then getUserPodcast, with a Firebase listener that keeps the
 * recorded rooms' chat counts current. The player, timer and playerSecondsElapsed are shared by
 * the playback methods, and onDestroy releases the player, the timer and the Firebase listener.
 */
package com.solteren.app.fragment

import android.annotation.SuppressLint
import android.app.Dialog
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
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.solteren.app.activity.ChatActivity
import com.solteren.app.activity.FollowersActivity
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
import com.solteren.app.utility.MixpanelAnalytic
import com.solteren.app.utility.SharedPrefClass
import com.solteren.app.utility.Utility
import com.solteren.app.utility.WrapContentLinearLayoutManager

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Silences deprecation warnings for the whole class, which covers calls such as the
 * single-argument resources.getColor in viewPager.
 */
@Suppress("DEPRECATION")

class OtherUserProfileFragment : Fragment() {

    /**
     * Assigned in onCreateView; the many binding!! uses below rely on them running only after the
     * view exists.
     */
    var binding: ActivityOtherUserProfileBinding? = null
    /**
     * Assigned only when the profile request succeeds. The message button that reads it stays
     * hidden until that same success path shows it.
     */
    lateinit var postmodel: ProfileModel
    var otherUserId: String = ""
    /**
     * Built from the profile's user_images, with the profile picture inserted at the front.
     * viewPager reads it, so it must be filled before viewPager runs.
     */
    lateinit var imagesList: ArrayList<String>
    val list_text = ArrayList<String>()
    /**
     * 1 means the viewer follows this user; any other value is treated as not following. It
     * changes only after the server confirms a follow or unfollow.
     */
    var isFollowing: Int = 0
    /**
     * URL of the user's voice memo; an empty value means the play row is hidden and no player is
     * built.
     */
    private var audioUrl: String = ""
    /**
     * Created by initMediaPlayer and released in onDestroy; null until a voice memo exists and its
     * player has been set up.
     */
    private var player: MediaPlayer? = null
    /**
     * Seconds shown while the memo plays. It is reset to 0 on prepare and on completion, but not
     * on pause, so a resumed playback keeps counting from where it stopped.
     */
    private var playerSecondsElapsed = 0
    /**
     * At most one timer is live, because startTimer cancels any previous one before creating a new
     * one.
     */
    private var timer: Timer? = null
    /**
     * Non-null only after getRecordedRoomChatCount has run. That function also assigns
     * valueEventListener, so onDestroy uses this null check to avoid touching the lateinit
     * listener before it exists.
     */
    private var messagesRef: DatabaseReference? = null
    private lateinit var valueEventListener: ValueEventListener

    companion object {
        /**
         * Stores the viewed user's id and a comingFrom code. onBackPress compares the code with
         * MainActivity's COMING_FROM constants to choose where the back arrow leads.
         */
        fun getInstance(otherUserId: String?, comingFrom: Int): OtherUserProfileFragment {
            val fragment = OtherUserProfileFragment()
            val bundle = Bundle()
            bundle.putString("otherUserId", otherUserId)
            bundle.putInt("comingFrom", comingFrom)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.activity_other_user_profile,
            container,
            false
        )
        return binding?.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The click lambdas below read otherUserId when they are clicked, not when they are
        // created. They therefore see the value assigned a few lines later.
        super.onViewCreated(view, savedInstanceState)

        // track mixpanel event
        MixpanelAnalytic.getInstance(requireActivity()).trackEvent("profile")

        // make clickable website url
        binding?.tvBio?.movementMethod = LinkMovementMethod.getInstance()
        binding?.tvwebSite?.movementMethod = LinkMovementMethod.getInstance()
        // Toggles according to the live player state, not a stored flag. When player is still
        // null, isPlaying is false and player?.start() does nothing.
        binding!!.playView.setOnClickListener {
            if (isPlaying()) pausePlaying()
            else startPlaying()
        }
        // Opens the follower list of the viewed user, not of the viewer.
        binding!!.llFollower.setOnClickListener {
            FollowersActivity.goToFollowerActivity(
                requireActivity(),
                "follower",
                otherUserId
            )
        }
        binding!!.llFollowing.setOnClickListener {
            FollowersActivity.goToFollowerActivity(
                requireActivity(),
                "following",
                otherUserId
            )
        }
        binding!!.imgBack.setOnClickListener { onBackPress() }
        // A missing key, or a null value stored by getInstance, both give "" here.
        otherUserId = arguments?.getString("otherUserId", "") ?: ""
        // The follow button is visible from the start. The message button is hidden until the
        // profile says messaging is enabled.
        binding!!.tvfolloUnfollow.visibility = View.VISIBLE
        binding!!.imgsetting.visibility = View.GONE

        // Must come after otherUserId is read, because the request and the chained loads all use
        // that id.
        getProfile(otherUserId)
        // The choice between follow and unfollow depends on isFollowing. That field is first set
        // by the profile load and then by each confirmed follow or unfollow.
        binding!!.tvfolloUnfollow.setOnClickListener {

            if (isFollowing == 1) {
                make_unfollow(otherUserId)
            } else {
                makeFollower(otherUserId)
            }

        }
        inflatelayout()

        // Opens a chat only when Utility allows chat for the current user. The chat screen gets
        // its ids, name, device token, conversation and picture from the loaded profile.
        binding!!.imgsetting.setOnClickListener {
            if (Utility.isUserChatMessageEnable(requireActivity())) {
                val chat = Chat()
                val intent = Intent(requireActivity(), ChatActivity::class.java)
                intent.putExtra("senderUserID", postmodel.data?._id)
                intent.putExtra("senderID", postmodel.data?.voice_id)
                intent.putExtra("senderName", postmodel.data?.username)
                intent.putExtra("senderDeviceToken", postmodel.data?.device_token)
                intent.putExtra("conversationId", postmodel.data?.conversation_id)
                intent.putExtra("senderImage", postmodel.data?.profile_url)
                // chat is a freshly constructed Chat, so the blocked values sent are whatever that
                // class starts with.
                intent.putExtra("blocked_by_id", chat.blockedById)
                intent.putExtra("isBlocked", chat.isBlocked)
                intent.putExtra("type", true)
                startActivity(intent)
            }
        }
        binding?.flagUser?.setOnClickListener {
            showUserFlaggingDialog()
        }
        MixpanelAnalytic.getInstance(requireActivity())
            .trackEvent("user is on other user profile")
    }

    override fun onResume() {
        super.onResume()
    }


    @SuppressLint("ResourceType")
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
     * The isPlaying check keeps a second tap from restarting the timer while audio is already
     * playing. Any exception from the player is printed and swallowed, which leaves the icon and
     * timer unchanged.
     */
    private fun startPlaying() {
        try {
            if (!isPlaying()) {
                player?.start()
                val playView = binding!!.playView
                playView!!.setImageResource(R.drawable.pause)
                startTimer()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Pausing stops the timer but keeps playerSecondsElapsed. The next startPlaying therefore
     * continues the displayed count instead of restarting it.
     */
    private fun pausePlaying() {
        if (isPlaying()) {
            try {
                if (player != null) {
                    player?.pause()
                    val playView = binding!!.playView
                    playView!!.setImageResource(R.drawable.play_button)
                    stopTimer()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    private fun startTimer() {
        // Cancels any existing timer first, so repeated plays never leave two timers adding to the
        // same count.
        stopTimer()
        timer = Timer()
        // A one-second delay, then a one-second period, so the display moves to 1 one second
        // after play, then 2 one second later.
        timer!!.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                updateTimer()
            }
        }, 1000, 1000)
    }

    /**
     * A cancelled Timer cannot be scheduled again. The field is therefore nulled here, and
     * startTimer always builds a new one.
     */
    private fun stopTimer() {
        if (timer != null) {
            timer!!.cancel()
            timer!!.purge()
            timer = null
        }
    }

    /**
     * Runs on the Timer's background thread and posts the UI work to the main thread. isAdded is
     * checked again inside the runnable because the fragment may detach between posting and
     * running.
     */
    private fun updateTimer() {
        if (isAdded) {
            activity?.runOnUiThread {
                // The count only advances while audio is playing, so a tick that lands just after
                // a pause or completion adds nothing. For example, three ticks during playback
                // show formatSeconds(3).
                if (isAdded) if (isPlaying()) {
                    playerSecondsElapsed += 1
                    binding?.timerView?.text = Utility.formatSeconds(playerSecondsElapsed)
                }
            }
        }
    }

    /**
     * Returns false for a null player, and also when querying the player throws, so callers never
     * need their own try block.
     */
    private fun isPlaying(): Boolean {
        try {
            if (player != null) {
                if (player!!.isPlaying) {
                    return true
                }
            }
        } catch (e: Exception) {
            return false
        }
        return false
    }

    @Suppress("NAME_SHADOWING")
    fun viewPager() {
        // Must run after imagesList is complete, including the profile picture at index 0. A tap
        // opens the full-screen gallery at the pager's current page, or at page 0 if the pager
        // cannot be read.
        val adapter = ViewPagerAdapter(
            requireActivity(),
            imagesList,
            object : ViewPagerAdapter.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    if (imagesList.isNotEmpty())
                        Utility.showFullScreenImageDialog(
                            requireActivity(),
                            imagesList,
                            binding?.viewPagerMain?.currentItem ?: 0
                        )
                }
            })
        binding!!.viewPagerMain.adapter = adapter

        // Colours, dot sizes and the link to viewPagerMain make the indicator dots follow the
        // pages.
        binding!!.indicatorView
            .setSliderColor(resources.getColor(R.color.dot_color), resources.getColor(R.color.white))
            .setSliderWidth(resources.getDimension(R.dimen._7sdp))
            .setSliderHeight(resources.getDimension(R.dimen._5sdp))
            .setSlideMode(3)
            .setIndicatorStyle(0)
            .setupWithViewPager(binding!!.viewPagerMain)
    }

    /**
     * Sends the viewed user's id together with the logged-in user's id from Prefs, which is ""
     * when none is stored. The raw body is parsed as JSON first, so the status can be checked
     * before Gson maps the whole object.
     */
    private fun getProfile(userID: String) {
        Utility.showProgressDialog(requireActivity())
        val call = ApiClient.getClient()!!.create(RetrofitApi::class.java)
            .get_porfile(userID, Prefs.getString(SharedPrefClass._id, ""))
        call!!.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                // isAdded is tested first and short-circuits, so requireActivity is never reached
                // on a detached fragment.
                if (isAdded && requireActivity() != null && requireContext() != null) {
                    try {
                        // A response with no body, such as an error status, throws here and is
                        // handled by the catch below.
                        val body: ResponseBody = response.body()!!
                        val string = body.string()
                        val obj = JSONObject(string)
                        // JSONObject.getString turns a JSON boolean true into "true", so a boolean
                        // status and a string status both pass. A missing status key throws and
                        // ends in the catch.
                        if (obj.getString("status") == "true") {
                            val re = obj.toString()
                            val gson = Gson()
                            postmodel = gson.fromJson(re, ProfileModel::class.java)
                            // The list must be mutable because the profile picture is inserted
                            // into it below. A null user_images makes this cast throw, which leads
                            // to the catch.
                            imagesList = postmodel.data!!.user_images as ArrayList<String>
                            binding!!.tvName.text = postmodel.data!!.username
                            binding!!.tvBio.text = postmodel.data!!.bio

                            // The website row appears only for a non-null, non-empty website.
                            if (postmodel.data != null && postmodel.data!!.website != null && postmodel.data!!.website!!.isNotEmpty()) {
                                binding?.llWeb?.visibility = View.VISIBLE
                                binding!!.tvwebSite.text = postmodel.data!!.website
                            } else {
                                binding?.llWeb?.visibility = View.GONE
                            }

                            if (!TextUtils.isEmpty(postmodel.data?.profile_url))
                                // The profile picture becomes the first pager page. For example,
                                // two user images plus a profile_url give three pages, with the
                                // profile picture first.
                                imagesList.add(0, postmodel.data!!.profile_url!!)
                            isFollowing = postmodel.data!!.is_following_by_me
                            audioUrl = postmodel.data!!.voice_memo
                            // initMediaPlayer applies the same emptiness test to audioUrl, so the
                            // row is shown exactly when a player will be built.
                            if (audioUrl.isNotEmpty())
                                binding!!.llaudioPlay.visibility = View.VISIBLE
                            else binding!!.llaudioPlay.visibility = View.GONE
                            // Only the value 1 reveals the message button; any other value keeps
                            // it hidden.
                            if (postmodel.data!!.message_enabled == 1) {
                                binding!!.imgsetting.visibility = View.VISIBLE
                            } else {
                                binding!!.imgsetting.visibility = View.GONE
                            }
                            if (isFollowing == 1) {
                                binding!!.tvfolloUnfollow.text =
                                    resources.getString(R.string.following)
                            } else {
                                binding!!.tvfolloUnfollow.text =
                                    resources.getString(R.string.follow)
                            }

                            // The ambassador badge depends on the string "1", not a number.
                            if (postmodel.data?.is_ambassador == "1") {
                                binding?.ivAmb?.visibility = View.VISIBLE
                            } else {
                                binding?.ivAmb?.visibility = View.GONE
                            }

                            // The order matters. viewPager needs the finished imagesList, and
                            // initMediaPlayer needs the audioUrl assigned above. initMediaPlayer
                            // can throw IOException from setDataSource, which would skip
                            // everything after it through the catch.
                            viewPager()
                            updateUi(postmodel)
                            initMediaPlayer()
                            // proceess upcoming list
                            val upcomingRoomList = arrayListOf<Upcomming>()
                            // Only rooms with a scheduledAt are considered. Their interest titles
                            // are joined with ", " into tags, so interests A, B and C give "A, B,
                            // C" and a single interest gives "A".
                            postmodel.data?.created_rooms?.forEach { upcomming ->
                                if (!upcomming.scheduledAt.isNullOrEmpty()) {
                                    val tagNames = StringBuilder()
                                    upcomming.interests?.forEachIndexed { index, interest ->
                                        if (index == upcomming.interests?.size!! - 1)
                                            tagNames.append(interest?.title)
                                        else
                                            tagNames.append(interest?.title).append(", ")
                                    }
                                    upcomming.tags = tagNames.toString()
                                    upcomming.date = upcomming.scheduledAt
                                    // for future upcoming room
                                    if (isFeatureDate(upcomming.scheduledAt!!)) upcomingRoomList.add(upcomming)
                                }
                            }
                            // The upcoming section is hidden when no room is scheduled after the
                            // current moment.
                            if (upcomingRoomList.isEmpty()) {
                                binding?.llUpcomingRooms?.visibility = View.GONE
                            } else {
                                binding?.llUpcomingRooms?.visibility = View.VISIBLE
                                initRvUpcomingRooms(upcomingRoomList)
                            }
                            // The profile's progress dialog is hidden before userRecordedRoom
                            // shows its own. The recorded rooms and podcasts load only after a
                            // successful profile.
                            Utility.hideProgressDialog(requireActivity())
                            userRecordedRoom()
                        } else {
                            // A non-true status shows the server's message. If the message key is
                            // missing, getString throws and the catch hides the dialog instead.
                            val message = obj.getString("message")
                            Utility.showCustomToast(Toast(context), message, requireActivity(), true)
                            Utility.hideProgressDialog(requireActivity())
                        }
                    } catch (e: Exception) {
                        // Any parse, null or cast failure ends here. The progress dialog is
                        // hidden, and the recorded room and podcast loads are not started.
                        Log.e("getPorfile", e.message.toString())
                        e.printStackTrace()
                        Utility.hideProgressDialog(requireActivity())
                    }
                }
            }

            // The dialog is only touched while the fragment is added; the error is logged in
            // either case.
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                if (isAdded && requireActivity() != null && requireContext() != null) {
                    Utility.hideProgressDialog(requireActivity())
                }
                Log.e("getPorfile error", "" + t.message)
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun updateUi(postmodel: ProfileModel) {
        // The follower and following numbers are shown as plain toString text.
        binding!!.tvFollowers.text = postmodel.data!!.followers.toString()
        binding!!.tvFollowing.text = postmodel.data!!.following.toString()

        // Existing tags are cleared first, so a repeated call does not duplicate them. A null
        // interest title becomes an empty tag.
        binding!!.vContainer.removeAllViews()
        val list = ArrayList<String>()
        for (j in postmodel.data!!.user_interest) {
            val title = j.title ?: ""
            list.add(title)
        }
        // The tag layout must be set before addTags so that the new tags use item_tag_2.
        binding?.vContainer?.tagLayout = R.layout.item_tag_2
        binding?.vContainer?.addTags(list)
    }

    /**
     * Sends the viewer's id as the follower and the viewed user as the target. Only a confirmed
     * status changes isFollowing to 1 and the label to following; any other status shows the
     * server's message.
     */
    private fun makeFollower(followerId: String) {
        Utility.showProgressDialog(requireActivity())
        val call = ApiClient.getClient()!!.create(RetrofitApi::class.java)
            .make_follow(Prefs.getString(SharedPrefClass._id, ""), followerId)
        call!!.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                if (isAdded && requireActivity() != null && requireContext() != null) {
                    Utility.hideProgressDialog(requireActivity())
                    try {
                        val body: ResponseBody = response.body()!!
                        val string = body.string()
                        val obj = JSONObject(string)
                        // The full response string is logged before its status is checked.
                        Log.e("get_followers res", "" + string)
                        if (obj.getString("status") == "true") {
                            isFollowing = 1
                            if (isFollowing == 1) {
                                binding!!.tvfolloUnfollow.text =
                                    resources.getString(R.string.following)
                            } else {
                                binding!!.tvfolloUnfollow.text =
                                    resources.getString(R.string.follow)
                            }
                        } else {
                            Utility.showCustomToast(Toast(context), obj.getString("message"), requireActivity(), true)
                        }
                    } catch (e: Exception) {
                        Log.e("get_followers", e.message.toString())
                        e.printStackTrace()
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                Utility.hideProgressDialog(requireActivity())
                Log.e("getPorfile error", "" + t.message)
            }
        })
    }

    /**
     * Mirrors makeFollower. A confirmed status sets isFollowing to 0 and the label back to follow.
     */
    private fun make_unfollow(unfollowId: String) {
        Utility.showProgressDialog(requireActivity())
        val call = ApiClient.getClient()!!.create(RetrofitApi::class.java)
            .make_unfollow(Prefs.getString(SharedPrefClass._id, ""), unfollowId)
        call!!.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                // The progress dialog is hidden before the isAdded check, so it is hidden whenever
                // a response arrives.
                Utility.hideProgressDialog(requireActivity())
                if (isAdded && requireActivity() != null && requireContext() != null) {
                    try {
                        val body: ResponseBody = response.body()!!
                        val string = body.string()
                        val obj = JSONObject(string)
                        Log.e("get_followers res", "" + string)
                        if (obj.getString("status") == "true") {
                            isFollowing = 0
                            if (isFollowing == 1) {
                                binding!!.tvfolloUnfollow.text =
                                    resources.getString(R.string.following)
                            } else {
                                binding!!.tvfolloUnfollow.text =
                                    resources.getString(R.string.follow)
                            }

                        } else {
                            obj.getString("message")
                        }
                    } catch (e: Exception) {
                        Log.e("get_followers", e.message.toString())
                        e.printStackTrace()
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                Utility.hideProgressDialog(requireActivity())
                Log.e("getPorfile error", "" + t.message)
            }
        })
    }

    @Throws(IOException::class)
    private fun initMediaPlayer() {
        if (!TextUtils.isEmpty(audioUrl)) {
            val circularProgressDrawable = CircularProgressDrawable(requireActivity())
            circularProgressDrawable.strokeWidth = 5f
            circularProgressDrawable.centerRadius = 20f
            circularProgressDrawable.setColorSchemeColors(
                ResourcesCompat.getColor(
                    resources,
                    R.color.white,
                    null
                )
            )
            circularProgressDrawable.start()
            val playView = binding!!.playView
            playView!!.setImageDrawable(circularProgressDrawable)
            // A local player is configured first and stored in the field only at the end of the
            // block.
            val player = MediaPlayer()
            player.reset()
            player.setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build()
            )

            player.setDataSource(audioUrl)
            // Runs when the memo finishes playing. It puts the play icon back.
            player.setOnCompletionListener {
                val playView = binding!!.playView
                playView!!.setImageResource(R.drawable.play_button)
                // Resetting to 0 makes the next playback count from zero. The timer is cancelled
                // here and started again on the next play.
                stopTimer()
                playerSecondsElapsed = 0
            }
            // prepareAsync returns at once, and the spinner keeps showing until the prepared
            // listener replaces it.
            player.prepareAsync()
            player.setOnPreparedListener {
                circularProgressDrawable.stop()
                val playView = binding!!.playView
                playView!!.setImageResource(R.drawable.play_button)
                // The total length is shown before playback, in whole seconds with the remainder
                // dropped. For example, 65400 ms gives 65, shown through formatSeconds(65).
                val recordDuration: Int =
                    (this@OtherUserProfileFragment.player?.duration ?: 0) / 1000
                binding!!.timerView!!.text = Utility.formatSeconds(recordDuration)
                playerSecondsElapsed = 0
            }

            // Until this assignment, isPlaying and startPlaying still see the previous value of
            // the field, which is null on first load.
            this@OtherUserProfileFragment.player = player
        }
    }

    override fun onDestroy() {
        // The timer is stopped before the player is released, so no further ticks query the
        // player.
        stopTimer()
        if (player != null) {
            player?.release()
            player = null
        }
        // messagesRef and valueEventListener are assigned together, so a non-null messagesRef
        // means the lateinit listener is safe to read.
        if (messagesRef != null) {
            messagesRef?.removeEventListener(valueEventListener)
        }
        super.onDestroy()
    }

    /**
     * Builds a full-screen, dimmed report dialog. Back and outside taps cannot dismiss it; only
     * the close icon or a valid submit does.
     */
    private fun showUserFlaggingDialog() {

        val dialog = Dialog(requireActivity(), 5)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        val window = dialog.window
        if (window != null) {
            window.setDimAmount(0.9f)
            window.setBackgroundDrawableResource(R.color.transparent)
            window.setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        }


        val mBinding = DataBindingUtil.inflate<FlagginngUserDialogLayoutBinding>(
            LayoutInflater.from(requireActivity()), R.layout.flagginng_user_dialog_layout, null, false)
        dialog.setContentView(mBinding.root)
        // An empty reason means no row has been chosen yet. The row and submit lambdas all share
        // this variable.
        var reason = ""

        // Each of the four rows acts like one button of a radio group. It checks its own radio,
        // clears the other three and stores its reason text.
        mBinding.linearLayout8.setOnClickListener {
            mBinding.radioINTRO.isChecked = true
            reason = getString(R.string.intolerance_harrassment)
            mBinding.radioINAP.isChecked = false
            mBinding.radioOther.isChecked = false
            mBinding.radioProsti.isChecked = false
        }

        mBinding.linearLayout9.setOnClickListener {
            mBinding.radioINAP.isChecked = true
            reason = getString(R.string.inappropriate_content)
            mBinding.radioINTRO.isChecked = false
            mBinding.radioOther.isChecked = false
            mBinding.radioProsti.isChecked = false
        }

        mBinding.linearLayout13.setOnClickListener {
            mBinding.radioProsti.isChecked = true
            reason = getString(R.string.solicitation)
            mBinding.radioINTRO.isChecked = false
            mBinding.radioOther.isChecked = false
            mBinding.radioINAP.isChecked = false
        }

        mBinding.linearLayout14.setOnClickListener {
            mBinding.radioOther.isChecked = true
            reason = getString(R.string.other)
            mBinding.radioINTRO.isChecked = false
            mBinding.radioProsti.isChecked = false
            mBinding.radioINAP.isChecked = false
        }

        // A reason is checked first, then a description that is not just blank space. The
        // description is sent untrimmed.
        mBinding.btnSubmit.setOnClickListener {
            if (TextUtils.isEmpty(reason)) {
                Utility.showCustomToast(
                    Toast(requireActivity()),
                    "Please select valid reason.",
                    requireActivity(),
                    true
                )
            } else {
                if (mBinding.etOtherReason.text.trim().isEmpty()) {
                    Utility.showCustomToast(
                        Toast(requireActivity()),
                        "Please provide description.",
                        requireActivity(),
                        true
                    )
                } else {
                    // The dialog closes before the request starts, and the progress dialog takes
                    // over from here.
                    dialog.dismiss()
                    flagUser(otherUserId, reason, mBinding.etOtherReason.text.toString())
                }
            }
        }

        mBinding.imageView4.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Reports the user with the viewer's id, the chosen reason and the description. A true status
     * shows a thank-you dialog; any other status, including a missing body, shows the server
     * message or an empty toast.
     */
    private fun flagUser(flaggedUserId: String, reason: String, description: String) {
        Utility.showProgressDialog(requireActivity())
        val call = ApiClient.getClient()
            ?.create(RetrofitApi::class.java)
            ?.flagUser(
            Prefs.getString(SharedPrefClass._id, ""), flaggedUserId, reason, description
        )
        call!!.enqueue(object : Callback<FlagResponse> {
            @SuppressLint("SetTextI18n")
            override fun onResponse(
                call: Call<FlagResponse>,
                response: Response<FlagResponse>
            ) {
                // A detached fragment returns early, before requireActivity could throw.
                if (!isAdded) return
                Utility.hideProgressDialog(requireActivity())
                val flagResponse = response.body()
                if (flagResponse?.status == true) {
                    val blackScreenDialog = BlackScreenDialog(
                        requireActivity(),
                        getString(R.string.thank_you),
                        getString(R.string.flag_success_msg)
                    )
                    blackScreenDialog.show()
                } else {
                    Utility.showCustomToast(
                        Toast(requireActivity()),
                        flagResponse?.message ?: "",
                        requireActivity(),
                        true
                    )
                }
            }

            override fun onFailure(call: Call<FlagResponse>, t: Throwable) {
                // Network failures only hide the progress dialog and log the error; no message is
                // shown to the user.
                Utility.hideProgressDialog(requireActivity())
                Log.e("flagRoomError", "" + t.message)
            }
        })
    }

    private fun initRvUpcomingRooms(upcomingRooms: MutableList<Upcomming>) {
        // The list is reordered in place by the Utility helper before the adapter receives it.
        Utility.shorListUpcomingDescendingOrderByDate(upcomingRooms)
        val layoutManager = WrapContentLinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        binding?.rvUpcomingRooms?.layoutManager = layoutManager
        binding?.rvUpcomingRooms?.adapter = UpComingRoomsAdapter(
            requireActivity(), upcomingRooms)
    }

    /**
     * Second step of the load chain. When the fragment is still added, both a response and a
     * failure go on to getUserPodcast, so podcasts load even if recorded rooms do not.
     */
    private fun userRecordedRoom() {
        Utility.showProgressDialog(requireActivity())
        val call = ApiClient.getClient()?.create(RetrofitApi::class.java)
            ?.userRecordedRoom(otherUserId)
        call?.enqueue(object : Callback<UserRecordRoomResponse> {
            override fun onResponse(
                call: Call<UserRecordRoomResponse>,
                response: Response<UserRecordRoomResponse>
            ) {
                if (isAdded && requireActivity() != null && requireContext() != null) {
                    Utility.hideProgressDialog(requireActivity())
                    val res = response.body()
                    if (res?.status == true) {
                        // An empty list hides the section. Otherwise the list is shown, and the
                        // chat count listener is attached after the adapter is set, because the
                        // listener casts that adapter.
                        if (res.data != null && res.data.isEmpty()) {
                            binding?.llRecordedRooms?.visibility = View.GONE
                        } else {
                            binding?.llRecordedRooms?.visibility = View.VISIBLE
                            recordedRoomRecyclerView(res.data)
                            getRecordedRoomChatCount()
                        }
                    } else {
                        Utility.showCustomToast(
                            Toast(requireActivity()),
                            res?.message ?: "",
                            requireActivity(),
                            true
                        )
                    }
                    // Runs after both a true and a false status, so the chain always continues to
                    // podcasts.
                    getUserPodcast()
                }
            }

            override fun onFailure(call: Call<UserRecordRoomResponse>, t: Throwable) {
                Log.e("UserRecordRoomFragment", "userRecordedRoom = ${t.message}")
                if (isAdded) {
                    Utility.hideProgressDialog(requireActivity())
                    getUserPodcast()
                }
            }
        })
    }

    /**
     * Last step of the chain. Episodes with isDeleted other than 0 are dropped; for example, three
     * episodes with one flagged 1 show two rows.
     */
    private fun getUserPodcast() {
        val userId = otherUserId
        Utility.showProgressDialog(requireActivity())
        val call = ApiClient.getClient()?.create(RetrofitApi::class.java)
            ?.userPodcast(userId)
        call?.enqueue(object : Callback<UserPodCastDetailResponse> {
            override fun onResponse(
                call: Call<UserPodCastDetailResponse>,
                response: Response<UserPodCastDetailResponse>
            ) {
                if (isAdded && requireActivity() != null && requireContext() != null) {
                    Utility.hideProgressDialog(requireActivity())
                    val res = response.body()
                    if (res?.status == true) {
                        // An empty list hides the podcast section. Otherwise the section is shown
                        // and the filtered list is passed on.
                        if (res.podCastData != null && res.podCastData.isEmpty()) {
                            binding?.llPodcast?.visibility = View.GONE
                        } else {
                            binding?.llPodcast?.visibility = View.VISIBLE
                            val result = res.podCastData?.filter{
                                it.isDeleted == 0
                            }
                            initRvPodcast(result)
                        }
                    } else {
                        Utility.showCustomToast(
                            Toast(requireActivity()),
                            res?.message ?: "",
                            requireActivity(),
                            true
                        )
                    }
                }
            }

            override fun onFailure(call: Call<UserPodCastDetailResponse>, t: Throwable) {
                Log.e("UserPodcastListFragment", "userPodcast = ${t.message}")
                if (isAdded) Utility.hideProgressDialog(requireActivity())
            }
        })
    }

    private fun recordedRoomRecyclerView(recordedRoomList: MutableList<UserRecordRoom>) {
        // The list is reordered in place by the Utility helper. Nested scrolling is turned off so
        // the list scrolls with its parent view.
        Utility.shorListUserRecordRoomDescendingOrderByDate(recordedRoomList)
        val linearLayoutManager = WrapContentLinearLayoutManager (requireActivity(), LinearLayoutManager.VERTICAL, false)
        binding?.recordedRoomRecyclerView?.layoutManager = linearLayoutManager
        binding?.recordedRoomRecyclerView?.isNestedScrollingEnabled = false
        binding?.recordedRoomRecyclerView?.adapter = UserRecordedRoomAdapter(
            requireActivity(),
            recordedRoomList,
            object : UserRecordedRoomAdapter.ItemClickListener {
                override fun onItemClick(view: View, position: Int) {
                    // The tapped row is read back from the adapter, copied field by field into a
                    // RecordRoom and handed to MainActivity. This cast requires the fragment to be
                    // hosted by MainActivity.
                    val adapter = binding?.recordedRoomRecyclerView?.adapter as UserRecordedRoomAdapter
                    val item = adapter.getItem(position)
                    val room = RecordRoom(
                        item?._id,
                        item?.name,
                        item?.userId,
                        item?.creatorsName,
                        item?.desc,
                        item?.imageUrl,
                        item?.interests,
                        item?.recordingsData,
                        item?.createdAt,
                        item?.speakerData,
                        item?.chatCount,
                        item?.userReactions,
                        item?.isLike
                    )
                    (requireActivity() as MainActivity).goToRecordRoomPlay(room)
                }
            }
        )
    }

    /**
     * Parses a UTC timestamp of the form year-month-dayThours:minutes:seconds.millisZ and returns
     * true only when it is strictly later than now. A string that does not match throws
     * ParseException to the caller.
     */
    fun isFeatureDate (dataDate: String): Boolean {
        val sdf = SimpleDateFormat ("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        sdf.timeZone = java.util.TimeZone.getTimeZone("UTC")
        val date = sdf.parse(dataDate)
        val currentDateTime = Date()  // Get current date & time
        return date?.after(currentDateTime) ?: false
    }

    /**
     * A tap opens the episode screen with the viewed user's id and the name currently shown in
     * tvName.
     */
    private fun initRvPodcast(podCastList: List<PodCastData>?) {
        val linearLayoutManager = WrapContentLinearLayoutManager (requireActivity(), LinearLayoutManager.VERTICAL, false)
        binding?.rcvPodcast?.layoutManager = linearLayoutManager
        binding?.rcvPodcast?.isNestedScrollingEnabled = false
        binding?.rcvPodcast?.adapter = OtherUserPodCastAdaptor(
            requireActivity(),
            podCastList,
            object : OtherUserPodCastAdaptor.PodCastItemListener {
                override fun onPodCastClick(podCast: PodCastData?) {
                    (requireActivity() as MainActivity).goToOtherUserPodcastEpisodeFragment(
                        otherUserId, binding?.tvName?.text.toString(), podCast
                    )
                }
            }
        )
    }

    /**
     * Listens to the whole recorded_room node for as long as the fragment lives. On each change,
     * every child whose key equals a room's _id sets that room's chatCount to the child's number
     * of children. For example, a matching child with four entries gives 4. The adapter is then
     * refreshed.
     */
    private fun getRecordedRoomChatCount() {
        messagesRef = FirebaseDatabase.getInstance().reference.child("recorded_room")
        valueEventListener = object: ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                val adapter = binding?.recordedRoomRecyclerView?.adapter as UserRecordedRoomAdapter
                for (value in snapshot.children) {
                    for (room in adapter.getRecordRoomList()) {
                        if (value.key != null && value.key == room?._id && room != null) {
                            room.chatCount = value.childrenCount.toInt()
                        }
                    }
                }
                adapter.refreshRecordRoomList()
            }

            override fun onCancelled(error: DatabaseError) {

            }
        }

        // The listener stays attached until onDestroy removes it.
        messagesRef?.addValueEventListener(valueEventListener)
    }

    /**
     * Closes this profile by asking MainActivity to show another fragment, so the fragment must be
     * hosted by MainActivity.
     */
    fun onBackPress() {
        val activity = requireActivity() as MainActivity
        // Coming from search returns to search, from the search user list to that list. Anything
        // else, including a missing argument read as COMING_FROM_HOME, goes home.
        when (arguments?.getInt("comingFrom", MainActivity.COMING_FROM_HOME)) {
            MainActivity.COMING_FROM_SEARCH -> {
                activity.goToSearchFragment()
            }
            MainActivity.COMING_FROM_SEARCH_LIST -> {
                activity.goToSearchUserListFragment()
            }
            else -> {
                activity.goToHomeFragment()
            }
        }
    }
}
