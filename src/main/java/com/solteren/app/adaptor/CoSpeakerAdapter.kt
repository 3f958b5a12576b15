/*
 * Shows co-speakers as rows with a photo and full name, and hands the tapped speaker to
 * CoSpeakerSelectListener. The list is fixed when the adapter is constructed, a null list shows
 * nothing, and the holder only carries the binding.
 */
package com.solteren.app.adaptor

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.solteren.app.R
import com.solteren.app.databinding.ItemRoomSepakerBinding
import com.solteren.app.models.CoSpeaker

class CoSpeakerAdapter(
    private val context: Context,
    private val speakerList: List<CoSpeaker>?,
    private val saveSpeakerSelectListener: CoSpeakerSelectListener
) :
    RecyclerView.Adapter<CoSpeakerAdapter.SaveSpeakerViewHolder>() {

    interface CoSpeakerSelectListener {

        fun onCoSpeakerSelect(speaker: CoSpeaker?)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SaveSpeakerViewHolder {
        val binding: ItemRoomSepakerBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.item_room_sepaker,
                parent, false
            )

        return SaveSpeakerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SaveSpeakerViewHolder, position: Int) {
        val speaker = speakerList?.get(position)
        // Photos are decoded at 400 by 400 pixels and left untransformed by dontTransform.
        // DiskCacheStrategy.ALL caches both the source and the resized copy on disk, and a
        // fallback icon shows while loading and on error.
        val options: RequestOptions = RequestOptions()
            .override(400, 400)
        Glide.with(context)
            .load(speaker?.getProfileUrl())
            .dontAnimate()
            .placeholder(R.drawable.mon_icon_two_2)
            .error(R.drawable.mon_icon_two_2)
            .dontTransform()
            .apply(options)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(holder.binding.ivUserProfile)

        holder.binding.tvUserName.text = speaker?.getFullname()

        holder.itemView.setOnClickListener {

            // The listener gets the CoSpeaker object captured at bind time, not a position.
            saveSpeakerSelectListener.onCoSpeakerSelect(speaker)

        }
    }

    override fun getItemCount(): Int {
        return speakerList?.size ?: 0
    }

    inner class SaveSpeakerViewHolder(val binding: ItemRoomSepakerBinding) : RecyclerView.ViewHolder(binding.root)

}
