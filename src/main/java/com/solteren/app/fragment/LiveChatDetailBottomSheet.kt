/*
 * Shows another user's profile in a bottom sheet: name, bio, picture and follower counts, all read
 * from the argument bundle that newInstance builds from a Data and a Chat. Taps dismiss the sheet
 * and then open a chat, a follower list or the host's profile callback, while the follow label
 * sends a follow or unfollow request to the server. The isFollowing field is shared by the follow
 * label, both network callbacks and onSaveInstanceState. It comes from saved state or the
 * arguments when the view is created, and only a successful server response changes it.
 */
package com.solteren.app.fragment

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.app.curiosapp.retrofit.ApiClient
import com.app.curiosapp.retrofit.RetrofitApi
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pixplicity.easyprefs.library.Prefs
import com.solteren.app.R
import com.solteren.app.activity.ChatActivity
import com.solteren.app.activity.FollowersActivity
import com.solteren.app.databinding.ActivityLiveChatDetailBottomSheetBinding
import com.solteren.app.models.Chat
import com.solteren.app.models.Data
import com.solteren.app.utility.SharedPrefClass
import com.solteren.app.utility.Utility
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LiveChatDetailBottomSheet : BottomSheetDialogFragment() {
    lateinit var binding: ActivityLiveChatDetailBottomSheetBinding

    /**
     * Set by the host after construction; if it is left null, tapping the picture only dismisses
     * the sheet.
     */
    var profileViewListener: ProfileViewListener? = null
    /**
     * Holds 1 when the current user follows the shown user and any other value when not; it picks
     * the follow label and the request the label sends.
     */
    private var isFollowing = 0
    interface ProfileViewListener {
        fun onProfileClick(userId: String?)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style set here is what onCreateDialog later reads through theme, so it must be set
        // in onCreate, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.transParentBottomSheetDialogTheme)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saving the current value lets a recreated sheet show the result of a follow or unfollow
        // made earlier, not the stale value from the arguments.
        outState.putInt("is_following_by_me", isFollowing)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached to the container here; the dialog adds the returned root view itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.activity_live_chat_detail_bottom_sheet,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding.btnChat.setOnClickListener {
            dismiss()
            goToChatActivity()
        }
        // The picture URL comes from the arguments, and the placeholder drawable is shown both
        // while it loads and when loading fails or the URL is null.
        Glide.with(requireActivity())
            .load(arguments?.getString("userProfile"))
            .dontAnimate()
            .placeholder(R.drawable.mon_icon_two_2)
            .error(R.drawable.mon_icon_two_2)
            .dontTransform()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.imgProfile);
        binding.textView5.setText(arguments?.getString("userName"))
        binding.textView7.setText(arguments?.getString("bio"))
        // Bundle.getInt returns 0 for a missing key, but if the arguments bundle itself is null,
        // the safe call gives null and toString shows the text null.
        binding.tvFollowers.setText(arguments?.getInt("followers").toString())
        binding.tvFollowing.setText(arguments?.getInt("following").toString())
        // Saved state takes priority over arguments. For example, with arguments holding 0 and a
        // saved 1 from an earlier follow, the label reads following; getInt gives 0 when the key
        // is missing.
        isFollowing = savedInstanceState?.getInt("is_following_by_me") ?: arguments?.getInt("is_following_by_me") ?: 0
        if (isFollowing == 1) {
            binding.textView6.setText(resources.getString(R.string.following))
        } else {
            binding.textView6.setText(resources.getString(R.string.follow))
        }

        // Dismisses first, then hands the shown user's id to the host, which decides what to open.
        binding.imgProfile.setOnClickListener {
            dismiss()
            profileViewListener?.onProfileClick(arguments?.getString("userId"))
        }

        // The follower and following lists both open through the same helper with a mode string,
        // and an empty id is passed when the arguments lack one.
        binding.tvFollowers.setOnClickListener() {
           dismiss()
            FollowersActivity.goToFollowerActivity(requireActivity(),"follower",arguments?.getString("userId")?:"")

        }

        binding.tvFollowing.setOnClickListener() {
            dismiss()
            FollowersActivity.goToFollowerActivity(requireActivity(),"following",arguments?.getString("userId")?:"")
        }

        // One label toggles both ways: with isFollowing at 1 it sends unfollow, otherwise follow,
        // and the field changes only once the server answers.
        binding.textView6.setOnClickListener {
            val userId=arguments?.getString("userId")?:""
            if (isFollowing==1){
                make_unfollow(userId)
            }else{
                makeFollower(userId)
            }
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The show listener runs after the sheet view exists, so it can find the sheet by its
        // material id and force it fully expanded rather than peeking.
        val dialog = BottomSheetDialog(requireContext(), theme).apply {
            setOnShowListener { dialog ->
                val bottomSheet =
                    (dialog as BottomSheetDialog).findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                bottomSheet?.let {

                    val behavior = BottomSheetBehavior.from(it)

                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
        return dialog
    }

    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    private fun goToChatActivity() {


        // The chat screen opens only when the utility check returns true; otherwise the click just
        // leaves the sheet dismissed.
        if (requireActivity()?.let { it1 -> Utility.isUserChatMessageEnable(it1) }!!) {
            val intent = Intent(requireActivity(), ChatActivity::class.java)
            // Every extra is read from the arguments under the keys newInstance wrote, so renaming
            // a key on either side silently sends null or 0.
            intent.putExtra("senderUserID", arguments?.getString("userId"))
            intent.putExtra("senderID", arguments?.getInt("voiceId"))
            intent.putExtra("senderName", arguments?.getString("userName"))
            intent.putExtra("senderDeviceToken", arguments?.getString("device_token"))
            intent.putExtra("conversationId", arguments?.getString("conversation_id"))
            intent.putExtra("senderImage", arguments?.getString("userProfile"))
            intent.putExtra("blocked_by_id", arguments?.getString("blocked_by_id"))
            intent.putExtra("isBlocked", arguments?.getInt("is_blocked"))
            intent.putExtra("type", 11)
            startActivity(intent)


        }


    }

    companion object {
        /**
         * With null data or chat, the string keys hold null and the int keys hold 0, so the sheet
         * shows a zero-count profile with the follow label.
         */
        fun newInstance(
            data: Data? ,
            chat: Chat?
            ): LiveChatDetailBottomSheet {
            val fragment = LiveChatDetailBottomSheet()
            val args = Bundle()
            args.putString("userId", data?._id)
            args.putString("bio", data?.bio)
            args.putInt("voiceId", data?.voice_id?:0)
            args.putString("device_token", data?.device_token)
            args.putString("conversation_id", data?.conversation_id)
            args.putString("userName", data?.username)
            args.putString("userProfile", data?.profile_url)
            args.putInt("following", data?.following ?: 0)
            args.putInt("followers", data?.followers ?: 0)
            args.putInt("is_following_me", data?.is_following_me ?: 0)
            args.putInt("is_following_by_me", data?.is_following_by_me ?: 0)
            args.putString("blocked_by_id", chat?.blockedById)
            args.putInt("is_blocked", chat?.isBlocked ?: 0)
            fragment.arguments = args
            return fragment
        }
    }

    private fun makeFollower(model_id:String) {
        // The activity is captured before the asynchronous call so the callback hides the same
        // progress dialog it showed.
        val hostActivity = requireActivity()
        Utility.showProgressDialog(hostActivity)
        val apiService = ApiClient.client!!.create(RetrofitApi::class.java)
        // Sends the current user's id from preferences together with the shown user's id.
        val call = apiService.make_follow(
            Prefs.getString(SharedPrefClass.get_id(), ""), model_id
        )

        // Retrofit on Android runs these callbacks on the main thread, which is why they can
        // update the binding directly.
        call!!.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                val followers_res: Any
                Utility.hideProgressDialog(hostActivity)
                try {
                    // A null body, a body that is not JSON or a missing status key all throw here
                    // and land in the catch, which only logs and leaves the label unchanged.
                    followers_res = response.body()!!.string()
                    val jsonObject2 = JSONObject(followers_res.toString())
                    Log.e("get_followers res", "" + followers_res)
                    // Only the string true counts as success; any other status leaves isFollowing
                    // unchanged.
                    if (jsonObject2.getString("status").equals("true")) {
                        isFollowing = 1

                        // The label is derived from the field just set, so success here always
                        // shows following.
                        if (isFollowing==1){
                            binding.textView6.setText(resources.getString(R.string.following))
                        }
                        else{
                            binding.textView6.setText(resources.getString(R.string.follow))
                        }
                    } else {
                        jsonObject2.getString("message")
                    }
                } catch (e: Exception) {
                    Log.e("get_followers", e.message.toString())
                    e.printStackTrace()
                }
            }

            // On a network failure, only the progress dialog is closed and isFollowing keeps its
            // old value.
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                Utility.hideProgressDialog(hostActivity)
                Log.e("getPorfile error", "" + t.message)
            }
        })
    }

    /**
     * Mirrors makeFollower step for step, but calls the unfollow endpoint and sets isFollowing to
     * 0 on success.
     */
    private fun make_unfollow(model_id:String) {
        val hostActivity = requireActivity()
        Utility.showProgressDialog(hostActivity)
        val apiService = ApiClient.client!!.create(RetrofitApi::class.java)
        val call = apiService.make_unfollow(
            Prefs.getString(SharedPrefClass.get_id(), ""), model_id
        )

        call!!.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                val followers_res: Any
                Utility.hideProgressDialog(hostActivity)
                try {
                    followers_res = response.body()!!.string()
                    val jsonObject2 = JSONObject(followers_res.toString())
                    Log.e("get_followers res", "" + followers_res)
                    if (jsonObject2.getString("status").equals("true")) {
                        // After this, the check below takes the else branch, so the label reads
                        // follow.
                        isFollowing = 0

                        if (isFollowing==1){
                            binding.textView6.setText(resources.getString(R.string.following))
                        }
                        else{
                            binding.textView6.setText(resources.getString(R.string.follow))
                        }
                    } else {
                        jsonObject2.getString("message")
                    }
                } catch (e: Exception) {
                    Log.e("get_followers", e.message.toString())
                    e.printStackTrace()
                }
            }

            // As with follow, a transport failure hides the dialog and leaves the current follow
            // state untouched.
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                Utility.hideProgressDialog(hostActivity)
                Log.e("getPorfile error", "" + t.message)
            }
        })
    }

}
