/*
 * Checks that an alert built by DialogFactory keeps its message legible in each dialog theme. For
 * each theme the test shows the dialog and renders the window background into a bitmap. It then
 * samples one pixel and compares that pixel's luminance with the message's text colour.
 */
package app.dialog

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import ir.elbevan.app.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DialogFactoryTest {

    /** An alert's message stands out from the dialog's background, in the dark and in the light dialog theme. */
    @Test
    fun alertTextIsReadableOnItsBackground() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().apply { setTheme(R.style.AppTheme) }
        for (theme in listOf(R.style.ThemeDialog_Dark, R.style.ThemeDialog_Light)) {
            val dialog = DialogFactory.createAlertDialog(activity, theme, messageRes = R.string.logout_dialog_message, positiveTextRes = R.string.ok)
            dialog.show()
            // The background drawable is drawn into 100x100 bounds, so the sampled centre pixel
            // (50, 50) lies inside what was painted.
            val background = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).also { bitmap ->
                dialog.window!!.decorView.background.apply { setBounds(0, 0, 100, 100) }.draw(Canvas(bitmap))
            }.getPixel(50, 50)
            val text = dialog.findViewById<TextView>(R.id.txt_body).currentTextColor
            // Luminance runs from 0 to 1, so white text (1.0) passes only on a background whose
            // luminance is below 0.6.
            val contrast = Math.abs(Color.luminance(text) - Color.luminance(background))
            assertTrue("theme $theme: text ${Integer.toHexString(text)} on ${Integer.toHexString(background)}", contrast > 0.4)
            dialog.dismiss()
        }
    }
}
