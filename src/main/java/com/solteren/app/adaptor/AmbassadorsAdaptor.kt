/*
 * Shows a scrolling list of ambassadors, one row per AmbasadorsModel, with a profile picture,
 * name, tags and a follow label. The adapter keeps the caller's list and changes it in place:
 * tapping a row flips that item's isFollowing flag, redraws the label and its colour, then reports
 * the position through ItemClickListener.onItemFollow. Until setClickListener supplies a listener,
 * the ?. calls do nothing, so taps only change the list and the label.
 */
package com.solteren.app.adaptor

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.solteren.app.R
import com.solteren.app.models.AmbasadorsModel

class AmbassadorsAdaptor(
    context: Context?,
    private val mData: ArrayList<AmbasadorsModel>
) : RecyclerView.Adapter<AmbassadorsAdaptor.ViewHolder>() {
    private val mInflater: LayoutInflater

    /**
     * Null until setClickListener is called, and every callback is made through ?. so it is
     * skipped while unset.
     */
    private var mClickListener: ItemClickListener? = null

    /**
     * Set once in init from the constructor's context and used for Glide loads and colour lookups
     * in onBindViewHolder.
     */
    private lateinit var mcontext: Context

    /**
     * Callbacks receive the tapped row view and the adapter position, which the caller can pass to
     * getItem.
     */
    interface ItemClickListener {
        fun onItemClick(view: View, position: Int)
        fun onItemFollow(view: View, position: Int)
    }

    // inflates the row layout from ambassador_item.xml
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.ambassador_item, parent, false)
        return ViewHolder(view)
    }

    // binds the data to the TextView in each row
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Glide loads the image at 200 by 200 pixels and shows the same placeholder drawable while
        // loading and on error, so a missing imageUrl still fills the slot.
        Glide.with(mcontext).load(mData[position].imageUrl)
            .placeholder(R.drawable.mon_icon_two_2)
            .error(R.drawable.mon_icon_two_2).override(200, 200)
            .into(holder.imgProfile)
        holder.tvname.text = mData[position].name
        holder.tvDiscription.text = mData[position].tags
        // The flag uses !!, so every item must have isFollowing set, and a null value throws while
        // the row is bound; true gives the following text and colour, false gives tap_to_follow in
        // the hint colour.
        if (mData[position].isFollowing!!) {
            holder.tvfolowing.setText(R.string.following)
            holder.tvfolowing.setTextColor(
                ContextCompat.getColor(
                    mcontext,
                    R.color.following
                )
            )
        } else {
            holder.tvfolowing.setText(R.string.tap_to_follow)
            holder.tvfolowing.setTextColor(
                ContextCompat.getColor(
                    mcontext,
                    R.color.text_hint_2
                )
            )
        }
        holder.itemView.setOnClickListener {
            mClickListener?.onItemClick(
                holder.itemView, position
            )
        }

        //follow unfollow
        holder.itemView.setOnClickListener {
            // Flips the flag on the shared list item, so the new state persists when this row is
            // rebound after scrolling.
            if (mData[position].isFollowing!!) {
                mData[position].isFollowing = false
            } else {
                mData[position].isFollowing = true
            }
            // The label is redrawn here directly rather than through notifyItemChanged, giving the
            // same text and colour as onBindViewHolder for the new state.
            if (mData[position].isFollowing!!) {
                holder.tvfolowing.setText(R.string.following)
                holder.tvfolowing.setTextColor(
                    ContextCompat.getColor(mcontext, R.color.following)
                )
            } else {
                holder.tvfolowing.setText(R.string.tap_to_follow)
                holder.tvfolowing.setTextColor(
                    ContextCompat.getColor(
                        mcontext,
                        R.color.text_hint_2
                    )
                )
            }
            // Reported after the list and the label are updated, so the listener sees the new
            // isFollowing value through getItem.
            mClickListener?.onItemFollow(holder.itemView, position)
        }
    }

    // total number of rows
    override fun getItemCount(): Int {
        return mData.size
    }

    // stores and recycles views as they are scrolled off screen
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        var tvname: TextView = itemView.findViewById(R.id.tvName)
        var tvfolowing: TextView = itemView.findViewById(R.id.tvFollow)
        var tvDiscription: TextView = itemView.findViewById(R.id.tvDescription)

        var imgProfile: ImageView = itemView.findViewById(R.id.imgProfile)

        /**
         * Routes row taps to onItemClick with adapterPosition, which is current at click time
         * rather than fixed when the row was bound.
         */
        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            mClickListener?.onItemClick(view, adapterPosition)
        }
    }

    // convenience method for getting data at click position
    fun getItem(id: Int): AmbasadorsModel {
        // No bounds check: an id outside 0 until the list size throws IndexOutOfBoundsException.
        return mData[id]
    }

    // allows clicks events to be caught
    fun setClickListener(itemClickListener: ItemClickListener?) {
        mClickListener = itemClickListener
    }

    // data is passed into the constructor
    init {
        mInflater = LayoutInflater.from(context)
        // A null context throws here, so callers must pass a non-null context even though the
        // parameter is nullable.
        mcontext = context!!
    }
}
