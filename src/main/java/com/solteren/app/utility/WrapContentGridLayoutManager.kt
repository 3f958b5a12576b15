package com.solteren.app.utility

import android.content.Context
import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A GridLayoutManager for grids whose data changes under them: a layout pass that finds the
 * adapter out of step with what it last announced is skipped instead of crashing.
 */
class WrapContentGridLayoutManager(context: Context, spanCount: Int, orientation: Int, reverseLayout: Boolean) :
    GridLayoutManager(context, spanCount, orientation, reverseLayout) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            Log.e("WrapContentGridLM", "Inconsistent adapter data, layout skipped", e)
        }
    }
}
