/*
 * Drives the recorded-room player shown in a bottom sheet of MainActivity. It plays the room's
 * recordings one after another through a single MediaPlayer, mirrors the position on a seek bar
 * and two time labels, and runs a Firebase Realtime Database chat with a per-room block list
 * beside the player. Construction runs onCreate and then onResume, so the lateinit fields are set
 * inside onCreate before onResume reads roomMessageAdapter. A Handler on the main looper reposts
 * one Runnable every 100 ms, and the seek, pause, reload and teardown paths remove it first.
 * Server calls for play time, likes, flags, hiding, podcast conversion and chat start go through
 * Retrofit and update views from their callbacks.
 */
package com.solteren.app.activity

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioAttributes
import android.media.AudioManager.ACTION_AUDIO_BECOMING_NOISY
import android.media.MediaPlayer
import android.media.MediaPlayer.OnCompletionListener
import android.media.MediaPlayer.OnPreparedListener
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
import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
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
import com.pixplicity.easyprefs.library.Prefs
import com.solteren.app.MainActivity
import com.solteren.app.R
import com.solteren.app.adaptor.RecordingAdapter
import com.solteren.app.adaptor.RoomMessageAdapter
import com.solteren.app.adaptor.SaveSpeakerAdapter
import com.solteren.app.databinding.ActivityRecordedRoomDetailBinding
import com.solteren.app.databinding.FlagginngUpRecordingRoomDialogLayoutBinding
import com.solteren.app.dialog.BlackScreenDialog
import com.solteren.app.dialog.DialogAlert2Button
import com.solteren.app.models.AudioChatUserDetails
import com.solteren.app.models.FlagResponse
import com.solteren.app.models.RecordRoom
import com.solteren.app.models.Recording
import com.solteren.app.models.RoomBlockUser
import com.solteren.app.models.RoomMessage
import com.solteren.app.models.SaveSpeaker
import com.solteren.app.utility.DeepLink
import com.solteren.app.utility.MixpanelAnalytic
import com.solteren.app.utility.SharedPrefClass
import com.solteren.app.utility.Utility
import com.solteren.app.utility.WrapContentLinearLayoutManager

import java.io.IOException

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Not a framework Activity: it is a plain class bound to a MainActivity and an already inflated
 * binding, and it implements the seek bar and MediaPlayer callbacks itself. Its onCreate,
 * onResume, onPause and onDestroy are ordinary functions; init calls the first two, and finish
 * calls onDestroy and then onPause.
 */
