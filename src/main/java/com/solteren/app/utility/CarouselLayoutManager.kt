/*
 * Rescales every laid-out child after each layout pass and each scroll step, so a child's size
 * follows its distance from the list's centre along the scroll axis. Only the scale changes;
 * positions and scroll amounts come from LinearLayoutManager unchanged.
 */
package com.solteren.app.utility

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

/**
 * A LinearLayoutManager for the home carousels: the item at the centre shows at full size, and
 * items shrink (to 85 %) as they move away from the centre.
 */
class CarouselLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    /**
     * The largest shrink: a child at or beyond the full-shrink distance draws at 1 - 0.15 = 0.85.
     */
    private val shrinkAmount = 0.15f
    /**
     * The full shrink is reached at this fraction of half the list's size.
     */
    private val shrinkDistance = 0.9f

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        scaleChildren()
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
        scaleChildren()
        return scrolled
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val scrolled = super.scrollVerticallyBy(dy, recycler, state)
        scaleChildren()
        return scrolled
    }

    private fun scaleChildren() {
        val horizontal = orientation == HORIZONTAL
        val midpoint = (if (horizontal) width else height) / 2f
        // Before the list is measured, its size is 0; returning here avoids dividing by a zero
        // fullShrinkAt.
        if (midpoint <= 0f) return
        val fullShrinkAt = shrinkDistance * midpoint
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val childMidpoint = if (horizontal) {
                (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
            } else {
                (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f
            }
            // Example: width 1000 gives midpoint 500 and fullShrinkAt 450. A child centred at 725
            // is 225 away, so its scale is 1 - 0.15 * 225 / 450 = 0.925. A child 450 or more away
            // is clamped to 0.85.
            val distance = min(fullShrinkAt, abs(midpoint - childMidpoint))
            val scale = 1f - shrinkAmount * distance / fullShrinkAt
            child.scaleX = scale
            child.scaleY = scale
        }
    }
}
