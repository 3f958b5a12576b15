/*
 * Shows IntrestModel entries as toggleable intrest_item chips and keeps each entry's selection in
 * its isSelected flag. onBindViewHolder paints a chip from that flag: a solid black background
 * with white text when selected, an outlined black background with dark text otherwise. Tapping
 * the chip flips the flag on the model itself, repaints that chip at once, then tells the
 * ItemClickListener which position changed. mData is the same list the caller passed in, so the
 * caller can read the chosen interests from its own list.
 */
package com.solteren.app.adaptor

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.solteren.app.R
import com.solteren.app.models.IntrestModel

class UserIntrestAdaptor internal constructor(
    context: Context?,
    array: ArrayList<IntrestModel>
) :
    RecyclerView.Adapter<UserIntrestAdaptor.ViewHolder>() {
    private val mData: ArrayList<IntrestModel>
    private val mInflater: LayoutInflater
    private lateinit var mcontext: Context
    private var mClickListener: ItemClickListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.intrest_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {


        holder.tvIntrest.setText(mData[position].title)

        // Both branches set the background and the text colour because a recycled holder keeps
        // whatever look the previous item left on it.
        if (mData[position].isSelected) {
            holder.tvIntrest.setBackgroundResource(R.drawable.selector_round_shape_black_solid)
            holder.tvIntrest.setTextColor(ContextCompat.getColor(mcontext, R.color.white));
        } else {
            holder.tvIntrest.setTextColor(ContextCompat.getColor(mcontext, R.color.dark_black));
            holder.tvIntrest.setBackgroundResource(R.drawable.selector_round_shape_black)
        }

        // This listener handles taps on the text itself. Taps on any part of itemView outside the
        // text reach the ViewHolder's onClick, which reports the position without changing the
        // selection.
        holder.tvIntrest.setOnClickListener {

            // Example: an entry with isSelected false becomes true here, so the branch below turns
            // the chip solid black with white text; a second tap sets it back to false.
            if (mData[position].isSelected) {
                mData[position].isSelected = false
            } else {
                mData[position].isSelected = true
            }

            // The chip is repainted here directly rather than through a rebind. It uses the same
            // two looks as onBindViewHolder, so both blocks must be changed together.
            if (mData[position].isSelected) {
                holder.tvIntrest.setBackgroundResource(R.drawable.selector_round_shape_black_solid)
                holder.tvIntrest.setTextColor(ContextCompat.getColor(mcontext, R.color.white));
            } else {
                holder.tvIntrest.setTextColor(ContextCompat.getColor(mcontext, R.color.dark_black));
                holder.tvIntrest.setBackgroundResource(R.drawable.selector_round_shape_black)
            }
            // The listener runs after the flag has changed, so it sees the new isSelected value.
            if (mClickListener != null) mClickListener!!.onItemClick(
                holder.itemView,
                position
            )
        }

    }

    override fun getItemCount(): Int {
        return mData.size
    }

    // convenience method for getting data at click position
    fun getItem(id: Int): IntrestModel {
        return mData[id]
    }

    // allows clicks events to be caught
    fun setClickListener(itemClickListener: ItemClickListener?) {
        mClickListener = itemClickListener
    }

    // callback for responding to item click events
    interface ItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }

    // stores and recycles views as they are scrolled off screen
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        var tvIntrest: TextView


        override fun onClick(view: View?) {
            if (mClickListener != null) mClickListener!!.onItemClick(
                view,
                adapterPosition
            )
        }

        init {
            itemView.setOnClickListener(this)

            tvIntrest = itemView.findViewById(R.id.tvIntrest)

        }
    }

    // data is passed into the constructor
    init {
        mInflater = LayoutInflater.from(context)
        mData = array
        // A null context throws NullPointerException here.
        mcontext = context!!
    }
}
