/*
 * Feeds upcoming rooms into horizontally scrolling RecyclerView cards whose width depends on how
 * many rooms there are. onCreateViewHolder inflates a card and sizes it from the screen width.
 * ViewHolder caches the card's child views, and onBindViewHolder fills them from the Upcomming at
 * that position, including co-speakers who accepted. Tapping a card serializes its room with Gson
 * and starts RoomDetailActivity. updateUpComingList replaces the list and rebinds everything.
 */
package com.solteren.app.adaptor

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.solteren.app.R
import com.solteren.app.activity.RoomDetailActivity
import com.solteren.app.models.Upcomming
import com.solteren.app.utility.Utility

class UpComingRoomsAdapterHorizontal(
    private var mcontext: Context,
    private var mData: List<Upcomming>
) : RecyclerView.Adapter<UpComingRoomsAdapterHorizontal.ViewHolder?>() {

    /**
     * Assigned through setClickListener and read only in ViewHolder.onClick; while it is null,
     * that handler does nothing.
     */
    private var mClickListener: ItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(mcontext)
            .inflate(R.layout.upcoming_rooms_adapter_item_horizontal, parent, false)
        // Narrower cards when there is more than one, so the next card peeks in
        if (mData.size > 1) {
            // Card width is the screen width in pixels minus a margin dimension. On a 1080-pixel
            // screen where _45sdp resolves to 135 pixels, the card is 945 pixels wide. The list
            // size is checked only when a holder is created, so a holder keeps the width it was
            // given then.
            view.layoutParams = (view.layoutParams).also {
                it.width =
                    (mcontext.resources.displayMetrics.widthPixels - mcontext.resources.getDimensionPixelSize(
                        R.dimen._45sdp
                    ))
            }
        } else {
            // A lone card uses the _30sdp margin with the same formula; with that dimension at 90
            // pixels on a 1080-pixel screen, the card is 990 pixels wide.
            view.layoutParams = (view.layoutParams).also {
                it.width =
                    (mcontext.resources.displayMetrics.widthPixels - mcontext.resources.getDimensionPixelSize(
                        R.dimen._30sdp
                    ))
            }
        }
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = mData[position]
        holder.itemView.setOnClickListener {
            // The room is looked up again by the position captured at bind time and sent as JSON
            // under roomDetail, the key RoomDetailActivity is started with.
            val json = Gson().toJson(mData[position])
            val intent = Intent(mcontext, RoomDetailActivity::class.java)
            intent.putExtra("roomDetail",json)
            mcontext.startActivity(intent)
        }
        // app_icon stands in during loading and when the room image fails to load.
        Glide.with(mcontext)
            .load(mData[position].imageUrl)
            .placeholder(R.drawable.app_icon)
            .error(R.drawable.app_icon)
            .into(holder.imgProfile)
        holder.tvCreaterName.text = data.creatorsName
        holder.tvDescription.text=data.desc
        // A missing date blanks the field, so a recycled card never shows the date of the row it
        // held before.
        if (!data.date.isNullOrEmpty()){
            holder.tvDate.text= Utility.convertDate(data.date.toString())
        } else {
            holder.tvDate.text = ""
        }

        // A null name or null tags become the literal text null through string concatenation
        // rather than causing an error.
        holder.tvTitle.text = "" + data.name
        val tag="TAGS: "+data.tags
        holder.tvTags.text = tag

        // A null ambassador flag fails the comparison with true and hides the badge.
        if (data.isAmbassador==true){
            holder.ivAmb.visibility = View.VISIBLE
        }else{
            holder.ivAmb.visibility = View.GONE
        }

        // Reused holders may still show a second speaker, so both views are hidden before the
        // co-speaker check decides again.
        holder.imgProfile2.visibility = View.GONE
        holder.ivAmb2.visibility = View.GONE
        if (data.coSpeakerList.isNullOrEmpty()) {
            holder.imgProfile2.visibility = View.GONE

        } else {
            // Append the names of co-speakers who accepted the offer
            var cname = data.creatorsName
            // Each co-speaker with offerStatus 1 overwrites the single second image and badge, so
            // the last accepted one is what shows. Every accepted username is appended after a
            // newline, so two acceptances yield three lines in tvCreaterName.
            data.coSpeakerList?.forEach {
                if (it.offerStatus == 1) {
                    holder.imgProfile2.visibility = View.VISIBLE
                    if (!it.profileUrl.isNullOrEmpty()) {
                        Glide.with(mcontext)
                            .load(it.profileUrl)
                            .placeholder(R.drawable.app_icon)
                            .error(R.drawable.app_icon)
                            .into(holder.imgProfile2)
                    }
                    if (it.isAmbassador==1){
                        holder.ivAmb2.visibility = View.VISIBLE
                    }else{
                        holder.ivAmb2.visibility = View.GONE
                    }
                    cname += ("\n" + it.username)
                }
            }
            holder.tvCreaterName.text = cname
        }
    }

    override fun getItemCount(): Int = mData.size

    /**
     * Throws when id is outside 0 until itemCount, as with any List get.
     */
    fun getItem(id: Int): Upcomming {
        return mData[id]
    }

    fun setClickListener(itemClickListener: ItemClickListener) {
        mClickListener = itemClickListener
    }

    interface ItemClickListener {
        fun onItemClick(view: View?, position: Int)
        fun onItemFollow(view: View, position: Int)
    }

    /**
     * Every child view is found once here, so binding only has to set values.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var imgProfile: ImageView = itemView.findViewById(R.id.imgProfile)
        var imgProfile2: ImageView = itemView.findViewById(R.id.imgProfile2)
        var ivAmb: ImageView = itemView.findViewById(R.id.ivAmb)
        var ivAmb2: ImageView = itemView.findViewById(R.id.ivAmb2)
        var tvCreaterName: TextView = itemView.findViewById(R.id.tvCreaterName)
        var tvTitle: TextView = itemView.findViewById(R.id.tvOpenRelation)
        var tvDescription: TextView = itemView.findViewById(R.id.tvDescription)
        var tvTags: TextView = itemView.findViewById(R.id.tvTags)
        var tvJoinNow: TextView = itemView.findViewById(R.id.tvhappenigExplore)
        var tvDate: TextView = itemView.findViewById(R.id.tvDate)

        init {
            itemView.setOnClickListener(this)
        }
        override fun onClick(view: View?) {
            // adapterPosition may be NO_POSITION (-1) during removal or before layout, and is
            // passed on as it is.
            if (mClickListener != null) mClickListener!!.onItemClick(view, adapterPosition)
        }
    }

    /**
     * Keeps the passed list itself and forces a full rebind, including each row's click handler
     * and its position.
     */
    fun updateUpComingList(mData: List<Upcomming>) {
        this.mData = mData
        notifyDataSetChanged()
    }
}
