/*
 * Watches layout passes on an activity's content view to tell when the soft keyboard opens or
 * closes, and resizes that view to fit the visible area. attach stores the callbacks, measures the
 * navigation bar and status bar heights, takes the first child of android.R.id.content and
 * registers a global layout listener. After that, every layout pass runs checkKeyboardVisibility,
 * which acts only when the visible height has changed. detach removes the listener, and it only
 * has an effect after attach.
 */
package app.adapter

import android.app.Activity
import android.content.res.Resources
import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.Display
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.FrameLayout

class KeyboardHeightObserver {

    /**
     * Holds the last visible height handled; repeated layout passes at the same height do nothing,
     * including the pass caused by requestLayout below.
     */
    private var previousHeight = 0

    private var contentView: View? = null
    private var contentLayoutParams: FrameLayout.LayoutParams? = null
    private var statusBarHeight = 0

    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var onKeyboardShown: ((Int, Int) -> Unit)? = null
    private var onKeyboardHidden: ((Int, Int) -> Unit)? = null

    private var navigationBarHeight = 0


    /**
     * Attach the [KeyboardHeightObserver] to the current `activity`'s content view.
     *
     * @param activity The current [Activity]
     * @param onHidden Called when the keyboard is hidden
     * @param onShown Called when the keyboard is shown
     */
    fun attach(
        activity: Activity,
        onHidden: ((heightDifference: Int, keyboardHeight: Int) -> Unit)?,
        onShown: ((heightDifference: Int, keyboardHeight: Int) -> Unit)?,
    ) {

        onKeyboardHidden = onHidden
        onKeyboardShown = onShown

        val windowManager: WindowManager = activity.windowManager
        navigationBarHeight = getNavigationBarHeight(windowManager = windowManager)
        val resources: Resources = activity.resources
        statusBarHeight = getStatusBarHeight(resources)

        // This is null when the content view is not a FrameLayout or has no child, and then every
        // later call through contentView does nothing.
        contentView = (activity.findViewById<View>(android.R.id.content) as? FrameLayout)?.getChildAt(0)
        // detach relies on this reference, so it is set before the listener is added.
        layoutListener = object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                checkKeyboardVisibility()
            }
        }
        contentView?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
        // These are null when the child's params are not FrameLayout params, and then the height
        // update in checkKeyboardVisibility is skipped.
        contentLayoutParams = contentView?.layoutParams as? FrameLayout.LayoutParams
    }


    private fun getVisibleHeight(): Int {
        val r = Rect()
        contentView?.getWindowVisibleDisplayFrame(r)
        // The window's visible frame excludes the area covered by the keyboard and the status bar.
        return r.bottom - r.top
    }


    /**
     * Detach the [KeyboardHeightObserver] from the current activity's content view.
     */

    fun detach() {
        // Without a prior attach the listener is null and nothing happens.
        if (layoutListener != null) contentView?.viewTreeObserver?.removeOnGlobalLayoutListener(
            layoutListener
        )
    }

    /**
     * Real display height minus usable height, e.g. 2400 - 2256 = 144 pixels.
     */
    private fun getNavigationBarHeight(windowManager: WindowManager): Int {
        val defaultDisplay: Display = windowManager.defaultDisplay
        val realDisplayMetrics = DisplayMetrics()
        defaultDisplay.getRealMetrics(realDisplayMetrics)
        val realDisplayHeight = realDisplayMetrics.heightPixels
        val displayMetrics = DisplayMetrics()
        defaultDisplay.getMetrics(displayMetrics)
        val displayHeight = displayMetrics.heightPixels
        return realDisplayHeight - displayHeight
    }

    private fun checkKeyboardVisibility() {
        val height: Int = getVisibleHeight()
        if (height != previousHeight) {
            val screenHeight: Int = (contentView?.rootView?.height ?: 0) - navigationBarHeight
            val heightDifference = screenHeight - height
            // The keyboard counts as shown when it covers more than a quarter of the root height
            // less the navigation bar, e.g. 2400 - 144 = 2256 and visible 1400 give 856 > 564.
            val isKeyboardShowing = heightDifference > screenHeight / 4
            // This reduces to the visible height plus the status bar height, e.g. 1400 + 63 =
            // 1463, so the content fills the visible region.
            val dimension = screenHeight - heightDifference + statusBarHeight
            contentLayoutParams?.height = (dimension)

            if (isKeyboardShowing) {
                // Both callbacks receive the full root view height first, then the visible height.
                onKeyboardShown?.invoke(contentView?.rootView?.height ?: 0, height)
            } else {
                onKeyboardHidden?.invoke(contentView?.rootView?.height ?: 0, height)
            }
            // Needed so the new layout params height takes effect.
            contentView?.requestLayout()

            previousHeight = height
        }
    }

    private fun getStatusBarHeight(resources: Resources): Int {
        // Looks up the framework dimension by name; if it is not found, 0 is used.
        val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
    }
}
