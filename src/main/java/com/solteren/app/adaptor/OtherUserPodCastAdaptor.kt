/*
 * Shows a list of podcasts, each row holding an image loaded with Glide plus name and description
 * text, and forwards row taps to the PodCastItemListener given at construction. A null list is
 * treated as empty, so no row is created and get is never called on it.
 */
package com.solteren.app.adaptor

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.solteren.app.R
import com.solteren.app.databinding.OtherUserPodcastItemBinding
import com.solteren.app.models.PodCastData

class OtherUserPodCastAdaptor(
    private val context: Context,
    private val podCastList: List<PodCastData>?,
    private val podCastItemListener: PodCastItemListener
) : RecyclerView.Adapter<OtherUserPodCastAdaptor.PodCastViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PodCastViewHolder {
        val binding = DataBindingUtil.inflate<OtherUserPodcastItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.other_user_podcast_item,
            parent,
            false
        )
        return PodCastViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PodCastViewHolder, position: Int) {
        // A null item or null fields leave the texts empty. Glide then shows app_icon, because the
        // error drawable is used both when the image URL is null and when the load fails.
        holder.bind(podCastList?.get(position))
        holder.itemView.setOnClickListener {
            // position is captured when the row is bound, so the listener receives the item at
            // that index of podCastList.
            podCastItemListener.onPodCastClick(podCastList?.get(position))
        }
    }

    override fun getItemCount(): Int {
        return podCastList?.size ?: 0
    }

    inner class PodCastViewHolder(val binding: OtherUserPodcastItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(podCast: PodCastData?) {
            Glide.with(context)
                .load(podCast?.podcastImage)
                .placeholder(R.drawable.app_icon)
                .error(R.drawable.app_icon)
                .into(binding.imgProfile)

            binding.tvCreaterName.text = podCast?.name
            binding.tvDescription.text = podCast?.desc
        }
    }

    interface PodCastItemListener {
        fun onPodCastClick(podCast: PodCastData?)
    }
}
