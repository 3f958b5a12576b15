/*
 * Shows one user's podcasts in a two-column grid and opens a podcast's episodes when one is
 * tapped. getInstance stores the user id in the fragment arguments, and the fetch and the click
 * handler both read it back from there. Once the view exists, onViewCreated wires the back button
 * and starts the request. The response handler drops deleted items, builds the adapter and shows
 * or hides the empty-state text. This class is the adapter's listener, so taps come back to
 * onPodCastClick.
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
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.app.curiosapp.retrofit.ApiClient
import com.app.curiosapp.retrofit.RetrofitApi
import com.pixplicity.easyprefs.library.Prefs
import com.solteren.app.MainActivity
import com.solteren.app.R
import com.solteren.app.activity.ProfileSettingActivity
import com.solteren.app.adaptor.UserPodCastAdaptor
import com.solteren.app.databinding.FragmentUserPodcastListBinding
import com.solteren.app.models.PodCastData
import com.solteren.app.models.UserPodCastDetailResponse
import com.solteren.app.utility.SharedPrefClass
import com.solteren.app.utility.Utility
import com.solteren.app.utility.WrapContentGridLayoutManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserPodcastListFragment: Fragment() , UserPodCastAdaptor.PodCastItemListener{
    private lateinit var binding: FragmentUserPodcastListBinding

    companion object{
        /**
         * A null userId is stored as is and later sent unchanged to the request and to the episode
         * screen.
         */
        fun getInstance(userId: String?) : UserPodcastListFragment{
            val fragment : UserPodcastListFragment = UserPodcastListFragment()
            val bundle = Bundle()
            bundle.putString("userId", userId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Assigns the lateinit binding, which onViewCreated and the callbacks use; reading it
        // before this line throws.
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_user_podcast_list,container, false)

        return binding.root
    }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.imgBack.setOnClickListener {
            onBackPress()
       }

        // Runs on every view creation, so returning to this fragment fetches the list again.
        getUserPodcast()
    }

     private fun initPodcastRv(list: List<PodCastData>?) {
        // Sets two vertical columns; a null list goes to the adapter as is.
        var gridLayoutManager = WrapContentGridLayoutManager(requireActivity(), 2 , StaggeredGridLayoutManager.VERTICAL , false)
        binding.rvPodCast.layoutManager = gridLayoutManager

       binding.rvPodCast.adapter = UserPodCastAdaptor(requireActivity(), list, this)

    }

     private fun getUserPodcast()
    {
        // The progress dialog is hidden in either callback, but only if the fragment is still
        // attached.
        Utility.showProgressDialog(requireActivity())
        ApiClient.getClient()?.create(RetrofitApi::class.java)?.userPodcast(arguments?.getString("userId"))?.enqueue(object :
            Callback<UserPodCastDetailResponse> {
            override fun onResponse(call: Call<UserPodCastDetailResponse>, response: Response<UserPodCastDetailResponse>) {
                // The callback can arrive after the fragment is detached; isAdded is checked first
                // because requireActivity throws when detached.
                if(!isAdded || requireActivity() == null || requireContext() == null)
                    return

                Utility.hideProgressDialog(requireActivity())
                val res = response.body()
                if (res?.status == true) {
                    // keep only podcasts that are not marked as deleted
                    res.podCastData = res.podCastData?.filter { it.isDeleted==0 }

                    initPodcastRv(res.podCastData)

                    // Shows the text only when the filtered list exists and is empty: three
                    // podcasts all with isDeleted 1 leave an empty list, so the text is visible; a
                    // null list hides it.
                    if(res.podCastData != null && res.podCastData!!.isEmpty())
                    {
                        binding.tvNoPodcastYet.visibility     = View.VISIBLE
                    }
                    else
                    {
                        binding.tvNoPodcastYet.visibility       = View.GONE
                    }
                } else {
                    // Covers a null body or a false status, falling back to an empty message.
                    Utility.showCustomToast(Toast(requireActivity()), res?.message ?: "", requireActivity(), true)
                }
            }

            override fun onFailure(call: Call<UserPodCastDetailResponse>, t: Throwable) {
                // Logs before the attachment guard, so the failure is recorded even when the
                // fragment is gone.
                Log.e("UserPodcastListFragment", "userPodcast = "+t.message)

                if(!isAdded || requireActivity() == null || requireContext() == null)
                    return
                Utility.hideProgressDialog(requireActivity())
            }
        })
    }

    /**
     * Switches the host to its home fragment, then opens the profile settings screen; the cast
     * throws if the host is not MainActivity.
     */
    fun onBackPress() {
       (requireActivity() as MainActivity).goToHomeFragment()
       startActivity(Intent(context, ProfileSettingActivity::class.java))
   }

    /**
     * Passes this fragment's user id, the saved full name (empty if unset) and the tapped item.
     */
    override fun onPodCastClick(podCast: PodCastData?) {
        (requireActivity() as MainActivity).goToUserPodcastEpisodeFragment(arguments?.getString("userId"),
            Prefs.getString(SharedPrefClass.fullname,""), podCast)
    }

}