class RecordedRoomDetailActivity(
    val activity: MainActivity,
    val recordRoom: RecordRoom?,
    val binding: ActivityRecordedRoomDetailBinding
) : OnSeekBarChangeListener, OnCompletionListener, OnPreparedListener {

    /**
     * User id of the first recording's author, which is a separate field from recordRoom.userId.
     * It decides the voice role and whether the viewer counts as the chat's authorized user.
     */
    private var channelCreatorId:String=""
    /**
     * The one player for every recording in the room. loadMedeaPlayer resets and reuses it, and
     * onDestroy releases it and sets it to null, after which every ?. call on it does nothing.
     */
    private var mp: MediaPlayer? = null
    /**
     * Created in onCreate on the main looper, so mUpdateTimeTask runs on the UI thread and may
     * write to the binding directly.
     */
    private lateinit var mHandler: Handler
    /**
     * The recording currently loaded into mp, whose id goes with play-time reports and flags. It
     * starts as the first entry and is replaced by an adapter selection or by auto-advance in
     * onCompletion.
     */
    private var recording: Recording? = null
    /**
     * Matches the system broadcast sent when audio output is about to move to the loudspeaker,
     * such as when headphones are unplugged.
     */
    private val audioJackFilter = IntentFilter(ACTION_AUDIO_BECOMING_NOISY)
    /**
     * Registered in play and unregistered in pause and onDestroy; while registered it pauses
     * playback when the broadcast arrives.
     */
    private val myNoisyAudioStreamReceiver: BroadcastReceiver = BecomingNoisyReceiver()
    /**
     * Built once in initLoadExtraData from stored preferences. Its id, voice id, picture and name
     * become the author fields of every chat message sent from this class.
     */
    var currentUser: AudioChatUserDetails? = null
    private lateinit var roomMessageAdapter: RoomMessageAdapter
    private lateinit var valueEventListener: ValueEventListener
    /**
     * Last count reported by the message adapter. While it is 0, the first send also asks the
     * server to start the room chat.
     */
    private var chatCount: Int = 0
    private lateinit var messagesRef: DatabaseReference
    /**
     * Set to true once by blockUserChatUI and never cleared in this class, so a block lasts for
     * the life of this object and keeps the count badge hidden.
     */
    private var isCurrentUserBlock: Boolean = false
    private lateinit var blockUserRef: DatabaseReference
    private lateinit var childEventListener: ChildEventListener
    /**
     * True when the stored profile-visible preference is the string "false". It masks the user's
     * name and picture and hides the chat count.
     */
    private var isPrivatProfile = false
    /**
     * Self-reposting task assigned in initMedeaPlayer; it keeps running until removeCallbacks is
     * called with it.
     */
    private lateinit var mUpdateTimeTask: Runnable
    /**
     * Tracks registration of myNoisyAudioStreamReceiver so that onDestroy unregisters it only when
     * play left it registered.
     */
    private var isNoisyReceiverRegistered = false

    /**
     * onCreate must run first. It builds roomMessageAdapter and the Firebase references, and
     * onResume calls startListening on that lateinit adapter, which would throw if it were not yet
     * assigned.
     */
    init {
        onCreate()
        onResume()
    }

    fun onCreate() {
        MixpanelAnalytic.getInstance(activity).trackEvent("recording")

        // The handler must exist before any play or seek posts mUpdateTimeTask.
        mHandler = Handler(activity.mainLooper)
        Utility.setUserPlayingRecordRoom(true)

        // The first recording is loaded by default. A null recording list leaves recording null,
        // while a non-null list must hold at least one entry for get(0) to succeed.
        recording = recordRoom?.recodingData?.get(0)

        // Order matters here. initLoadExtraData fills channelCreatorId and currentUser, which the
        // chat adapter in initRoomMessageView reads, and initMedeaPlayer creates mp and the update
        // task before loadMedeaPlayer uses them.
        initLoadExtraData()
        initMedeaPlayer()

        // With no recording, the empty string goes to setDataSource. IllegalArgumentException,
        // IllegalStateException and IOException raised there are caught inside loadMedeaPlayer.
        loadMedeaPlayer(recording?.path ?: "")
        initView()
        initRoomMessageView()

        MixpanelAnalytic.getInstance(activity).trackEvent("user is on recorded room detail")
    }

    private fun initLoadExtraData() {
        // Author of the first recording, or an empty string when the list, the entry's id or the
        // room is null.
        channelCreatorId=recordRoom?.recodingData?.get(0)?.userId?:""
        // The viewer is "broadcaster" only when their stored id equals that author id, and
        // "audience" otherwise. The audience flag passed to AudioChatUserDetails below follows
        // from this choice.
        val roleForVoice = if (channelCreatorId == Prefs.getString(
                SharedPrefClass.get_id(), ""
            )
        ) "broadcaster" else "audience"

        // The default "true" means a missing preference counts as a visible profile; only the
        // exact string "false" makes it private.
        isPrivatProfile = (Prefs.getString(
            SharedPrefClass.is_profile_visible(), "true"
        ) == "false")
        var isAmbassador = 0
        // a blank value keeps the default of 0
        if (!(Prefs.getString(SharedPrefClass.is_ambassador(), "")?.trim()?.isEmpty() ?: false))
            // A non-blank stored value must parse as an Int here. A null result from Prefs falls
            // back to 0.
            isAmbassador = Prefs.getString(SharedPrefClass.is_ambassador(), "")?.toInt() ?: 0
        // Private profiles are sent as "Private User" with an empty picture url, so chat messages
        // written from this class never carry their real name or image.
        currentUser = AudioChatUserDetails(
            if (isPrivatProfile) "Private User" else Prefs.getString(SharedPrefClass.username, ""),
            Prefs.getString(SharedPrefClass.voice_id, ""),
            if (isPrivatProfile) "" else Prefs.getString(SharedPrefClass.profile_url, ""),
            roleForVoice,
            Prefs.getString(SharedPrefClass.get_id(), "") ?: "",
            roleForVoice == "audience",
            isAmbassador
        )
    }

    private fun initMedeaPlayer() {
        // A fresh player per instance. The listeners below route prepare and completion events
        // back to onPrepared and onCompletion in this class.
        mp = MediaPlayer()
        binding.songProgressBar.setOnSeekBarChangeListener(this@RecordedRoomDetailActivity)
        mp?.setOnCompletionListener(this)
        mp?.setOnPreparedListener(this)
        // Media usage and the music content type mark the stream as ordinary media playback for
        // system audio routing.
        mp?.setAudioAttributes(
            AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build()
        )

        // Each tick reads the position and the duration, then refreshes the labels and the seek
        // bar. Example: at 65,000 ms of 200,000 ms the labels read "1:05" and "3:20" and the bar
        // goes to 32, since 65 s over 200 s is 32.5 percent, truncated.
        mUpdateTimeTask = Runnable {
            val totalDuration = (mp?.duration ?: 0).toLong()
            val currentDuration = (mp?.currentPosition ?: 0).toLong()

            binding.songTotalDurationLabel.text = milliSecondsToTimer(totalDuration)
            binding.songCurrentDurationLabel.text = milliSecondsToTimer(currentDuration)

            val progress = getProgressPercentage(currentDuration, totalDuration)

            binding.songProgressBar.progress = progress
            // Reposts itself, so one post from updateProgressBar keeps a loop going until pause, a
            // seek touch, playNextRecording, playFromBeginning or onDestroy removes it.
            mHandler.postDelayed(mUpdateTimeTask, 100)
        }
    }

    /**
     * Shows both spinners and hides the play, info and replay controls until onPrepared restores
     * them. If an exception is caught here, onPrepared is not called and the spinners stay
     * visible.
     */
    private fun loadMedeaPlayer(recordingPath: String) {
        try {
            binding.progress.visibility = View.VISIBLE
            binding.progress.show()
            binding.progressInfo.visibility = View.VISIBLE
            binding.progressInfo.show()
            binding.ivPlay.visibility = View.GONE
            binding.ivPlayInfo.visibility = View.GONE
            binding.ivRep.visibility = View.GONE
            // A playing item is stopped first. reset then puts the player back in its idle state,
            // the only state in which setDataSource is allowed.
            if (mp?.isPlaying == true) {
                mp?.stop()
            }
            mp?.reset()
            mp?.setDataSource(recordingPath)
            // Preparation runs in the background and ends in onPrepared, which re-enables the
            // controls without starting playback.
            mp?.prepareAsync()

            binding.songProgressBar.progress = 0
            // A max of 100 makes the bar's progress a percentage, the unit that
            // getProgressPercentage produces and progressToTimer consumes.
            binding.songProgressBar.max = 100
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // The labels are reset whether or not loading succeeded; onPrepared later fills in the
        // total.
        binding.songTotalDurationLabel.text = "00:00"
        binding.songCurrentDurationLabel.text = "00:00"
    }

    /**
     * Formats milliseconds as m:ss, with an h: prefix only when there is at least one full hour;
     * minutes are not zero-padded but seconds are. Example: 3,725,000 ms gives 1 hour, the
     * remaining 125,000 ms give 2 minutes and the remaining 5,000 ms give 5 seconds, so the result
     * is "1:2:05". 65,000 ms gives "1:05".
     */
    private fun milliSecondsToTimer(milliseconds: Long): String {
        var finalTimerString = ""
        var secondsString = ""
        val hours = (milliseconds / (1000 * 60 * 60)).toInt()
        val minutes = (milliseconds % (1000 * 60 * 60)).toInt() / (1000 * 60)
        val seconds = (milliseconds % (1000 * 60 * 60) % (1000 * 60) / 1000).toInt()
        if (hours > 0) {
            finalTimerString = "$hours:"
        }
        secondsString = if (seconds < 10) {
            "0$seconds"
        } else {
            "" + seconds
        }
        finalTimerString = "$finalTimerString$minutes:$secondsString"
        return finalTimerString
    }

    /**
     * Truncates both durations to whole seconds before dividing, so the result steps once per
     * second. Example: 65,900 ms of 200,400 ms becomes 65 of 200, which is 32.5 percent and is
     * returned as 32. With both durations at zero the division is NaN, which toInt turns into 0.
     */
    private fun getProgressPercentage(
        currentDuration: Long,
        totalDuration: Long
    ): Int {
        var percentage: Double = 0.0
        val currentSeconds = (currentDuration / 1000).toInt()
        val totalSeconds = (totalDuration / 1000).toInt()
        percentage = currentSeconds.toDouble() / totalSeconds * 100
        return percentage.toInt()
    }

    /**
     * Inverse of getProgressPercentage: turns a bar value from 0 to 100 into a seek position in
     * milliseconds, again in whole seconds. Example: progress 50 with a 200,500 ms total uses 200
     * s, gives 100 s and returns 100,000 ms.
     */
    private fun progressToTimer(progress: Int, totalDuration: Int): Int {
        var currentDuration: Int
        // Shadows the parameter with the length in whole seconds.
        val totalDuration = totalDuration / 1000

        currentDuration = (progress.toDouble() / 100 * totalDuration).toInt()

        return currentDuration * 1000
    }

    /**
     * Fills the header, the owner and viewer controls, the recording and speaker lists and the
     * like state from recordRoom, and wires every click handler of the sheet.
     */
    private fun initView() {

        // Ownership here compares recordRoom.userId, not the first recording's author used for
        // channelCreatorId. Owners get the hide and convert actions, and everyone else gets the
        // flag action.
        val myRecording = recordRoom?.userId == Prefs.getString(
            SharedPrefClass.get_id(), ""
        )
        if (myRecording) {
            binding.flagRecordRoom.visibility = View.GONE

            binding.llHideRoom.visibility = View.VISIBLE
            // Only an explicit false shows the convert option; a null value hides it, the same as
            // true.
            if (recordRoom?.isConvertedToPodcast == false) {
                binding.llConvertToPodcast.visibility = View.VISIBLE
                binding.llConvertToPodcast.setOnClickListener {
                    convertRecordedRoomToPodcast()
                }
            } else {
                binding.llConvertToPodcast.visibility = View.GONE
            }
            binding.llHideRoom.setOnClickListener {
                // Sends the opposite of the current hidden state. A null state counts as not
                // hidden, so the first tap asks to hide the room.
                hideRecordedRoom(!(recordRoom?.isRemoveFromRecoding == true))
            }
            // The label reflects the current state: hidden rooms offer to be shown again.
            if (recordRoom?.isRemoveFromRecoding == true)
                binding.btnHide.setText(R.string.show_my_recording)
            else
                binding.btnHide.setText(R.string.don_t_show_my_recording)
        } else {
            binding.flagRecordRoom.visibility = View.VISIBLE
            binding.llHideRoom.visibility = View.GONE
            binding.llConvertToPodcast.visibility = View.GONE
        }


        // Shared by the header and the underlined label in the collapsed bar.
        val userName = """${recordRoom?.userName}'s Recorded Room"""
        binding.tvID.text = userName
        binding.tvName.text = recordRoom?.roomName
        binding.tvDescription.movementMethod = LinkMovementMethod.getInstance()
        binding.tvDescription.text = recordRoom?.description

        // Both images load the same profile url, with the app icon as placeholder and as the
        // fallback on error.
        Glide.with(activity).load(recordRoom?.profile_url)
            .placeholder(R.drawable.app_icon)
            .error(R.drawable.app_icon)
            .into(binding.ivUserProfile)
        Glide.with(activity).load(recordRoom?.profile_url)
            .placeholder(R.drawable.app_icon)
            .error(R.drawable.app_icon)
            .into(binding.roomImage)

        binding.tvRoomNameInfo.text = recordRoom?.roomName

        // The underlined label is set only when the room has a name, though the text it shows is
        // the user-name line built above.
        if (!recordRoom?.roomName.isNullOrEmpty()) {
            val content = SpannableString(userName)
            content.setSpan(UnderlineSpan(), 0, content.length, 0)
            binding.tvRoomDescriptionInfo.text = content
        }

        // Tapping the avatar opens the author's profile only for other users' rooms. On the user's
        // own room, or with no stored id, the listener is cleared.
        val current_user_id = Prefs.getString(SharedPrefClass.get_id(), "")
        if (current_user_id != null && current_user_id != recordRoom?.userId) {
            binding.ivUserProfile.setOnClickListener {
                activity.goToOtherUserProfileFragment(recordRoom?.userId)
            }
        } else {
            binding.ivUserProfile.setOnClickListener(null)
        }

        // Both play buttons share one toggle keyed on the player's live state. They stay in step
        // with each other and with pauses caused by the noisy-audio receiver.
        binding.ivPlay.setOnClickListener {
            if (mp?.isPlaying == true) {
                pause()
            } else {
                play()
            }
        }
        binding.ivPlayInfo.setOnClickListener {
            if (mp?.isPlaying == true) {
                pause()
            } else {
                play()
            }
        }

        // Restarts from zero but does not start a paused player.
        binding.ivRep.setOnClickListener {
            playFromBeginning()
        }
        // Collapsing the sheet also closes the chat panel through loadCollapsedUI.
        binding.imgBack.setOnClickListener {
            activity.collapsedRecordRoomBottomSheet()
            loadCollapsedUI()
        }

        binding.clRecordRoomShortInfo.setOnClickListener {
            activity.expandChatRecordRoomBottomSheet()
            loadExpandUI()
        }
        // Full teardown of the player, the listeners and the sheet; see finish.
        binding.closRecordRoom.setOnClickListener {
            finish()
        }

        // Shares a deep link built from the room id, or from an empty id when the room has none.
        binding.llShareRoom.setOnClickListener {
            Utility.shareApp(
                activity,
                DeepLink.deepLink(DeepLink.makeRecordingRoomPayloadUrl(recordRoom?.roomId ?: ""))
            )
        }

        binding.flagRecordRoom.setOnClickListener {
            showRoomFlaggingDialog()
        }

        binding.rvRecording.layoutManager =
            WrapContentLinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // The adapter lists the room's recordings. Picking one makes it current and reloads the
        // player with its path, and playback stays stopped until play is pressed.
        binding.rvRecording.adapter =
            RecordingAdapter(
                recordRoom?.recodingData,
                object : RecordingAdapter.RecordingItemSelectListener {
                    override fun onRecordingSelect(recording: Recording?) {
                        this@RecordedRoomDetailActivity.recording = recording
                        playNextRecording(this@RecordedRoomDetailActivity.recording?.path ?: "")
                    }
                })

        // Opening the chat only shows the panel; the Firebase listeners are already attached in
        // initRoomMessageView.
        binding.btnChat.setOnClickListener {
            MixpanelAnalytic.getInstance(activity).trackEvent("recording comment")

            updateChatUi(true)
        }
        binding.btnChatClosed.setOnClickListener {
            updateChatUi(false)
        }
        // Tapping a speaker opens that speaker's profile by id.
        binding.rvSpeaker.layoutManager =
            WrapContentLinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        binding.rvSpeaker.adapter =
            SaveSpeakerAdapter(activity,
                recordRoom?.speakerData,
                object : SaveSpeakerAdapter.SaveSpeakerSelectListener {
                    override fun onSaveSpeakerSelect(speaker: SaveSpeaker?) {
                        activity.goToOtherUserProfileFragment(speaker?.speaker?.id)
                    }
                })

        // A room already liked shows the filled heart with no click handler, so a viewer can react
        // at most once per load. sendRecordingReaction applies the same state after a successful
        // call.
        if (recordRoom?.isLike == true) {
            binding.ivLikes.setImageDrawable(
                AppCompatResources.getDrawable(
                    activity,
                    R.drawable.hart_fill
                )
            )
            binding.ivLikes.setOnClickListener(null)
        } else {
            binding.ivLikes.setImageDrawable(
                AppCompatResources.getDrawable(
                    activity,
                    R.drawable.hart_strock
                )
            )
            binding.ivLikes.setOnClickListener {
                MixpanelAnalytic.getInstance(activity).trackEvent("recording like")
                sendRecordingReaction()
            }
        }
        // The initial count is the size of the reaction list loaded with the room. A successful
        // reaction replaces it with the server's count.
        binding.tvLikeCount.text =
            (recordRoom?.userReactions?.size ?: 0).toString()
    }

    /**
     * Called when prepareAsync finishes. It hides the spinners, shows the controls with the play
     * icon and fills in the total duration, but never calls start, so every loaded recording waits
     * for the user.
     */
    override fun onPrepared(mp: MediaPlayer?) {
        binding.ivPlay.setImageDrawable(
            AppCompatResources.getDrawable(
                activity,
                R.drawable.play_button
            )
        )
        binding.ivPlayInfo.setImageDrawable(
            AppCompatResources.getDrawable(
                activity,
                R.drawable.play_button
            )
        )
        binding.progress.hide()
        binding.progress.visibility = View.GONE
        binding.progressInfo.hide()
        binding.progressInfo.visibility = View.GONE
        binding.ivPlay.visibility = View.VISIBLE
        binding.ivPlayInfo.visibility = View.VISIBLE
        binding.ivRep.visibility = View.VISIBLE

        binding.songTotalDurationLabel.text =
            milliSecondsToTimer(mp?.duration?.toLong() ?: 0L)
    }

    /**
     * Left empty because the bar is read only when the drag ends, in onStopTrackingTouch.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
    }

    /**
     * Stops the update loop so its 100 ms ticks do not pull the thumb back while the user drags.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        mHandler.removeCallbacks(mUpdateTimeTask)
    }

    /**
     * Converts the released bar position to milliseconds, seeks there and restarts the update
     * loop. The loop also runs while paused, so the labels show the new position.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        mHandler.removeCallbacks(mUpdateTimeTask)
        val totalDuration = mp!!.duration
        val currentPosition = progressToTimer(seekBar?.progress ?: 0, totalDuration)

        mp?.seekTo(currentPosition)

        updateProgressBar()
    }

    /**
     * Resets both icons to play. Unless the adapter's playPosition is the last item, it advances
     * that position and loads the next recording. Example: with three recordings and playPosition
     * 1, the position becomes 2 and index 2 loads; at 2 nothing more is loaded. The next item is
     * only prepared, not started.
     */
    override fun onCompletion(mp: MediaPlayer?) {
        binding.ivPlay.setImageDrawable(
            AppCompatResources.getDrawable(
                activity,
                R.drawable.play_button
            )
        )
        binding.ivPlayInfo.setImageDrawable(
            AppCompatResources.getDrawable(
                activity,
                R.drawable.play_button
            )
        )

        // The adapter set in initView was built from recordRoom.recodingData, so playPosition
        // doubles as an index into that list.
        val recordingAdapter = binding.rvRecording.adapter as RecordingAdapter
        Log.i("MP-onCompletion", "playPosition=" + recordingAdapter.playPosition)
        if (recordingAdapter.itemCount - 1 != recordingAdapter.playPosition) {
            recordingAdapter.playPosition = recordingAdapter.playPosition + 1
            recordingAdapter.notifyDataSetChanged()
            recording = recordRoom?.recodingData?.get(recordingAdapter.playPosition)
            val playNextRecording: String = recording?.path ?: ""
            playNextRecording(playNextRecording)
        }
    }

    fun onDestroy() {

        mp?.let {
            // Reports the position reached, in whole seconds, before the player is released and
            // its position is lost.
            recordingAddPlayTime((it.currentPosition / 1000).toLong())
            if (isNoisyReceiverRegistered) {
                // Only play() registers this receiver and pause() unregisters it, so the flag
                // tells us whether it is still registered.
                // Unregistering a receiver that is not registered throws IllegalArgumentException.
                activity.unregisterReceiver(myNoisyAudioStreamReceiver)
                isNoisyReceiverRegistered = false
            }
        }

        // Stops the update loop so no tick runs after the player is gone.
        mHandler.removeCallbacks(mUpdateTimeTask)

        mp?.release()
        mp = null
        // Clears the host's reference to this instance.
        activity.recordedRoomDetailActivity = null
        binding.songTotalDurationLabel.text = "00:00"
        binding.songCurrentDurationLabel.text = "00:00"

        Utility.setUserPlayingRecordRoom(false)

        // Detaches the count and block listeners added in initRoomMessageView. The message adapter
        // stops separately, in onPause.
        messagesRef.removeEventListener(valueEventListener)
        blockUserRef.removeEventListener(childEventListener)
    }

    /**
     * Seeks to zero and restarts the update loop, leaving the playback state as it was.
     */
    private fun playFromBeginning() {
        mHandler.removeCallbacks(mUpdateTimeTask)
        mp?.seekTo(0)
        updateProgressBar()
    }

    /**
     * Starts playback, resumes the update loop, registers the noisy-audio receiver and switches
     * both icons to pause.
     */
    private fun play() {
        MixpanelAnalytic.getInstance(activity).trackEvent("recording play")
        mp?.start()
        updateProgressBar()
        activity.registerReceiver(myNoisyAudioStreamReceiver, audioJackFilter)
        isNoisyReceiverRegistered = true

        binding.ivPlay.setImageDrawable(
            AppCompatResources.getDrawable(
                activity,
                R.drawable.pause
            )
        )
        binding.ivPlayInfo.setImageDrawable(
            AppCompatResources.getDrawable(
                activity,
                R.drawable.pause
            )
        )
        // Reports the current position in seconds as play time. play, pause and onDestroy all send
        // the position, not the time listened since the last report. Example: resuming at 95,400
        // ms sends "95".
        mp?.let {
            recordingAddPlayTime((it.currentPosition / 1000).toLong())
        }
    }

    /**
     * Reached only through the play toggle or the noisy receiver. Each of these checks that the
     * player is playing, which only play brings about, so the receiver is registered when this
     * method unregisters it.
     */
    private fun pause() {
        mp?.pause()
        mHandler.removeCallbacks(mUpdateTimeTask)
        activity.unregisterReceiver(myNoisyAudioStreamReceiver)
        isNoisyReceiverRegistered = false

        binding.ivPlay.setImageDrawable(
            AppCompatResources.getDrawable(
                activity,
                R.drawable.play_button
            )
        )
        binding.ivPlayInfo.setImageDrawable(
            AppCompatResources.getDrawable(
                activity,
                R.drawable.play_button
            )
        )
        mp?.let {
            recordingAddPlayTime((it.currentPosition / 1000).toLong())
        }
    }

    /**
     * Posts the first tick after 100 ms without removing earlier posts. The seek, reload and
     * restart paths remove the task first so that only one loop runs.
     */
    private fun updateProgressBar() {
        mHandler.postDelayed(mUpdateTimeTask, 100)
    }

    /**
     * An inner class so it can read mp and call pause. It ignores any other action and does
     * nothing when playback is already paused.
     */
    private inner class BecomingNoisyReceiver : BroadcastReceiver() {
        override fun onReceive(
            context: Context,
            intent: Intent
        ) {
            if (intent.action == ACTION_AUDIO_BECOMING_NOISY) {
                if (mp?.isPlaying == true) {
                    pause()
                }
            }
        }
    }

    /**
     * Order: onDestroy releases the player and the Firebase listeners, onPause stops the message
     * adapter, and then the host hides the sheet.
     */
    fun finish() {
        onDestroy()
        onPause()
        activity.hideRecordRoomBottomSheet()
    }

    /**
     * Collapsed state: closes the chat, shows the short info bar and tints the background with the
     * minimized colour.
     */
    fun loadCollapsedUI() {
        updateChatUi(false)
        binding.clRecordRoomShortInfo.visibility = View.VISIBLE
        binding.main.background.setTint(
            ResourcesCompat.getColor(
                activity.resources,
                R.color.bottom_player_minimize,
                null
            )
        )
    }

    /**
     * Expanded state: hides the short info bar and switches the tint, leaving the chat panel as it
     * was.
     */
    fun loadExpandUI() {
        binding.clRecordRoomShortInfo.visibility = View.GONE
        binding.main.background.setTint(
            ResourcesCompat.getColor(
                activity.resources,
                R.color.bottom_player_open,
                null
            )
        )
    }

    /**
     * Sends the user id, the room id, the current recording id and a seconds value as text. The
     * request is fire-and-forget: a response is ignored, and a failure only hides the shared
     * progress dialog.
     */
    private fun recordingAddPlayTime(time: Long) {
        val retrofit = ApiClient.client
        if (retrofit != null) {
            val apiService = retrofit.create(RetrofitApi::class.java)
            if (apiService != null) {
                apiService.recordingAddPlayTime(
                    Prefs.getString(SharedPrefClass.get_id(), ""),
                    recordRoom?.roomId,
                    recording?.id,
                    time.toString()
                )?.enqueue(object : Callback<ResponseBody?> {
                    override fun onResponse(
                        call: Call<ResponseBody?>,
                        response: Response<ResponseBody?>
                    ) {

                    }

                    override fun onFailure(
                        call: Call<ResponseBody?>,
                        t: Throwable
                    ) {
                        Utility.hideProgressDialog(activity)
                    }
                })
            }
        }
    }

    /**
     * Full-screen, non-cancelable dialog for flagging the current recording. Back does not close
     * it; only the close image or a valid submit does.
     */
    private fun showRoomFlaggingDialog() {
        val dialog = Dialog(activity, 5)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        val window = dialog.window
        if (window != null) {
            // Dims what is behind it heavily and uses a transparent window background, so only the
            // inflated layout is drawn.
            window.setDimAmount(0.9f)
            window.setBackgroundDrawableResource(R.color.transparent)
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        val roomFlagLayoutBinding = DataBindingUtil.inflate<FlagginngUpRecordingRoomDialogLayoutBinding>(
            LayoutInflater.from(activity),
            R.layout.flagginng_up_recording_room_dialog_layout,
            null,
            false
        )
        dialog.setContentView(roomFlagLayoutBinding.root)
        // The chosen reason text, captured by the row handlers below; it stays empty until a row
        // is tapped.
        var reason: String = ""
        // The four rows work as one single-choice group by hand. Each row checks its own radio
        // button, stores its resource string as the reason and clears the other three.
        roomFlagLayoutBinding.linearLayout8.setOnClickListener {
            roomFlagLayoutBinding.radioINTRO.isChecked = true
            reason =
                activity.resources.getString(R.string.intolerance_harrassment)
            roomFlagLayoutBinding.radioINAP.isChecked = false
            roomFlagLayoutBinding.radioOther.isChecked = false
            roomFlagLayoutBinding.radioProsti.isChecked = false
        }
        roomFlagLayoutBinding.linearLayout9.setOnClickListener {
            roomFlagLayoutBinding.radioINAP.isChecked = true
            reason =
                activity.resources.getString(R.string.inappropriate_content)
            roomFlagLayoutBinding.radioINTRO.isChecked = false
            roomFlagLayoutBinding.radioOther.isChecked = false
            roomFlagLayoutBinding.radioProsti.isChecked = false
        }
        roomFlagLayoutBinding.linearLayout13.setOnClickListener {
            roomFlagLayoutBinding.radioProsti.isChecked = true
            reason =
                activity.resources.getString(R.string.solicitation)
            roomFlagLayoutBinding.radioINTRO.isChecked = false
            roomFlagLayoutBinding.radioOther.isChecked = false
            roomFlagLayoutBinding.radioINAP.isChecked = false
        }
        roomFlagLayoutBinding.linearLayout14.setOnClickListener {
            roomFlagLayoutBinding.radioOther.isChecked = true
            reason =
                activity.resources.getString(R.string.other)
            roomFlagLayoutBinding.radioINTRO.isChecked = false
            roomFlagLayoutBinding.radioProsti.isChecked = false
            roomFlagLayoutBinding.radioINAP.isChecked = false
        }
        // Submitting needs both a chosen reason and a non-blank description, even for reasons
        // other than "other". The dialog closes only after both checks pass.
        roomFlagLayoutBinding.btnSubmit.setOnClickListener {
            if (TextUtils.isEmpty(reason)) {
                Utility.showCustomToast(Toast(activity),
                    "Please select valid reason.",
                    activity,
                    true)
            } else {
                if (roomFlagLayoutBinding.etOtherReason.text.trim().isEmpty()) {
                    Utility.showCustomToast(Toast(activity),
                        "Please provide description.",
                        activity,
                        true)
                } else {
                    dialog.dismiss()
                    // Flags the current recording by its id, not the room.
                    flagRecording(
                        recording?.id,
                        reason,
                        roomFlagLayoutBinding.etOtherReason.text.toString()
                    )
                }
            }
        }
        roomFlagLayoutBinding.imageView4.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Shows the progress dialog, then posts the flag. A true status opens the thank-you screen;
     * anything else toasts the server message, or an empty one when the body is missing.
     */
    private fun flagRecording(recordingId: String?, reason: String, descri: String) {
        Utility.showProgressDialog(activity)
        val retrofit = ApiClient.client
        val apiService = retrofit?.create(RetrofitApi::class.java)
        val api = if (retrofit != null && apiService != null) apiService.flagRecording(
            Prefs.getString(SharedPrefClass.get_id(), ""),
            recordingId,
            reason,
            descri
        ) else null

        api!!.enqueue(object : Callback<FlagResponse?> {
            override fun onResponse(
                call: Call<FlagResponse?>,
                response: Response<FlagResponse?>
            ) {
                Utility.hideProgressDialog(activity)
                val flagSuccessfully =
                    response.body() as FlagResponse?
                if (flagSuccessfully?.status == true) {
                    BlackScreenDialog(
                        activity,
                        activity.resources.getString(R.string.thank_you),
                        activity.resources.getString(R.string.flag_success_msg)
                    ).show()
                } else {
                    Utility.showCustomToast(Toast(activity), flagSuccessfully?.message ?: "",
                        activity,
                        true)
                }
            }

            override fun onFailure(
                call: Call<FlagResponse?>,
                t: Throwable
            ) {
                Utility.hideProgressDialog(activity)
                Log.e("flagRoomError", "" + t.message)
            }
        })
    }

    /**
     * Stops the update loop before reloading, so the old loop does not keep reading a player that
     * is being reset.
     */
    private fun playNextRecording(recordingPath: String) {
        mHandler.removeCallbacks(mUpdateTimeTask)
        loadMedeaPlayer(recordingPath)
    }

    /**
     * Sets up the room chat: the message and block-list references under the room id, listeners
     * for the count and for blocks, the FirebaseUI message list with auto-scroll, and the send
     * box.
     */
    private fun initRoomMessageView() {
        // room message
        if ((Prefs.getString(SharedPrefClass.is_profile_visible(), "true") == "false")) {
            binding.btnChat.visibility = View.GONE
            binding.tvChatCount.visibility = View.GONE
        } else {
            binding.btnChat.visibility = View.VISIBLE
        }

        val instance = FirebaseDatabase.getInstance().reference
        // Messages live under recorded_room/<roomId> and blocks under
        // recorded_room_block_user/<roomId>. Both listeners and the send, block and delete paths
        // share these two references.
        messagesRef = instance.child("recorded_room").child(recordRoom?.roomId ?: "")
        blockUserRef =
            instance.child("recorded_room_block_user").child(recordRoom?.roomId ?: "")

        // onChildAdded fires once for each existing entry when attached and again for each new
        // one, so a viewer blocked before opening the room is caught at once. Entries are matched
        // by voice id against the stored one, and only additions are acted on.
        childEventListener = object : ChildEventListener {
            override fun onChildAdded(
                snapshot: DataSnapshot,
                previousChildName: String?
            ) {
                val blockUser = snapshot.getValue(RoomBlockUser::class.java)
                if (blockUser?.blockUserVoiceId != null && blockUser.blockUserVoiceId == Prefs.getString(
                        SharedPrefClass.voice_id,
                        ""
                    )
                ) {
                    blockUserChatUI()
                }
            }

            override fun onChildChanged(
                snapshot: DataSnapshot,
                previousChildName: String?
            ) {
            }

            override fun onChildRemoved(snapshot: DataSnapshot) {
            }

            override fun onChildMoved(
                snapshot: DataSnapshot,
                previousChildName: String?
            ) {
            }

            override fun onCancelled(error: DatabaseError) {}
        }

        // A persistent listener: it fires with the whole message node when attached and after
        // every change, and its child count drives the badge.
        valueEventListener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                Log.i(
                    "CHAT_COUNT",
                    "addListenerForSingleValueEvent, onDataChange = " + snapshot.childrenCount
                )
                chatCountUpdate(snapshot.childrenCount.toInt())
            }

            override fun onCancelled(error: DatabaseError) {}
        }

        blockUserRef.addChildEventListener(childEventListener)
        messagesRef.addValueEventListener(valueEventListener)

        // FirebaseUI feeds the adapter only between startListening and stopListening, which
        // onResume and onPause call.
        val options =
            FirebaseRecyclerOptions.Builder<RoomMessage>().setQuery(messagesRef, RoomMessage::class.java).build()
        // Passes the adapter whether the viewer authored the first recording, plus currentUser.
        // Its callbacks report the count used before sending and route block, delete and profile
        // actions back to this class.
        roomMessageAdapter = RoomMessageAdapter(isCurrentUserAuthorizeUser(),
            currentUser,
            options,
            object : RoomMessageAdapter.RoomMessageAdapterListener {
                override fun chatCount(chatCount: Int) {
                    this@RecordedRoomDetailActivity.chatCount = chatCount
                }

                override fun blockUser(message: RoomMessage) {
                    showBlockUserFromChatDialog(message)
                }

                override fun onMessageClick(key: String) {
                    showDeleteMessageDialog(key)
                }

                override fun onProfileClick(userId: String) {
                    activity.goToOtherUserProfileFragment(userId)
                }
            })
        val layoutManag = WrapContentLinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // Stacks items from the bottom, so the newest messages sit at the bottom of the view.
        layoutManag.stackFromEnd = true

        // On insert, && binds tighter than ||. The list scrolls to the new item when nothing is
        // fully visible, or when the item is appended just below the last fully visible row;
        // otherwise it scrolls to the last item. Example: with 10 items, one added at 9 while row
        // 8 is fully visible takes the first branch to 9; with row 4 visible, the else branch also
        // ends at 9.
        roomMessageAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(
                positionStart: Int,
                itemCount: Int
            ) {
                super.onItemRangeInserted(positionStart, itemCount)
                val friendlyMessageCount: Int = roomMessageAdapter.itemCount
                val lastVisiblePosition: Int = layoutManag.findLastCompletelyVisibleItemPosition()
                if (lastVisiblePosition == -1 || positionStart >= friendlyMessageCount - 1 && lastVisiblePosition == positionStart - 1) {
                    binding.rvRoomChat.scrollToPosition(positionStart)
                } else {
                    binding.rvRoomChat.scrollToPosition(friendlyMessageCount - 1)
                }
            }
        })
        binding.rvRoomChat.layoutManager = layoutManag
        binding.rvRoomChat.adapter = roomMessageAdapter

        // Shows the send icon only while the text has non-whitespace content.
        binding.etMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                if (s != null && s.trim().isNotEmpty()) {
                    binding.imgSend.visibility = View.VISIBLE
                } else {
                    binding.imgSend.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // Sends only non-blank text, trimmed. The first message, sent while the adapter reports
        // zero, also calls roomChatInit.
        binding.imgSend.setOnClickListener {
            if (binding.etMessage.text != null && binding.etMessage.text.trim()
                    .isNotEmpty()
            ) {
                if (chatCount == 0) {
                    roomChatInit()
                }
                // push generates a new unique key on the client, giving each message its own child
                // node.
                val push = messagesRef.push().key
                // The sixth argument, which block notices fill with the blocked user's name, is
                // empty for ordinary text. The timestamp and date come from Utility's chat time
                // helpers.
                val ransomMessage = RoomMessage(
                    currentUser?.userId,
                    currentUser?.voiceId,
                    currentUser?.userProfile,
                    currentUser?.userName,
                    binding.etMessage.text.trim().toString(),
                    "",
                    Utility.getCurrentTimeStampInMilliSecondForChat(),
                    Utility.getCurrentDateTimeForChat()
                )
                messagesRef.child(push ?: "").setValue(ransomMessage)
                // Clearing the text also hides the send icon through the text watcher.
                binding.etMessage.text.clear()
            }
        }

    }

    private fun chatCountUpdate(chatCount: Int) {
        // A blocked viewer or a private profile never sees the count, even when messages exist.
        // Zero messages also hides the badge.
        if (chatCount > 0 && !isCurrentUserBlock && !isPrivatProfile) {
            binding.tvChatCount.visibility = View.VISIBLE
            binding.tvChatCount.text = chatCount.toString()
        } else {
            binding.tvChatCount.visibility = View.GONE
        }
    }

    /**
     * The guard makes several matching block entries produce only one toast. It hides the chat
     * button, the count and the panel for the rest of this instance's life.
     */
    private fun blockUserChatUI() {
        if (!isCurrentUserBlock) {
            isCurrentUserBlock = true
            binding.btnChat.visibility = View.GONE
            binding.tvChatCount.visibility = View.GONE
            binding.llRoomChat.visibility = View.GONE
            Utility.showCustomToast(
                Toast(activity),
                activity.resources.getString(R.string.msg_block_for_chat),
                activity,
                false)

        }
    }

    /**
     * True when the viewer's stored id equals the first recording's author id.
     */
    private fun isCurrentUserAuthorizeUser(): Boolean {
        return channelCreatorId == currentUser?.userId
    }

    /**
     * Confirming writes two records. The first is a chat message whose text is "BLOCK_USER" and
     * whose sixth field is the blocked user's name; the second is a RoomBlockUser entry under a
     * new push key. The blocked user's own client sees that entry through childEventListener and
     * hides its chat.
     */
    private fun showBlockUserFromChatDialog(message: RoomMessage?) {
        val dialogAlert1Button = DialogAlert2Button(activity,
            activity.resources.getString(R.string.app_name),
            activity.resources.getString(R.string.block_user, message?.userName),
            listener = object : DialogAlert2Button.DialogClickListener {
                override fun onClickLeftButton(
                    dialog: Dialog,
                    view: View
                ) {
                    val push_key = messagesRef.push().key
                    val ransomMessage = RoomMessage(
                        currentUser?.userId,
                        currentUser?.voiceId,
                        currentUser?.userProfile,
                        currentUser?.userName,
                        "BLOCK_USER",
                        message?.userName,
                        Utility.getCurrentTimeStampInMilliSecondForChat(),
                        Utility.getCurrentDateTimeForChat()
                    )
                    messagesRef.child(push_key ?: "").setValue(ransomMessage)
                    val pushId = blockUserRef.push().key
                    val blockUser = RoomBlockUser(
                        message?.userId,
                        message?.userVoiceId,
                        message?.userName,
                        Utility.getCurrentTimeStampInMilliSecondForChat(),
                        Utility.getCurrentDateTimeForChat()
                    )
                    blockUserRef.child(pushId ?: "")
                        .setValue(blockUser)
                    dialog.dismiss()
                }

                override fun onClickRightButton(
                    dialog: Dialog,
                    view: View
                ) {
                    dialog.dismiss()
                }
            })
        dialogAlert1Button.show()
    }

    /**
     * Stops the FirebaseUI adapter; finish calls this after onDestroy.
     */
    fun onPause() {
        roomMessageAdapter.stopListening()
    }

    /**
     * Starts the FirebaseUI adapter; init calls this after onCreate has built it.
     */
    fun onResume() {
        roomMessageAdapter.startListening()
    }

    /**
     * Closing hides the panel, drops any draft and hides the keyboard; opening only shows the
     * panel.
     */
    private fun updateChatUi(isChat: Boolean) {
        if (isChat) {
            binding.llRoomChat.visibility = View.VISIBLE
        } else {
            binding.llRoomChat.visibility = View.GONE
            binding.etMessage.text.clear()
            val imm =
                this@RecordedRoomDetailActivity.activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.etMessage.windowToken, 0)
        }
    }



    /**
     * Asks the server to start the room chat, fire-and-forget, with an empty id when the room has
     * none.
     */
    private fun roomChatInit() {
        val retrofit = ApiClient.client
        if (retrofit != null) {
            val apiService = retrofit.create(RetrofitApi::class.java)
            if (apiService != null) {
                apiService.chatInit(
                    recordRoom?.roomId ?: ""
                )?.enqueue(RoomChatInitCallback())
            }
        }
    }

    /**
     * Parses the body as JSON. An empty or non-JSON body makes JSONObject throw, and the exception
     * is caught and printed. Network failures are ignored.
     */
    private inner class RoomChatInitCallback : Callback<ResponseBody?> {
        override fun onResponse(
            call: Call<ResponseBody?>,
            response: Response<ResponseBody?>
        ) {
            try {
                val data = response.body()?.string()
                val jobj = JSONObject(data ?: "")
                if (jobj.getString("status") == "true") {

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onFailure(
            call: Call<ResponseBody?>,
            t: Throwable
        ) {}
    }


    /**
     * Confirming deletes by querying messages whose timeStamp child equals the given key, so the
     * adapter must pass the message's timeStamp value. Every message holding that value is
     * removed.
     */
    private fun showDeleteMessageDialog(messageKey: String) {
        val dialogAlert1Button = DialogAlert2Button(activity,
            activity.resources.getString(R.string.app_name),
            activity.resources.getString(R.string.msg_delete_message),
            listener = object : DialogAlert2Button.DialogClickListener {
                override fun onClickLeftButton(
                    dialog: Dialog,
                    view: View
                ) {
                    dialog.dismiss()
                    val query =
                        messagesRef.orderByChild("timeStamp")
                            .equalTo(messageKey)

                    // A one-shot read: the listener is removed after its first result.
                    query.addListenerForSingleValueEvent(DeleteMessageValueListener(query))
                }

                override fun onClickRightButton(
                    dialog: Dialog,
                    view: View
                ) {
                    dialog.dismiss()
                }
            })
        dialogAlert1Button.show()
    }

    /**
     * Removes each child of the query result and ignores removal failures.
     */
    private inner class DeleteMessageValueListener(
        var finalQuery: Query?
    ) :
        ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {
            for (appleSnapshot in snapshot.children) {
                appleSnapshot.ref.removeValue()?.addOnFailureListener {
                }
            }
        }

        override fun onCancelled(error: DatabaseError) {
        }
    }

    /**
     * Sends a "heart" reaction for the room. On a true status it fills the heart, removes the
     * click handler and shows reaction_count from the response. Any other status leaves the view
     * as it is, apart from hiding the progress dialog.
     */
    private fun sendRecordingReaction() {
        Utility.showProgressDialog(activity)
        val retrofit = ApiClient.client
        if (retrofit != null) {
            val apiService = retrofit.create(RetrofitApi::class.java)
            if (apiService != null) {
                apiService.sendRecordingReaction(
                    Prefs.getString(
                        SharedPrefClass.get_id(), ""
                    ), recordRoom?.roomId, "heart"
                )?.enqueue(object : Callback<ResponseBody?> {
                    override fun onResponse(
                        call: Call<ResponseBody?>,
                        response: Response<ResponseBody?>
                    ) {
                        Utility.hideProgressDialog(activity)
                        try {
                            val data = response.body()?.string()
                            val jobj = JSONObject(data ?: "")

                            // The status is compared as the string "true", so a JSON boolean true
                            // read through getString also matches.
                            if (jobj.getString("status") == "true") {
                                val reactionCount =
                                    jobj.getJSONObject("data")
                                        .getInt("reaction_count")

                                binding.ivLikes.setImageDrawable(
                                    AppCompatResources.getDrawable(
                                        activity,
                                        R.drawable.hart_fill
                                    )
                                )
                                binding.ivLikes.setOnClickListener(null)
                                binding.tvLikeCount.text =
                                    reactionCount.toString()
                            }
                        } catch (ex: java.lang.Exception) {
                            Log.e("EPISODE", ex.message.toString())

                            Utility.hideProgressDialog(activity)
                            ex.printStackTrace()
                        }
                    }

                    override fun onFailure(
                        call: Call<ResponseBody?>,
                        t: Throwable
                    ) {
                        Utility.hideProgressDialog(activity)
                    }
                })
            }
        }
    }

    /**
     * Asks the server to turn the room into a podcast. The server message is toasted either way,
     * and on success the option is hidden. The message is read before the status, so a body
     * without it is caught and nothing is shown.
     */
    private fun convertRecordedRoomToPodcast() {
        Utility.showProgressDialog(activity)
        val retrofit = ApiClient.client
        if (retrofit != null) {
            val apiService = retrofit.create(RetrofitApi::class.java)
            if (apiService != null) {
                apiService.convertRecordedRoomIntoPodcast(recordRoom?.roomId, Prefs.getString(SharedPrefClass.get_id(), ""))
                    ?.enqueue(
                        object : Callback<ResponseBody?> {
                            override fun onResponse(
                                call: Call<ResponseBody?>,
                                response: Response<ResponseBody?>
                            ) {
                                Utility.hideProgressDialog(activity)
                                try {
                                    val data = response.body()?.string()
                                    val jobj = JSONObject(data ?: "")
                                    val message = jobj.getString("message")
                                    if (jobj.getString("status") == "true") {
                                        Utility.showCustomToast(Toast(
                                            activity), message, activity, false)
                                        binding.llConvertToPodcast.visibility = View.GONE
                                    }else{
                                        Utility.showCustomToast(Toast(
                                            activity), message, activity, true
                                        )
                                    }
                                } catch (ex: java.lang.Exception) {
                                    Utility.hideProgressDialog(activity)
                                    ex.printStackTrace()
                                }
                            }

                            override fun onFailure(
                                call: Call<ResponseBody?>,
                                t: Throwable
                            ) {
                                Utility.hideProgressDialog(activity)
                            }
                        })
            }
        }
    }

    /**
     * Sends the desired hidden flag. The server message is toasted before the status is checked,
     * so failures show it too.
     */
    private fun hideRecordedRoom(isHidden: Boolean) {
        Utility.showProgressDialog(activity)
        val retrofit = ApiClient.client
        if (retrofit != null) {
            val apiService = retrofit.create(RetrofitApi::class.java)
            if (apiService != null) {
                apiService.hideRoomRecording(isHidden, recordRoom?.roomId)
                    ?.enqueue(
                        object : Callback<ResponseBody?> {
                            override fun onResponse(
                                call: Call<ResponseBody?>,
                                response: Response<ResponseBody?>
                            ) {
                                Utility.hideProgressDialog(activity)
                                try {
                                    val data = response.body()?.string()
                                    val jobj = JSONObject(data ?: "")
                                    val message = jobj.getString("message")
                                    Utility.showCustomToast(Toast(activity), message, activity, false)

                                    // The local flag and the button label change only after the
                                    // server reports success. A failed call, failure status or
                                    // malformed body leaves them as they were.
                                    if (jobj.getString("status") == "true") {
                                        recordRoom?.isRemoveFromRecoding = isHidden
                                        if (recordRoom?.isRemoveFromRecoding==true)
                                            binding.btnHide.setText(R.string.show_my_recording)
                                        else
                                            binding.btnHide.setText(R.string.don_t_show_my_recording)
                                    }
                                } catch (ex: java.lang.Exception) {
                                    Utility.hideProgressDialog(activity)
                                    ex.printStackTrace()
                                }
                            }

                            override fun onFailure(
                                call: Call<ResponseBody?>,
                                t: Throwable
                            ) {
                                Utility.hideProgressDialog(activity)
                            }
                        })
            }
        }
    }

    companion object {
        /**
         * Only constructs the instance. Construction itself runs onCreate and onResume, so player
         * setup and the Firebase listeners start as soon as this returns.
         */
        fun getInstance(
            activity: MainActivity,
            intent: RecordRoom?,
            binding: ActivityRecordedRoomDetailBinding
        ): RecordedRoomDetailActivity {
            return RecordedRoomDetailActivity(activity, intent, binding)
        }
    }
}
