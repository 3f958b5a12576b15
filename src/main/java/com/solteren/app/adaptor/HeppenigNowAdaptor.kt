/*
 * Binds HappeningNow rooms into home_preview_item rows showing the cover image, title,
 * description, member count, tags, creator name and ambassador badge. For co-speakers whose
 * offerStatus is 1, their usernames are added on new lines under the creator's name, and the
 * second avatar and badge are set from them. A row tap is passed to an optional ItemClickListener
 * along with the bound position. updateHappeningList replaces the list and redraws every row.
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
import com.solteren.app.models.HappeningNow

class HeppenigNowAdaptor(
    context: Context,
    array: MutableList<HappeningNow>
) : RecyclerView.Adapter<HeppenigNowAdaptor.ViewHolder>() {
    private var mData: MutableList<HappeningNow>
    private val mInflater: LayoutInflater
    private var mClickListener: ItemClickListener? = null
    private val mcontext: Context

    // inflates the row layout from xml when needed
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.home_preview_item, parent, false)
        return ViewHolder(view)
    }

    // binds the data to the views in each row
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val model = mData[position]

        // The app icon is shown while loading and also when the URL is missing or the load fails.
        Glide.with(mcontext)
            .load(mData[position].imageUrl)
            .placeholder(R.drawable.app_icon)
            .error(R.drawable.app_icon).into(holder.imgProfile)

        holder.tvCreaterName.text = model.creatorsName
        holder.tvDescription.text = model.desc
        holder.tvUserNumber.text = model.roomMembers.toString() + ""
        holder.tvTitle.text = model.name.toString() + ""
        holder.tvTags.text = "TAGS: " + model.tags.toString() + ""

        // The listener is read at tap time, so setClickListener can be called after rows are
        // bound; it receives the tvJoinNow view, not the row, and the position from bind time.
        holder.itemView.setOnClickListener {
            if (mClickListener != null)
                mClickListener!!.onItemClick(holder.tvJoinNow, position)
        }

        // Comparing with true treats a null flag as false, which hides the badge.
        if (model.isAmbassador==true){
            holder.ivAmb.visibility = View.VISIBLE
        }else{
            holder.ivAmb.visibility = View.GONE
        }
        // Reset first, because a recycled holder may still show the previous room's second avatar
        // or badge.
        holder.imgProfile2.visibility = View.GONE
        holder.ivAmb2.visibility = View.GONE
        if (model.coSpeakerList.isNullOrEmpty()) {
            holder.imgProfile2.visibility = View.GONE
        } else {

            // For example, creator "host" with accepted co-speakers "u1" and "u2" produces
            // "host\nu1\nu2"; co-speakers with any other offerStatus are skipped.
            var coSpeakerName = model.creatorsName
            model.coSpeakerList?.apply {
                forEach {
                    if (it.offerStatus == 1) {
                        holder.imgProfile2.visibility = View.VISIBLE
                        val profileUrl: String? = it.profileUrl
                        // Each accepted co-speaker that has a URL starts a new load into the same
                        // view, so the last one in the list is the one that stays.
                        if (!profileUrl.isNullOrEmpty()) {
                            Glide.with(mcontext)
                                .load(profileUrl)
                                .placeholder(R.drawable.app_icon)
                                .error(R.drawable.app_icon).into(holder.imgProfile2)
                        }
                        // Here the ambassador flag is an Int compared with 1, unlike the room's
                        // own flag; the badge reflects the last accepted co-speaker.
                        if (it.isAmbassador==1){
                            holder.ivAmb2.visibility = View.VISIBLE
                        }else{
                            holder.ivAmb2.visibility = View.GONE
                        }

                        coSpeakerName =
                            """${coSpeakerName}
${it.username}"""
                    }
                }
            }
            // If no co-speaker was accepted, this is just creatorsName again.
            holder.tvCreaterName.text = coSpeakerName
        }
    }

    fun updateHappeningList(newList: MutableList<HappeningNow>) {
        mData = newList
        notifyDataSetChanged()
    }

    // total number of rows
    override fun getItemCount(): Int {
        return mData.size
    }

    // stores and recycles views as they are scrolled off screen
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imgProfile: ImageView = itemView.findViewById(R.id.imgProfile)
        var imgProfile2: ImageView = itemView.findViewById(R.id.imgProfile2)
        var ivAmb: ImageView = itemView.findViewById(R.id.ivAmb)
        var ivAmb2: ImageView = itemView.findViewById(R.id.ivAmb2)
        var tvCreaterName: TextView = itemView.findViewById(R.id.tvCreaterName)
        var tvTitle: TextView = itemView.findViewById(R.id.tvOpenRelation)
        var tvDescription: TextView = itemView.findViewById(R.id.tvDescription)
        var tvTags: TextView = itemView.findViewById(R.id.tvTags)
        var tvJoinNow: TextView = itemView.findViewById(R.id.tvJoinNow)
        var tvUserNumber: TextView = itemView.findViewById(R.id.tvUserNumber)

    }

    // convenience method for getting data at click position
    fun getItem(id: Int): HappeningNow {
        // Indexes the current list, which updateHappeningList may have replaced, and throws if id
        // is out of range.
        return mData[id]
    }

    // allows clicks events to be caught
    fun setClickListener(itemClickListener: ItemClickListener?) {
        mClickListener = itemClickListener
    }

    // implemented to respond to click events
    interface ItemClickListener {
        fun onItemClick(view: View?, position: Int)
        fun onItemFollow(view: View?, position: Int)
    }

    // data is passed into the constructor
    init {
        // The inflater is created once from the constructor's context and reused for every row.
        mInflater = LayoutInflater.from(context)
        mData = array
        mcontext = context
    }
}
