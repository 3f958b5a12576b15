package com.solteren.app.utility

import android.content.Context
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A LinearLayoutManager for lists whose data changes under them (live database lists): a layout
 * pass that finds the adapter out of step with what it last announced is skipped instead of
 * crashing; the next pass lays out the new data.
 */
class WrapContentLinearLayoutManager(context: Context?, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            Log.e("WrapContentLinearLM", "Inconsistent adapter data, layout skipped", e)
        }
    }
}
