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
import com.solteren.app.models.Conversation
import com.solteren.app.utility.Utility
import org.apache.commons.lang3.StringEscapeUtils
import java.util.ArrayList

class MesssageAdapter(
    val context: Context,
    val conversationList: ArrayList<Conversation>?
) : RecyclerView.Adapter<MesssageAdapter.ViewHolder>() {
    private val mInflater: LayoutInflater = LayoutInflater.from(context)
    private var mClickListener: ItemClickListener? = null

    // inflates the row layout from xml when needed
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = mInflater.inflate(R.layout.message_adapter_item, parent, false)
        return ViewHolder(view)
    }

    // binds the data to the views in each row
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Setting a listener here replaces the one from the holder's init, so clicks report the
        // position passed to this bind.
        holder.itemView.setOnClickListener {
            mClickListener?.onItemClick(holder.itemView, position)
        }

        val model: Conversation? = conversationList?.get(position)
        var message: String? = StringEscapeUtils.unescapeJava(model?.lastMsg)

        holder.tvMsg.text = message

        // The app icon shows while loading, and also when the load fails or the URL is null.
        Glide.with(context).load(
            model?.userProfileImageUrl
        ).placeholder(R.drawable.app_icon).error(R.drawable.app_icon).into(holder.imgProfile)

        holder.tvname.text = model?.username

        // A null date is passed as an empty string, so the call always gets a non-null argument.
        holder.tvTime.text = Utility.convertDateDDHHMMAM(model?.lastConversationDate ?: "")

        // Both branches set visibility because holders are recycled and would otherwise keep the
        // previous row's badge state.
        if(model?.unreadCount==0){
            holder.tvUnreadCount.visibility = View.GONE
        }else{
            holder.tvUnreadCount.visibility = View.VISIBLE
        }
        holder.tvUnreadCount.text = model?.unreadCount.toString()
    }

    // total number of rows
    override fun getItemCount(): Int {
        // A null list counts as zero rows.
        return conversationList?.size ?: 0
    }

    // stores and recycles views as they are scrolled off screen
    inner class ViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        lateinit var tvname: TextView
        lateinit var tvMsg: TextView
        lateinit var imgProfile: ImageView
        lateinit var tvTime: TextView

        lateinit var tvUnreadCount : TextView

        init {
            itemView.setOnClickListener(this)
            tvname = itemView.findViewById(R.id.tvName)
            tvMsg = itemView.findViewById(R.id.tvMsg)
            imgProfile = itemView.findViewById(R.id.imgProfile)
            tvTime = itemView.findViewById(R.id.tvTime)
            tvUnreadCount = itemView.findViewById(R.id.tvCount)
        }

        override fun onClick(view: View) {
            mClickListener?.onItemClick(view, adapterPosition)
        }
    }

    // convenience method for getting data at click position
    fun getItem(id: Int): Conversation? {
        return conversationList?.get(id)
    }

    // allows clicks events to be caught
    fun setClickListener(itemClickListener: ItemClickListener?) {
        mClickListener = itemClickListener
    }

    // implemented by the caller to respond to click events
    interface ItemClickListener {
        fun onItemClick(view: View?, position: Int)
        fun onItemFollow(view: View?, position: Int)
    }

    /**
     * The list changes before the notify so the adapter's count already matches. The position must
     * be within the list size.
     */
    fun removeAt(position: Int) {
        conversationList?.removeAt(position);
        notifyItemRemoved(position);
    }


    /**
     * The position may range from 0 to size inclusive, where size appends at the end.
     */
    fun addAt(position: Int,conversation: Conversation) {
        conversationList?.add(position,conversation);
        notifyItemInserted(position);
    }
}
