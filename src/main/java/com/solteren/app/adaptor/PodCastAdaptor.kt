/*
 * Shows a nullable list of podcasts as RecyclerView rows, each with the podcast image, creator
 * name and title, and passes row taps to the supplied listener. onCreateViewHolder inflates one
 * data-bound row, and onBindViewHolder hands the item at that position to the holder's bind and
 * attaches the click handler. A null list counts as zero rows.
 */
package com.solteren.app.adaptor

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.solteren.app.R
import com.solteren.app.databinding.ItemPodcastBinding
import com.solteren.app.models.PodCast
import com.solteren.app.utility.Utility

class PodCastAdaptor(
    private val context: Context,
    private val podCastList: List<PodCast>?,
    private val podCastItemListener: PodCastItemListener
) : RecyclerView.Adapter<PodCastAdaptor.PodCastViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PodCastViewHolder {
        val binding = DataBindingUtil.inflate<ItemPodcastBinding>(
            LayoutInflater.from(parent.context), R.layout.item_podcast, parent, false
        )
        return PodCastViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PodCastViewHolder, position: Int) {
        holder.bind(podCastList?.get(position))
        holder.itemView.setOnClickListener {
            // The tap handler looks up the item again using the position captured when this row
            // was bound.
            podCastItemListener.onPodCastClick(podCastList?.get(position))
        }
    }

    /**
     * A null list gives zero rows, so onBindViewHolder is never called for it.
     */
    override fun getItemCount(): Int = podCastList?.size ?: 0

    /**
     * Declared inner so that bind can use the adapter's context when loading the image.
     */
    inner class PodCastViewHolder(val binding: ItemPodcastBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(podCast: PodCast?) {
            // A null podcast or field goes straight through, so the image and text views receive
            // nulls.
            Utility.loadImage(context, podCast?.podcastImage, binding.ivProfile)
            binding.tvUserName.text = podCast?.creatorsName
            binding.tvPodTitle.text = podCast?.name
        }
    }

    interface PodCastItemListener {
        fun onPodCastClick(podCast: PodCast?)
    }
}
