/*
 * Shows one podcast's details and its episode grid, fetched from the server when the view is
 * created, and lets the user share the podcast, open the author's profile, play an episode or flag
 * the podcast. The podcast id comes in through the arguments bundle that getInstance builds. It is
 * read in onViewCreated and sent with the stored user id in both the detail request and the flag
 * request. A successful detail response fills podCastData, which later taps on the author name and
 * on episodes pass on to MainActivity. Each network callback checks isAdded before touching the
 * activity, because it may arrive after the fragment has been detached.
 */
package com.solteren.app.fragment

import android.app.Dialog
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.app.curiosapp.retrofit.ApiClient
import com.app.curiosapp.retrofit.RetrofitApi
import com.pixplicity.easyprefs.library.Prefs
import com.solteren.app.MainActivity
import com.solteren.app.R
import com.solteren.app.adaptor.PodCastEpisodeAdaptor
import com.solteren.app.component.TagView
import com.solteren.app.databinding.FlagginngPoadcastDialogLayoutBinding
import com.solteren.app.databinding.FragmentPodCastEpisodesBinding
import com.solteren.app.dialog.BlackScreenDialog
import com.solteren.app.models.FilesItem
import com.solteren.app.models.FlagResponse
import com.solteren.app.models.InterestsItem
import com.solteren.app.models.PodCastData
import com.solteren.app.models.PodCastDetailResponse
import com.solteren.app.utility.DeepLink
import com.solteren.app.utility.MixpanelAnalytic
import com.solteren.app.utility.SharedPrefClass
import com.solteren.app.utility.Utility
import com.solteren.app.utility.WrapContentGridLayoutManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements the adapter's listener so that a tapped episode comes back here through
 * onEpisodeClick.
 */
