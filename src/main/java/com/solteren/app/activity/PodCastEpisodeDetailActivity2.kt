/*
 * Plays a podcast episode inside the main screen's bottom sheet and runs a live chat for that
 * episode stored in Firebase Realtime Database. Construction does all setup at once: it reads the
 * episode and author details from the passed Intent, prepares a MediaPlayer asynchronously, wires
 * the buttons on the data-bound layout and starts a Firebase-backed message list. Playback moves
 * through play, pause and a 100 ms handler loop that refreshes the labels and seek bar, and play,
 * pause and teardown each report the listening position to the backend. Chat messages, block
 * records and a push notification to the episode author are all written from this class. After
 * finish, the player is released, both Firebase listeners are detached and the activity's
 * reference to this object is cleared.
 */
package com.solteren.app.activity

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Handler
import android.text.Editable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.app.curiosapp.retrofit.ApiClient
import com.app.curiosapp.retrofit.RetrofitApi
import com.bumptech.glide.Glide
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
import com.solteren.app.adaptor.PodcastMessageAdapter
import com.solteren.app.component.TagView
import com.solteren.app.databinding.ActivityPodCastEpisodeDetail2Binding
import com.solteren.app.databinding.FlagginngEpisodeDialogLayoutBinding
import com.solteren.app.dialog.BlackScreenDialog
import com.solteren.app.dialog.DialogAlert2Button
import com.solteren.app.models.ChatsItem
import com.solteren.app.models.FilesItem
import com.solteren.app.models.FlagResponse
import com.solteren.app.models.InterestsItem
import com.solteren.app.models.PodCastData
import com.solteren.app.models.PodcastBlockUser
import com.solteren.app.models.PodcastMessage
import com.solteren.app.utility.DeepLink
import com.solteren.app.utility.MixpanelAnalytic
import com.solteren.app.utility.SharedPrefClass
import com.solteren.app.utility.Utility
import com.solteren.app.utility.WrapContentLinearLayoutManager

import java.io.IOException
import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * A plain object, not an Android Activity, bound to a MainActivity, the Intent carrying the
 * episode extras and an already inflated binding. It serves as the listener for its own seek bar
 * and MediaPlayer.
 */
class PodCastEpisodeDetailActivity2(val activity: MainActivity, val intent: Intent?, val binding: ActivityPodCastEpisodeDetail2Binding) : SeekBar.OnSeekBarChangeListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {

    /**
     * Bound to the main looper in onCreate. It schedules mUpdateTimeTask, which is removed before
     * it is reposted in most paths so that a single refresh loop runs.
     */
    private lateinit var mHandler: Handler
    private lateinit var mUpdateTimeTask: Runnable
    /**
     * Null until initMedeaPlayer runs and null again after onDestroy releases it, which is why
     * most uses go through safe calls.
     */
    private var mp: MediaPlayer? = null
    private var episode: FilesItem? = null
    /**
     * Retrofit instance for the push endpoint, built lazily on the first chat message and reused
     * afterwards.
     */
    private var retrofit: Retrofit? = null
    private lateinit var messagesRef: DatabaseReference
    private lateinit var podcastMessageAdapter: PodcastMessageAdapter
    /**
     * Starts at -1, but loadExtraData overwrites it with the "AuthorVoiceId" extra, which becomes
     * 0 when the extra is missing or the Intent is null.
     */
    private var podcastAuthorVoiceId = -1
    private var podcastAuthorDevcieToken = ""
    private lateinit var blockUserRef: DatabaseReference
    private lateinit var valueEventListener: ValueEventListener
    private lateinit var childEventListener: ChildEventListener
    /**
     * Set once by blockUserChatUI when a block record names the current user. chatCountUpdate
     * reads it to keep the counter hidden.
     */
    private var isCurrentUserBlock = false
    /**
     * True when the stored profile visibility preference is the string "false". It hides the chat
     * button and counter and suppresses the "openChat" request.
     */
    private var isPrivatProfile = false
    /**
     * Snapshot of the user's preference values taken in loadExtraData, used as the sender on every
     * chat and block message.
     */
    private var currentUser: CurrentUserDetails? = null

    /**
     * Matches the platform broadcast sent when audio is about to become noisy, for example when
     * headphones are unplugged. play registers the receiver with this filter.
     */
    private val audioJackFilter = IntentFilter("android.media.AUDIO_BECOMING_NOISY")
    private val myNoisyAudioStreamReceiver = BecomingNoisyReceiver()

    /**
     * Both steps run during construction, so a new instance immediately starts preparing audio and
     * listening to chat. onResume must come after onCreate because it starts the adapter that
     * initPodcastMessageView creates.
     */
    init {
        onCreate()
        onResume()
    }

    /**
     * The episode must be read first because the player, the views and the chat setup all use it,
     * and the chat paths are built from its id. The user is marked as playing a podcast here, and
     * onDestroy clears that flag.
     */
    fun onCreate() {
        mHandler = Handler(activity.mainLooper)
        episode = intent?.getParcelableExtra("episode")
        Utility.setUserPlayingPodcast(true)
        loadExtraData()

        // An episode without an audio URL passes an empty path on to setDataSource.
        initMedeaPlayer(episode?.audioUrl ?: "")
        iniView()
        initPodcastMessageView()
        MixpanelAnalytic.getInstance(activity).trackEvent("user play podcast")
    }

