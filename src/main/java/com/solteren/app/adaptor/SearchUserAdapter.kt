package com.solteren.app.adaptor

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.solteren.app.R
import com.solteren.app.databinding.SearchAdaptorBinding
import com.solteren.app.models.userData

/**
 * The user list of the search screen: picture, name and user name per row. updateList replaces
 * the rows (search results), updateListAll appends one page (all users).
 */
class SearchUserAdapter(
    private val context: Context
) : RecyclerView.Adapter<SearchUserAdapter.SearchUserViewHolder>() {
    private val userList: ArrayList<userData> = ArrayList()
    private var mClickListener: ItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchUserViewHolder {
        val binding = DataBindingUtil.inflate<SearchAdaptorBinding>(
            LayoutInflater.from(parent.context), R.layout.search_adaptor,
            parent, false
        )
        return SearchUserViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SearchUserViewHolder, position: Int) {
        val user = userList[position]
        // The app icon shows while loading and stays when the URL is empty or fails.
        Glide.with(context)
            .load(user.image_url)
            .placeholder(R.drawable.app_icon).error(R.drawable.app_icon)
            .override(200, 200)
            .into(holder.binding.imgProfile)
        holder.binding.tvName.text = user.name

        holder.itemView.setOnClickListener {
            mClickListener?.onItemClick(holder.itemView, position)
        }
    }

    override fun getItemCount(): Int {
        return userList.size
    }

    // convenience method for getting data at click position
    fun getItem(position: Int): userData? {
        return userList.getOrNull(position)
    }

    // allows clicks events to be caught
    fun setClickListener(itemClickListener: ItemClickListener?) {
        mClickListener = itemClickListener
    }

    /**
     * Replaces all rows with the given list; null leaves no rows.
     */
    fun updateList(list: ArrayList<userData>?) {
        userList.clear()
        list?.let { userList.addAll(it) }
        notifyDataSetChanged()
    }

    /**
     * Appends one page after the rows already shown.
     */
    fun updateListAll(list: ArrayList<userData>?) {
        if (list.isNullOrEmpty()) return
        val start = userList.size
        userList.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    fun clearData() {
        userList.clear()
        notifyDataSetChanged()
    }

    // implemented by the caller to respond to click events
    interface ItemClickListener {
        fun onItemClick(view: View?, position: Int)
        fun onItemFollow(view: View?, position: Int)
    }

    inner class SearchUserViewHolder(val binding: SearchAdaptorBinding) :
        RecyclerView.ViewHolder(binding.root)
}
