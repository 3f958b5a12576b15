/*
 * Binds a list of upcoming rooms to RecyclerView cards and opens RoomDetailActivity when a card is
 * tapped. onCreateViewHolder inflates a card, ViewHolder finds its child views once, and
 * onBindViewHolder fills them from the Upcomming at that position. Binding loads images with Glide
 * and adds accepted co-speakers to the creator line. updateUpComingList swaps the backing list
 * that getItem and getItemCount read, then redraws every row.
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

class UpComingRoomsAdapter(
    private var mcontext: Context,
    private var mData: List<Upcomming>
) : RecyclerView.Adapter<UpComingRoomsAdapter.ViewHolder?>() {
    /**
     * Set by setClickListener and read only in ViewHolder.onClick; while it is null, that handler
     * does nothing.
     */
    private var mClickListener: ItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(mcontext)
            .inflate(R.layout.upcoming_rooms_adapter_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val data = mData[position]

        holder.itemView.setOnClickListener {
            // The whole room is sent as a JSON string under the key roomDetail, so the activity
            // has to parse that key back into the same model shape.
            val json = Gson().toJson(data)
            val intent = Intent(mcontext, RoomDetailActivity::class.java)
            intent.putExtra("roomDetail",json)
            mcontext.startActivity(intent)
        }

        // app_icon is shown while the image loads and when loading fails.
        Glide.with(mcontext)
            .load(data.imageUrl)
            .placeholder(R.drawable.app_icon)
            .error(R.drawable.app_icon)
            .into(holder.imgProfile)
        holder.tvCreaterName.text = data.creatorsName
        holder.tvDescription.text=data.desc
        // A null or empty date clears the field explicitly, because a reused holder would
        // otherwise keep the previous row's date.
        if (!data.date.isNullOrEmpty()){
            holder.tvDate.text= Utility.convertDate(data.date.toString())
        } else {
            holder.tvDate.text = ""
        }

        // Concatenating onto a string turns a null name into the text null instead of throwing.
        holder.tvTitle.text = "" + data.name
         val tag="TAGS: "+data.tags
        holder.tvTags.text = tag

        // Comparing with true makes a null flag count as not an ambassador.
        if (data.isAmbassador==true){
            holder.ivAmb.visibility = View.VISIBLE
        }else{
            holder.ivAmb.visibility = View.GONE
        }

        // Both second-speaker views start hidden because holders are reused, and only an accepted
        // co-speaker found below makes them visible again.
        holder.imgProfile2.visibility = View.GONE
        holder.ivAmb2.visibility = View.GONE
        if (data.coSpeakerList.isNullOrEmpty()) {
            holder.imgProfile2.visibility = View.GONE

        } else {
            // Append the names of co-speakers who accepted the offer
            var cname = data.creatorsName
            // Only co-speakers with offerStatus 1 count. Each match overwrites imgProfile2 and
            // ivAmb2, so with two accepted co-speakers the second one's picture and badge stay on
            // screen. Both usernames are appended, giving creator, first and second on separate
            // lines.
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
     * Like List.get, this throws for an index outside 0 until itemCount.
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
     * Stores the given list reference and rebinds all rows, so later changes made to that list
     * appear only after another notify call.
     */
    fun updateUpComingList(mData: List<Upcomming>) {
        this.mData = mData
        notifyDataSetChanged()
    }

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
            // adapterPosition can be RecyclerView.NO_POSITION (-1) while the item is being removed
            // or before layout, so a listener that indexes the list must check for it.
            if (mClickListener != null) mClickListener!!.onItemClick(view, adapterPosition)
        }
    }
}
