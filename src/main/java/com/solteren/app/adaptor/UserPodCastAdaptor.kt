/*
 * Lists PodCastData entries in data-binding rows from item_user_podcast, each showing the podcast
 * image and name. A tap on a row goes to the PodCastItemListener passed to the constructor. A null
 * list is treated as empty.
 */
package com.solteren.app.adaptor

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.solteren.app.R
import com.solteren.app.databinding.ItemUserPodcastBinding
import com.solteren.app.models.PodCastData
import com.solteren.app.utility.Utility

class UserPodCastAdaptor(
    private val context: Context, private val podCastList: List<PodCastData>?,
    private val podCastItemListener: PodCastItemListener
) :
    RecyclerView.Adapter<UserPodCastAdaptor.PodCastViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PodCastViewHolder {
        val binding: ItemUserPodcastBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_user_podcast, parent, false
        )
        return PodCastViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PodCastViewHolder, position: Int) {
        // Rows exist only when getItemCount is above zero, so the ?. here reaches a real item.
        // bind still accepts null and then leaves the title empty.
        holder.bind(podCastList?.get(position))
        holder.itemView.setOnClickListener {
            podCastItemListener.onPodCastClick(podCastList?.get(position))
        }
    }

    override fun getItemCount(): Int {
        // Returns 0 when the list is null, so RecyclerView binds no rows.
        return podCastList?.size ?: 0
    }


    inner class PodCastViewHolder(val binding: ItemUserPodcastBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(podCast: PodCastData?) {
            // Image loading goes through Utility.loadImage with the adapter's context rather than
            // the parent view's.
            Utility.loadImage(context, podCast?.podcastImage, binding.ivProfile)
            binding.tvPodTitle.text = podCast?.name
        }
    }

    interface PodCastItemListener {
        fun onPodCastClick(podCast: PodCastData?)
    }
}
