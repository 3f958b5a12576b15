/*
 * Shows another user's podcast: its name, underlined owner name, cover image, description,
 * interest tags and a three-column grid of its episodes. All data comes from the arguments Bundle
 * filled by getInstance, read once in onViewCreated. The parsed podcast is kept in a field so that
 * a tap on an episode, reported back through the adapter's listener interface, can pass both the
 * podcast and the chosen file to the host activity. Navigation goes through the host activity and
 * casts it to MainActivity, so the fragment must be hosted there.
 */
package com.solteren.app.fragment

import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.solteren.app.MainActivity
import com.solteren.app.R
import com.solteren.app.adaptor.PodCastEpisodeAdaptor
import com.solteren.app.component.TagView
import com.solteren.app.databinding.FragmentOtherUserPodcastEpisodeBinding
import com.solteren.app.models.FilesItem
import com.solteren.app.models.InterestsItem
import com.solteren.app.models.PodCastData
import com.solteren.app.utility.Utility
import com.solteren.app.utility.WrapContentGridLayoutManager

class OtherUserPodcastEpisodeFragment : Fragment(),
    PodCastEpisodeAdaptor.PodCastEpisodeItemListener {

    private lateinit var binding: FragmentOtherUserPodcastEpisodeBinding
    /**
     * Null until onViewCreated reads the arguments, and stays null if no "podCast" parcelable was
     * supplied; onEpisodeClick forwards whatever it holds.
     */
    private var podCastData: PodCastData?=null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_other_user_podcast_episode,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imgSearch.setOnClickListener{ onBackPress() }

        // The key must match the one written in getInstance.
        podCastData = arguments?.getParcelable<PodCastData>("podCast")

        // Only episodes that have not been deleted are shown
        val podCastEpisodeList = podCastData?.files?.filter { file ->
            file?.isDeleted == 0
        }
        // When the podcast or its files are null the list is null and is passed to the adapter as
        // is; a podcast whose files are all deleted yields an empty list.
        initRvPodcastEpisode(podCastEpisodeList)

        binding.tvPodCastName.text= podCastData?.name
        // A missing name becomes an empty string, so the span below covers zero characters.
        val otherUsername = arguments?.getString("otherUserName") ?: ""
        val spannableString = SpannableString(otherUsername)
        // The span runs from 0 to the full length, so the whole name is underlined.
        spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, 0)
        binding.tvUserName.text = spannableString

        initInterestTags(podCastData?.interests)
        Utility.loadImage(requireActivity(),podCastData?.podcastImage,binding.ivProfile)
        binding.tvDescription.text = podCastData?.desc

    }

    private fun initRvPodcastEpisode(podCastEpisodeList: List<FilesItem>?) {
        // Three columns, filled row by row top to bottom.
        binding.rcvEpisodes.layoutManager = WrapContentGridLayoutManager(requireActivity(), 3, GridLayoutManager.VERTICAL, false)
        val adapter = PodCastEpisodeAdaptor(requireActivity(), podCastEpisodeList, this)
        binding.rcvEpisodes.adapter = adapter
    }

    /**
     * Forwards the whole podcast together with the tapped file, so the player screen receives both
     * the episode and its parent podcast.
     */
    override fun onEpisodeClick(fileItem: FilesItem?) {
        (requireActivity() as MainActivity).goToPodcastPlay(requireActivity(),podCastData,fileItem)
    }

    fun onBackPress() {
        // Uses the activity's fragment manager, not this fragment's child manager: if the activity
        // has back stack entries the top one is popped, otherwise the app returns to the home
        // screen.
        if ((requireActivity() as MainActivity).supportFragmentManager.backStackEntryCount > 0) {
            (requireActivity() as MainActivity).supportFragmentManager.popBackStack()
        } else {
            (requireActivity() as MainActivity).goToHomeFragment()
        }
    }

    private fun initInterestTags(userIntrestList: List<InterestsItem?>?) {
        val tagDataList = ArrayList<String>()
        // A null item or title still adds an empty-string tag, so the tag count equals the list
        // size; a null list adds no tags.
        userIntrestList?.forEach {
            tagDataList.add(it?.title ?: "")
        }

        // The listener is set before addTags is called, so it is already registered when the tags
        // are added.
        binding.vContainer.setTagViewLoadListener(object : TagView.TagViewLoadListener {
            override fun onTagLoadComplete() {}
            override fun onTagAddListener(view: View?, postion: Int?) {
                // Relies on each tag view being a LinearLayout whose first child is a TextView;
                // any other structure throws a ClassCastException.
                val tvTagView: TextView =
                    (view as LinearLayout).getChildAt(0) as TextView
                tvTagView.background =
                    ResourcesCompat.getDrawable(resources, R.drawable.round_rect_black_2, null)
                tvTagView.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.white,
                        null
                    )
                )
                // The textSize property sets the size in scaled pixels (sp).
                tvTagView.textSize = 14f
                tvTagView.setPadding(
                    resources.getDimensionPixelSize(R.dimen._12sdp),
                    resources.getDimensionPixelSize(R.dimen._3sdp),
                    resources.getDimensionPixelSize(R.dimen._12sdp),
                    resources.getDimensionPixelSize(R.dimen._3sdp)
                )
            }

        })
        binding.vContainer.addTags(tagDataList)
    }


    companion object {
        /**
         * Packs the user id, display name and parcelable podcast under the keys that onViewCreated
         * reads.
         */
        fun getInstance(
            userId: String?,
            userName: String?,
            podCast: PodCastData?
        ): OtherUserPodcastEpisodeFragment {
            val fragment = OtherUserPodcastEpisodeFragment()
            val bundle = Bundle()
            bundle.putString("userId", userId)
            bundle.putString("otherUserName", userName)
            bundle.putParcelable("podCast",podCast)
            fragment.arguments = bundle
            return fragment
        }

    }
}
