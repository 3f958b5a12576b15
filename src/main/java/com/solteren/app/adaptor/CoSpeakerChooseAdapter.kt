/*
 * Shows a searchable list of followers in which each row's button toggles that follower as a
 * co-speaker, up to maxCoSpeaker. The adapter keeps two lists: dataList, the full set, and
 * filterDataList, a copy that the filter replaces with search results. Binding and clicks index
 * into the copy, while the count sent to the listener and getSelectedUserList read the full list.
 * Selection is stored in each FollowerModel's isSelected flag, and both lists hold the same model
 * objects, so a selection stays in place when the filter changes.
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
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.solteren.app.R
import com.solteren.app.databinding.ItemCoSpeakerChoosePeopleBinding
import com.solteren.app.models.FollowerModel

class CoSpeakerChooseAdapter(
    private val context: Context,
    private val dataList: ArrayList<FollowerModel>?,
    private val chooseListener: CoSpeakerChooseListener,
    private val maxCoSpeaker: Int
) : RecyclerView.Adapter<CoSpeakerChooseAdapter.CoSpeakerChooseViewHolder>(), Filterable {

    /**
     * Counts toggles made through this adapter and starts at 0, even if some models already arrive
     * with isSelected set; only this counter is checked against maxCoSpeaker.
     */
    private var selectedSpeaker: Int = 0
    private var coSpeakerFilter: Filter? = null
    private var filterDataList: ArrayList<FollowerModel>? = null

    init {
        // Shallow copy, so the filter can swap the shown list without changing dataList; if
        // dataList is null this stays null and getItemCount returns 0.
        filterDataList = dataList?.let { ArrayList(it) }
    }

    interface CoSpeakerChooseListener {
        fun onCoSpeakerPeople(count: Int)
    }

    inner class CoSpeakerChooseViewHolder(val binding: ItemCoSpeakerChoosePeopleBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoSpeakerChooseViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_co_speaker_choose_people,
            parent,
            false
        )
        return CoSpeakerChooseViewHolder(binding as ItemCoSpeakerChoosePeopleBinding)
    }

    override fun onBindViewHolder(holder: CoSpeakerChooseViewHolder, position: Int) {
        val model = filterDataList?.get(position)
        val profileUrl = model?.profileUrl
        // With no usable URL, any pending Glide load on this recycled view is cleared before the
        // placeholder is set, so an earlier row's image cannot arrive later and replace it.
        if (model != null && !profileUrl.isNullOrEmpty()) {
            holder.binding.imgProfile.visibility = View.VISIBLE
            Glide.with(context)
                .load(profileUrl)
                .placeholder(R.drawable.mon_icon_two_2)
                .error(R.drawable.mon_icon_two_2)
                .override(200, 200)
                .into(holder.binding.imgProfile)
        } else {
            Glide.with(context).clear(holder.binding.imgProfile)
            holder.binding.imgProfile.setImageResource(R.drawable.mon_icon_two_2)
        }

        holder.binding.tvName.text = model?.name
        // The position is captured at bind time, so a click toggles the item at that index of the
        // filtered list.
        holder.binding.textView6.setOnClickListener {
            setMultipleSelection(position)
        }

        // A null model is styled like a selected one: selected rows get white text on a filled
        // background, unselected rows get dark text on an outlined background.
        if (model == null || model.isSelected) {
            holder.binding.textView6.setTextColor(ContextCompat.getColor(context, R.color.white))
            holder.binding.textView6.background =
                ResourcesCompat.getDrawable(context.resources, R.drawable.button_corner_radias, null)
        } else {
            holder.binding.textView6.setTextColor(ContextCompat.getColor(context, R.color.dark_black))
            holder.binding.textView6.background =
                ResourcesCompat.getDrawable(context.resources, R.drawable.button_corner_strocke, null)
        }
    }

    override fun getItemCount(): Int = filterDataList?.size ?: 0

    /**
     * For example, with maxCoSpeaker 2 and two rows selected, tapping a third unselected row does
     * nothing, while tapping a selected row drops the counter to 1 and redraws only that row.
     */
    private fun setMultipleSelection(position: Int) {
        // position refers to the currently shown (filtered) list
        val model = filterDataList?.get(position)
        // deselecting is always allowed, selecting only below the limit
        if (selectedSpeaker < maxCoSpeaker || model?.isSelected == true) {
            if (model?.isSelected == true) {
                selectedSpeaker--
                model.isSelected = false
            } else {
                selectedSpeaker++
                model?.isSelected = true
            }
            notifyItemChanged(position)
            // The count comes from the full dataList, so selections hidden by the current search
            // are still included.
            chooseListener.onCoSpeakerPeople(dataList?.count { it.isSelected } ?: 0)
        }
    }

    fun getSelectedUserList(): ArrayList<FollowerModel> {
        // Expects dataList to be non-null and returns the selected models in their original order.
        return dataList!!.filterTo(ArrayList()) { it.isSelected }
    }

    override fun getFilter(): Filter {
        // The Filter is built on the first call and then reused.
        if (coSpeakerFilter == null) {
            coSpeakerFilter = object : Filter() {
                // Android runs this on a worker thread and then hands the result to publishResults
                // on the UI thread.
                override fun performFiltering(filterString: CharSequence?): FilterResults {
                    val results = FilterResults()
                    val filterResults: ArrayList<FollowerModel>? = when {
                        // Case-insensitive substring match on username or name; for example, "an"
                        // matches the name "Dana". A null or empty query gives a fresh full copy.
                        !filterString.isNullOrEmpty() -> dataList?.filterTo(ArrayList()) {
                            (!it.username.isNullOrEmpty() && it.username!!.contains(filterString, ignoreCase = true)) ||
                                    (!it.name.isNullOrEmpty() && it.name!!.contains(filterString, ignoreCase = true))
                        }
                        else -> dataList?.let { ArrayList(it) }
                    }
                    results.values = filterResults
                    return results
                }

                override fun publishResults(constraint: CharSequence?, filterResult: FilterResults?) {
                    if (filterResult != null) {
                        // The shown list is replaced on the UI thread and every row is rebound,
                        // because positions can shift arbitrarily.
                        filterDataList = filterResult.values as ArrayList<FollowerModel>?
                        notifyDataSetChanged()
                    }
                }
            }
        }
        return coSpeakerFilter as Filter
    }
}
