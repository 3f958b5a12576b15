/*
 * Shows two rows of the memos item layout, and tapping either one opens MemosActivity. The data
 * list and click listener are stored and exposed through getItem and setClickListener, but binding
 * fills no views from them. The handler set in onBindViewHolder replaces the one the ViewHolder
 * registers in init.
 */
package com.solteren.app.adaptor

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solteren.app.R
import com.solteren.app.activity.MemosActivity
import com.solteren.app.models.AmbasadorsModel

class MemosAdapter internal constructor(
    context: Context?,
    array: ArrayList<AmbasadorsModel>
) : RecyclerView.Adapter<MemosAdapter.ViewHolder>() {

    private val mInflater: LayoutInflater = LayoutInflater.from(context)
    private val mData: ArrayList<AmbasadorsModel> = array
    private var mClickListener: ItemClickListener? = null
    private lateinit var mcontext: Context

    /**
     * The context must be non-null, because the !! throws NullPointerException when it is null.
     */
    init {
        mcontext = context!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.memos_adapter_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The Intent has no extras, so every row opens the same screen from the adapter's context.
        holder.itemView.setOnClickListener {
            val intent = Intent(mcontext, MemosActivity::class.java)
            mcontext.startActivity(intent);
        }

    }

    override fun getItemCount(): Int {
        // The row count stays at 2 whatever the size of mData.
        return 2
    }

    fun getItem(id: Int): AmbasadorsModel {
        return mData[id]
    }

    fun setClickListener(itemClickListener: ItemClickListener?) {
        mClickListener = itemClickListener
    }

    interface ItemClickListener {
        fun onItemClick(view: View, position: Int)
        fun onItemFollow(view: View, position: Int);

    }

    inner class ViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {

        init {
            itemView.setOnClickListener(this)

        }

        /**
         * Passes the holder's adapterPosition to onItemClick, but binding replaces this handler on
         * the row.
         */
        override fun onClick(view: View) {
            if (mClickListener != null) mClickListener!!.onItemClick(view, adapterPosition)
        }
    }
}
