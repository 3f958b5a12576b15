/*
 * Inflates search_item_adaptor rows and forwards taps to a listener that is set later through
 * setClickListener. Each holder registers itself as its row's click handler, which reports the
 * clicked view and its adapter position.
 */
package com.solteren.app.adaptor

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solteren.app.R

class SearchItemAdapter(
  context: Context?,
  array: ArrayList<String>
) : RecyclerView.Adapter<SearchItemAdapter.ViewHolder>() {
  private val mData: ArrayList<String>
  private val mInflater: LayoutInflater = LayoutInflater.from(context)
  /**
   * This stays null until setClickListener is called, so earlier taps are ignored.
   */
  private var mClickListener: ItemClickListener? = null
  private var mcontext: Context

  /**
   * This uses the inflater built from the constructor context, not parent.context.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val view = mInflater.inflate(R.layout.search_item_adaptor, parent, false)
    return ViewHolder(view)
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
  }

  override fun getItemCount(): Int {
    return 6
  }

  inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
    override fun onClick(view: View?) {
      // adapterPosition is RecyclerView.NO_POSITION (-1) if the holder is not bound to an item at
      // tap time.
      mClickListener?.onItemClick(view, adapterPosition)
    }

    init {
      itemView.setOnClickListener(this)
    }
  }

  fun setClickListener(itemClickListener: ItemClickListener?) {
    mClickListener = itemClickListener
  }

  interface ItemClickListener {
    fun onItemClick(view: View?, position: Int)
    fun onItemFollow(view: View?, position: Int)
  }

  /**
   * Property initializers and this block run in declaration order, so mInflater is created before
   * this point. A null context throws a NullPointerException here.
   */
  init {
    mData = array
    mcontext = context!!
  }
}
