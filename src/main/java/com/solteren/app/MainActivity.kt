/*
 * Hosts the app's main screen: a bottom tab bar that swaps fragments in R.id.fragment_container,
 * plus three persistent bottom sheets for live audio chat, podcast episodes and recorded rooms.
 * Every entry path runs through navigateToRequiredScreen, which reads the intent's extras to
 * choose a fragment and possibly a sheet. Entry paths include a fresh launch, onNewIntent, and the
 * companion helpers that start this activity. Each sheet is driven by a controller object created
 * from the sheet's binding after a 200 ms delay; the activity keeps one reference per sheet and
 * forwards lifecycle and permission callbacks to it. The in-activity play helpers finish all three
 * controllers before opening a new one, and sheet state callbacks slide the tab bar out or back
 * in. onBackPressed collapses an expanded sheet before it consults the fragments.
 */
package com.solteren.app

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs
import com.solteren.app.activity.ChatActivity
import com.solteren.app.activity.LiveAudioChatActivity2
import com.solteren.app.activity.PodCastEpisodeDetailActivity2
import com.solteren.app.activity.RecordedRoomDetailActivity
import com.solteren.app.databinding.ActivityMainBinding
import com.solteren.app.dialog.DialogAlert2Button
import com.solteren.app.fragment.HomeFragment
import com.solteren.app.fragment.MoreRecordRoomFragment
import com.solteren.app.fragment.NotificationFragment
import com.solteren.app.fragment.OtherUserPodcastEpisodeFragment
import com.solteren.app.fragment.OtherUserProfileFragment
import com.solteren.app.fragment.PodcastFragment
import com.solteren.app.fragment.ProfileFragment
import com.solteren.app.fragment.ScheduleStartBottomSheet
import com.solteren.app.fragment.SearchFragment
import com.solteren.app.fragment.SearchUserListFragment
import com.solteren.app.fragment.StartRoomTypeBottomSheet
import com.solteren.app.fragment.UserPodcastEpisodeFragment
import com.solteren.app.fragment.UserPodcastListFragment
import com.solteren.app.fragment.UserRecordRoomFragment
import com.solteren.app.fragment.UserUpcomingRoomsFragment
import com.solteren.app.models.ChatsItem
import com.solteren.app.models.CoSpeaker
import com.solteren.app.models.FilesItem
import com.solteren.app.models.InterestsItem
import com.solteren.app.models.PodCastData
import com.solteren.app.models.RecordRoom
import com.solteren.app.models.RecordingStatus
import com.solteren.app.utility.SharedPrefClass
import com.solteren.app.utility.Utility

import java.io.Serializable
import java.util.ArrayList

class MainActivity : AppCompatActivity() {

    /**
     * Assigned once in onCreate by DataBindingUtil; the !! uses in click handlers and
     * updateUiBottomView depend on onCreate having run first.
     */
    var binding: ActivityMainBinding? = null
    /**
     * Kept so showPublicUserDialog can tell whether its notice is already on screen and avoid
     * stacking a second copy.
     */
    var dialog: Dialog? = null
    /**
     * Slide animations for the bottom tab bar; hideMenu sets the bar GONE when it ends and
     * showMenu sets it VISIBLE when it starts, and showBottomMenu/hideBottomMenu read that
     * visibility to decide whether to animate.
     */
    private lateinit var showMenu: Animation
    private lateinit var hideMenu: Animation

    /**
     * One behavior per sheet, assigned during onCreate by the init methods; being lateinit, any
     * collapse, expand or state check before those run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bottomSheetBehaviorRecordRoom: BottomSheetBehavior<ConstraintLayout>
    private lateinit var bottomSheetBehaviorLiveAudioChat: BottomSheetBehavior<ConstraintLayout>
    private lateinit var bottomSheetBehaviorPodcast: BottomSheetBehavior<ConstraintLayout>

    /**
     * Sheet controllers, null until the matching show method's delayed block assigns them; they
     * are driven by this activity's lifecycle callbacks rather than running as started activities.
     */
    var podCastEpisodeDetailActivity2: PodCastEpisodeDetailActivity2? = null
    var liveAudioChatActivity2: LiveAudioChatActivity2? = null
    var recordedRoomDetailActivity: RecordedRoomDetailActivity? = null

