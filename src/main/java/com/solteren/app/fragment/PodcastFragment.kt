/*
 * Hosts the podcast screens in a child container, showing either the podcast list alone or the
 * list with one podcast's episodes on top when an id was supplied. Every screen change goes
 * through loadFragment, which first removes any episodes screen and then replaces the container
 * content with a back stack entry named after the fragment class. isPopBack lets a caller check
 * whether an episodes screen is currently present.
 */
package com.solteren.app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.solteren.app.R
import com.solteren.app.databinding.FragmentPodcastCaontainBinding

class PodcastFragment : Fragment() {
    private lateinit var binding: FragmentPodcastCaontainBinding

    companion object {
        fun getInstance(podCastId: String?): PodcastFragment {
            val fragment = PodcastFragment()
            podCastId?.let {
                // An empty id is treated like null: no arguments are set, so onViewCreated shows
                // only the list.
                if (podCastId.isNotEmpty()) {
                    val bundle = Bundle()
                    bundle.putString("podCastId", podCastId)
                    fragment.arguments = bundle
                }
            }
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fragment_podcast_caontain,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the container already holds a child, the view is being recreated over existing
        // children, so nothing is loaded again and the back stack is not duplicated.
        if (childFragmentManager.findFragmentById(R.id.podCastContainer) != null) return
        // With a podcast id the list stays underneath the opened episodes screen
        if (arguments != null && arguments?.containsKey("podCastId") == true) {
            // With id "x" the child back stack becomes list then episodes, so a back press from
            // the episodes returns to the list.
            loadFragment(
                PodcastListFragment.getInstance(),
                PodcastListFragment::class.simpleName
            )
            loadFragment(
                PodCastEpisodesFragment.getInstance(arguments?.getString("podCastId")),
                PodCastEpisodesFragment::class.simpleName
            )
        } else {
            loadFragment(
                PodcastListFragment.getInstance(),
                PodcastListFragment::class.simpleName
            )
        }
    }

    fun loadFragment(fragment: Fragment, tag: String?) {
        val podcastEpisodeFragment: Fragment? =
            childFragmentManager.findFragmentByTag(
                PodCastEpisodesFragment::class.simpleName.toString()
            )
        if (podcastEpisodeFragment != null) {
            // Any existing episodes screen is removed first, so at most one is kept under its tag.
            childFragmentManager.beginTransaction().remove(podcastEpisodeFragment).commit()
        }
        // The tag is used both as the fragment tag and as the back stack entry name.
        childFragmentManager.beginTransaction()
            .replace(R.id.podCastContainer, fragment, tag)
            .addToBackStack(tag).commit()

    }

    fun isPopBack(): Boolean {
        // True only while an episodes screen is registered in the child manager under its class
        // name.
        if (childFragmentManager.findFragmentByTag(PodCastEpisodesFragment::class.simpleName) != null) {
            return true
        }
        return false
    }

}
