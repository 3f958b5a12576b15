/*
 * Shows a searchable list of followers where each row's button marks a person as chosen, in
 * single- or multiple-selection mode, and reports the chosen count to PeopleChooseListener after
 * each tap. Rows are drawn from filterDataList, a copy of dataList that getFilter replaces with
 * the matching entries. Both lists hold the same FollowerModel objects, so a selection made on a
 * filtered row also changes dataList. Counts and getSelectedUserList read dataList, so people who
 * are selected but hidden by the current filter still count.
 */
package com.solteren.app.adaptor

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.solteren.app.R
import com.solteren.app.databinding.ItemChoosePeopleBinding
import com.solteren.app.models.FollowerModel

class PeopleChooseAdapter(
    private val context: Context,
    private val dataList: ArrayList<FollowerModel>?,
    private val isSingleSelection: Boolean = false,
    private val chooseListener: PeopleChooseListener
) : RecyclerView.Adapter<PeopleChooseAdapter.PeopleChooseViewHolder>(), Filterable {

    /**
     * A new list holding the same FollowerModel objects. A null dataList leaves it null, and the
     * adapter shows no rows.
     */
    private var filterDataList: ArrayList<FollowerModel>? = dataList?.let { ArrayList(it) }
    private var peopleFilter: Filter? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PeopleChooseViewHolder {
        val binding = DataBindingUtil.inflate<ItemChoosePeopleBinding>(
            LayoutInflater.from(parent.context), R.layout.item_choose_people,
            parent, false
        )
        return PeopleChooseViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PeopleChooseViewHolder, position: Int) {
        val data = filterDataList?.get(position)
        // Clearing any pending Glide request and resetting to the default icon stops a recycled
        // row from showing the previous person's picture when this person has no URL.
        Glide.with(context).clear(holder.binding.imgProfile)
        holder.binding.imgProfile.setImageResource(R.drawable.mon_icon_two_2)
        data?.profileUrl?.let {
            if (it.isNotEmpty()) {
                holder.binding.imgProfile.visibility = View.VISIBLE
                Glide.with(context)
                    .load(it)
                    .placeholder(R.drawable.mon_icon_two_2).error(R.drawable.mon_icon_two_2)
                    .override(200,200)
                    .into(holder.binding.imgProfile)
            }
        }

        holder.binding.tvName.text = data?.name

        // position is the index in filterDataList at bind time, which is the index both selection
        // methods expect.
        holder.binding.textView6.setOnClickListener {
            if (isSingleSelection) setSingleSelection(position)
            else setMultipleSelection(position)
        }

        // A row with no data is drawn in the selected style: white text on the filled background.
        if (data == null || data.isSelected) {
            holder.binding.textView6.setTextColor(ContextCompat.getColor(context, R.color.white))
            holder.binding.textView6.background = ResourcesCompat.getDrawable(context.resources, R.drawable.button_corner_radias, null)

        } else {
            holder.binding.textView6.setTextColor(ContextCompat.getColor(context, R.color.dark_black))
            holder.binding.textView6.background = ResourcesCompat.getDrawable(context.resources, R.drawable.button_corner_strocke, null)

        }
    }

    override fun getItemCount(): Int {
        return filterDataList?.size ?: 0
    }

    private fun setSingleSelection(position: Int) {
        // Every entry of dataList is cleared, not just the visible ones, so only one person stays
        // selected across filters. For example, if A is selected but filtered out and B is tapped,
        // A is cleared and the reported count is 1. The whole list is redrawn because any row may
        // have lost its selection.
        dataList?.forEach { it.isSelected = false }
        // position refers to the displayed (filtered) list
        filterDataList?.get(position)?.isSelected = true
        notifyDataSetChanged()
        val selectedList = dataList?.filter { it.isSelected }
        chooseListener.onChoosePeople(selectedList?.size ?: 0)
    }

    private fun setMultipleSelection(position: Int) {
        filterDataList?.get(position)?.let {
            it.isSelected = !it.isSelected
        }
        // Only the tapped row changes, so only that row is rebound. With A and B selected and the
        // filter showing only C, tapping C reports 3.
        notifyItemChanged(position)
        val selectedList = dataList?.filter { it.isSelected }
        chooseListener.onChoosePeople(selectedList?.size ?: 0)
    }

    fun getSelectedUserList(): ArrayList<FollowerModel> {
        // Throws when dataList is null. The returned list is new, but its elements are the
        // adapter's own objects.
        return ArrayList(dataList!!.filter { it.isSelected })
    }

    override fun getFilter(): Filter {
        // The filter is created once and reused. performFiltering runs on the filter's worker
        // thread and publishResults on the main thread, which is where the list swap and redraw
        // take place.
        if (peopleFilter == null) peopleFilter = object : Filter() {
            override fun performFiltering(filterString: CharSequence?): FilterResults {
                val dataListFiltered =
                    if (filterString != null && filterString.isNotEmpty())
                        // Matching is case-insensitive on username or name, and a null field
                        // counts as no match. For "an", a follower named "Ann" with username "x"
                        // is kept. A null or empty string restores a copy of the whole dataList.
                        dataList?.filter {
                            it.username?.contains(filterString, true) == true ||
                                (it.name?.contains(filterString, true) == true)
                        }?.let { ArrayList(it) }
                    else dataList?.let { ArrayList(it) }
                val filterResults = FilterResults()
                filterResults.values = dataListFiltered
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, filterResult: FilterResults?) {
                filterResult?.let {
                    // A null values field leaves filterDataList null, which shows no rows.
                    filterDataList = it.values as ArrayList<FollowerModel>?
                    notifyDataSetChanged()
                }
            }
        }
        return peopleFilter!!
    }

    inner class PeopleChooseViewHolder(val binding: ItemChoosePeopleBinding) :
        RecyclerView.ViewHolder(binding.root)
    {
    }

    interface PeopleChooseListener {
        fun onChoosePeople(count: Int)
    }
}