    companion object {
        /**
         * Shared by startUpdateFlowForResult and onActivityResult so the update flow's result can
         * be recognised.
         */
        const val APP_UPDATE_REQUEST_CODE = 231
        const val RESULT_OTHER_USER_RECORD_ROOM = 232
        /**
         * Passed as comingFrom to OtherUserProfileFragment; goToOtherUserProfileFragment defaults
         * to 0, the same value as COMING_FROM_HOME.
         */
        const val COMING_FROM_HOME = 0
        const val COMING_FROM_SEARCH = 1
        const val COMING_FROM_SEARCH_LIST = 2
        /**
         * Starts this activity with extras describing the room and the current user's stored
         * profile; the arriving intent carries none of the keys checked first in
         * navigateToRequiredScreen, so it reaches the default branch, where the
         * "channelCreatorUserId" key opens the chat sheet.
         */
        fun goToLiveAudioChat(
            context: Context,
            roomCreatorId: Int,
            roomCreatorUserId: String,
            channelId: String,
            roomName: String,
            roomDesc: String,
            roomTags: String,
            isRecordingAlreadyStarted: Boolean = false,
            coSpeakers: ArrayList<CoSpeaker>?,
            recordingStatus: RecordingStatus?
        ) {

            val intent = Intent(context, MainActivity::class.java).apply {
                putExtra("channelCreatorUserId", roomCreatorUserId)
                putExtra("channelCreatorId", roomCreatorId)
                putExtra("channel_id", channelId)
                // User fields are read from Prefs at call time, and each falls back to an empty
                // string when nothing is stored.
                putExtra("userName", Prefs.getString(SharedPrefClass.username, ""))
                putExtra("is_ambassador", Prefs.getString(SharedPrefClass.is_ambassador, ""))
                putExtra("voiceID", Prefs.getString(SharedPrefClass.voice_id, ""))
                putExtra("userID", Prefs.getString(SharedPrefClass._id, ""))
                putExtra("userProfile", Prefs.getString(SharedPrefClass.profile_url, ""))
                putExtra("roomName", roomName)
                putExtra("roomDesc", roomDesc)
                putExtra("roomTags", roomTags)
                putExtra("isRecordingAlreadyStarted", isRecordingAlreadyStarted)
                putParcelableArrayListExtra("coSpeakers", coSpeakers)
                putExtra("coSpeakers", coSpeakers as Serializable?)
                putExtra("recording_status", recordingStatus)

                // Picks the role by comparing the creator id with the stored voice_id parsed as
                // Int; voice_id must hold decimal integer text, because toInt throws
                // NumberFormatException on "" or other text. Example: creator 42 and voice_id "42"
                // gives broadcaster, while voice_id "7" gives audience.
                if (roomCreatorId == Prefs.getString(SharedPrefClass.voice_id, "").toInt()) {
                    putExtra("userType", "broadcaster") // user is able to speak
                } else {
                    putExtra("userType", "audience") // user is only listener
                }
            }
            context.startActivity(intent)
        }

        /**
         * Arrives as DeepLink "podcast", which opens PodcastFragment for podCastId and leaves the
         * sheets untouched.
         */
        fun goToPodcast(context: Context, podCastId: String?) {

            val intent = Intent(context, MainActivity::class.java).apply {
                putExtra("podCastId", podCastId)
                putExtra("DeepLink", "podcast")
            }
            context.startActivity(intent)
        }

        /**
         * Arrives as DeepLink "podcast_episode"; that branch opens PodcastFragment for the
         * episode's podcast and plays the episode in the podcast sheet.
         */
        fun goToPodcastEpisode(context: Context, podcastEpisode: FilesItem?) {

            val intent = Intent(context, MainActivity::class.java).apply {
                putExtra("podcastEpisode", podcastEpisode)
                putExtra("DeepLink", "podcast_episode")
            }
            context.startActivity(intent)
        }

        /**
         * Arrives as DeepLink "recording_room", which shows Home and opens the recorded-room sheet
         * with this room.
         */
        fun goToRecordRoomPlay(context: Context, recordRoom: RecordRoom?) {

            val intent = Intent(context, MainActivity::class.java).apply {
                putExtra("recordRoom", recordRoom)
                putExtra("DeepLink", "recording_room")
            }
            context.startActivity(intent)
        }

        /**
         * Only the presence of "goToOtherUserProfileFragment" is checked on arrival, not its
         * value; the profile then opens with COMING_FROM_HOME.
         */
        fun goToOtherUserProfile(context: Context, otherUserId: String?) {

            val intent = Intent(context, MainActivity::class.java).apply {
                putExtra("otherUserId", otherUserId)
                putExtra("goToOtherUserProfileFragment", true)
            }
            context.startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this@MainActivity, R.layout.activity_main)
        Log.i(MainActivity::class.java.simpleName, "onCreate")

        // These init calls must come before hideAllBottomSheet and navigation, because they assign
        // the lateinit animations and behaviors that every show and hide path uses.
        initBottomMenuAnimation()
        initChatBottomSheet()
        initPodcastBottomSheet()
        initRecordRoomBottomSheet()
        // Starts every sheet collapsed and GONE; each hide also calls showBottomMenu, which
        // animates only if the bar is currently GONE.
        hideAllBottomSheet()
        loadTutorial()

        // Chooses the first fragment and any sheet from the launching intent's extras; later
        // intents come through onNewIntent.
        navigateToRequiredScreen(intent)
        // The update check is gated by Utility.isAskForUpdateApp, so it does not prompt again once
        // that flag is cleared.
        checkAppUpdate()

        binding!!.apply {

            rlHome.setOnClickListener {
                goToHomeFragment()
            }

            rlSearch.setOnClickListener {
                // The second tab opens PodcastFragment with no podcast id.
                goToPodCastFragment(null)
            }

            rlCreate.setOnClickListener {
                // Only the exact string "true" allows creating a room, and a missing value counts
                // as "true"; any other stored value shows the public-profile notice instead.
                if (Prefs.getString(SharedPrefClass.is_profile_visible, "true") == "true") {
                    // "ScheduleStartBottomSheet" matches none of the four tab names in
                    // updateUiBottomView, so every tab icon is shown unselected while the sheet is
                    // up.
                    updateUiBottomView("ScheduleStartBottomSheet")
                    scheduleBottomSheet()
                } else {
                    showPublicUserDialog()
                }
            }

            rlNotification.setOnClickListener {
                goToNotificationFragment()
            }

            rlProfile.setOnClickListener {
                goToProfileFragment()
            }
        }
    }

    override fun onResume() {
        // Each existing sheet controller gets the resume call after super, and checkUpdateProgress
        // runs on every resume so an interrupted immediate update is picked up again.
        super.onResume()
        liveAudioChatActivity2?.onResume()
        podCastEpisodeDetailActivity2?.onResume()
        recordedRoomDetailActivity?.onResume()
        checkUpdateProgress()
    }

    override fun onPause() {
        // Controllers are paused before super.onPause and destroyed before super.onDestroy, in the
        // same chat, podcast, recorded-room order.
        liveAudioChatActivity2?.onPause()
        podCastEpisodeDetailActivity2?.onPause()
        recordedRoomDetailActivity?.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        liveAudioChatActivity2?.onDestroy()
        podCastEpisodeDetailActivity2?.onDestroy()
        recordedRoomDetailActivity?.onDestroy()
        super.onDestroy()
    }

