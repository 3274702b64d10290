/*
 * Shows or hides the soft keyboard through the InputMethodManager and converts dp to pixels. Each
 * keyboard call does nothing when its context or view is null. Hiding uses the decor view's window
 * token. Showing uses the currently focused view, so it does nothing when no view has focus.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.inputmethod.InputMethodManager

fun hideKeyboard(activity: Activity) = hideKeyboardFrom(activity, activity.window.decorView)
fun showKeyboard(activity: Activity) = showKeyboardFor(activity, activity.currentFocus)

fun showKeyboardFor(context: Context?, view: View?) {
    context?.let { view?.let { getInputMethodManager(context).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT) } }
}

fun hideKeyboardFrom(context: Context?, view: View?) {
    context?.let {
        view?.let {
            getInputMethodManager(context).hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}

fun getInputMethodManager(context: Context) =
    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

fun dpToPx(dp: Int): Int {
    // Uses the system display density and truncates, so 3 dp at density 1.5 gives 4.5 and returns
    // 4.
    val density = Resources.getSystem().displayMetrics.density
    return (dp * density).toInt()
}

/** The same conversion, as FragmentTerms reads it (40.dpToPx). */
val Int.dpToPx: Int get() = dpToPx(this)
