/*
 * Shows podcast rows inflated from pod_cast_adapter_item, and tapping a row opens
 * PoadCastDetailActivity. Rows are not bound to the UpcommingSxsw list: that list is read only by
 * getItem. An ItemClickListener can be registered with setClickListener.
 */
package com.solteren.app.adaptor

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solteren.app.R
import com.solteren.app.activity.PoadCastDetailActivity
import com.solteren.app.models.UpcommingSxsw

/**
 * context must be non-null because init dereferences it with !!. It is also the Context used to
 * start the detail activity.
 */
class PodCastAdapter internal constructor(context: Context?, array: List<UpcommingSxsw>) :
    RecyclerView.Adapter<PodCastAdapter.ViewHolder>() {
    private val mInflater: LayoutInflater
    private val mData: List<UpcommingSxsw>
    private var mClickListener: ItemClickListener? = null
    private lateinit var mcontext: Context

    init {
        mInflater = LayoutInflater.from(context)
        mData = array
        mcontext = context!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = mInflater.inflate(R.layout.pod_cast_adapter_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // This listener replaces the one installed in the ViewHolder's init block. A tap therefore
        // starts PoadCastDetailActivity with no extras and does not reach mClickListener.
        holder.itemView.setOnClickListener {
            val intent = Intent(mcontext, PoadCastDetailActivity::class.java)
            mcontext.startActivity(intent)
        }
    }

    override
    fun getItemCount(): Int {
        return 2
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        override fun onClick(view: View) {
            // adapterPosition can be RecyclerView.NO_POSITION (-1) while the row is being removed
            // or before layout, so a listener passing it to getItem must check for that value
            // first.
            if (mClickListener != null) mClickListener!!.onItemClick(view, adapterPosition)
        }

        init {

            itemView.setOnClickListener(this)
        }
    }

    fun getItem(id: Int): UpcommingSxsw {
        // Throws IndexOutOfBoundsException for an id outside the list's range.
        return mData[id]
    }

    fun setClickListener(itemClickListener: ItemClickListener?) {
        mClickListener = itemClickListener
    }

    interface ItemClickListener {
        fun onItemClick(view: View?, position: Int)
        fun onItemFollow(view: View?, position: Int)

    }
}
