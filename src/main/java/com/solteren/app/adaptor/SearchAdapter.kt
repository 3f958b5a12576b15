/*
 * Lists AmbasadorsModel search results, each with a name, a username in parentheses on a second
 * line, and a profile image. A tap reports an int position to ItemClickListener, and a null list
 * shows no rows.
 */
package com.solteren.app.adaptor

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.solteren.app.R
import com.solteren.app.models.AmbasadorsModel

class SearchAdapter(
  private val mcontext: Context,
  private val mData: ArrayList<AmbasadorsModel>?,
  private val mClickListener: ItemClickListener
) : RecyclerView.Adapter<SearchAdapter.ViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val view: View =
      LayoutInflater.from(mcontext)
        .inflate(R.layout.search_adaptor, parent, false)
    return ViewHolder(view)
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    // The lambda captures the position passed to this bind call.
    holder.itemView.setOnClickListener { mClickListener.onItemClick(position) }
    val item = mData?.get(position)
    // For a name "Ana" and a username "ana1", this shows "Ana" and then " (ana1)" on the next
    // line.
    holder.tvName.text =
      item?.name.toString() + "\n (" +
              item?.username.toString() + ")"

    // The image is decoded at 200×200. The app icon shows while loading and stays if the load
    // fails.
    Glide.with(mcontext).load(item?.imageUrl).placeholder(
      R.drawable.app_icon
    ).error(
      R.drawable.app_icon
    ).override(
      200,
      200
    ).into(
      holder.imgProfile
    )
  }

  override fun getItemCount(): Int {
    return mData?.size ?: 0
  }

  /**
   * Each view is looked up once per holder and reused across binds.
   */
  inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var tvName: TextView = itemView.findViewById(R.id.tvName)
    var imgProfile: ImageView = itemView.findViewById(R.id.imgProfile)
  }

  interface ItemClickListener {
    fun onItemClick(position: Int)
  }
}
