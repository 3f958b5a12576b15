/*
 * Shows a possibly null list of AmbasadorsModel entries in a RecyclerView, one data-bound row per
 * entry with a name label and a Glide-loaded profile image. A null list counts as zero rows, and
 * updateList swaps in a new list and redraws the rows. A tapped row reports only its adapter
 * position to the supplied ItemClickListener, not the item.
 */
package com.solteren.app.adaptor

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.solteren.app.R
import com.solteren.app.databinding.ItemMostActiveUserBinding
import com.solteren.app.models.AmbasadorsModel

class MostActiveUserAdapter(
    private val context: Context,
    private var mostActiveUserList: List<AmbasadorsModel>?,
    private val itemClickListener: ItemClickListener
) :
    RecyclerView.Adapter<MostActiveUserAdapter.MostActiveUserViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MostActiveUserViewHolder {
        val binding: ItemMostActiveUserBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_most_active_user,
            parent,
            false
        )
        return MostActiveUserViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MostActiveUserViewHolder, position: Int) {
        holder.bind(mostActiveUserList?.get(position))
        holder.itemView.setOnClickListener {
            itemClickListener.onItemClick(position);
        }
    }


    override fun getItemCount(): Int {
        return mostActiveUserList?.size ?: 0
    }

    fun updateList(mostActiveUserListUpdate: List<AmbasadorsModel>?) {
        this.mostActiveUserList = mostActiveUserListUpdate
        // The whole list is swapped with no per-item diff, so every visible row is rebound.
        notifyDataSetChanged()
    }

    interface ItemClickListener {
        fun onItemClick(position: Int)
    }

    inner class MostActiveUserViewHolder(val binding: ItemMostActiveUserBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(ambasadorsModel: AmbasadorsModel?) {
            ambasadorsModel?.apply {
                // For name "A" and username "b" this gives "A" on one line and " (b)" on the next.
                val name = "${ambasadorsModel.name}\n ($username)"
                binding.tvName.text = name
                // The app icon shows while loading and on failure, and the image is decoded at
                // 200x200 pixels.
                Glide.with(context).load(ambasadorsModel.imageUrl).placeholder(R.drawable.app_icon)
                    .error(R.drawable.app_icon).override(200, 200)
                    .into(binding.imgProfile);
            }
        }
    }
}
