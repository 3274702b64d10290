package spans

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

/**
 * Draws the spanned text (one padded digit of the lottery countdown) inside a rounded box, so each
 * digit reads as a separate tile.
 */
class CodeDigitSpan(context: Context) : ReplacementSpan() {

    private val radius = 6 * context.resources.displayMetrics.density

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        paint.measureText(text, start, end).toInt()

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val textColor = paint.color
        paint.color = 0x33FFFFFF
        canvas.drawRoundRect(RectF(x, top.toFloat(), x + paint.measureText(text, start, end), bottom.toFloat()), radius, radius, paint)
        paint.color = textColor
        canvas.drawText(text ?: "", start, end, x, y.toFloat(), paint)
    }
}
