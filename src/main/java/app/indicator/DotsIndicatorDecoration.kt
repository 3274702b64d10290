/*
 * Draws a row of small rounded dots near the bottom of a RecyclerView, one per adapter item, and
 * highlights the dot for the first visible item. onDrawOver places the row and draws every dot in
 * the inactive color. It then turns the first visible child's scroll offset into an eased progress
 * and passes it to drawActiveDot, which paints over those dots. One Paint is shared, so each draw
 * method sets its color before drawing.
 */
package app.indicator

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class DotsIndicatorDecoration : RecyclerView.ItemDecoration() {


    private val activeColor = Color.parseColor("#FFFFFF")
    private val inactiveColor = Color.parseColor("#777777")
    private val bottomMargin = (32 * density).toInt()


    /**
     * The stroke is wider than dotLength and the caps are round, so each short line renders as a
     * rounded dot.
     */
    private val strokeWidth = density * 6

    private val dotLength = 2 * density


    private val dotGap = 12 * density

    private val interpolator = AccelerateDecelerateInterpolator()
    private val paint = Paint()

    init {
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeWidth = strokeWidth
        paint.style = Paint.Style.STROKE
        paint.isAntiAlias = true
    }

    /**
     * Dots run leftward from xStart in steps of dotLength + dotGap. At density 1 the step is 14,
     * so dots start at 180, 166 and 152.
     */
    private fun drawInactiveDots(c: Canvas, xStart: Float, yStart: Float, itemCount: Int) {

        paint.color = inactiveColor

        var startX = xStart

        val itemWidth = dotLength + dotGap


        // Dots are drawn from right to left
        for (i in 0 until itemCount) {
            c.drawLine(startX, yStart, startX - dotLength, yStart, paint)
            startX -= itemWidth
        }
    }

    /**
     * At progress 0 the whole dot is drawn. Otherwise the current dot shrinks from its right end
     * by dotLength * progress, and the next dot to the left grows from its right end by the same
     * amount. At progress 0.5 and dotLength 2, each shows one unit.
     */
    private fun drawActiveDot(
        c: Canvas,
        xStart: Float,
        yStart: Float,
        highlightPosition: Int,
        progress: Float,
        itemCount: Int
    ) {


        paint.color = activeColor
        val itemWidth = dotLength + dotGap
        if (progress == 0f) {
            val highlightStart = xStart - itemWidth * highlightPosition
            c.drawLine(highlightStart, yStart, highlightStart - dotLength, yStart, paint)
        } else {
            val highlightStart = xStart - highlightPosition * itemWidth
            val partialLength = dotLength * progress
            c.drawLine(
                highlightStart - partialLength,
                yStart,
                highlightStart - dotLength,
                yStart,
                paint
            )


            // While scrolling, the next dot is partly highlighted too
            if (highlightPosition < itemCount - 1) {
                val nextHighlightStart = highlightStart - itemWidth
                c.drawLine(
                    nextHighlightStart,
                    yStart,
                    nextHighlightStart - partialLength,
                    yStart,
                    paint
                )
            }
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        // Requires an adapter; the !! throws when none is set.
        val itemCount = parent.adapter!!.itemCount


        val totalLength = dotLength * itemCount

        // This is the number of gaps, itemCount - 1, kept at 0 for an empty adapter.
        val activeItem = maxOf(0, itemCount - 1)


        val totalGap = activeItem * dotGap


        val indicatorTotalWidth = totalLength + totalGap


        // Centers the row, then adds its width to get the right end the dots are drawn from. For
        // example, parent width 330 and three dots at density 1 (6 + 24 = 30) give 150 + 30 = 180.
        val indicatorStartX = (parent.width - indicatorTotalWidth) / 2f + indicatorTotalWidth

        val indicatorPosY = parent.height - bottomMargin.toFloat()

        drawInactiveDots(c, indicatorStartX, indicatorPosY, itemCount)

        // Only a LinearLayoutManager is supported; any other layout manager fails this cast.
        val layoutManager = parent.layoutManager as LinearLayoutManager

        val activePosition = layoutManager.findFirstVisibleItemPosition()
        if (activePosition == RecyclerView.NO_POSITION) {
            return
        }


        val activeChild = layoutManager.findViewByPosition(activePosition)!!
        val left = activeChild.left
        val width = activeChild.width


        // Scroll progress of the first visible item, from 0 to 1
        val progress = interpolator.getInterpolation(left * -1 / width.toFloat())

        // Progress is -left / width. For example, left -50 and width 200 give 0.25, which the
        // interpolator eases to about 0.15.
        drawActiveDot(c, indicatorStartX, indicatorPosY, activePosition, progress, itemCount)
    }

    private companion object DotsIndicatorDecorationCompanion {
        /**
         * System resources give the device's default density, which scales every size in this
         * class.
         */
        private val density: Float = Resources.getSystem().displayMetrics.density
    }

}
