/*
 * Linear layout manager whose smooth scrolls finish with the target item aligned to the start
 * (top) of the list. Each call builds a new LinearSmoothScroller from the `context` property. The
 * superclass gets a null context, so `context` must be set before scrolling, because
 * LinearSmoothScroller reads display metrics from the context it is given.
 */
package org.sollador.android.util

import android.content.Context
import android.graphics.PointF
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class SnappingLinearLayoutManager protected constructor() :
    LinearLayoutManager(null) {
    var context: Context? = null

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView, state: RecyclerView.State, position: Int
    ) {
        val smoothScroller: LinearSmoothScroller = object : LinearSmoothScroller(context) {
            // Asks this layout manager for the direction toward the target, so the scroller knows
            // which way to move.
            override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
                return this@SnappingLinearLayoutManager.computeScrollVectorForPosition(
                    targetPosition
                )
            }

            override fun getVerticalSnapPreference(): Int {
                // SNAP_TO_START stops with the item's top edge at the list's top: scrolling to
                // item 20 leaves it as the first row, if enough items follow it to fill the list.
                return SNAP_TO_START
            }
        }
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }
}