    /**
     * Reads the author's voice id and device token once, so later chat and notification code can
     * use fields instead of the Intent. The chat panel opens immediately only when the Intent asks
     * for it and the profile is visible.
     */
    private fun loadExtraData() {
        currentUser = CurrentUserDetails()
        isPrivatProfile = Prefs.getString(SharedPrefClass.is_profile_visible, "true") == "false"
        podcastAuthorVoiceId = intent?.getIntExtra("AuthorVoiceId", 0) ?: 0
        podcastAuthorDevcieToken = intent?.getStringExtra("AuthorDeviceToken") ?: ""

        if (!isPrivatProfile) {
            val isChatOpen = intent?.getBooleanExtra("openChat", false) == true
            if (isChatOpen)
                updateChatUi(true)
        }
    }

    /**
     * Wires both copies of the controls, the expanded player and the collapsed short info bar.
     * They show the same state, so play icons and title labels are updated in pairs.
     */
    private fun iniView() {
        binding.ivPlay.setOnClickListener {
            // Both play icons carry the same toggle. It decides from the player's live state, not
            // from the icon currently shown.
            if (mp?.isPlaying == true) pause() else play()
        }
        binding.ivPlayInfo.setOnClickListener {
            if (mp?.isPlaying == true) pause() else play()
        }
        binding.tvEpisodesName.text = episode?.name
        binding.tvEpisodesNameInfo.text = episode?.name
        binding.tvDescription.text = episode?.podcastEpisodeDesc
        binding.tvDescription.movementMethod = LinkMovementMethod.getInstance()
        // The two images load the same episode artwork but use different placeholder and error
        // drawables.
        Glide.with(activity).load(episode?.podcastEpisodeImage).placeholder(R.drawable.mon_icon_two_2).error(R.drawable.mon_icon_two_2).into(binding.ivProfile)
        Glide.with(activity).load(episode?.podcastEpisodeImage).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(binding.podcastImage)

        val userName = intent?.getStringExtra("authorName")
        // Puts the underlined author name in both headers. With no name, the labels keep their
        // layout text.
        if (!userName.isNullOrEmpty()) {
            val content: SpannableString = SpannableString(userName)
            content.setSpan(UnderlineSpan(), 0, content.length, 0)
            binding.tvUserName.text = content
            binding.tvUserNameInfo.text = content
        }

        initInterestTags(intent?.getParcelableArrayListExtra("interests"))

        binding.tvUserName.setOnClickListener {
            val authorUserID = intent?.getStringExtra("AuthorUserId")
            // Opens the author's profile only when the author differs from the signed-in user,
            // compared by the stored user id.
            if (authorUserID != null && authorUserID != Prefs.getString(SharedPrefClass._id, ""))
                activity.goToOtherUserProfileFragment(intent?.getStringExtra("AuthorUserId"))
        }

        binding.ivRep.setOnClickListener {
            playFromBeginning()
        }

        binding.tvID.text = intent?.getStringExtra("podCastName")

        // A liked episode shows a filled heart with no click handler, so a reaction can be sent
        // only while the episode is unliked. sendPodCastReaction also removes the handler after a
        // successful reaction.
        if (episode?.isLike == true) {
            binding.ivLikes.setImageDrawable(AppCompatResources.getDrawable(activity, R.drawable.hart_fill))
            binding.ivLikes.setOnClickListener(null)
        } else {
            binding.ivLikes.setImageDrawable(AppCompatResources.getDrawable(activity, R.drawable.hart_strock))
            binding.ivLikes.setOnClickListener {
                sendPodCastReaction()
            }
        }

        // Collapsing the sheet also closes the chat panel through loadCollapsedUI. Tapping the
        // short info bar reverses this.
        binding.imgSearch.setOnClickListener {
            activity.collapsedPodcastBottomSheet()
            loadCollapsedUI()
        }

        binding.clPodcastShortInfo.setOnClickListener {
            activity.expandChatPodcastBottomSheet()
            loadExpandUI()
        }

        binding.closPodcast.setOnClickListener {
            finish()
        }

        binding.tvLikeCount.text = episode?.userReactions?.size.toString()

        binding.imgMessage.setOnClickListener {
            val deepLink = DeepLink.deepLink(DeepLink.makePodcastEpisodePayloadUrl((episode?.id ?: "")))
            Utility.shareApp(activity, deepLink)
        }

        binding.btnGoLive.setOnClickListener {
            // The room title combines author and episode, as Re:<author> "<episode>". The room
            // starts with the episode description and the same interest list, which is read
            // through this.intent because the local val shadows the field.
            val roomTitle = "Re:${intent?.getStringExtra("authorName")} \"${episode?.name}\""
            val intent = Intent(activity, StartRoomActivity::class.java)
            intent.putExtra(PODCAST_ROOM_START, PODCAST_ROOM_START)
            intent.putExtra("from", "start")
            intent.putExtra(PODCAST_ROOM_DESCRIPTION, episode?.podcastEpisodeDesc)
            intent.putExtra(PODCAST_ROOM_TITLE, roomTitle)
            intent.putParcelableArrayListExtra(PODCAST_ROOM_INTERESTS, this.intent?.getParcelableArrayListExtra("interests"))
            activity.startActivity(intent)
        }

        binding.btnSendMessage.setOnClickListener {
            // DM with podcast author
            if (Utility.isUserChatMessageEnable(activity)) {
                // The local intent shadows the field, so every author extra is read through
                // this.intent. Conversation and block details come from an existing chat when one
                // was passed; otherwise an empty conversation id with isBlocked 0 is sent.
                val intent = Intent(activity, ChatActivity::class.java)
                intent.putExtra("senderUserID", this.intent?.getStringExtra("AuthorUserId"))
                intent.putExtra("senderID", this.intent?.getIntExtra("AuthorVoiceId", 0))
                intent.putExtra("senderName", this.intent?.getStringExtra("authorName"))
                intent.putExtra("senderDeviceToken", this.intent?.getStringExtra("AuthorDeviceToken"))
                intent.putExtra("senderImage", this.intent?.getStringExtra("AuthorProfileImage"))

                if (this.intent?.hasExtra("AuthorChat") == true) {
                    val chat = this.intent?.getParcelableExtra<ChatsItem>("AuthorChat")
                    intent.putExtra("conversationId", chat?.conversationId)
                    intent.putExtra("blocked_by_id", chat?.blockedById)
                    intent.putExtra("isBlocked", chat?.isBlocked)
                } else {
                    intent.putExtra("conversationId", "")
                    intent.putExtra("blocked_by_id", "")
                    intent.putExtra("isBlocked", 0)
                }
                intent.putExtra("type", true)
                activity.startActivity(intent)
            }
        }

        binding.ivFlagEpisode.setOnClickListener {
            showEpisodeFlaggingDialog()
        }

        // Tracks the comment event before opening the chat panel.
        binding.btnChat.setOnClickListener {
            MixpanelAnalytic.getInstance(activity).trackEvent("episode comment")
            updateChatUi(true)
        }

        binding.btnChatClosed.setOnClickListener {
            updateChatUi(false)
        }

        //check pocast hosted by current user
        val hostedByUserID = intent?.getStringExtra("AuthorUserId")
        // Authors cannot message or flag their own episode, so both buttons are hidden when the
        // author id equals the stored user id.
        if (hostedByUserID != null && hostedByUserID == Prefs.getString(SharedPrefClass._id, "")) {
            binding.btnSendMessage.visibility = View.GONE
            binding.ivFlagEpisode.visibility = View.GONE
        } else {
            binding.btnSendMessage.visibility = View.VISIBLE
            binding.ivFlagEpisode.visibility = View.VISIBLE
        }

        // Posted so the scroll runs after layout, when the container knows its full height.
        binding.container.post {
            binding.container.fullScroll(View.FOCUS_DOWN.toInt())
        }
    }

