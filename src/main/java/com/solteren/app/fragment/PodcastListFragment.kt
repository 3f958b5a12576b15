/*
 * Shows a two-column grid of podcasts fetched from the server and passes a tapped podcast to the
 * parent fragment, which opens its episodes. onCreateView inflates the data-bound layout.
 * onViewCreated logs a screen event, wires the search and message icons and starts the request.
 * The asynchronous callback builds the grid only while the fragment is still attached. The
 * fragment is also the adapter's item listener, so taps on grid items come back through
 * onPodCastClick.
 */
package com.solteren.app.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.app.curiosapp.retrofit.ApiClient
import com.app.curiosapp.retrofit.RetrofitApi
import com.pixplicity.easyprefs.library.Prefs
import com.solteren.app.MainActivity
import com.solteren.app.R
import com.solteren.app.activity.MessageActivity
import com.solteren.app.adaptor.PodCastAdaptor
import com.solteren.app.databinding.FragmentPodcastListBinding
import com.solteren.app.models.PodCast
import com.solteren.app.models.PodCastResponse
import com.solteren.app.utility.MixpanelAnalytic
import com.solteren.app.utility.SharedPrefClass
import com.solteren.app.utility.Utility
import com.solteren.app.utility.WrapContentGridLayoutManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PodcastListFragment : Fragment(), PodCastAdaptor.PodCastItemListener {
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentPodcastListBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fragment_podcast_list,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs each time the view is created, so coming back to this fragment with a new view logs
        // the event again.
        MixpanelAnalytic.getInstance(requireActivity())
            .trackEvent("podcast screen")
        binding.run {
            imgSearch.setOnClickListener {
                (activity as MainActivity).goToSearchFragment()
            }
            imgMessage.setOnClickListener {
                // When this check fails, the tap does nothing.
                if (Utility.isUserChatMessageEnable(requireActivity())) {
                    startActivity(
                        Intent(activity, MessageActivity::class.java)
                    )
                }
            }
        }
        // Each view creation sends a fresh request and replaces the grid's adapter.
        getPodCastList()
    }

    /**
     * Shows the progress dialog, then enqueues the call off the main thread. Both callbacks hide
     * the dialog, but only while the fragment is attached.
     */
    private fun getPodCastList() {
        Utility.showProgressDialog(requireActivity())
        // The `!!` throws NullPointerException if no client is returned.
        val apiService = ApiClient.getClient()!!.create(RetrofitApi::class.java)
        val call: Call<PodCastResponse> =
            apiService.getPodCastList(Prefs.getString(SharedPrefClass._id, ""))!!
        call.enqueue(object : Callback<PodCastResponse?> {
            override fun onResponse(
                call: Call<PodCastResponse?>, response: Response<PodCastResponse?>
            ) {
                // The reply can arrive after the fragment is detached. isAdded guards the require*
                // calls, which would otherwise throw IllegalStateException.
                if (isAdded && requireActivity() != null && requireContext() != null) {
                    Utility.hideProgressDialog(requireActivity())
                    try {
                        val data = response.body()
                        // status must be exactly true, so a body with a null or false status takes
                        // the error branch.
                        if (data != null && data.status == true) {
                            binding.rvPodCast.apply {
                                // Two spans in vertical orientation, so a list of 5 podcasts fills
                                // three rows with the last one half full.
                                layoutManager = WrapContentGridLayoutManager(
                                    requireActivity(),
                                    2,
                                    RecyclerView.VERTICAL,
                                    false
                                )
                                // Passing this fragment as listener routes item taps to
                                // onPodCastClick.
                                adapter = PodCastAdaptor(
                                    requireActivity(), data.data, this@PodcastListFragment
                                )
                            }
                        } else {
                            // Shows the HTTP status message from the response, not text from the
                            // body. The same message is then given to checkBlockUser.
                            Utility.showCustomToast(
                                Toast(requireActivity()),
                                response.message(),
                                requireActivity() as Activity,
                                true
                            )
                            Utility.checkBlockUser(
                                requireActivity() as Activity, response.message()
                            )
                        }
                    } catch (e: Exception) {
                        // An exception here leaves the screen without a list; the dialog is
                        // already hidden.
                        Log.e("getPodCastList", e.message.toString())
                        e.printStackTrace()
                    }
                }
            }

            // On a network failure the dialog is hidden and no message is shown.
            override fun onFailure(call: Call<PodCastResponse?>, t: Throwable) {
                if (isAdded && requireActivity() != null && requireContext() != null) {
                    Utility.hideProgressDialog(requireActivity())
                }
            }
        })
    }

    companion object {
        fun getInstance(): PodcastListFragment {
            return PodcastListFragment()
        }
    }

    /**
     * The cast requires this fragment to sit inside a PodcastFragment. A null podCast passes a
     * null id on to the episodes fragment.
     */
    override fun onPodCastClick(podCast: PodCast?) {
        (requireParentFragment() as PodcastFragment).apply {
            loadFragment(
                PodCastEpisodesFragment.getInstance(podCast?.id),
                PodCastEpisodesFragment::class.java.simpleName
            )
        }
    }
}
