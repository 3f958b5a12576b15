/*
 * Shows a list of UserDetails in a RecyclerView, one user_item row per entry with a round profile
 * image loaded through Glide and the user name. The list and the Context come in through the
 * constructor. onCreateViewHolder inflates rows and onBindViewHolder fills them. A tap on a row
 * goes to the ItemClickListener set by setClickListener, along with the row position and that
 * user's userID. loadUserList swaps the whole list and asks RecyclerView to redraw every row.
 */
package com.solteren.app.adaptor

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.solteren.app.R
import com.solteren.app.models.UserDetails
import de.hdodenhof.circleimageview.CircleImageView

/**
 * The Context must not be null: the init block asserts it with !!, so a null context throws
 * NullPointerException at construction.
 */
class UserAdaptor internal constructor(
    context: Context?,
    array: java.util.ArrayList<UserDetails>
) :
    RecyclerView.Adapter<UserAdaptor.ViewHolder>() {
    private var mData: java.util.ArrayList<UserDetails>
    private val mInflater: LayoutInflater
    /**
     * Used by Glide in every bind; init sets it, so it is ready before the first row is bound.
     */
    private lateinit var mcontext: Context
    /**
     * Null until setClickListener is called, and taps are ignored while it stays null.
     */
    private var mClickListener: ItemClickListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.user_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Asks Glide for a 400 by 400 pixel image. dontTransform drops any other transformation
        // and dontAnimate skips the fade-in. DiskCacheStrategy.ALL keeps both the source and the
        // resized image on disk.
        val options: RequestOptions = RequestOptions().override(400, 400)

        Glide.with(mcontext).load(mData[position].userProfile)
            .dontAnimate()
            .dontTransform()
            .apply(options)
            .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.ivUserProfile)
        holder.tvUserName.setText(mData[position].userName)

        // This replaces the listener the ViewHolder put on itemView in its init, so after binding
        // a tap reports the position given to this bind.
        holder.itemView.setOnClickListener {
            if (mClickListener != null) mClickListener!!.onItemClick(
                holder.itemView,
                position, mData.get(position).userID
            )
        }
    }

    override fun getItemCount(): Int {
        return if (mData != null) mData.size else 0
    }

    // convenience method for getting data at click position
    fun getItem(id: Int): UserDetails {
        return mData[id]
    }

    // allows clicks events to be caught
    fun setClickListener(itemClickListener: ItemClickListener?) {
        mClickListener = itemClickListener
    }

    private fun loadUserList(userList: java.util.ArrayList<UserDetails>) {
        this.mData = userList
        notifyDataSetChanged()
    }

    // callback for responding to item click events
    interface ItemClickListener {
        fun onItemClick(view: View?, position: Int, userid: String)
    }


    // stores and recycles views as they are scrolled off screen
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        var tvUserName: TextView
        var ivUserProfile: CircleImageView

        override fun onClick(view: View?) {
            if (mClickListener != null) mClickListener!!.onItemClick(
                view,
                adapterPosition, mData.get(adapterPosition).userID
            )
        }

        init {
            itemView.setOnClickListener(this)

            tvUserName = itemView.findViewById(R.id.tvUserName)
            ivUserProfile = itemView.findViewById(R.id.ivUserProfile)

        }
    }

    // data is passed into the constructor
    init {
        mInflater = LayoutInflater.from(context)
        mData = array
        mcontext = context!!
    }
}
