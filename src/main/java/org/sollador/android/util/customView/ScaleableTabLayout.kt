/*
 * Gives every tab a minimum width equal to an equal share of the screen width, so the tabs
 * together span the display.
 */
package org.sollador.android.util.customView

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout

class ScaleableTabLayout : TabLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val ll = getChildAt(0) as ViewGroup
        val childCount = ll.childCount
        if (childCount != 0) {
            // Integer division drops the remainder, e.g. 1080 / 7 gives 154; the zero check avoids
            // dividing by zero, and this runs before super.onMeasure so the new minimums take
            // effect.
            val widthPixels = context.resources.displayMetrics.widthPixels / childCount
            for (i in 0 until childCount) {
                ll.getChildAt(i).minimumWidth = widthPixels
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
