/*
 * Shows recorded rooms as cards in a RecyclerView, laid out either horizontally or vertically. The
 * constructor's flag picks the row layout and, for horizontal lists, a card width taken from the
 * screen width. onBindViewHolder fills each card from the RecordRoom at that position and sends
 * taps to the ItemClickListener with the position. The list is held in mData, which may be null
 * and then counts as empty. updateRecordedList swaps the list and redraws it, while
 * getRecordRoomList hands out a copy.
 */
package com.solteren.app.adaptor

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.solteren.app.R
import com.solteren.app.models.RecordRoom
import com.solteren.app.utility.Utility

class RecordedRoomAdapter(
    private val context: Context,
    private var mData: List<RecordRoom>?,
    private val lisItemClickListener: ItemClickListener,
    private val isHorizontalList: Boolean
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives the tapped row's view and the adapter position captured when that row was bound.
     */
    interface ItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(
            if (isHorizontalList) R.layout.record_rooms_adapter_item_horizontal
            else R.layout.record_rooms_adapter_item,
            parent,
            false
        )
        // Width is fixed here from the item count when the holder is created, so holders that
        // already exist keep their width after updateRecordedList changes the count. With two or
        // more items a card is the screen width minus _45sdp, and with zero or one item it is the
        // screen width minus _30sdp. For example, a 1080 px screen where _45sdp resolves to 120 px
        // gives 960 px cards.
        if (isHorizontalList) {
            if ((mData?.size ?: 0) > 1) {
                view.layoutParams = view.layoutParams.apply {
                    width = (context.resources.displayMetrics.widthPixels -
                            context.resources.getDimensionPixelSize(R.dimen._45sdp))
                }
            } else {
                view.layoutParams = view.layoutParams.apply {
                    width = (context.resources.displayMetrics.widthPixels -
                            context.resources.getDimensionPixelSize(R.dimen._30sdp))
                }

            }
        }
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holderMain: RecyclerView.ViewHolder, position: Int) {
        val holder = holderMain as ViewHolder
        val item = mData?.get(position)
        // The listener is set again on every bind because holders are reused for other positions.
        holder.itemView.setOnClickListener {
            lisItemClickListener.onItemClick(it, position)
        }
        Glide.with(context)
            .load(item?.profile_url)
            .placeholder(R.drawable.app_icon)
            .error(R.drawable.app_icon)
            .into(holder.imgProfile)
        holder.tvCreaterName.text = item?.userName
        holder.tvDescription.text = item?.description
        // A missing createdAt is passed to Utility.convertDate as an empty string.
        holder.tvDate.text = Utility.convertDate(item?.createdAt ?: "")
        holder.tvTitle.text = item?.roomName
        val builder = StringBuilder()
        builder.append("TAGS: ")
        // Joins interest titles with ", " and leaves no trailing separator after the last index.
        // For example, titles Music and Art give "TAGS: Music, Art", and a missing or empty
        // interests list leaves just "TAGS: ".
        item?.interests?.forEachIndexed { index, interestsItem ->
            if (index != (item.interests?.size ?: 0) - 1)
                builder.append(interestsItem?.title).append(", ")
            else
                builder.append(interestsItem?.title)
        }
        holder.tvTags.text = builder.toString()
        // Zero hides the count. A null item or null chatCount is not equal to 0, so it takes the
        // else branch and shows the view with null text.
        if (item?.chatCount == 0) {
            holder.tvChatCount.visibility = View.GONE
        } else {
            holder.tvChatCount.text = item?.chatCount?.toString()
            holder.tvChatCount.visibility = View.VISIBLE
        }
        // Both branches set a drawable, so a reused holder never keeps the heart of the row it
        // showed before.
        if (item?.isLike == true) {
            holder.ivLikes.setImageDrawable(
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.hart_fill
                )
            )
        } else {
            holder.ivLikes.setImageDrawable(
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.hart_strock
                )
            )
        }
        holder.tvLikeCount.text = item?.userReactions?.size.toString()
        // The badge shows only when isAmbassador is true; null counts as false.
        if (item?.isAmbassador == true) {
            holder.ivAmb.visibility = View.VISIBLE
        } else {
            holder.ivAmb.visibility = View.GONE
        }
    }


    override fun getItemCount(): Int {
        return mData?.size ?: 0
    }

    /**
     * Returns null when mData is null; otherwise the list's own get applies to the id.
     */
    fun getItem(id: Int): RecordRoom? {
        return mData?.get(id)
    }

    /**
     * Returns a new ArrayList, so callers can change it without altering the adapter's list. Null
     * or empty data gives an empty list.
     */
    fun getRecordRoomList(): ArrayList<RecordRoom> {
        return if (mData.isNullOrEmpty()) ArrayList() else ArrayList(mData!!)
    }

    /**
     * Replaces the whole list reference and redraws every row, with no diffing.
     */
    fun updateRecordedList(mData: List<RecordRoom>?) {
        this.mData = mData
        notifyDataSetChanged()
    }

    /**
     * Rebinds all rows from the current list, for changes made inside items the adapter already
     * holds.
     */
    fun refreshRecordRoomList() {
        notifyDataSetChanged()
    }

    /**
     * Looks up every row view once per holder. tvTitle is read from the view with id
     * tvOpenRelation.
     */
    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var imgProfile: ImageView = itemView.findViewById<ImageView>(R.id.imgProfile)
        var ivAmb: ImageView = itemView.findViewById(R.id.ivAmb)
        var tvCreaterName: TextView = itemView.findViewById<TextView>(R.id.tvCreaterName)
        var tvTitle: TextView = itemView.findViewById<TextView>(R.id.tvOpenRelation)
        var tvDescription: TextView = itemView.findViewById<TextView>(R.id.tvDescription)
        var tvTags: TextView = itemView.findViewById<TextView>(R.id.tvTags)
        var tvJoinNow: TextView = itemView.findViewById<TextView>(R.id.tvhappenigExplore)
        var tvDate: TextView = itemView.findViewById<TextView>(R.id.tvDate)
        var tvChatCount: TextView = itemView.findViewById<TextView>(R.id.tvChatCount)
        var tvLikeCount: TextView = itemView.findViewById<TextView>(R.id.tvLikeCount)
        var ivLikes: ImageView = itemView.findViewById<ImageView>(R.id.ivLikes)
    }
}