    /**
     * Replaces the current fragment without a back stack entry, so the system has nothing to pop;
     * onBackPressed decides what Back does by looking up fragment tags.
     */
    private fun loadFragment(fragment: Fragment, tag: String? = null) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment, tag)
            .commit()
    }

    /**
     * The tag also names the back stack entry, so a plain supportFragmentManager.popBackStack() in
     * onBackPressed brings back the fragment that was replaced.
     */
    private fun loadFragmentWithBackStack(fragment: Fragment, tag: String? = null) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }

    private fun scheduleBottomSheet() {
        // Only the exact value "1" counts as ambassador, and a missing value reads as "0";
        // ambassadors get StartRoomTypeBottomSheet and everyone else gets
        // ScheduleStartBottomSheet.
        if (Prefs.getString(SharedPrefClass.is_ambassador, "0") == "1") {
            val bottomSheet = StartRoomTypeBottomSheet.newInstance()
            bottomSheet?.show(supportFragmentManager, StartRoomTypeBottomSheet().tag)
        } else {
            val bottomSheet = ScheduleStartBottomSheet.newInstance()
            bottomSheet?.show(supportFragmentManager, ScheduleStartBottomSheet().tag)
        }
    }

    /**
     * Marks the active tab: home, notification and profile icons are tinted with an SRC_IN color
     * filter, while the podcast icon swaps between two drawables. Any name other than the four tab
     * fragments falls to the last branch, so for example "UserPodcastEpisodeFragment" leaves every
     * tab white or unselected.
     */
    fun updateUiBottomView(fragmentName: String) {

        if (fragmentName == "HomeFragment") {
            binding!!.apply {
                ivProfile.setColorFilter(
                    ContextCompat.getColor(
                        this@MainActivity,
                        R.color.white
                    ), PorterDuff.Mode.SRC_IN
                )
                ivHome.setColorFilter(
                    ContextCompat.getColor(
                        this@MainActivity,
                        R.color.menu_select_tin
                    ), PorterDuff.Mode.SRC_IN
                )
                // This tab uses a drawable swap instead of a tint; the selected drawable is set
                // only in the PodcastFragment branch.
                ivSearch.setImageDrawable(
                    AppCompatResources.getDrawable(
                        this@MainActivity,
                        R.drawable.podcast_new
                    )
                )
                ivNotification.setColorFilter(
                    ContextCompat.getColor(
                        this@MainActivity,
                        R.color.white
                    ), PorterDuff.Mode.SRC_IN
                )
            }
        } else if (fragmentName == "PodcastFragment") {
            binding!!.apply {
                ivProfile.setColorFilter(
                    ContextCompat.getColor(
                        this@MainActivity,
                        R.color.white
                    ), PorterDuff.Mode.SRC_IN
                )
                ivHome.setColorFilter(
                    ContextCompat.getColor(
                        this@MainActivity,
                        R.color.white
                    ), PorterDuff.Mode.SRC_IN
                )
                ivSearch.setImageDrawable(
                    AppCompatResources.getDrawable(
                        this@MainActivity,
                        R.drawable.podcast_new_selected
                    )
                )
                ivNotification.setColorFilter(
                    ContextCompat.getColor(
                        this@MainActivity,
                        R.color.white
                    ), PorterDuff.Mode.SRC_IN
                )
            }
        } else if (fragmentName == "NotificationFragment") {
            binding!!.apply {
                ivProfile.setColorFilter(
                    ContextCompat.getColor(
                        this@MainActivity,
                        R.color.white
                    ), PorterDuff.Mode.SRC_IN
                )
                ivHome.setColorFilter(
                    ContextCompat.getColor(
                        this@MainActivity,
                        R.color.white
                    ), PorterDuff.Mode.SRC_IN
                )
                ivSearch.setImageDrawable(
                    AppCompatResources.getDrawable(
                        this@MainActivity,
                        R.drawable.podcast_new
                    )
                )
                ivNotification.setColorFilter(
                    ContextCompat.getColor(
                        this@MainActivity,
                        R.color.menu_select_tin
                    ), PorterDuff.Mode.SRC_IN
                )
            }
        } else if (fragmentName == "ProfileFragment") {
            binding!!.apply {
                ivProfile.setColorFilter(
                    ContextCompat.getColor(
                        this@MainActivity,
                        R.color.menu_select_tin
                    ), PorterDuff.Mode.SRC_IN
                )
                ivHome.setColorFilter(
                    ContextCompat.getColor(
                        this@MainActivity,
                        R.color.white
                    ), PorterDuff.Mode.SRC_IN
                )
                ivSearch.setImageDrawable(
                    AppCompatResources.getDrawable(
                        this@MainActivity,
                        R.drawable.podcast_new
                    )
                )
                ivNotification.setColorFilter(
                    ContextCompat.getColor(
                        this@MainActivity,
                        R.color.white
                    ), PorterDuff.Mode.SRC_IN
                )
            }
        } else {
            // Covers every non-tab screen and sheet name passed in, leaving no tab highlighted.
            binding!!.apply {
                ivProfile.setColorFilter(
                    ContextCompat.getColor(
                        this@MainActivity,
                        R.color.white
                    ), PorterDuff.Mode.SRC_IN
                )
                ivHome.setColorFilter(
                    ContextCompat.getColor(
                        this@MainActivity,
                        R.color.white
                    ), PorterDuff.Mode.SRC_IN
                )
                ivSearch.setImageDrawable(
                    AppCompatResources.getDrawable(
                        this@MainActivity,
                        R.drawable.podcast_new
                    )
                )
                ivNotification.setColorFilter(
                    ContextCompat.getColor(
                        this@MainActivity,
                        R.color.white
                    ), PorterDuff.Mode.SRC_IN
                )
            }
        }
    }

    fun goToSearchUserListFragment() {
        // This tag guard, used by most navigation helpers, ignores a request while a fragment with
        // that tag is already found, so repeated taps do not recreate it or reset its state.
        if (supportFragmentManager.findFragmentByTag("SearchUserListFragment") == null) {
            loadFragment(SearchUserListFragment.getInstance(), "SearchUserListFragment")
        }
    }

    /**
     * Has no tag guard, so each call replaces the container with a fresh profile; all three sheets
     * are collapsed first but stay visible at their peek height, and the tab highlight is left as
     * it was.
     */
    fun goToOtherUserProfileFragment(userId: String?, comingFrom: Int = 0) {
        collapsedRecordRoomBottomSheet()
        collapsedPodcastBottomSheet()
        collapsedChatBottomSheet()
        loadFragment(
            OtherUserProfileFragment.getInstance(userId, comingFrom),
            "OtherUserProfileFragment"
        )
    }

    /**
     * Goes onto the back stack so Back can pop straight to the previous fragment; the unmatched
     * name passed to updateUiBottomView deselects all tabs.
     */
    fun goToUserPodcastEpisodeFragment(userId: String?, userName: String?, podCast: PodCastData?) {
        if (supportFragmentManager.findFragmentByTag("UserPodcastEpisodeFragment") == null) {
            updateUiBottomView("UserPodcastEpisodeFragment")
            loadFragmentWithBackStack(
                UserPodcastEpisodeFragment.getInstance(
                    userId,
                    userName,
                    podCast
                ), "UserPodcastEpisodeFragment"
            )
        }
    }

    /**
     * Also uses the back stack, but leaves the tab highlight unchanged; Back for it is delegated
     * to the fragment's own onBackPress.
     */
    fun goToOtherUserPodcastEpisodeFragment(
        userId: String?,
        userName: String?,
        podCast: PodCastData?
    ) {
        if (supportFragmentManager.findFragmentByTag("OtherUserPodcastEpisodeFragment") == null) {
            loadFragmentWithBackStack(
                OtherUserPodcastEpisodeFragment.getInstance(
                    userId,
                    userName,
                    podCast
                ), "OtherUserPodcastEpisodeFragment"
            )
        }
    }

    /**
     * Called only from navigateToRequiredScreen, with the current user's _id from Prefs, which is
     * an empty string when nothing is stored; the two private helpers below follow the same
     * pattern.
     */
    private fun goToUserUpcomingRoomsFragment(userId: String?) {
        if (supportFragmentManager.findFragmentByTag("UserUpcomingRoomsFragment") == null) {
            updateUiBottomView("UserUpcomingRoomsFragment")
            loadFragment(
                UserUpcomingRoomsFragment.getInstance(userId),
                "UserUpcomingRoomsFragment"
            )
        }
    }

    private fun goToUserPodcastFragment(userId: String?) {
        if (supportFragmentManager.findFragmentByTag("UserPodcastListFragment") == null) {
            updateUiBottomView("UserPodcastListFragment")
            loadFragment(UserPodcastListFragment.getInstance(userId), "UserPodcastListFragment")
        }
    }

    private fun goToUserRecordedRoomFragment(userId: String?) {
        if (supportFragmentManager.findFragmentByTag("UserRecordRoomFragment") == null) {
            updateUiBottomView("UserRecordRoomFragment")
            loadFragment(UserRecordRoomFragment.getInstance(userId), "UserRecordRoomFragment")
        }
    }

    /**
     * Back from this fragment is handled in onBackPressed by returning to Home rather than by the
     * fragment.
     */
    fun goToMoreRecordedRoomFragment() {
        if (supportFragmentManager.findFragmentByTag("MoreRecordRoomFragment") == null) {
            updateUiBottomView("MoreRecordRoomFragment")
            loadFragment(MoreRecordRoomFragment(), "MoreRecordRoomFragment")
        }
    }

    private fun goToProfileFragment() {
        if (supportFragmentManager.findFragmentByTag("ProfileFragment") == null) {
            updateUiBottomView("ProfileFragment")
            loadFragment(ProfileFragment(), "ProfileFragment")
        }
    }

    /**
     * This is the fallback screen for several navigation branches and for Back from
     * MoreRecordRoomFragment.
     */
    fun goToHomeFragment() {
        if (supportFragmentManager.findFragmentByTag("HomeFragment") == null) {
            updateUiBottomView("HomeFragment")
            loadFragment(HomeFragment(), "HomeFragment")
        }
    }

    fun goToPodCastFragment(podCastId: String?) {
        // The id is applied only when PodcastFragment is not already present; if it is showing,
        // the call returns without passing podCastId, so a podcast_episode deep link then leaves
        // the current list as it is.
        if (supportFragmentManager.findFragmentByTag("PodcastFragment") == null) {
            updateUiBottomView("PodcastFragment")
            loadFragment(PodcastFragment.getInstance(podCastId), "PodcastFragment")
        }
    }

    private fun goToNotificationFragment() {
        if (supportFragmentManager.findFragmentByTag("NotificationFragment") == null) {
            updateUiBottomView("NotificationFragment")
            loadFragment(NotificationFragment(), "NotificationFragment")
        }
    }

    fun goToSearchFragment() {
        if (supportFragmentManager.findFragmentByTag("SearchFragment") == null) {
            updateUiBottomView("SearchFragment")
            loadFragment(SearchFragment(), "SearchFragment")
        }
    }

    /**
     * Shows a full-screen notice that the profile must be public before creating rooms; the only
     * way to close it is its close button.
     */
    private fun showPublicUserDialog() {

        // Returns early if the previous notice is still on screen; otherwise a new Dialog replaces
        // the field.
        if (dialog != null && dialog!!.isShowing) return
        dialog = Dialog(this@MainActivity, android.R.style.Theme_Dialog)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back and outside taps cannot dismiss it, so btnClosed is made visible to give the user a
        // way out.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setContentView(R.layout.dialog_wait_for_user)
        dialog?.window?.let {
            it.setBackgroundDrawableResource(R.color.transparent)
            // Stretched to the full window over a transparent background, with the content behind
            // dimmed by 0.3.
            it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            it.setDimAmount(0.3f)
        }

        dialog?.apply {

            val tvTitle = findViewById<TextView>(R.id.tvTitle)
            val tvMessage = findViewById<TextView>(R.id.tvMessage)
            tvTitle.text = resources.getString(R.string.msg_public_profile)
            tvMessage.text = resources.getString(R.string.msg_public_profile_detail)

            val btnClosed = findViewById<ImageView>(R.id.btnClosed)
            btnClosed.visibility = View.VISIBLE
            btnClosed.setOnClickListener {
                // Inside apply, this is the Dialog, so the activity's field is named explicitly;
                // it points at the same dialog that is shown.
                this@MainActivity.dialog?.dismiss()
            }
        }

        dialog?.show()
    }

    /**
     * Runs the first-launch tutorial overlay once; completion is stored under
     * SharedPrefClass.tutorial, so later launches simply hide the overlay.
     */
    private fun loadTutorial() {
        val isTutorialShow = Prefs.getBoolean(SharedPrefClass.tutorial, false)
        if (!isTutorialShow) {
            // The step counter is captured by the click listener and survives between taps; it is
            // increased after each tap is handled.
            var i = 1
            binding?.clTutorial?.visibility = View.VISIBLE
            binding?.clTutorial?.setOnClickListener {

                binding?.apply {

                    // Trace: the first tap (i=1) shows step 2, the second (i=2) shows step 3, and
                    // the third (i=3) shows step 4 and hides the tap hint. The fourth tap reaches
                    // else, hides the overlay and saves the completed flag.
                    when (i) {
                        1 -> {
                            groupT1.visibility = View.INVISIBLE
                            groupT2.visibility = View.VISIBLE
                            groupT3.visibility = View.INVISIBLE
                            groupT4.visibility = View.INVISIBLE
                            groupTap.visibility = View.VISIBLE
                        }
                        2 -> {
                            groupT1.visibility = View.INVISIBLE
                            groupT2.visibility = View.INVISIBLE
                            groupT3.visibility = View.VISIBLE
                            groupT4.visibility = View.INVISIBLE
                            groupTap.visibility = View.VISIBLE
                        }
                        3 -> {
                            groupT1.visibility = View.INVISIBLE
                            groupT2.visibility = View.INVISIBLE
                            groupT3.visibility = View.INVISIBLE
                            groupT4.visibility = View.VISIBLE
                            groupTap.visibility = View.INVISIBLE
                        }
                        else -> {
                            binding?.clTutorial?.visibility = View.GONE
                            Prefs.putBoolean(SharedPrefClass.tutorial, true)
                        }
                    }
                }
                i++
            }
        } else {
            binding?.clTutorial?.visibility = View.GONE
        }
    }

    /**
     * A result for request code 2 with RESULT_OK offers to add an event to the calendar.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {

            // Missing extras become 0L and an empty string, so the calendar dialog is offered even
            // without data.
            val timeInMillis =  data?.getLongExtra("timeInMillis", 0L) ?: 0L
            val name = data?.getStringExtra("name") ?: ""
            val description = data?.getStringExtra("description") ?: ""
            Utility.showAddEventINCalenderDialog(this, timeInMillis, name, description)
        }

        if (requestCode == APP_UPDATE_REQUEST_CODE) {
            // Any result other than RESULT_OK from the update flow, including the user cancelling,
            // shows the failure toast.
            if (resultCode != RESULT_OK) {
                Utility.showCustomToast(Toast(this), "App Update failed",this, true)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the live chat controller receives permission results; the other two controllers are
        // not passed them.
        liveAudioChatActivity2?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }


    /**
     * Collapses the behavior before hiding the view, then brings the tab bar back; the state
     * callback ignores the collapse once the root is GONE.
     */
    fun hideChatBottomSheet(){
        bottomSheetBehaviorLiveAudioChat.state = BottomSheetBehavior.STATE_COLLAPSED
        binding?.bottomSheet?.root?.visibility = View.GONE
        showBottomMenu()
    }

    /**
     * The sheet becomes visible at once, but expanding and creating the controller wait 200 ms on
     * the main looper; until then liveAudioChatActivity2 still holds the previous controller or
     * null.
     */
    private fun showChatBottomSheet(intent: Intent) {
        binding?.bottomSheet?.root?.visibility = View.VISIBLE
        Handler(Looper.getMainLooper()).postDelayed({
            bottomSheetBehaviorLiveAudioChat.state = BottomSheetBehavior.STATE_EXPANDED
            // The new controller is built from this intent's extras and the sheet's binding, and
            // replaces the field's previous value.
            liveAudioChatActivity2 = LiveAudioChatActivity2.getInstance(this, intent, binding?.bottomSheet!!)
        }, 200)

    }

    fun hidePodcastBottomSheet(){
        bottomSheetBehaviorPodcast.state = BottomSheetBehavior.STATE_COLLAPSED
        binding?.podcastBottomSheet?.root?.visibility = View.GONE
        showBottomMenu()
    }

    private fun showPodcastBottomSheet(intent: Intent) {
        // Same deferred pattern as the chat sheet: visible now, then expanded and given a new
        // controller 200 ms later.
        binding?.podcastBottomSheet?.root?.visibility = View.VISIBLE
        Handler(Looper.getMainLooper()).postDelayed({
            bottomSheetBehaviorPodcast.state = BottomSheetBehavior.STATE_EXPANDED
            podCastEpisodeDetailActivity2 = PodCastEpisodeDetailActivity2.getInstance(this, intent, binding?.podcastBottomSheet!!)
        }, 200)
    }

    fun hideRecordRoomBottomSheet(){
        bottomSheetBehaviorRecordRoom.state = BottomSheetBehavior.STATE_COLLAPSED
        binding?.recordedRoomBottomSheet?.root?.visibility = View.GONE
        showBottomMenu()
    }

    private fun showRecordRoomBottomSheet(recordingRoom: RecordRoom?) {
        // Same deferred pattern, but the controller is built from the RecordRoom alone instead of
        // an intent.
        binding?.recordedRoomBottomSheet?.root?.visibility = View.VISIBLE
        Handler(Looper.getMainLooper()).postDelayed({
            bottomSheetBehaviorRecordRoom.state = BottomSheetBehavior.STATE_EXPANDED
            recordedRoomDetailActivity = RecordedRoomDetailActivity.getInstance(this, recordingRoom, binding?.recordedRoomBottomSheet!!)
        }, 200)
    }

    /**
     * Builds both tab bar animations; the listeners set visibility at the animation boundaries,
     * which is what showBottomMenu and hideBottomMenu test.
     */
    private fun initBottomMenuAnimation() {

        hideMenu = AnimationUtils.loadAnimation(this, R.anim.slide_down)
        hideMenu.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                binding?.bottomMenu?.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {}

        })

        showMenu = AnimationUtils.loadAnimation(this, R.anim.slide_up)
        showMenu.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                binding?.bottomMenu?.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation?) {}

            override fun onAnimationRepeat(animation: Animation?) {}

        })
    }

    private fun initChatBottomSheet(){

        // BottomSheetBehavior.from requires the sheet root's layout params to carry a
        // BottomSheetBehavior, and the cast requires that root to be a ConstraintLayout.
        bottomSheetBehaviorLiveAudioChat = BottomSheetBehavior.from(binding?.bottomSheet?.root as ConstraintLayout)
        // With dragging off, the user cannot move the sheet; state changes only when code sets it,
        // and onSlide still reports the animated movement.
        bottomSheetBehaviorLiveAudioChat.isDraggable = false

        bottomSheetBehaviorLiveAudioChat.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Callbacks are acted on only while this sheet is visible, so the collapse issued
                // when hiding it does not also redraw its controller.
                if (binding?.bottomSheet?.root?.visibility == View.VISIBLE) {
                    when (newState) {
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            // An expanded sheet slides the tab bar away, and a collapsed one
                            // brings it back.
                            hideBottomMenu()
                            liveAudioChatActivity2?.loadExpandUI()
                        }
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            showBottomMenu()
                            liveAudioChatActivity2?.loadCollapsedUI()
                        }
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // The slide offset is 0 when collapsed and 1 when fully expanded; any offset above
                // this threshold switches the controller to its expanded layout, and anything at
                // or below it, including negative values, to the collapsed one.
                if (slideOffset > 0.017006803) {
                    liveAudioChatActivity2?.loadExpandUI()
                } else {
                    liveAudioChatActivity2?.loadCollapsedUI()
                }
            }
        })

        hideMenu = AnimationUtils.loadAnimation(this, R.anim.slide_down)
        hideMenu.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                binding?.bottomMenu?.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {}

        })

        showMenu = AnimationUtils.loadAnimation(this, R.anim.slide_up)
        showMenu.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                binding?.bottomMenu?.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}

        })
    }

    private fun initPodcastBottomSheet(){

        // The podcast sheet is wired the same way as the chat sheet: fixed by code only, reacting
        // only while visible, and switching layouts at the same slide threshold.
        bottomSheetBehaviorPodcast = BottomSheetBehavior.from(binding?.podcastBottomSheet?.root as ConstraintLayout)
        bottomSheetBehaviorPodcast.isDraggable = false

        bottomSheetBehaviorPodcast.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (binding?.podcastBottomSheet?.root?.visibility == View.VISIBLE) {
                    when (newState) {
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            hideBottomMenu()
                            podCastEpisodeDetailActivity2?.loadExpandUI()
                        }
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            showBottomMenu()
                            podCastEpisodeDetailActivity2?.loadCollapsedUI()
                        }
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                if (slideOffset > 0.017006803) {
                    podCastEpisodeDetailActivity2?.loadExpandUI()
                } else {
                    podCastEpisodeDetailActivity2?.loadCollapsedUI()
                }
            }
        })
    }

    private fun initRecordRoomBottomSheet(){

        // The recorded-room sheet follows the same wiring as the other two sheets.
        bottomSheetBehaviorRecordRoom = BottomSheetBehavior.from(binding?.recordedRoomBottomSheet?.root as ConstraintLayout)
        bottomSheetBehaviorRecordRoom.isDraggable = false

        bottomSheetBehaviorRecordRoom.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (binding?.recordedRoomBottomSheet?.root?.visibility == View.VISIBLE) {
                    when (newState) {
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            hideBottomMenu()
                            recordedRoomDetailActivity?.loadExpandUI()
                        }
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            showBottomMenu()
                            recordedRoomDetailActivity?.loadCollapsedUI()
                        }
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                if (slideOffset > 0.017006803) {
                    recordedRoomDetailActivity?.loadExpandUI()
                } else {
                    recordedRoomDetailActivity?.loadCollapsedUI()
                }
            }
        })
    }

    /**
     * Only the first matching key applies, in this order: "type", "DeepLink", the other-user play
     * keys, the screen flags, and finally the default. Only the default branch opens sheets
     * through navigateRequiredBottomSheet; the other branches open them directly through the play
     * helpers.
     */
    private fun navigateToRequiredScreen(intent: Intent?) {

        if (intent?.hasExtra("type") == true) {

            when (intent.getStringExtra("type")) {
                "11" -> {
                    // Home is loaded first, then ChatActivity is started with a copy of every
                    // extra, or an empty Bundle when the intent has none.
                    goToHomeFragment()
                    val intentNew = Intent(this, ChatActivity::class.java)
                    intentNew.putExtras(intent.extras ?: Bundle())
                    startActivity(intentNew)
                }
                "22" -> {
                    // The podcast and episode arrive as JSON strings; setting openChat to true on
                    // the parsed podcast is passed on by goToPodcastPlay as the "openChat" extra.
                    val gson = Gson()
                    goToHomeFragment()
                    val podCast = gson.fromJson(intent.getStringExtra("podcast"), PodCastData::class.java)
                    podCast.openChat = true
                    val episode = gson.fromJson(intent.getStringExtra("podcast_episode"), FilesItem::class.java)
                    goToPodcastPlay(this, podCast, episode)
                }
                else -> {
                    // Any other type value, including a missing or non-string one, opens the
                    // notification list.
                    goToNotificationFragment()
                }
            }
        } else if (intent?.hasExtra("DeepLink") == true) {

            when (intent.getStringExtra("DeepLink")) {
                "podcast" -> {
                    goToPodCastFragment(intent.getStringExtra("podCastId"))
                }
                "podcast_episode" -> {
                    // If the parcelable is missing, every value below is null: PodcastFragment
                    // opens without an id and the podcast sheet gets null data.
                    val podCastEpisode = intent.getParcelableExtra<FilesItem?>("podcastEpisode")
                    // Copies _id into userId so the "AuthorUserId" extra built by goToPodcastPlay
                    // carries that value.
                    podCastEpisode?.podCastData?.let { it.userId = it._id }
                    val id = podCastEpisode?.podCastData?.id
                    goToPodCastFragment(id)
                    goToPodcastPlay(this, podCastEpisode?.podCastData, podCastEpisode)
                }
                "recording_room" -> {
                    goToHomeFragment()
                    goToRecordRoomPlay(intent.getParcelableExtra("recordRoom"))
                }
                else -> {
                    goToHomeFragment()
                }
            }
        } else if (intent?.hasExtra("otherUserRecordRoom") == true) {
            goToRecordRoomPlay(intent.getParcelableExtra("recordRoom"))
        } else if (intent?.hasExtra("otherUserPodcast") == true) {
            val episode = intent.getParcelableExtra<FilesItem?>("fileItem")
            val podCast = intent.getParcelableExtra<PodCastData?>("podCastData")
            goToPodcastPlay(this@MainActivity, podCast, episode)
        } else if (intent?.hasExtra("goToOtherUserProfileFragment") == true) {
            // Loads the other user's profile, passing COMING_FROM_HOME as the origin.
            goToOtherUserProfileFragment(intent.getStringExtra("otherUserId"), COMING_FROM_HOME)
        } else if (intent?.hasExtra("goToUserRecordedRoomFragment") == true) {
            goToUserRecordedRoomFragment(Prefs.getString(SharedPrefClass._id, ""))
        } else if (intent?.hasExtra("goToUserPodcastFragment") == true) {
            goToUserPodcastFragment(Prefs.getString(SharedPrefClass._id, ""))
        } else if (intent?.hasExtra("goToUserUpcomingRoomsFragment") == true) {
            goToUserUpcomingRoomsFragment(Prefs.getString(SharedPrefClass._id, ""))
        } else if (intent?.hasExtra("goToOtherUserPodcastEpisodeFragment") == true) {
            val podCast = intent.getParcelableExtra<PodCastData?>("podCast")
            goToOtherUserPodcastEpisodeFragment(
                intent.getStringExtra("otherUserId"),
                intent.getStringExtra("otherUserName"), podCast
            )
        } else {
            // The default case, which includes intents with no extras, shows Home and then decides
            // each sheet from the remaining keys.
            goToHomeFragment()
            navigateRequiredBottomSheet(intent)
        }
    }

    /**
     * Each hide collapses its sheet, sets it GONE and requests the tab bar, leaving all three
     * sheets closed.
     */
    private fun hideAllBottomSheet(){
        hideChatBottomSheet()
        hidePodcastBottomSheet()
        hideRecordRoomBottomSheet()
    }

    /**
     * Each sheet is decided separately by its own key: "channelCreatorUserId" for chat, "episode"
     * for podcast and "recordRoom" for recorded room. An intent with several keys opens several
     * sheets, and existing controllers are not finished on this path. Example: the companion
     * goToLiveAudioChat intent shows chat and hides the other two.
     */
    private fun navigateRequiredBottomSheet(intent: Intent?) {

        if (intent?.hasExtra("channelCreatorUserId") == true) {
            showChatBottomSheet(intent)
        } else {
            hideChatBottomSheet()
        }

        if (intent?.hasExtra("episode") == true) {
            showPodcastBottomSheet(intent)
        } else {
            hidePodcastBottomSheet()
        }

        if (intent?.hasExtra("recordRoom") == true) {
            showRecordRoomBottomSheet(intent.getParcelableExtra("recordRoom"))
        } else {
            hideRecordRoomBottomSheet()
        }
    }

    /**
     * Animates only from VISIBLE; the hideMenu listener then sets the bar GONE.
     */
    private fun hideBottomMenu() {
        binding?.bottomMenu?.let {
            if (it.visibility == View.VISIBLE) {
                it.startAnimation(hideMenu)
            }
        }
    }

    /**
     * Animates only from GONE, so calls made while the bar is already shown do nothing.
     */
    private fun showBottomMenu() {
        binding?.bottomMenu?.let {
            if (it.visibility == View.GONE) {
                it.startAnimation(showMenu)
            }
        }
    }

    override fun onBackPressed() {

        // The order decides what Back does: an expanded sheet (chat, then podcast, then recorded
        // room) is collapsed first. Otherwise the first fragment found by tag handles Back. If
        // nothing matches, an exit confirmation is shown.
        if (isLiveChatBottomSheetExpanded()) {
            collapsedChatBottomSheet()
            liveAudioChatActivity2?.loadCollapsedUI()
        } else if (isPodcastBottomSheetExpanded()) {
            collapsedPodcastBottomSheet()
            podCastEpisodeDetailActivity2?.loadCollapsedUI()
        } else if (isRecordRoomBottomSheetExpanded()) {
            collapsedRecordRoomBottomSheet()
            recordedRoomDetailActivity?.loadCollapsedUI()
        } else if (supportFragmentManager.findFragmentByTag("SearchUserListFragment") != null) {
            (supportFragmentManager.findFragmentByTag("SearchUserListFragment") as SearchUserListFragment).onBackPress()
        } else if (supportFragmentManager.findFragmentByTag("OtherUserProfileFragment") != null) {
            (supportFragmentManager.findFragmentByTag("OtherUserProfileFragment") as OtherUserProfileFragment).onBackPress()
        } else if (supportFragmentManager.findFragmentByTag("PodcastFragment") != null && (supportFragmentManager.findFragmentByTag(
                "PodcastFragment"
            ) as PodcastFragment).isPopBack()
        ) {
            (supportFragmentManager.findFragmentByTag("PodcastFragment") as PodcastFragment).childFragmentManager.popBackStack()
        } else if (supportFragmentManager.findFragmentByTag("UserRecordRoomFragment") != null) {
            (supportFragmentManager.findFragmentByTag("UserRecordRoomFragment") as UserRecordRoomFragment).onBackPress()
        } else if (supportFragmentManager.findFragmentByTag("UserPodcastEpisodeFragment") != null) {
            // Pops the entry added by loadFragmentWithBackStack, which restores the fragment that
            // UserPodcastEpisodeFragment replaced.
            supportFragmentManager.popBackStack()
        } else if (supportFragmentManager.findFragmentByTag("UserPodcastListFragment") != null) {
            (supportFragmentManager.findFragmentByTag("UserPodcastListFragment") as UserPodcastListFragment).onBackPress()
        } else if (supportFragmentManager.findFragmentByTag("UserUpcomingRoomsFragment") != null) {
            (supportFragmentManager.findFragmentByTag("UserUpcomingRoomsFragment") as UserUpcomingRoomsFragment).onBackPress()
        } else if (supportFragmentManager.findFragmentByTag("OtherUserPodcastEpisodeFragment") != null) {
            (supportFragmentManager.findFragmentByTag("OtherUserPodcastEpisodeFragment") as OtherUserPodcastEpisodeFragment).onBackPress()
        } else if (supportFragmentManager.findFragmentByTag("MoreRecordRoomFragment") != null) {
            goToHomeFragment()
        } else {
// os back button
            DialogAlert2Button(this@MainActivity, resources.getString(R.string.app_name),
                getString(R.string.want_exit_from_app),
                listener = object : DialogAlert2Button.DialogClickListener {
                    // The left button closes the activity and the right button keeps it open.
                    override fun onClickLeftButton(dialog: Dialog, v: View) {
                        dialog.dismiss()
                        finish()
                    }

                    override fun onClickRightButton(dialog: Dialog, v: View) {
                        dialog.dismiss()
                    }
                }
            ).show()
        }
    }

    /**
     * These helpers only set the behavior state; the registered callbacks then move the tab bar
     * and switch controller layouts, provided the sheet is visible.
     */
    fun collapsedChatBottomSheet(){
        bottomSheetBehaviorLiveAudioChat.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    fun expandChatBottomSheet(){
        bottomSheetBehaviorLiveAudioChat.state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun collapsedPodcastBottomSheet(){
        bottomSheetBehaviorPodcast.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    fun expandChatPodcastBottomSheet(){
        bottomSheetBehaviorPodcast.state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun collapsedRecordRoomBottomSheet(){
        bottomSheetBehaviorRecordRoom.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    fun expandChatRecordRoomBottomSheet(){
        bottomSheetBehaviorRecordRoom.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * These checks also require visibility, because a GONE sheet keeps whatever state its behavior
     * last had.
     */
    private fun isRecordRoomBottomSheetExpanded(): Boolean = binding?.recordedRoomBottomSheet?.root?.visibility == View.VISIBLE && bottomSheetBehaviorRecordRoom.state == BottomSheetBehavior.STATE_EXPANDED

    private fun isPodcastBottomSheetExpanded(): Boolean = binding?.podcastBottomSheet?.root?.visibility == View.VISIBLE && bottomSheetBehaviorPodcast.state == BottomSheetBehavior.STATE_EXPANDED

    private fun isLiveChatBottomSheetExpanded(): Boolean = binding?.bottomSheet?.root?.visibility == View.VISIBLE && bottomSheetBehaviorLiveAudioChat.state == BottomSheetBehavior.STATE_EXPANDED

    /**
     * Builds the same extras as the companion version but never starts this Intent: it only
     * carries the extras into the chat controller. It still reads voice_id with toInt, with the
     * same numeric requirement.
     */
    fun goToLiveAudioChat(
        context: Context,
        roomCreatorId: Int,
        roomCreatorUserId: String,
        channelId: String,
        roomName: String,
        roomDesc: String,
        roomTags: String,
        isRecordingAlreadyStarted: Boolean = false,
        coSpeakers: ArrayList<CoSpeaker>?,
        recordingStatus: RecordingStatus?
    ) {

        val intent = Intent(context, MainActivity::class.java).apply {
            putExtra("channelCreatorUserId", roomCreatorUserId)
            putExtra("channelCreatorId", roomCreatorId)
            putExtra("channel_id", channelId)
            putExtra("userName", Prefs.getString(SharedPrefClass.username, ""))
            putExtra("is_ambassador", Prefs.getString(SharedPrefClass.is_ambassador, ""))
            putExtra("voiceID", Prefs.getString(SharedPrefClass.voice_id, ""))
            putExtra("userID", Prefs.getString(SharedPrefClass._id, ""))
            putExtra("userProfile", Prefs.getString(SharedPrefClass.profile_url, ""))
            putExtra("roomName", roomName)
            putExtra("roomDesc", roomDesc)
            putExtra("roomTags", roomTags)
            putExtra("isRecordingAlreadyStarted", isRecordingAlreadyStarted)
            putParcelableArrayListExtra("coSpeakers", coSpeakers)
            putExtra("recording_status", recordingStatus)

            if (roomCreatorId == Prefs.getString(SharedPrefClass.voice_id, "").toInt()) {
                putExtra("userType", "broadcaster") // user is able to speak
            } else {
                putExtra("userType", "audience") // user is only listener
            }
        }
        // Existing controllers are finished before the new sheet is shown; the field is replaced
        // only after the 200 ms delay.
        finishAllBottomSheet()
        showChatBottomSheet(intent)
    }

    /**
     * Packs the podcast and episode into an Intent used only as an extras carrier, finishes every
     * controller and opens the podcast sheet; fields of a null podCastData are put as nulls.
     */
    fun goToPodcastPlay(context: Context, podCastData: PodCastData?, fileItem: FilesItem?) {

        val intent = Intent(context, MainActivity::class.java).apply {
            putExtra("episode", fileItem)
            putExtra("authorName", podCastData?.author)
            // The safe cast yields null when interests is not an ArrayList, so the extra is then
            // null.
            putParcelableArrayListExtra("interests", podCastData?.interests as? ArrayList<InterestsItem>)
            putExtra("AuthorUserId", podCastData?.userId)
            putExtra("AuthorDeviceToken", podCastData?.authorDeviceToken)
            putExtra("AuthorVoiceId", podCastData?.authorVoiceId)
            putExtra("AuthorProfileImage", podCastData?.autherProfileImage)
            putExtra("podCastId", podCastData?.id)
            putExtra("podCastName", podCastData?.name)
            putExtra("openChat", podCastData?.openChat)
            // Puts the chat whose voiceId equals the podcast's voiceId as text; when several
            // match, the last one overwrites the earlier ones, and when none match, "AuthorChat"
            // is absent.
            for (chat in podCastData?.chats ?: emptyList<ChatsItem>()) {
                if (chat?.voiceId == podCastData?.voiceId.toString()) {
                    putExtra("AuthorChat", chat)
                }
            }
        }
        finishAllBottomSheet()
        showPodcastBottomSheet(intent)
    }

    /**
     * Finishes every controller before showing the recorded-room sheet for this room.
     */
    fun goToRecordRoomPlay(recordRoom: RecordRoom?) {
        finishAllBottomSheet()
        showRecordRoomBottomSheet(recordRoom)
    }

    /**
     * Calls finish on each controller that exists but leaves the fields set, so lifecycle
     * forwarding still reaches them until a show method replaces them.
     */
    private fun finishAllBottomSheet(){
        podCastEpisodeDetailActivity2?.finish()
        liveAudioChatActivity2?.finish()
        recordedRoomDetailActivity?.finish()
    }


    /**
     * Asks Play for update info and, if an immediate update is both available and allowed, starts
     * it with APP_UPDATE_REQUEST_CODE; its result returns through onActivityResult.
     */
    private fun checkAppUpdate() {

        if (Utility.isAskForUpdateApp) {
            Log.i("checkAppUpdate", "Check Update available")

            // Creates instance of the manager.
            val appUpdateManager = AppUpdateManagerFactory.create(this)

            // Task that resolves to the current update info.
            val appUpdateInfoTask = appUpdateManager.appUpdateInfo

            // Checks that the platform will allow the specified type of update.
            appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
                Log.i("checkAppUpdate", "appUpdateInfo = " + appUpdateInfo.updateAvailability())

                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                ) {
                    Log.i("checkAppUpdate", "Update available")
                    // The flag is cleared before the flow starts, so later checkAppUpdate calls do
                    // not prompt again while it stays false.
                    Utility.isAskForUpdateApp = false
                    // Start an update.
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.IMMEDIATE,
                        this,
                        APP_UPDATE_REQUEST_CODE
                    )
                } else {
                    Log.i("checkAppUpdate", "No update available")
                }
            }
        }
    }

    private fun checkUpdateProgress(){
        // Creates instance of the manager.
        val appUpdateManager = AppUpdateManagerFactory.create(this)

        // Task that resolves to the current update info.
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        // On each resume, an immediate update that was started from the app and is still in
        // progress is restarted, using the same request code.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            Log.i("checkAppUpdateProgress", "appUpdateInfo = " + appUpdateInfo.updateAvailability())
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                // If an in-app update is already running, resume the update.
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.IMMEDIATE,
                    this,
                    APP_UPDATE_REQUEST_CODE
                )
            }
        }

    }

    /**
     * Routes the new intent through the same dispatch as onCreate; setIntent is not called, so
     * getIntent still returns the launching intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Log.i(MainActivity::class.java.simpleName, "open with OnNewIntent")
        navigateToRequiredScreen(intent)
    }

    /**
     * Calls the framework's default Back directly, skipping the custom chain in onBackPressed.
     */
    fun onBackPressRequired() {
        super.onBackPressed()
    }

    /**
     * Records the last mode set by showOnlyBottomPlayerEnable.
     */
    var isShowOnlyBottomPlayerEnable = false

    /**
     * In player-only mode the tab bar is hidden and the peek height is _50sdp; otherwise the bar
     * is shown and the peek height is _105sdp.
     */
    fun showOnlyBottomPlayerEnable(isEnable: Boolean) {
        isShowOnlyBottomPlayerEnable = isEnable

        val peekHeight = if(isShowOnlyBottomPlayerEnable) {
            hideBottomMenu()
            resources.getDimensionPixelOffset(R.dimen._50sdp)
        } else {
            showBottomMenu()
            resources.getDimensionPixelOffset(R.dimen._105sdp)
        }

        // Only the first visible sheet, checked in the order podcast, recorded room, chat, gets
        // the new animated peek height; if none is visible, only the tab bar changes.
        if (binding?.podcastBottomSheet?.root?.visibility == View.VISIBLE) {
            bottomSheetBehaviorPodcast.setPeekHeight(peekHeight, true)
        } else if (binding?.recordedRoomBottomSheet?.root?.visibility == View.VISIBLE) {
            bottomSheetBehaviorRecordRoom.setPeekHeight(peekHeight, true)
        } else if (binding?.bottomSheet?.root?.visibility == View.VISIBLE) {
            bottomSheetBehaviorLiveAudioChat.setPeekHeight(peekHeight, true)
        }
    }

}
