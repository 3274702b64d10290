/*
 * Draws a TextView's text itself, centered horizontally on the canvas and placed vertically by an
 * alignment read from XML. The init block maps the attribute value 1 to TOP and 2 to BOTTOM, and
 * keeps TOP when the value is 0 or absent. onDraw then uses that alignment to pick the baseline.
 */
package com.solrodex.fliptimerviewlibrary

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.TextView
import ir.elbevan.app.R

class AlignedTextView @JvmOverloads constructor(context: Context?, attributeSet: AttributeSet? = null, i: Int = 0) :
    TextView(context, attributeSet, i) {
    private var alignment = Alignment.TOP
    private val textBounds = Rect()

    enum class Alignment {
        TOP, BOTTOM
    }

    private fun setAlignment(i: Int) {
        if (i == 1) {
            alignment = Alignment.TOP
        } else if (i == 2) {
            alignment = Alignment.BOTTOM
        }
    }

    /**
     * TextView's own onDraw is not called, so only this single line of text is drawn. textBounds
     * first receives the clip bounds for their height, then is reused for the text bounds.
     */
    override fun onDraw(canvas: Canvas?) {
        if (canvas != null) {
            canvas.getClipBounds(textBounds)
            val height = textBounds.height()

            paint.getTextBounds(text.toString(), 0, text.length, textBounds)
            // bottom is the text's extent below the baseline. It is saved before the offset moves
            // the rect to start at 0,0, after which bottom equals the full text height.
            val textHeight = textBounds.bottom
            textBounds.offset(-textBounds.left, -textBounds.top)
            paint.textAlign = Paint.Align.CENTER

            paint.color = currentTextColor

            // For example, text bounds from -30 to 6 give textHeight 6 and height 36, so TOP puts
            // the baseline at (36 - 6) - 18 = 12. BOTTOM adds half the text height to the view's
            // top plus the clip height.
            val y: Float = when (alignment) {
                Alignment.TOP -> (textBounds.bottom - textHeight).toFloat() - ((textBounds.bottom - textBounds.top) / 2)
                Alignment.BOTTOM -> top.toFloat() + height + ((textBounds.bottom - textBounds.top) / 2)
                else -> 0F
            }
            canvas.drawText(text.toString(), (canvas.width / 2).toFloat(), y, paint)
        }
    }

    init {
        if (attributeSet != null) {
            // Reads the alignment from the AlignedTextView styleable, and the array is recycled
            // once it is read.
            val typedArray = context?.obtainStyledAttributes(attributeSet, R.styleable.AlignedTextView, i, 0)
            var alignIntVal = typedArray?.getInt(R.styleable.AlignedTextView_alignment, 0)
            if (alignIntVal != null && alignIntVal != 0) {
                setAlignment(alignIntVal)
            }
            invalidate()
            typedArray?.recycle()
        }
    }
}
