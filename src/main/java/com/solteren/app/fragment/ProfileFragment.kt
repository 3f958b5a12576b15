/*
 * Shows the signed-in user's own profile. Each resume fetches it from the API and fills in the
 * name, bio, website, ambassador badge, follower counts, interest tags, an image pager and a
 * voice-memo player. Data flows from getProfile's response into viewPager, updateUi and
 * initMediaPlayer. The play/pause methods, the timer and updateTimer share player, timer and
 * playerSecondsElapsed. Playback needs the player prepared by initMediaPlayer first; onPause
 * pauses it and onDestroy releases it.
 */
package com.solteren.app.fragment

import android.content.Intent
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.app.curiosapp.retrofit.ApiClient
import com.app.curiosapp.retrofit.RetrofitApi
import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs
import com.solteren.app.MainActivity
import com.solteren.app.R
import com.solteren.app.activity.EditProfileActivity
import com.solteren.app.activity.FollowersActivity
import com.solteren.app.activity.ProfileSettingActivity
import com.solteren.app.adaptor.ViewPagerAdapter
import com.solteren.app.databinding.FragmentProfileBinding
import com.solteren.app.models.ProfileData
import com.solteren.app.utility.MixpanelAnalytic
import com.solteren.app.utility.SharedPrefClass
import com.solteren.app.utility.Utility
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import java.util.Timer
import java.util.TimerTask

