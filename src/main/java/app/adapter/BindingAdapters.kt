/*
 * Data binding adapters for two XML attributes. "selected" switches a TextView between the bold
 * and normal weights of one font and between two text sizes from dimension resources.
 * "imageResourceId" sets an ImageView's drawable unless the id is -1.
 */
package app.adapter

import android.graphics.Typeface
import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import ir.elbevan.app.R

object BindingAdapters {
    @JvmStatic
    @BindingAdapter("selected")
    fun applySelectedStyle(textView: TextView, selected: Boolean) {
        if (selected) {
            val font: Typeface? =
                ResourcesCompat.getFont(textView.context, R.font.iran_yekan)
            textView.setTypeface(font, Typeface.BOLD)
            // COMPLEX_UNIT_PX is used because getDimension already returns pixels, so the size is
            // not scaled a second time.
            textView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                textView.context.resources.getDimension(R.dimen.selectedCategoryTextSize)
            )
        } else {
            val font: Typeface? =
                ResourcesCompat.getFont(textView.context, R.font.iran_yekan)
            textView.setTypeface(font, Typeface.NORMAL)
            textView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                textView.context.resources.getDimension(R.dimen.unSelectedCategoryTextSize)
            )
        }
    }

    @JvmStatic
    @BindingAdapter("imageResourceId")
    fun bindImageResource(imageView: ImageView, resourceId: Int) {
        // An id of -1 skips the call and leaves whatever image the view already shows.
        if (resourceId != -1) imageView.setImageResource(resourceId)
    }
}
