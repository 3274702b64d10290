/*
 * Shows short toasts built from a custom layout with its own background, padding, text colour and
 * typeface. showToastSafely skips destroyed activities, showToastRes resolves a string resource
 * first, and the Context extension uses the default typeface; all of them end in showToast.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import ir.elbevan.app.R.color as ColorRes2
import ir.elbevan.app.R.drawable as DrawableRes2
import ir.elbevan.app.R.id as IdRes2
import ir.elbevan.app.R.layout as LayoutRes2

fun showToastSafely(
    context: Context,
    message: String,
    typeFace: Typeface = Typeface.DEFAULT
) {
    when (context) {
        is Activity -> if (!context.isDestroyed)
            showToast(context, message, typeFace)
        else -> showToast(context, message, typeFace)
    }
}

fun showToastRes(context: Context, @StringRes stringRes: Int) =
    showToastSafely(context, context.getString(stringRes))

fun showToast(
    context: Context,
    message: String?,
    typeface: Typeface? = Typeface.DEFAULT
) {
    // A BadTokenException raised while building or showing the toast is caught and ignored.
    try {
        val remoteView =
            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                LayoutRes2.layout_toast,
                null
            )
        val toast = Toast.makeText(context, message, Toast.LENGTH_SHORT)

        // The inflated view replaces the default one, so the message must also be set on its
        // message TextView below.
        toast.view = remoteView

        remoteView.setBackgroundResource(DrawableRes2.bg_toast)

        remoteView.findViewById<TextView>(IdRes2.message).apply {
            this.typeface = typeface
            textSize = 14f
            text = message
            setPadding(dpToPx(16), dpToPx(16), dpToPx(16), dpToPx(16))
            setTextColor(ContextCompat.getColor(context, ColorRes2.colorPrimaryTextLight))
        }
        toast.show()
    } catch (e: WindowManager.BadTokenException) {

    }
}

fun Context.showToast(message: String?) = showToast(this, message)
