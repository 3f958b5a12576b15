/*
 * Shows saved speakers as rows with a profile image and full name, from a list fixed at
 * construction. Tapping a row hands that row's SaveSpeaker to the listener. A null list gives zero
 * rows.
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
import com.solteren.app.models.SaveSpeaker

class SaveSpeakerAdapter(
  private val context: Context,
  private val speakerList: List<SaveSpeaker>?,
  private val saveSpeakerSelectListener: SaveSpeakerSelectListener
) :
  RecyclerView.Adapter<SaveSpeakerAdapter.SaveSpeakerViewHolder?>() {

  inner class SaveSpeakerViewHolder(val binding: ItemRoomSepakerBinding) :
    RecyclerView.ViewHolder(binding.root)

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SaveSpeakerViewHolder {
    val binding = DataBindingUtil.inflate<ItemRoomSepakerBinding>(
      LayoutInflater.from(parent.context),
      R.layout.item_room_sepaker,
      parent,
      false
    )
    return SaveSpeakerViewHolder(binding)
  }

  override fun onBindViewHolder(holder: SaveSpeakerViewHolder, position: Int) {
    // get is only reached when the list is non-null, because getItemCount returns 0 otherwise. The
    // element itself may be null, hence the safe calls.
    val speaker: SaveSpeaker? = speakerList?.get(position)
    // The image is decoded at 400×400 pixels, whatever the view's size.
    val options = RequestOptions().override(400, 400)
    // dontAnimate removes the cross-fade, dontTransform skips Glide's default scaling
    // transformation, and DiskCacheStrategy.ALL caches both the source and the decoded image on
    // disk.
    Glide.with(context).load(
      speaker?.speaker?.profileUrl
    )
      .dontAnimate()
      .placeholder(R.drawable.mon_icon_two_2)
      .error(R.drawable.mon_icon_two_2)
      .dontTransform()
      .apply(options)
      .diskCacheStrategy(
        DiskCacheStrategy.ALL
      ).into(
        holder.binding.ivUserProfile
      )
    holder.binding.tvUserName.text = speaker?.speaker?.fullname

    // The speaker is captured when the row is bound and may be null.
    holder.itemView.setOnClickListener { saveSpeakerSelectListener.onSaveSpeakerSelect(speaker) }
  }

  override fun getItemCount(): Int {
    return speakerList?.size ?: 0
  }

  interface SaveSpeakerSelectListener {
    fun onSaveSpeakerSelect(speaker: SaveSpeaker?)
  }
}
