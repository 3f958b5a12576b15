/*
 * Shows a list of UserRecordRoom entries in a RecyclerView, one record_rooms_adapter_item row per
 * entry. onCreateViewHolder inflates a row, ViewHolder looks up its child views once, and
 * onBindViewHolder fills them from the entry at that position and sends row clicks to the owner's
 * ItemClickListener. The nullable mData is the shared state: getItemCount treats null as zero
 * rows, and getItem and getRecordRoomList read from it.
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
import com.solteren.app.models.UserRecordRoom
import com.solteren.app.utility.Utility

class UserRecordedRoomAdapter(
    private val context: Context,
    private var mData: List<UserRecordRoom>?,
    private val lisItemClickListener: ItemClickListener
) :
    RecyclerView.Adapter<UserRecordedRoomAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imgProfile: ImageView = itemView.findViewById(R.id.imgProfile)
        var tvCreaterName: TextView = itemView.findViewById(R.id.tvCreaterName)
        var tvTitle: TextView = itemView.findViewById(R.id.tvOpenRelation)
        var tvDescription: TextView = itemView.findViewById(R.id.tvDescription)
        var tvTags: TextView = itemView.findViewById(R.id.tvTags)
        var tvJoinNow: TextView = itemView.findViewById(R.id.tvhappenigExplore)
        var tvDate: TextView = itemView.findViewById(R.id.tvDate)
        var tvChatCount: TextView = itemView.findViewById(R.id.tvChatCount)
        var tvLikeCount: TextView = itemView.findViewById(R.id.tvLikeCount)
        var ivLikes: ImageView = itemView.findViewById(R.id.ivLikes)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.record_rooms_adapter_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Binding only happens for positions below getItemCount, which is zero when mData is null,
        // so the null branch never yields an entry here.
        val data=if (mData != null) mData!![position] else null

        // The position is captured at bind time, so the listener gets the index the row had when
        // it was last bound.
        holder.itemView.setOnClickListener { lisItemClickListener.onItemClick(it,position) }
        // app_icon is shown while loading and again if the load fails.
        Glide.with(context).load(data?.imageUrl).placeholder(R.drawable.app_icon)
            .error(R.drawable.app_icon)
            .into(holder.imgProfile)
        holder.tvCreaterName.text=data?.creatorsName
        holder.tvDescription.text=data?.desc
        holder.tvDate.text= Utility.convertDate(data?.createdAt ?: "")
        holder.tvTitle.text=data?.name
        val t= java.lang.StringBuilder()
        t.append("TAGS: ")
        data?.interests?.let {
            // Titles are joined with ", " and no trailing separator: titles Art and Music give
            // "TAGS: Art, Music". A null or empty interests list leaves just "TAGS: ".
            it.forEachIndexed { index, interestsItem ->
                if (index!=it.size-1)
                t.append(interestsItem?.title+", ")
                else
                    t.append(interestsItem?.title)
            }
        }
        holder.tvTags.text=t.toString()
        // Only a count of exactly 0 hides the view. A null entry or null count fails this test, so
        // the else branch shows it.
        if (data?.chatCount==0)
            holder.tvChatCount.visibility=View.GONE
        else {
            holder.tvChatCount.text = data?.chatCount?.toString()
            holder.tvChatCount.visibility=View.VISIBLE
        }
        // Comparing with true treats a null isLike as not liked, so the outline heart is shown.
        if(data?.isLike==true){
            holder.ivLikes.setImageDrawable(AppCompatResources.getDrawable(context,R.drawable.hart_fill))
        }else
        {
            holder.ivLikes.setImageDrawable(AppCompatResources.getDrawable(context,R.drawable.hart_strock))
        }
        // The like count is the size of the reactions list, not a stored total.
        holder.tvLikeCount.text=data?.userReactions?.size.toString()
    }

    override fun getItemCount(): Int {
        return mData?.size ?: 0
    }

    /**
     * Delegates to List.get, so an index outside 0 until size throws, while a null mData gives
     * null.
     */
    fun getItem(id: Int): UserRecordRoom? {
        return mData?.get(id)
    }
    /**
     * Returns a copy, so changes the caller makes do not touch the adapter's list. A null list and
     * an empty list both give a new empty list.
     */
    fun getRecordRoomList():ArrayList<UserRecordRoom>{
        return if (mData!=null && !mData!!.isEmpty()){
            ArrayList(mData!!)
        }else{
            ArrayList()
        }
    }
    /**
     * Rebinds every row from mData as it is now. mData is never replaced in this class, so new
     * data appears only if that same list object has changed.
     */
    fun refreshRecordRoomList() {
        notifyDataSetChanged()
    }
    interface  ItemClickListener{
        fun onItemClick(view: View,position: Int)
    }
}
