/*
 * Builds a Snackbar placed at the top of its parent, with side margins, a light background and
 * centred black text; the caller still has to show it. A null message becomes empty text.
 */
package app.util

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.R.id as ViewIds
import com.google.android.material.snackbar.Snackbar
import ir.elbevan.app.R.color as ColorRes2

fun makeSnackbar(view: View, message: String?, duration: Int): Snackbar {
    val snackbar = Snackbar.make(view, message ?: "", duration)
    val textView = snackbar.view.findViewById<TextView>(ViewIds.snackbar_text)

    // The snackbar's parent produces FrameLayout or CoordinatorLayout layout params, both with
    // margins.
    val param = snackbar.view.layoutParams as ViewGroup.MarginLayoutParams
    param.apply {
        // Gravity is set only for FrameLayout and CoordinatorLayout params, since plain margin
        // params have no gravity; other parents keep their default position but still get the
        // margins.
        when (this) {
            is FrameLayout.LayoutParams -> gravity = Gravity.TOP
            is CoordinatorLayout.LayoutParams -> gravity = Gravity.TOP
        }
        topMargin = dpToPx(44)
        marginStart = dpToPx(8)
        marginEnd = dpToPx(8)
    }

    // Assigning the params back makes the view apply the changed margins and gravity.
    snackbar.view.layoutParams = param
    snackbar.view.setBackgroundColor(
        ContextCompat.getColor(
            view.context,
            ColorRes2.colorDefaultBackgroundLight
        )
    )
    textView.apply {
        textAlignment = View.TEXT_ALIGNMENT_CENTER
        gravity = Gravity.CENTER_HORIZONTAL
        setTextColor(ContextCompat.getColor(view.context, ColorRes2.colorBlack))
    }
    return snackbar
}
