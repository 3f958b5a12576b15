/*
 * Lists LoremModel entries, showing each one's username and an icon picked from a numeric code,
 * and reports row taps to an optional ItemClickListener. onBindViewHolder fills the text and icon,
 * then sets the row's click handler. That handler replaces the one the ViewHolder registers in
 * init, so a tap reports the position captured at bind time rather than adapterPosition.
 */
package com.solteren.app.adaptor

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solteren.app.R
import com.solteren.app.models.LoremModel

class LoremIpsumAdapter internal constructor(
    context: Context?,
    array: ArrayList<LoremModel>
) : RecyclerView.Adapter<LoremIpsumAdapter.ViewHolder>() {

    private val mInflater: LayoutInflater = LayoutInflater.from(context)
    private val mData: ArrayList<LoremModel> = array
    /**
     * Stays null until setClickListener is called, and taps before that are ignored by the safe
     * calls.
     */
    private var mClickListener: ItemClickListener? = null
    /**
     * The context must be non-null, because the !! throws NullPointerException when it is null.
     */
    private var mcontext: Context = context!!

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.lorem_ipsum_adaptor_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvname.text = mData[position].username
        // Codes "1" to "7" each pick one drawable. Any other value clears the icon, so nothing
        // the recycled view last showed remains.
        if (mData[position].imageIcon.equals("1")) {
            holder.imgicon.setImageResource(R.drawable.smile_icon)
        } else if (mData[position].imageIcon.equals("2")) {
            holder.imgicon.setImageResource(R.drawable.hundread_percent)
        } else if (mData[position].imageIcon.equals("3")) {
            holder.imgicon.setImageResource(R.drawable.crown_icon)
        } else if (mData[position].imageIcon.equals("4")) {
            holder.imgicon.setImageResource(R.drawable.twemoji_icon)
        } else if (mData[position].imageIcon.equals("5")) {
            holder.imgicon.setImageResource(R.drawable.droup_water)
        } else if (mData[position].imageIcon.equals("6")) {
            holder.imgicon.setImageResource(R.drawable.eggplant_icon)
        } else if (mData[position].imageIcon.equals("7")) {
            holder.imgicon.setImageResource(R.drawable.hiart_icon)
        } else {
            holder.imgicon.setImageDrawable(null)
        }

        // This listener replaces the holder's own one on the same view, so every bind sets the
        // handler that actually runs.
        holder.itemView.setOnClickListener {
            mClickListener?.onItemClick(holder.itemView, position)
        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * The index must lie in 0 until mData.size.
     */
    fun getItem(id: Int): LoremModel {
        return mData[id]
    }

    fun setClickListener(itemClickListener: ItemClickListener?) {
        mClickListener = itemClickListener
    }

    interface ItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    /**
     * Holds the name and icon views, looked up once per inflated row.
     */
    inner class ViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        var tvname: TextView
        var imgicon: ImageView
        init {
            itemView.setOnClickListener(this)
            tvname = itemView.findViewById(R.id.tvname)
            imgicon = itemView.findViewById(R.id.imgIcon)
        }

        /**
         * Reports the holder's current adapterPosition, but it runs only until onBindViewHolder
         * replaces the row's listener.
         */
        override fun onClick(view: View) {
            if (mClickListener != null) mClickListener?.onItemClick(view, adapterPosition)
        }

    }


}