class ProfileFragment : Fragment() {
    /**
     * Assigned in onCreateView; the many binding!! uses below assume the view exists when they
     * run.
     */
    var binding: FragmentProfileBinding? = null
    val list_text = ArrayList<String>()
    /**
     * Assigned only in a successful getProfile response, so calling viewPager before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var imagesList: ArrayList<String>
    /**
     * Holds the voice memo URL from the last successful response; initMediaPlayer builds a player
     * only when it is non-empty.
     */
    var profilePAth: String = ""
    /**
     * Set from is_following_by_me in each successful profile response.
     */
    var isFollowing = 0
    private var audioUrl: String = ""
    private var player: MediaPlayer? = null
    /**
     * Whole seconds counted by timer ticks during playback; it is reset to 0 on prepare and on
     * completion but not on pause, so resuming keeps counting from where it stopped.
     */
    private var playerSecondsElapsed = 0
    /**
     * At most one timer exists at a time, because startTimer always stops the previous one first.
     */
    private var timer: Timer? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root view itself.
        binding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_profile, container, false)

        // Lets URLs in the bio and website text respond to taps.
        binding?.tvBio?.movementMethod = LinkMovementMethod.getInstance()
        binding?.tvwebSite?.movementMethod = LinkMovementMethod.getInstance()
        binding!!.editProfile.setOnClickListener {
            var intent = Intent(requireContext(), EditProfileActivity::class.java)
            startActivity(intent)

        }

        // Toggles on the player's real state; with no prepared player isPlaying is false, so
        // startPlaying is tried and player?.start does nothing when player is null.
        binding!!.playView.setOnClickListener {
            if (isPlaying()) {
                pausePlaying()
            } else {
                startPlaying()
            }
        }

        // Both follower and following taps pass the stored user id, or an empty string if none is
        // stored; the mode string selects which list opens.
        binding!!.llFollower.setOnClickListener {
            FollowersActivity.goToFollowerActivity(
                requireActivity(),
                "follower",
                Prefs.getString(SharedPrefClass._id, "")
            )
        }

        binding!!.llFollowing.setOnClickListener {
            FollowersActivity.goToFollowerActivity(
                requireActivity(),
                "following",
                Prefs.getString(SharedPrefClass._id, "")
            )
        }
        binding!!.imgsetting.setOnClickListener {
            var intent = Intent(context, ProfileSettingActivity::class.java)
            startActivity(intent)

        }

        inflatelayout()
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast throws ClassCastException if the fragment is hosted by any activity other than
        // MainActivity.
        binding?.imgSearch?.setOnClickListener {
            (activity as MainActivity).goToSearchFragment()
        }

        MixpanelAnalytic.getInstance(requireActivity()).trackEvent("profile")

    }

    /**
     * Fetching on every resume shows edits made in EditProfileActivity on return, but it also
     * rebuilds the media player, resetting playback.
     */
    override fun onResume() {
        super.onResume()
        getProfile()
    }

    private fun inflatelayout() {

        list_text.add("LGBTQ+")
        list_text.add("Kink")
        list_text.add("Relationships")
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
        )
        val left = 5
        val top = 5
        val right = 5
        val bottom = 5

        layoutParams.setMargins(left, top, right, bottom)
    }

    /**
     * The not-playing check keeps a second call from restarting the timer; if start throws, the
     * icon and timer stay unchanged because those lines are skipped.
     */
    private fun startPlaying() {
        try {
            if (isPlaying().not()) {
                player?.start()
                binding!!.playView.setImageResource(R.drawable.pause)
                startTimer()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only pauses an active player; playerSecondsElapsed is kept so the display continues from the
     * same second.
     */
    private fun pausePlaying() {
        if (isPlaying())
            try {
                if (player != null) {
                    player!!.pause()
                    binding!!.playView.setImageResource(R.drawable.play_button)
                    stopTimer()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

    }

    override fun onPause() {
        super.onPause()
        pausePlaying()
    }

    private fun startTimer() {
        // Stopping first keeps repeated starts from leaving two timers that would each increment
        // the counter.
        stopTimer()
        timer = Timer()
        // The first tick fires after 1000 ms, then every 1000 ms. Three seconds of playback
        // therefore runs ticks at 1, 2 and 3 s.
        timer!!.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                updateTimer()
            }
        }, 1000, 1000)
    }

    private fun stopTimer() {
        if (timer != null) {
            timer!!.cancel()
            timer!!.purge()
            // Nulling the field lets the check above skip the work on the next call.
            timer = null
        }
    }

    /**
     * Runs on the Timer's background thread, so the view update is posted to the main thread;
     * isAdded is checked again there because the fragment may detach between posting and running.
     */
    private fun updateTimer() {
        if (!isAdded || requireActivity() == null) return
        requireActivity().runOnUiThread {
            if (!isAdded || requireActivity() == null) return@runOnUiThread
            if (isPlaying()) {
                // One increment per tick while playing: after three ticks the value 3 goes to
                // formatSeconds; after completion isPlaying is false, so the counter stays at 0.
                playerSecondsElapsed++
                binding!!.timerView.text = Utility.formatSeconds(playerSecondsElapsed)
            }
        }
    }

    /**
     * Returns false for a null player and for any exception from isPlaying, such as on a released
     * player.
     */
    private fun isPlaying(): Boolean {
        try {
            if (player != null) {
                if (player!!.isPlaying) {
                    return true
                }
            }
        } catch (e: Exception) {
        }
        return false
    }

    /**
     * The click callback ignores the clicked position and opens the full-screen dialog at the
     * pager's current item, or 0 if the binding is gone.
     */
    fun viewPager() {
        val adapter = ViewPagerAdapter(requireContext(),
            imagesList,
            object : ViewPagerAdapter.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    if (imagesList.isNotEmpty()) {
                        Utility.showFullScreenImageDialog(
                            requireContext(), imagesList, binding?.viewPagerMain?.currentItem ?: 0
                        )
                    }

                }
            })

        binding!!.viewPagerMain.adapter = adapter
        binding!!.indicatorView.setSliderColor(
            resources.getColor(R.color.dot_color), resources.getColor(R.color.white)
        ).setSliderWidth(resources.getDimension(R.dimen._7sdp))
            .setSliderHeight(resources.getDimension(R.dimen._5sdp))
            .setSlideMode(3)
            .setIndicatorStyle(0).setupWithViewPager(binding!!.viewPagerMain)

    }

    private fun getProfile() {
        // Captured up front so the dialog can still be hidden after the fragment detaches, when
        // requireActivity would throw.
        val hostActivity = requireActivity()
        Utility.showProgressDialog(hostActivity)
        // The stored user id is sent as both arguments, so the signed-in user's own profile is
        // requested.
        val call: Call<ResponseBody>? = ApiClient.getClient()!!.create(RetrofitApi::class.java)
            .get_porfile(Prefs.getString(SharedPrefClass._id, ""), Prefs.getString(SharedPrefClass._id, ""))
        call!!.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                try {
                    // The response can arrive after the fragment is detached. Returning here skips
                    // every UI update except hiding the progress dialog.
                    if (!isAdded || requireActivity() == null || requireContext() == null) {
                        Utility.hideProgressDialog(hostActivity)
                        return
                    }
                    // A null body, as on a non-2xx response, throws here and is handled by the
                    // catch below, which hides the dialog.
                    val responseString = response.body()!!.string()
                    val jsonObject = JSONObject(responseString)
                    val status = jsonObject.getString("status")
                    // Any status other than the string "true" takes the failure branch and shows
                    // the server's message.
                    if (status == "true") {
                        val gson = Gson()
                        val postmodel: ProfileData =
                            gson.fromJson(jsonObject.toString(), ProfileData::class.java)
                        Prefs.putString(SharedPrefClass.dob, postmodel.data?.dob)
                        Prefs.putString(
                            SharedPrefClass.is_ambassador, postmodel.data?.is_ambassador
                        )
                        // The cast needs user_images to be an ArrayList at runtime; otherwise
                        // ClassCastException goes to the catch below.
                        imagesList = postmodel.data!!.user_images as ArrayList<String>

                        profilePAth = postmodel.data.voice_memo
                        if (profilePAth.isNotEmpty()) {
                            binding!!.llaudioPlay.visibility = View.VISIBLE
                        } else {
                            binding!!.llaudioPlay.visibility = View.GONE
                        }


                        imagesList = postmodel.data.user_images as ArrayList<String>
                        binding!!.tvName.text = postmodel.data.username
                        binding!!.tvBio.text = postmodel.data.bio
                        // Prepending makes the profile photo page 0: two user images plus a
                        // profile URL give three pages with the photo first.
                        if (!TextUtils.isEmpty(postmodel.data.profile_url)) {
                            imagesList.add(0, postmodel.data.profile_url)
                        }


                        isFollowing = postmodel.data.is_following_by_me
                        audioUrl = postmodel.data.voice_memo

                        if (audioUrl.isNotEmpty()) {
                            binding!!.llaudioPlay.visibility = View.VISIBLE
                        } else {
                            binding!!.llaudioPlay.visibility = View.GONE
                        }



                        if (postmodel.data.is_ambassador == "1") {
                            binding?.ivAmb?.visibility = View.VISIBLE
                        } else {
                            binding?.ivAmb?.visibility = View.GONE
                        }

                        if (postmodel.data.website.isNullOrEmpty()) {
                            binding?.llWeb?.visibility = View.GONE

                        } else {
                            binding?.llWeb?.visibility = View.VISIBLE
                            binding?.tvwebSite?.text = postmodel.data.website
                        }

                        // Runs after imagesList is final; initMediaPlayer comes after profilePAth
                        // is set, because it reads that field.
                        viewPager()

                        updateUi(postmodel)

                        initMediaPlayer()


                        Utility.hideProgressDialog(requireActivity())


                    } else {
                        // A missing message field throws JSONException, which the catch below
                        // handles by hiding the dialog.
                        val message = jsonObject.getString("message")
                        val toast = Toast(requireActivity())
                        Utility.showCustomToast(toast, message, requireActivity(), true)
                        Utility.hideProgressDialog(requireActivity())
                    }
                } catch (e: java.lang.Exception) {
                    Utility.hideProgressDialog(requireActivity())
                    e.printStackTrace()
                }
            }

            // Network failures show no message to the user; the dialog is hidden only while the
            // fragment is still added.
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                if (!isAdded || requireActivity() == null || requireContext() == null) return
                Utility.hideProgressDialog(requireActivity())
            }
        })
    }

    /**
     * Clearing the tag container first keeps repeated resumes from stacking duplicate tags; null
     * interest titles become empty tags.
     */
    private fun updateUi(postmodel: ProfileData) {
        binding!!.tvFollowers.text = postmodel.data!!.followers.toString()
        binding!!.tvFollowing.text = postmodel.data!!.following.toString()


        binding!!.vContainer.removeAllViews()
        val vaccineList: MutableList<String> = ArrayList()
        for (userInterest in postmodel.data.user_interest) {
            vaccineList.add(userInterest.title ?: "")
        }

        binding?.vContainer?.setTagLayout(R.layout.item_tag_2)

        binding?.vContainer?.addTags(vaccineList)
    }

    @Throws(IOException::class)
    private fun initMediaPlayer() {
        if (!TextUtils.isEmpty(profilePAth)) {
            val circularDrawable = CircularProgressDrawable(requireActivity())
            circularDrawable.setStrokeWidth(5f)
            circularDrawable.setCenterRadius(20f)
            circularDrawable.setColorSchemeColors(
                ResourcesCompat.getColor(
                    requireActivity().resources, R.color.white, null
                )
            )
            circularDrawable.start()
            binding!!.playView.setImageDrawable(circularDrawable)
            // The field is only assigned once the new player is fully set up
            player?.release()
            player = null
            player = MediaPlayer().apply {
                reset()
                setAudioAttributes(
                    AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .setUsage(AudioAttributes.USAGE_MEDIA).build()
                )
                setDataSource(profilePAth)
                // On completion the icon reverts and the counter resets; the timer keeps ticking
                // but adds nothing, since isPlaying is false.
                setOnCompletionListener { mp ->
                    binding!!.playView.setImageResource(R.drawable.play_button)
                    playerSecondsElapsed = 0
                }
                // The prepared listener is set just after prepareAsync; prepareAsync returns at
                // once and prepared events are delivered later on this thread's looper, so the
                // listener is in place by then.
                prepareAsync()
                setOnPreparedListener { mp ->
                    circularDrawable.stop()
                    binding!!.playView.setImageResource(R.drawable.play_button)
                    // Duration is in milliseconds and integer division truncates: 12500 ms
                    // displays as 12 seconds.
                    val duration = player?.duration ?: 0
                    binding!!.timerView.text = Utility.formatSeconds(duration / 1000)
                    playerSecondsElapsed = 0
                }
            }

        }
    }

    /**
     * Releasing the player also ends playback; any timer tick before stopTimer finds isPlaying
     * false or caught, so nothing is counted.
     */
    override fun onDestroy() {
        if (player != null) {
            player!!.release()
            player = null
        }
        stopTimer()
        super.onDestroy()
    }
}