    /**
     * Puts the UI in a loading state, with spinners shown and play and repeat hidden, until
     * onPrepared reverses it. If setDataSource or prepareAsync throws, the exception is only
     * printed and the loading state stays, because onPrepared is never called.
     */
    private fun initMedeaPlayer(podCastPath: String) {
        binding.progress.visibility = View.VISIBLE
        binding.progress.show()
        binding.progressInfo.visibility = View.VISIBLE
        binding.progressInfo.show()
        binding.ivPlay.visibility = View.GONE
        binding.ivPlayInfo.visibility = View.GONE
        binding.ivRep.visibility = View.GONE

        mp = MediaPlayer()
        binding.songProgressBar.setOnSeekBarChangeListener(this)
        mp?.setOnCompletionListener(this)
        mp?.setOnPreparedListener(this)
        mp?.setAudioAttributes(
            AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build()
        )

        // Each run updates both time labels and the 0–100 seek bar, then reposts itself 100 ms
        // later, so the loop continues until removeCallbacks is called. Durations fall back to 0
        // when the player is null.
        mUpdateTimeTask = Runnable {
            val totalDuration: Long? = mp?.duration?.toLong()
            val currentDuration: Long? = mp?.currentPosition?.toLong()

            binding.songTotalDurationLabel.text = milliSecondsToTimer(totalDuration ?: 0)
            binding.songCurrentDurationLabel.text = milliSecondsToTimer(currentDuration ?: 0)

            val progress = getProgressPercentage(currentDuration ?: 0, totalDuration ?: 0)
            binding.songProgressBar.setProgress(progress)
            mHandler.postDelayed(mUpdateTimeTask, 100)
        }

        try {
            mp?.apply {
                // reset returns the new player to the idle state that setDataSource requires.
                // prepareAsync returns at once, and the result arrives in onPrepared.
                reset()
                setDataSource(podCastPath)
                prepareAsync()
            }
            binding.songProgressBar.progress = 0
            // The seek bar works in percent, matching getProgressPercentage and progressToTimer.
            binding.songProgressBar.max = 100
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Formats as [h:]m:ss, adding hours only when non-zero and leaving minutes unpadded. Example:
     * 3,725,000 ms gives hours 1, minutes 125,000 / 60,000 = 2 and seconds 5, so "1:2:05"; 65,000
     * ms gives "1:05".
     */
    private fun milliSecondsToTimer(milliSeconds: Long): String {
        var finalTimerString = ""
        var secondsString = ""

        val hours = (milliSeconds / (1000 * 60 * 60)).toInt()
        val minutes = (milliSeconds % (1000 * 60 * 60)).toInt() / (1000 * 60)
        val seconds = (milliSeconds % (1000 * 60 * 60) % (1000 * 60) / 1000).toInt()
        // Add hours if there
        if (hours > 0) {
            finalTimerString = "$hours:"
        }

        // Prepending 0 to seconds if it is one digit
        secondsString = if (seconds < 10) {
            "0$seconds"
        } else {
            "" + seconds
        }
        finalTimerString = "$finalTimerString$minutes:$secondsString"
        return finalTimerString
    }

    /**
     * Both values are truncated to whole seconds before dividing. Example: 90,500 ms of 180,000 ms
     * gives 90 / 180 * 100 = 50. When both truncate to 0, 0.0 / 0 is NaN, which toInt turns into
     * 0.
     */
    private fun getProgressPercentage(currentDuration: Long, totalDuration: Long): Int {
        var percentage = 0.0
        val currentSeconds = (currentDuration / 1000).toInt().toLong()
        val totalSeconds = (totalDuration / 1000).toInt().toLong()
        // calculating percentage
        percentage = currentSeconds.toDouble() / totalSeconds * 100

        // return percentage
        return percentage.toInt()
    }

    /**
     * Inverse of getProgressPercentage, returning milliseconds in whole-second steps. Example:
     * progress 25 of 181,500 ms uses 181 s, and 0.25 * 181 = 45.25 truncates to 45, so the result
     * is 45,000 ms.
     */
    private fun progressToTimer(progress: Int, totalDuration: Int): Int {
        var currentDuration = 0
        val totalDurationNew = totalDuration / 1000
        currentDuration = (progress.toDouble() / 100 * totalDurationNew).toInt()
        return currentDuration * 1000
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}
    /**
     * Stops the refresh loop during a drag so it does not overwrite the thumb position.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        mHandler.removeCallbacks(mUpdateTimeTask)
    }

    /**
     * Seeks to the position where the thumb was dropped and restarts the loop; removing pending
     * runs first keeps a single loop. mp!! requires the player to exist when a drag ends.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        mHandler.removeCallbacks(mUpdateTimeTask)

        val totalDuration = mp!!.duration
        val currentPosition: Int = progressToTimer(seekBar?.progress ?: 0, totalDuration)

        // forward or backward to certain seconds
        mp?.seekTo(currentPosition)

        // update timer progress again
        updateProgressBar()
    }

    /**
     * Unregistering is wrapped because the receiver may already be unregistered, and Android
     * throws IllegalArgumentException for an unknown receiver. The icons return to play, so the
     * next tap restarts through play.
     */
    override fun onCompletion(mp: MediaPlayer?) {
        try {
            activity.unregisterReceiver(myNoisyAudioStreamReceiver)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        binding.ivPlay.setImageDrawable(AppCompatResources.getDrawable(activity, R.drawable.play_button))
        binding.ivPlayInfo.setImageDrawable(AppCompatResources.getDrawable(activity, R.drawable.play_button))
    }

    /**
     * Schedules one refresh, after which the loop keeps itself going.
     */
    private fun updateProgressBar() {
        mHandler.postDelayed(mUpdateTimeTask, 100)
    }

    /**
     * Turns the interests into their titles, with a null item or title becoming an empty tag. Each
     * tag view is styled as the TagView adds it.
     */
    private fun initInterestTags(userIntrestList: List<InterestsItem?>?) {
        val taglist: MutableList<String> = ArrayList()
        userIntrestList?.forEach { intrestList -> taglist.add(intrestList?.title ?: "") }

        binding.vContainer.setTagViewLoadListener(object : TagView.TagViewLoadListener {
            override fun onTagAddListener(view: View, postion: Int?) {
                // Each tag view must be a LinearLayout whose first child is the TextView;
                // otherwise these casts throw.
                val linearLayout = view as LinearLayout
                val textView = linearLayout.getChildAt(0) as TextView
                textView.background = ResourcesCompat.getDrawable(activity.resources, R.drawable.button_bg_2, null)
                textView.setTextColor(ResourcesCompat.getColor(activity.resources, R.color.black, null))
                textView.textSize = 14f
                textView.setPadding(
                    activity.resources.getDimensionPixelSize(R.dimen._12sdp),
                    activity.resources.getDimensionPixelSize(R.dimen._3sdp), activity.resources.getDimensionPixelSize(R.dimen._12sdp), activity.resources.getDimensionPixelSize(R.dimen._3sdp)
                )
            }

            override fun onTagLoadComplete() {}
        })

        binding.vContainer.addTags(taglist)
    }

    /**
     * Saves the current position in whole seconds before the release, since the position can no
     * longer be read afterwards. The noisy receiver is unregistered only while playing, because
     * play registers it and pause and completion unregister it. The lateinit Firebase refs and
     * listeners must already be set, which initPodcastMessageView does unconditionally.
     */
    fun onDestroy() {
        if (mp != null) {
            savePodCastTime(mp!!.currentPosition.toLong() / 1000)
            if (mp!!.isPlaying) {
                activity.unregisterReceiver(myNoisyAudioStreamReceiver)
            }

        }
        mHandler.removeCallbacks(mUpdateTimeTask)
        mp?.release()
        mp = null
        activity.podCastEpisodeDetailActivity2 = null
        binding.songTotalDurationLabel.text = "00:00"
        binding.songCurrentDurationLabel.text = "00:00"
        Utility.setUserPlayingPodcast(false)
        messagesRef.removeEventListener(valueEventListener)
        blockUserRef.removeEventListener(childEventListener)
    }

    /**
     * Rewinds without changing the play state: a paused player stays paused, but the refresh loop
     * restarts.
     */
    private fun playFromBeginning() {
        mHandler.removeCallbacks(mUpdateTimeTask)
        mp?.seekTo(0)
        updateProgressBar()
    }

    /**
     * Registers the noisy receiver on each start; pause, completion and onDestroy are the matching
     * unregisters.
     */
    private fun play() {
        MixpanelAnalytic.getInstance(activity).trackEvent("episode play")
        mp?.start()
        updateProgressBar()
        activity.registerReceiver(myNoisyAudioStreamReceiver, audioJackFilter)

        binding.ivPlay.setImageDrawable(AppCompatResources.getDrawable(activity, R.drawable.pause))
        binding.ivPlayInfo.setImageDrawable(AppCompatResources.getDrawable(activity, R.drawable.pause))

        // Reports the position where playback started, in whole seconds; for example, 90,500 ms
        // reports 90.
        mp?.let { savePodCastTime(it.currentPosition.toLong() / 1000) }
    }

    /**
     * Mirrors play: it stops the loop, unregisters the receiver and reports the position reached.
     */
    private fun pause() {
        mp?.pause()
        mHandler.removeCallbacks(mUpdateTimeTask)
        activity.unregisterReceiver(myNoisyAudioStreamReceiver)

        binding.ivPlay.setImageDrawable(AppCompatResources.getDrawable(activity, R.drawable.play_button))
        binding.ivPlayInfo.setImageDrawable(AppCompatResources.getDrawable(activity, R.drawable.play_button))

        mp?.let { savePodCastTime(it.currentPosition.toLong() / 1000) }
    }

    /**
     * Sends a "heart" reaction for the user, podcast and episode, with a progress dialog shown
     * until the call returns. No request is made when the client or API cannot be created.
     */
    private fun sendPodCastReaction() {
        Utility.showProgressDialog(activity)
        val call: Call<ResponseBody>?
        val clien = ApiClient.getClient()
        val api = clien?.create(RetrofitApi::class.java)
        if (clien != null && api != null) {
            call = api.sendPodCastReaction(Prefs.getString(SharedPrefClass._id, ""), intent?.getStringExtra("podCastId"), episode?.id, "heart")
        } else
            call = null

        call?.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                Utility.hideProgressDialog(activity)
                try {
                    // A missing or non-JSON body makes JSONObject throw, which lands in the catch.
                    // Success requires the string "true" in status, and then data.reaction_count
                    // replaces the shown count.
                    val jsonObject = JSONObject(response.body()?.string() ?: "")
                    if (jsonObject.getString("status") == "true") {
                        val like_count = jsonObject.getJSONObject("data").getInt("reaction_count")
                        binding.ivLikes.setImageDrawable(AppCompatResources.getDrawable(activity, R.drawable.hart_fill))
                        binding.ivLikes.setOnClickListener(null)
                        binding.tvLikeCount.text = like_count.toString()
                    }
                } catch (e: Exception) {
                    Log.e("EPISODE", e.message.toString())
                    Utility.hideProgressDialog(activity)
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                Utility.hideProgressDialog(activity)
            }
        })
    }

    /**
     * Sends the listening position in seconds without waiting on the result; a successful response
     * is ignored.
     */
    private fun savePodCastTime(playSecond: Long) {
        val call: Call<ResponseBody>?

        val clien = ApiClient.getClient()
        val api = clien?.create(RetrofitApi::class.java)
        if (clien != null && api != null) {
            call = api.savePodCastTime(Prefs.getString(SharedPrefClass._id, ""), episode?.id, playSecond.toString())
        } else
            call = null

        call?.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {}
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable?) {
                Utility.hideProgressDialog(activity)
            }
        })
    }

    /**
     * Ends the loading state that initMedeaPlayer set. Playback does not begin here; it starts
     * when the user taps play.
     */
    override fun onPrepared(mp: MediaPlayer?) {
        binding.ivPlay.setImageDrawable(AppCompatResources.getDrawable(activity, R.drawable.play_button))
        binding.ivPlayInfo.setImageDrawable(AppCompatResources.getDrawable(activity, R.drawable.play_button))
        binding.progress.hide()
        binding.progress.visibility = View.GONE
        binding.progressInfo.hide()
        binding.progressInfo.visibility = View.GONE
        binding.ivPlay.visibility = View.VISIBLE
        binding.ivPlayInfo.visibility = View.VISIBLE
        binding.ivRep.visibility = View.VISIBLE
        binding.songTotalDurationLabel.text = milliSecondsToTimer(mp?.duration?.toLong() ?: 0)
    }

    /**
     * Builds a full-screen, non-cancelable dialog over a dimmed window. The four rows act as one
     * radio group: each click checks its own button, unchecks the other three and stores the
     * matching reason text.
     */
    private fun showEpisodeFlaggingDialog() {
        val dialog = Dialog(activity, 5)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        val window = dialog.window
        if (window != null) {
            window.setDimAmount(0.9f)
            window.setBackgroundDrawableResource(R.color.transparent)
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT)
        }
        val dialogBinding = DataBindingUtil.inflate<FlagginngEpisodeDialogLayoutBinding>(LayoutInflater.from(activity), R.layout.flagginng_episode_dialog_layout, null, false)
        dialog.setContentView(dialogBinding.root)

        var reason = ""
        dialogBinding.linearLayout8.setOnClickListener {
            dialogBinding.radioINTRO.isChecked = true
            reason = activity.resources.getString(R.string.intolerance_harrassment)
            dialogBinding.radioINAP.isChecked = false
            dialogBinding.radioOther.isChecked = false
            dialogBinding.radioProsti.isChecked = false
        }

        dialogBinding.linearLayout9.setOnClickListener {
            dialogBinding.radioINAP.isChecked = true
            reason = activity.resources.getString(R.string.inappropriate_content)
            dialogBinding.radioINTRO.isChecked = false
            dialogBinding.radioOther.isChecked = false
            dialogBinding.radioProsti.isChecked = false
        }

        dialogBinding.linearLayout13.setOnClickListener {
            dialogBinding.radioProsti.isChecked = true
            reason = activity.resources.getString(R.string.solicitation)
            dialogBinding.radioINTRO.isChecked = false
            dialogBinding.radioOther.isChecked = false
            dialogBinding.radioINAP.isChecked = false
        }

        dialogBinding.linearLayout14.setOnClickListener {
            dialogBinding.radioOther.isChecked = true
            reason = activity.resources.getString(R.string.other)
            dialogBinding.radioINTRO.isChecked = false
            dialogBinding.radioProsti.isChecked = false
            dialogBinding.radioINAP.isChecked = false
        }

        // Submit needs both a chosen reason and a non-blank description, whatever reason is
        // picked. Only then is the dialog dismissed and the flag sent, with the description text
        // untrimmed.
        dialogBinding.btnSubmit.setOnClickListener {
            if (TextUtils.isEmpty(reason)) {
                Utility.showCustomToast(Toast(activity), "Please select valid reason.", activity, true)
                return@setOnClickListener
            } else {
                if (dialogBinding.etOtherReason.text.trim().isEmpty()) {
                    Utility.showCustomToast(Toast(activity), "Please provide description.", activity, true)
                    return@setOnClickListener
                }
            }
            dialog.dismiss()

            flagPodcastEpisode(episode?.id, reason, dialogBinding.etOtherReason.text.toString())
        }

        dialogBinding.imageView4.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * onDestroy runs first to release playback and the Firebase listeners, onPause then stops the
     * adapter, and the sheet is hidden last.
     */
    fun finish() {
        onDestroy()
        onPause()
        activity.hidePodcastBottomSheet()
    }

    /**
     * Collapsed mode closes the chat, which clears the input and hides the keyboard, then shows
     * the short info bar and tints the background.
     */
    fun loadCollapsedUI() {
        updateChatUi(false)
        binding.clPodcastShortInfo.visibility = View.VISIBLE

        val color = ResourcesCompat.getColor(activity.resources, R.color.bottom_player_minimize, null)
        binding.main.background.setTint(color)
    }

    fun loadExpandUI() {
        binding.clPodcastShortInfo.visibility = View.GONE

        val color = ResourcesCompat.getColor(activity.resources, R.color.bottom_player_open, null)
        binding.main.background.setTint(color)
    }

    /**
     * Reports the episode with its reason and description. A true status shows a thank-you dialog;
     * otherwise the server's message is toasted. Failures are only logged.
     */
    private fun flagPodcastEpisode(podCastEpisodeId: String?, reason: String, description: String) {
        Utility.showProgressDialog(activity)
        val client = ApiClient.getClient()
        val apiInterface = client?.create(RetrofitApi::class.java)
        val call = if (client != null && apiInterface != null) {
            apiInterface.flagPodcastEpisode(Prefs.getString(SharedPrefClass._id, ""), podCastEpisodeId, reason, description)
        } else
            null

        call!!.enqueue(object : Callback<FlagResponse?> {
            override fun onResponse(call: Call<FlagResponse?>, response: Response<FlagResponse?>) {
                Utility.hideProgressDialog(activity)
                val flagRoomResponse = response.body()
                if (flagRoomResponse?.status == true) {
                    BlackScreenDialog(activity, activity.resources.getString(R.string.thank_you),
                            activity.resources.getString(R.string.flag_success_msg)).show()
                } else {
                    Utility.showCustomToast(Toast(activity), flagRoomResponse?.message ?: "", activity, true)
                }
            }

            override fun onFailure(call: Call<FlagResponse?>, t: Throwable) {
                Utility.hideProgressDialog(activity)
                Log.e("flagRoomError", "${t.message}")
            }

        })

    }

    /**
     * Init Firebase Real-time database for podcast chat
     * */
    private fun initPodcastMessageView() {
        // Private profiles lose the chat entry point and counter, but the rest of the chat is
        // still set up.
        if (isPrivatProfile) {
            binding.btnChat.visibility = View.GONE
            binding.tvChatCount.visibility = View.GONE
        } else {
            binding.btnChat.visibility = View.VISIBLE
        }

        // Messages live under podcast/<episode id> and block records under
        // podcast_block_user/<episode id>, one subtree per episode.
        messagesRef = FirebaseDatabase.getInstance().reference.child("podcast").child(episode?.id ?: "")
        blockUserRef = FirebaseDatabase.getInstance().reference.child("podcast_block_user").child(episode?.id ?: "")

        // Called for every existing block record when the listener attaches and for each new one
        // afterwards. Any record carrying the current user's voice id disables chat for this user.
        childEventListener = object : ChildEventListener {
            override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
                val blockUser = snapshot.getValue(PodcastBlockUser::class.java)
                if (blockUser?.blockUserVoiceId != null && blockUser.blockUserVoiceId == Prefs.getString(SharedPrefClass.voice_id, ""))
                    blockUserChatUI()
            }

            override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {}
            override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {}
            override fun onChildRemoved(snapshot: DataSnapshot) {}
            override fun onCancelled(error: DatabaseError) {}
        }

        // On each change, counts all children under the episode's message node, including
        // BLOCK_USER notices, and passes the number to chatCountUpdate.
        valueEventListener = object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                Log.i("CHAT_COUNT", "addListenerForSingleValueEvent, onDataChange = ${dataSnapshot.childrenCount}")
                chatCountUpdate(dataSnapshot.childrenCount.toInt())
            }

            override fun onCancelled(databaseError: DatabaseError) {}
        }

        blockUserRef.addChildEventListener(childEventListener)
        messagesRef.addValueEventListener(valueEventListener)

        val options = FirebaseRecyclerOptions.Builder<PodcastMessage>()
                .setQuery(messagesRef, PodcastMessage::class.java).build()

        // The adapter queries messagesRef itself once onResume starts it. It receives whether the
        // current user authored the podcast and the author's voice id.
        podcastMessageAdapter = PodcastMessageAdapter(isCurrentUserAuthorizeUser(), podcastAuthorVoiceId.toString(), options, object : PodcastMessageAdapter.PodcastMessageAdapterListener {
            override fun chatCount(count: Int) {}

            override fun onMessageClick(messageId: String) {
                showDeleteMessageDialog(messageId)
            }

            override fun onProfileClick(userID: String) {
                activity.goToOtherUserProfileFragment(userID)
            }

            override fun blockUser(userID: PodcastMessage) {
                showBlockUserFromChatDialog(userID)
            }
        })
        val layoutManager = WrapContentLinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // Stacks items from the bottom, so the newest message sits at the bottom edge.
        layoutManager.stackFromEnd = true

        //scroll to the newly added message
        podcastMessageAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // Example: with 10 messages, a new one at position 9 and position 8 last fully
            // visible, the user was at the bottom, so the list scrolls to 9. lastVisiblePosition
            // is -1 while nothing is laid out, as on the first load.
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)

                val messageCount = podcastMessageAdapter.itemCount
                val lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition()
                // If the recycler view is initially being loaded, or the user is at the bottom and the message
                // is added at the end, scroll to the inserted position; otherwise scroll to the last message.
                val loading = (lastVisiblePosition == -1
                        || positionStart >= messageCount - 1 && lastVisiblePosition == positionStart - 1)
                if (loading) {
                    binding.rvRoomChat.scrollToPosition(positionStart)
                } else {
                    binding.rvRoomChat.scrollToPosition(messageCount - 1)
                }
            }
        })

        binding.rvRoomChat.layoutManager = layoutManager
        binding.rvRoomChat.adapter = podcastMessageAdapter

        // Shows the send icon only while the input contains non-whitespace text.
        binding.etMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null && s.trim().isNotEmpty())
                    binding.imgSend.visibility = View.VISIBLE
                else
                    binding.imgSend.visibility = View.GONE
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.imgSend.setOnClickListener {
            if (binding.etMessage.text.trim().isNotEmpty()) {
                // push generates a new key on the client, and the message is stored under that key
                // with the user's details and two timestamps.
                val key = messagesRef.push().key
                val message = PodcastMessage(
                    currentUser?.userId,
                    currentUser?.voiceId,
                    currentUser?.userProfile,
                    currentUser?.userName,
                    binding.etMessage.text.trim().toString(),
                    "",
                    Utility.getCurrentTimeStampInMilliSecondForChat(),
                    Utility.getCurrentDateTimeForChat()
                )

                messagesRef.child(key ?: "").setValue(message)
                // The text is read again before clear below, because both the stored message and
                // the notification need it.
                sendFCMNotification(binding.etMessage.text.trim().toString())

                binding.etMessage.text.clear()
            }
        }

    }

    /**
     * The counter shows only for a positive count, and only when the user is neither blocked nor
     * private.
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
     * The flag makes this run only once, so several matching block records produce a single toast.
     * The chat panel, button and counter are all hidden.
     */
    private fun blockUserChatUI() {
        if (!isCurrentUserBlock) {
            isCurrentUserBlock = true
            binding.btnChat.visibility = View.GONE
            binding.tvChatCount.visibility = View.GONE
            binding.llPodcastChat.visibility = View.GONE
            Utility.showCustomToast(Toast(activity), activity.resources.getString(R.string.msg_block_for_chat), activity, false)
        }
    }

    /**
     * The data part carries the episode title, type "22" and the Gson-serialised podcast and
     * episode objects. The notification part carries the message text, with low Android priority
     * and APNs priority 1, addressed to the author's stored device token. A JSONException inside
     * the try leaves the objects partly filled, and the request is still sent.
     */
    private fun sendFCMNotification(message: String) {
        val header: HashMap<String, String> = HashMap()
        header["Authorization"] = "key=YOUR_FCM_SERVER_KEY"
        header["Content-Type"] = "application/json"

        val dataObj = JSONObject()
        val notificationObj = JSONObject()
        val apnsObject = JSONObject()
        val aps = JSONObject()
        val androidObj = JSONObject()

        val authorName = intent?.getStringExtra("authorName")
        val tags = intent?.getParcelableArrayListExtra<InterestsItem>("interests")
        val AuthorUserId = intent?.getStringExtra("AuthorUserId")
        val AuthorDeviceToken = intent?.getStringExtra("AuthorDeviceToken")
        val AuthorVoiceId = intent?.getIntExtra("AuthorVoiceId", 0)
        val AuthorProfileImage = intent?.getStringExtra("AuthorProfileImage")
        val podCastId = intent?.getStringExtra("podCastId")
        val podCastName = intent?.getStringExtra("podCastName")
        // Fills the author and podcast fields from the Intent and leaves the others null.
        val podcast_data = PodCastData(
            null, authorName, null, null, AuthorUserId, null, null, podCastName, null, null, null, null, podCastId, tags, null, null, null, AuthorDeviceToken, AuthorVoiceId, AuthorProfileImage, null
        )
        val gson = Gson()

        try {
            dataObj.put("title", episode?.name)
            dataObj.put("type", "22")
            // Goes through Gson's tree and back through text, so the objects nest as JSON objects
            // rather than strings.
            dataObj.put("podcast", JSONObject(gson.toJsonTree(podcast_data).asJsonObject.toString()))
            dataObj.put("podcast_episode", JSONObject(gson.toJsonTree(episode).asJsonObject.toString()))

            androidObj.put("priority", "low")

            notificationObj.put("body", message)
            notificationObj.put("title", episode?.name)
            notificationObj.put("type", "22")

            aps.put("apns-priority", 1);
            apnsObject.put("headers", aps)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val jsonObject = JSONObject()
        jsonObject.put("notification", notificationObj)
        jsonObject.put("apns", apnsObject)
        jsonObject.put("data", dataObj)
        jsonObject.put("android", androidObj)
        jsonObject.put("to", podcastAuthorDevcieToken)

        // Built once per instance, with an interceptor that passes requests through unchanged and
        // 80-second connect, write and read timeouts.
        if (retrofit == null) {
            val clientRequesting = Interceptor { chain -> chain.proceed(chain.request()) }
            val okHttpClient = OkHttpClient.Builder()
                .addInterceptor(clientRequesting)
                .connectTimeout(80, TimeUnit.SECONDS).writeTimeout(80, TimeUnit.SECONDS).readTimeout(80, TimeUnit.SECONDS)

            retrofit = Retrofit.Builder()
                .baseUrl("https://fcm.googleapis.com/")
                .client(okHttpClient.build())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }

        val body = jsonObject.toString().toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val retrofitApi = retrofit!!.create(RetrofitApi::class.java)

        val call: Call<ResponseBody>? = retrofitApi?.sendFCMNotification(header, body)
        // The response is ignored on both success and failure.
        call?.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {}
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {}
        })
    }

    /**
     * Pauses only while audio is playing, so pause unregisters the receiver only during playback,
     * the period in which play has registered it.
     */
    private inner class BecomingNoisyReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY == intent.action) {
                if (mp != null && mp!!.isPlaying) {
                    Log.i("ACTION_AUDIO_BECOMING_NOISY", "action call")
                    pause()
                }

            }
        }
    }

    /**
     * Compares the author's voice id from the Intent with the stored voice id parsed as an Int.
     * The adapter uses the result.
     */
    private fun isCurrentUserAuthorizeUser(): Boolean {
        val currentUserVoiceId = Prefs.getString(SharedPrefClass.voice_id, "")
        return podcastAuthorVoiceId == currentUserVoiceId.toInt()
    }

    /**
     * Starts the FirebaseUI adapter's listening. init calls it once after onCreate; finish calls
     * onPause to stop it.
     */
    fun onResume() {
        podcastMessageAdapter.startListening()
    }

    fun onPause() {
        podcastMessageAdapter.stopListening()
    }

    /**
     * On confirm, writes a BLOCK_USER notice into the chat naming the blocked user, then a block
     * record under the episode. Every client's child listener reacts to the new record.
     */
    private fun showBlockUserFromChatDialog(message: PodcastMessage?) {
        DialogAlert2Button(activity,
            activity.resources.getString(R.string.app_name),
            activity.resources.getString(R.string.block_user, message?.userName),
            listener = object :
                    DialogAlert2Button.DialogClickListener {
                override fun onClickLeftButton(dialog: Dialog, v: View) {
                    val key = messagesRef.push().key
                    val blockMessage = PodcastMessage(
                        currentUser?.userId,
                        currentUser?.voiceId,
                        currentUser?.userProfile,
                        currentUser?.userName,
                        "BLOCK_USER",
                        message?.userName,
                        Utility.getCurrentTimeStampInMilliSecondForChat(),
                        Utility.getCurrentDateTimeForChat()
                    )

                    messagesRef.child(key ?: "").setValue(blockMessage)

                    //Save block user to Firebase
                    val blockKey = blockUserRef.push().key
                    val blockUser = PodcastBlockUser(message?.userId, message?.userVoiceId, message?.userName, Utility.getCurrentTimeStampInMilliSecondForChat(), Utility.getCurrentDateTimeForChat())
                    blockUserRef.child(blockKey ?: "").setValue(blockUser)

                    dialog.dismiss()
                }

                override fun onClickRightButton(dialog: Dialog, v: View) {
                    dialog.dismiss()
                }
            }).show()
    }

    /**
     * Hiding the panel also discards unsent text and closes the keyboard.
     */
    private fun updateChatUi(visibility: Boolean) {
        if (visibility) {
            binding.llPodcastChat.visibility = View.VISIBLE
        } else {
            binding.llPodcastChat.visibility = View.GONE
            binding.etMessage.text.clear()
            val imm: InputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.etMessage.windowToken, 0)
        }
    }

    /**
     * messageKey is matched against each message's timeStamp child, and every match is removed.
     * The listener removes itself after its single run.
     */
    private fun showDeleteMessageDialog(messageKey: String) {

        DialogAlert2Button(activity,
            activity.resources.getString(R.string.app_name),
            activity.resources.getString(R.string.msg_delete_message),
            listener = object :
                    DialogAlert2Button.DialogClickListener {
                override fun onClickLeftButton(dialog: Dialog, v: View) {
                    dialog.dismiss()
                    val query: Query = messagesRef.orderByChild("timeStamp").equalTo(messageKey)
                    query.addListenerForSingleValueEvent(object : ValueEventListener {
                        override fun onDataChange(snapshot: DataSnapshot) {
                            // Remove every message matching the time stamp
                            for (messageSnapshot in snapshot.children) {
                                messageSnapshot.ref.removeValue()
                            }
                            query.removeEventListener(this)
                        }

                        override fun onCancelled(error: DatabaseError) {}
                    })
                }

                override fun onClickRightButton(dialog: Dialog, v: View) {
                    dialog.dismiss()
                }
            }).show()
    }

    /**
     * Values are read from preferences once, at construction; later preference changes are not
     * seen by this instance.
     */
    private class CurrentUserDetails {
        var userName: String
        var voiceId: String
        var userProfile: String
        var userId: String

        init {
            userName = Prefs.getString(SharedPrefClass.username, "")
            voiceId = Prefs.getString(SharedPrefClass.voice_id, "")
            userProfile = Prefs.getString(SharedPrefClass.profile_url, "")
            userId = Prefs.getString(SharedPrefClass._id, "")
        }
    }

    /**
     * Extra keys that the go-live handler puts on the Intent for StartRoomActivity.
     */
    companion object {
        const val PODCAST_ROOM_START = "podcast_room_start"
        const val PODCAST_ROOM_DESCRIPTION = "podcast_room_description"
        const val PODCAST_ROOM_TITLE = "podcast_room_title"
        const val PODCAST_ROOM_INTERESTS = "podcast_room_interests"

        /**
         * Only calls the constructor, so the returned object has already run onCreate and
         * onResume.
         */
        fun getInstance(activity: MainActivity, intent: Intent?, binding: ActivityPodCastEpisodeDetail2Binding): PodCastEpisodeDetailActivity2 {
            return PodCastEpisodeDetailActivity2(activity, intent, binding)
        }
    }
}
