package com.solteren.app.adaptor

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.solteren.app.R
import com.solteren.app.databinding.UserItemBinding
import com.solteren.app.models.FollowerModel

/**
 * One row per follower or followed user: picture and name. The list is kept by reference, so
 * positions match the caller's list.
 */
class FollowerAndFollowingAdaptor(
    private val context: Context,
    private val dataList: ArrayList<FollowerModel>?
) : RecyclerView.Adapter<FollowerAndFollowingAdaptor.FollowerViewHolder>() {
    private var mClickListener: ItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FollowerViewHolder {
        val binding = DataBindingUtil.inflate<UserItemBinding>(
            LayoutInflater.from(parent.context), R.layout.user_item,
            parent, false
        )
        return FollowerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FollowerViewHolder, position: Int) {
        val data = dataList?.get(position)
        // The placeholder shows while loading and stays when the URL is null or fails.
        Glide.with(context)
            .load(data?.profileUrl)
            .placeholder(R.drawable.mon_icon_two_2).error(R.drawable.mon_icon_two_2)
            .override(200, 200)
            .into(holder.binding.ivUserProfile)
        holder.binding.tvUserName.text = data?.name

        holder.itemView.setOnClickListener {
            mClickListener?.onItemClick(holder.itemView, position)
        }
    }

    override fun getItemCount(): Int {
        return dataList?.size ?: 0
    }

    // allows clicks events to be caught
    fun setClickListener(itemClickListener: ItemClickListener?) {
        mClickListener = itemClickListener
    }

    // implemented by the caller to respond to click events
    interface ItemClickListener {
        fun onItemClick(view: View, position: Int)
        fun onItemFollow(view: View, position: Int)
    }

    inner class FollowerViewHolder(val binding: UserItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
