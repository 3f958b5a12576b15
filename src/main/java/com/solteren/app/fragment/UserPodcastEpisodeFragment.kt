/*
 * Shows one podcast's name, owner, image, description, interest tags and a grid of its episodes
 * that are not deleted. getInstance packs the podcast and owner name into the arguments, and
 * onViewCreated unpacks them to fill the views. The podcast is kept in a field so that an episode
 * tap can hand both the podcast and the chosen file to MainActivity for playback. The host must be
 * MainActivity, since the back and episode handlers cast to it.
 */
package com.solteren.app.fragment

import android.os.Bundle
import android.text.Spannable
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
import androidx.recyclerview.widget.RecyclerView

import com.solteren.app.MainActivity
import com.solteren.app.R
import com.solteren.app.adaptor.PodCastEpisodeAdaptor
import com.solteren.app.component.TagView
import com.solteren.app.databinding.FragmentUserPodcastEpisodeBinding
import com.solteren.app.models.FilesItem
import com.solteren.app.models.InterestsItem
import com.solteren.app.models.PodCastData
import com.solteren.app.utility.Utility
import com.solteren.app.utility.WrapContentGridLayoutManager

class UserPodcastEpisodeFragment : Fragment(), PodCastEpisodeAdaptor.PodCastEpisodeItemListener {

    private lateinit var binding: FragmentUserPodcastEpisodeBinding
    /**
     * Read from the arguments in onViewCreated. It stays null if no podcast was passed, in which
     * case every view fed from it is given null.
     */
    private var podCastData: PodCastData? = null

    companion object {
        /**
         * Any argument may be null; a null string or parcelable is stored and read back as null.
         */
        fun getInstance(userId : String?, userName : String?, podCast : PodCastData?) : UserPodcastEpisodeFragment{
            val podcastEpisodeFragment = UserPodcastEpisodeFragment()
            val bundle = Bundle()
            bundle.putString("userId", userId)
            bundle.putString("userName", userName)
            bundle.putParcelable("podCast", podCast)
            podcastEpisodeFragment.arguments = bundle
            return podcastEpisodeFragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_podcast_episode,container,false)
        return binding.root
    }

    override fun onViewCreated(view:View, savedInstanceState: Bundle?){
        super.onViewCreated(view, savedInstanceState)


        // The search image serves as back navigation. A host other than MainActivity throws
        // ClassCastException here.
        binding.imgSearch.setOnClickListener {
            (requireActivity() as MainActivity).onBackPressed()
        }

        podCastData = arguments?.getParcelable("podCast")
        // Keeps only files whose isDeleted is exactly 0, so a null item or null flag is dropped.
        // For example, flags [0, 1, null] leave one episode. If files is null, a null list reaches
        // the adapter.
        val episodeList = podCastData?.files?.filter { it?.isDeleted == 0 }
        initRvPodcastEpisode(episodeList)

        binding.tvPodCastName.text = podCastData?.name

        // The "userName" argument falls back to an empty string. The underline span then
        // covers 0 to 0 characters.
        val mUserName1 = this.getArguments()?.getString("userName")?:""

        val content: String = mUserName1
        val span: Spannable = SpannableString(content)
        // The underline covers the whole name; a 5-character name gets a span from 0 to 5, with no
        // span flags.
        span.setSpan(UnderlineSpan(), 0, span.length, 0)

        binding.tvUserName.text = span

        initInterestTags(podCastData?.interests)
        Utility.loadImage(requireActivity(), podCastData?.podcastImage,binding.ivProfile)
        binding.tvDescription.text = podCastData?.desc
    }

    private fun initRvPodcastEpisode(podcastList : List<FilesItem>?) {
        // Lays the episodes out in a vertical grid of 3 columns.
        binding.rcvEpisodes.layoutManager = WrapContentGridLayoutManager(requireActivity(),3,RecyclerView.VERTICAL,false)
        binding.rcvEpisodes.adapter = PodCastEpisodeAdaptor(requireActivity(),podcastList,this)
    }

    /**
     * Uses the podcast saved in onViewCreated, so the player receives the clicked file together
     * with its podcast.
     */
    override fun onEpisodeClick(fileItem: FilesItem?) {
        (requireActivity() as MainActivity).goToPodcastPlay(requireActivity(),podCastData,fileItem)
    }

    /**
     * A null list yields no tags. A null item or title becomes an empty tag, so the tag count
     * always matches the list size.
     */
    private fun initInterestTags(userIntrestList: List<InterestsItem?>?) {
        val tags = ArrayList<String>()
        userIntrestList?.forEach {
            tags.add(it?.title?:"")
        }
        // Registered before addTags is called, so the styling callback is in place when the tags
        // are added.
        binding.vContainer.setTagViewLoadListener(object : TagView.TagViewLoadListener {
            override fun onTagLoadComplete() {

            }

            override fun onTagAddListener(tagView: View?, postion: Int?) {
                // Assumes each tag view is a LinearLayout whose first child is a TextView; any
                // other shape makes the casts throw.
                val tv0 = (tagView as LinearLayout).getChildAt(0) as TextView
                tv0.background = ResourcesCompat.getDrawable(resources, R.drawable.round_rect_black_2, null)
                tv0.setTextColor(ResourcesCompat.getColor(resources, R.color.white, null))
                // The float setter takes scaled pixels, so this value is 14sp.
                tv0.textSize = 14F
                // Converts the dimension resources to pixels: 12sdp on the left and right, 3sdp on
                // the top and bottom.
                tv0.setPadding(
                    resources.getDimensionPixelSize(R.dimen._12sdp),
                    resources.getDimensionPixelSize(R.dimen._3sdp),
                    resources.getDimensionPixelSize(R.dimen._12sdp),
                    resources.getDimensionPixelSize(R.dimen._3sdp)
                )
            }
        })
        binding.vContainer.addTags(tags)
    }

}
