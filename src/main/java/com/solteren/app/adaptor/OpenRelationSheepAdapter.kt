/*
 * Supplies RecyclerView rows inflated from open_relation_item, one per entry in the UserDetails
 * list passed to the constructor, with the name text tinted according to the type string. A row
 * click is reported through the optional ItemClickListener set with setClickListener. The listener
 * may be set or replaced at any time, because each click reads mClickListener only when it fires.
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
import com.solteren.app.R
import com.solteren.app.models.UserDetails

/**
 * context must be non-null because init dereferences it with !!. tyepe picks the name colour: "1"
 * gives dark text and any other value gives white.
 */
class OpenRelationSheepAdapter internal constructor(context: Context?, array: ArrayList<UserDetails>, tyepe: String) :
    RecyclerView.Adapter<OpenRelationSheepAdapter.ViewHolder>() {
    private val mInflater: LayoutInflater
    private val mData: ArrayList<UserDetails>

    private var mClickListener: ItemClickListener? = null
    private lateinit var mcontext: Context

    private var type: String = "1"

    init {
        mInflater = LayoutInflater.from(context)
        mData = array
        mcontext = context!!
        type = tyepe
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = mInflater.inflate(R.layout.open_relation_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // This listener replaces the one the ViewHolder set in its init block. Row clicks
        // therefore go to mClickListener with the position captured at bind time and the literal
        // "2" as userid, and nothing happens while no listener is set.
        holder.itemView.setOnClickListener(View.OnClickListener {
            if (mClickListener != null) mClickListener!!.onItemClick(
                holder.itemView, position, "2"
            )
        })
        if (type.equals("1")){
            holder.tvUserName.setTextColor(ContextCompat.getColor(mcontext, R.color.dark_black))
        }else{
            holder.tvUserName.setTextColor(ContextCompat.getColor(mcontext, R.color.white))
        }
    }

    override
    fun getItemCount(): Int {
        // The row count follows the list size, so the list passed in must not change without the
        // adapter being notified.
        return mData.size


    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        var tvUserName: TextView
        var ivUserProfile: ImageView




        override fun onClick(view: View) {

        }

        init {
            tvUserName = itemView.findViewById<TextView>(R.id.tvUserName)
            ivUserProfile = itemView.findViewById<ImageView>(R.id.ivUserProfile)


            itemView.setOnClickListener(this)
        }

    }

    // convenience method for getting data at click position
    fun getItem(id: Int): UserDetails {
        // Throws IndexOutOfBoundsException when id is outside 0 until the list size.
        return mData[id]
    }

    // allows clicks events to be caught
    fun setClickListener(itemClickListener: ItemClickListener?) {
        mClickListener = itemClickListener
    }

    // implemented by callers to respond to click events
    interface ItemClickListener {
        fun onItemClick(view: View?, position: Int, userid: String?)
    }
}
