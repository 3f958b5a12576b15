/*
 * Shows a nullable list of podcast episode files as RecyclerView rows, each with an episode image
 * and name, and passes row taps to the supplied listener. onCreateViewHolder inflates one
 * data-bound row, and onBindViewHolder hands the item at that position to the holder's bind and
 * sets the click handler. A null list gives an empty list with no rows.
 */
package com.solteren.app.adaptor

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.solteren.app.R
import com.solteren.app.databinding.ItemEpisodesBinding
import com.solteren.app.models.FilesItem
import com.solteren.app.utility.Utility

class PodCastEpisodeAdaptor(
    private val context: Context,
    private val podCastList: List<FilesItem>?,
    private val podCastItemListener: PodCastEpisodeItemListener
) : RecyclerView.Adapter<PodCastEpisodeAdaptor.PodCastEpisodeViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PodCastEpisodeViewHolder {
        val binding = DataBindingUtil.inflate<ItemEpisodesBinding>(
            LayoutInflater.from(parent.context), R.layout.item_episodes, parent, false
        )
        return PodCastEpisodeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PodCastEpisodeViewHolder, position: Int) {
        holder.bind(podCastList?.get(position))
        holder.itemView.setOnClickListener {
            // The tap handler looks up the episode again using the position captured when this row
            // was bound.
            podCastItemListener.onEpisodeClick(podCastList?.get(position))
        }
    }

    /**
     * A null list reports zero rows.
     */
    override fun getItemCount(): Int = podCastList?.size ?: 0

    /**
     * Declared inner so that bind can use the adapter's context when loading the image.
     */
    inner class PodCastEpisodeViewHolder(val binding: ItemEpisodesBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(fileItem: FilesItem?) {
            // A null item or field goes straight through, so the views receive null image and text
            // values.
            Utility.loadImage(context, fileItem?.podcastEpisodeImage, binding.ivProfile)
            binding.tvPodTitle.text = fileItem?.name
        }
    }

    interface PodCastEpisodeItemListener {
        fun onEpisodeClick(fileItem: FilesItem?)
    }
}
