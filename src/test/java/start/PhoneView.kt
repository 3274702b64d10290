package start

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDisplay
import org.robolectric.shadows.ShadowView

/**
 * The host's views as a phone's (robolectric.properties names this shadow for the tests and the start command):
 * a window's visible area starts below the status bar, where Robolectric's starts at the top of the display.
 */
@Implements(View::class)
class PhoneView : ShadowView() {
    companion object {
        /** Static, so that it serves every view, whichever shadow class it has. */
        @JvmStatic
        @Implementation(methodName = "getWindowVisibleDisplayFrame")
        fun windowVisibleDisplayFrame(outRect: Rect) {
            ShadowDisplay.getDefaultDisplay().getRectSize(outRect)
            outRect.top += Resources.getSystem().run { getDimensionPixelSize(getIdentifier("status_bar_height", "dimen", "android")) }
        }
    }
}