class PodCastEpisodesFragment : androidx.fragment.app.Fragment(),
    PodCastEpisodeAdaptor.PodCastEpisodeItemListener {


    /**
     * Read from the "podCastId" argument in onViewCreated; it is null if getInstance was given
     * null, and sharing then falls back to an empty string.
     */
    private var podCastId: String? = null
    /**
     * Stays null until a detail response with status true arrives, so taps on the author or an
     * episode before then pass null on to MainActivity.
     */
    private var podCastData: PodCastData? = null
    /**
     * Assigned in onCreateView; reading it earlier throws, being lateinit.
     */
    private lateinit var binding: FragmentPodCastEpisodesBinding


    companion object {

        /**
         * The key "podCastId" must match the one read in onViewCreated, or the id arrives as null.
         */
        fun getInstance(podCastId: String?): PodCastEpisodesFragment {
            val fragment = PodCastEpisodesFragment()
            val bundle = Bundle()
            bundle.putString("podCastId", podCastId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Not attached to the container here, because the fragment manager adds the returned root
        // view itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_pod_cast_episodes,
            container,
            false
        )
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        MixpanelAnalytic.getInstance(requireActivity()).trackEvent("episode screen")

        // Lets any clickable spans in the description text respond to taps.
        binding.tvDescription.movementMethod = LinkMovementMethod.getInstance()

        // Must be read before getPodCastEpisodesDetail runs below, since the request sends this
        // id.
        podCastId = arguments?.getString("podCastId")

        // This icon acts as the back control rather than opening a search.
        binding.imgSearch.setOnClickListener {
            (requireActivity() as MainActivity).onBackPressed()
        }

        binding.tvUserName.setOnClickListener {
            (requireActivity() as MainActivity).goToOtherUserProfileFragment(podCastData?.userId)
        }

        binding.flagPodCast.setOnClickListener {
            showPodCastFlaggingDialog()
        }


        // Starts the detail request after all click listeners are wired; the views stay empty
        // until it answers.
        getPodCastEpisodesDetail()


        // The share link is built from the podcast id only, so it works even before the details
        // have loaded.
        binding.imgMessage.setOnClickListener {
            Utility.shareApp(
                requireActivity(),
                DeepLink.deepLink(DeepLink.makePodcastPayloadUrl(podCastId?:""))
            )
        }
    }

    /**
     * Shows a progress dialog, requests the podcast detail for the stored user id and podCastId,
     * then fills the header, episode grid and interest tags from the response.
     */
    private fun getPodCastEpisodesDetail() {
        Utility.showProgressDialog(requireActivity())
        val call: Call<PodCastDetailResponse>
        val retrofit = ApiClient.getClient()
        // The !! throws if ApiClient.getClient returns null, before the request is sent and with
        // the progress dialog already showing.
        val apiRequest = retrofit!!.create(RetrofitApi::class.java)
        call =
            apiRequest.getPodCastDetail(Prefs.getString(SharedPrefClass._id, ""), podCastId)
        call.enqueue(object : Callback<PodCastDetailResponse> {
            override fun onResponse(
                call: Call<PodCastDetailResponse>,
                response: Response<PodCastDetailResponse>
            ) {
                // isAdded comes first because requireActivity throws once the fragment is
                // detached; when detached, the response is dropped.
                if (isAdded && requireActivity() != null && requireContext() != null) {
                    Utility.hideProgressDialog(requireActivity())
                    // Any exception while filling the views is caught and only logged, which can
                    // leave the screen partly filled.
                    try {
                        val res = response.body()
                        // A null body, as on an HTTP error status, fails this test and falls to
                        // the toast branch with an empty message.
                        if (res?.status == true) {

                            // Kept in the field so the author and episode click handlers can use
                            // it later.
                            podCastData = res.podCastData

                            // Underlines the whole author name over the span range 0 to its
                            // length, marking it as tappable.
                            val content: Spannable =
                                SpannableString(res.podCastData?.author)
                            content.setSpan(UnderlineSpan(), 0, content.length, 0)
                            binding.tvUserName.text = content
                            binding.tvDescription.text = res.podCastData?.desc


                            binding.tvPodCastName.text = res.podCastData?.name
                            binding.tvID.text = res.podCastData?.name

                            Utility.loadImage(
                                requireActivity(),
                                res.podCastData?.podcastImage,
                                binding.ivProfile,
                            )

                            // Only episodes that are not deleted are shown
                            res.podCastData?.files =
                                res.podCastData?.files?.filter { it?.isDeleted == 0 }

                            // Three columns, laid out vertically.
                            binding.rcvEpisodes.layoutManager =
                                WrapContentGridLayoutManager(
                                    requireActivity(),
                                    3,
                                    RecyclerView.VERTICAL,
                                    false
                                )

                            // Passing the fragment as listener routes episode taps to
                            // onEpisodeClick.
                            binding.rcvEpisodes.adapter =
                                PodCastEpisodeAdaptor(
                                    requireActivity(),
                                    res.podCastData?.files,
                                    this@PodCastEpisodesFragment
                                )

                            initInterestTags(res.podCastData?.interests)
                        } else {
                            // Reached when status is false or the body is null.
                            Utility.showCustomToast(
                                Toast(requireActivity()),
                                res?.message ?: "",
                                requireActivity(),
                                true
                            )
                        }
                    } catch (e: Exception) {
                        // If the exception has no message, this logs the text "null".
                        Log.e("getPodCastDetail", e.message.toString())
                        e.printStackTrace()
                    }
                }
            }

            // On a network failure only the progress dialog is hidden; the user sees no message.
            override fun onFailure(call: Call<PodCastDetailResponse>, t: Throwable) {
                Log.i("getPodCastDetail", t.message ?: "")
                if (isAdded && requireActivity() != null && requireContext() != null) {
                    Utility.hideProgressDialog(requireActivity())
                }
            }
        })
    }

    /**
     * Hands MainActivity the whole podcast together with the tapped file.
     */
    override fun onEpisodeClick(fileItem: FilesItem?) {
        (requireActivity() as MainActivity).goToPodcastPlay(requireActivity(), podCastData, fileItem)
    }

    /**
     * Turns interest titles into tag views, styling each tag through the load listener as it is
     * added.
     */
    private fun initInterestTags(userIntrestList: List<InterestsItem>?) {

        val mSelectedBubbles: ArrayList<String> = arrayListOf()
        userIntrestList?.forEach {
            // A null item or title still adds an empty string, so the tag count matches the list
            // size.
            mSelectedBubbles.add(it?.title ?: "")
        }

        // The listener is set before addTags below so that every added tag gets this styling.
        binding.vContainer.tagViewLoadListener = object : TagView.TagViewLoadListener {
            // Assumes each tag view is a LinearLayout whose first child is a TextView; any other
            // shape throws a ClassCastException here.
            override fun onTagAddListener(view: View?, postion: Int?) {
                ((view as LinearLayout).getChildAt(0) as TextView).apply {
                    background = ResourcesCompat.getDrawable(
                        this@PodCastEpisodesFragment.resources,
                        R.drawable.round_rect_black_2,
                        null
                    )
                    setTextColor(ResourcesCompat.getColor(this@PodCastEpisodesFragment.resources, R.color.white, null))
                    // The textSize setter takes scaled pixels, so this is 14sp.
                    this.textSize = 14f
                    // Horizontal padding of 12sdp and vertical padding of 3sdp on each tag.
                    setPadding(
                        this@PodCastEpisodesFragment.resources.getDimensionPixelSize(R.dimen._12sdp),
                        this@PodCastEpisodesFragment.resources.getDimensionPixelSize(R.dimen._3sdp),
                        this@PodCastEpisodesFragment.resources.getDimensionPixelSize(R.dimen._12sdp),
                        this@PodCastEpisodesFragment.resources.getDimensionPixelSize(R.dimen._3sdp)
                    )
                }
            }

            override fun onTagLoadComplete() {

            }
        }

        binding.vContainer.addTags(mSelectedBubbles)
    }

    /**
     * Builds a full-screen, non-cancelable dialog with four reason rows, a description field, a
     * submit button and a close icon.
     */
    private fun showPodCastFlaggingDialog() {
        val flagDialog =
            Dialog(
                requireActivity(),
                5
            )
        flagDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back presses and outside taps do not close it; only the close icon or a valid submit
        // does.
        flagDialog.setCancelable(false)
        if (flagDialog.window != null) {
            flagDialog.window!!.setDimAmount(.9f)
            flagDialog.window!!
                .setBackgroundDrawableResource(R.color.transparent)
            flagDialog.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        val inflater = LayoutInflater.from(requireActivity())
        val dialogBinding: FlagginngPoadcastDialogLayoutBinding =
            DataBindingUtil.inflate(inflater, R.layout.flagginng_poadcast_dialog_layout, null, false)
        flagDialog.setContentView(dialogBinding.root)

        // Stays empty until a reason row is tapped; the row click lambdas capture and update it.
        var selectedOption: String = ""

        // Each row checks its own radio button and clears the other three, which keeps exactly one
        // reason selected. The localized label string is what gets sent to the server.
        dialogBinding.linearLayout8.setOnClickListener {
            dialogBinding.radioINTRO.isChecked = true
            selectedOption = getString(R.string.intolerance_harrassment)
            dialogBinding.radioINAP.isChecked = false
            dialogBinding.radioOther.isChecked = false
            dialogBinding.radioProsti.isChecked = false
        }
        dialogBinding.linearLayout9.setOnClickListener {
            dialogBinding.radioINAP.isChecked = true
            selectedOption = getString(R.string.inappropriate_content)
            dialogBinding.radioINTRO.isChecked = false
            dialogBinding.radioOther.isChecked = false
            dialogBinding.radioProsti.isChecked = false
        }
        dialogBinding.linearLayout13.setOnClickListener {
            dialogBinding.radioProsti.isChecked = true
            selectedOption = getString(R.string.solicitation)
            dialogBinding.radioINTRO.isChecked = false
            dialogBinding.radioOther.isChecked = false
            dialogBinding.radioINAP.isChecked = false
        }
        dialogBinding.linearLayout14.setOnClickListener {
            dialogBinding.radioOther.isChecked = true
            selectedOption = getString(R.string.other)
            dialogBinding.radioINTRO.isChecked = false
            dialogBinding.radioProsti.isChecked = false
            dialogBinding.radioINAP.isChecked = false
        }

        // Checks run in order: a reason first, then a description, which is required for every
        // reason and not only for "other".
        dialogBinding.btnSubmit.setOnClickListener {
            if (TextUtils.isEmpty(selectedOption))
                Utility.showCustomToast(
                    Toast(requireActivity()),
                    "Please select valid reason.",
                    requireActivity(),
                    true
                )
            else if (dialogBinding.etOtherReason.text.toString().trim().isEmpty())
                Utility.showCustomToast(
                    Toast(requireActivity()),
                    "Please provide description.",
                    requireActivity(),
                    true
                )
            else {
                // The dialog closes before the request starts, so a failed request cannot be
                // retried from it.
                flagDialog.dismiss()
                // The description goes out untrimmed; trimming is used only for the emptiness
                // check.
                flagPodcast(
                    podCastId,
                    selectedOption,
                    dialogBinding.etOtherReason.text.toString()
                )
            }
        }

        // Closes without sending anything.
        dialogBinding.imageView4.setOnClickListener {
            flagDialog.dismiss()
        }

        flagDialog.show()
    }

    /**
     * Shows progress, sends the flag request and reports the result with a thank-you dialog or a
     * toast.
     */
    private fun flagPodcast(podCastId: String?, selectedOption: String, otherReason: String) {
        Utility.showProgressDialog(requireActivity())
        // The !! at the end throws if getClient or create yields null, with the progress dialog
        // already shown.
        ApiClient.getClient()?.create(RetrofitApi::class.java)?.flagPodcast(
            Prefs.getString(SharedPrefClass._id, ""),
            podCastId,
            selectedOption,
            otherReason,
        )!!.enqueue(object : Callback<FlagResponse> {
            override fun onResponse(
                call: Call<FlagResponse>, response: Response<FlagResponse>
            ) {
                // If detached, it returns before hiding the progress dialog and shows nothing.
                if (!isAdded) return
                Utility.hideProgressDialog(requireActivity())
                val res = response.body()
                if (res?.status == true) {
                    BlackScreenDialog(
                        requireActivity(), getString(R.string.thank_you), getString(
                            R.string.flag_success_msg
                        )
                    ).show()
                } else {
                    Utility.showCustomToast(
                        Toast(requireActivity()),
                        res?.message ?: "",
                        requireActivity(),
                        true
                    )
                }
            }

            // A network failure is only logged and clears the progress dialog; the user gets no
            // error message.
            override fun onFailure(call: Call<FlagResponse>, t: Throwable) {
                Log.e("flagRoomError", "" + t.message)
                if (!isAdded) return
                Utility.hideProgressDialog(requireActivity())

            }
        })
    }
}
