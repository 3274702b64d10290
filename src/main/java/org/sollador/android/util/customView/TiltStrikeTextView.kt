/*
 * Draws a straight horizontal line across the middle of the view's height and full width, on top
 * of the rendered text, like a strikethrough whose colour and thickness can come from XML
 * attributes.
 */
package org.sollador.android.util.customView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import ir.elbevan.app.R

class TiltStrikeTextView : AppCompatTextView {
    constructor(context: Context) : super(context) {
        initAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initAttributes(context, attrs)
    }

    private val strokeColor = Color.BLACK
    /**
     * The default thickness is 1dp converted to pixels, e.g. 2px at a density of 2.0.
     */
    private val strokeWidth = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        1f,
        resources.displayMetrics
    )
    private lateinit var paint: Paint
    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        paint = Paint()
        paint.flags = Paint.ANTI_ALIAS_FLAG
        paint.color = strokeColor
        paint.strokeWidth = strokeWidth

        attrs?.let {
            val a = context.obtainStyledAttributes(
                attrs,
                R.styleable.TiltStrikeTextView,
                0,
                0
            )
            // Loops only over the attributes actually set in XML, so unset ones keep the black and
            // 1dp defaults; index 0 sets the colour and index 1 the thickness.
            val n = a.indexCount
            for (i in 0 until n) {
                val attr = a.getIndex(i)
                when (attr) {
                    0 -> {
                        paint.color = a.getColor(attr, strokeColor)
                    }
                    1 -> {
                        paint.strokeWidth = a.getDimension(attr, strokeWidth)
                    }
                    else -> {
                    }
                }
            }
            a.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Drawn after super.onDraw so the line lies over the text; for a height of 40px it runs at
        // y = 20 from x = 0 to the view's width.
        canvas.drawLine(0f, height / 2f, width.toFloat(), height / 2f, paint)
    }
}
