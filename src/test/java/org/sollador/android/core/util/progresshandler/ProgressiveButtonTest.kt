/*
 * Tests ProgressiveButton, a layout whose first child is a MaterialButton and whose second is a
 * LottieAnimationView loading indicator. Each test builds the view from a Robolectric AttributeSet
 * and reads those children by index, so every check depends on that child order. Two tests drive
 * onStart and onFinish directly. The third attaches the view to an activity before reading
 * elevation.
 */
package org.sollador.android.core.util.progresshandler

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import ir.elbevan.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProgressiveButtonTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    /** pb_text, pb_textColor and pb_hideMode from the AttributeSet reach the inner button and the loading behaviour. */
    @Test
    fun readsItsStyleableAttributes() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.pb_text, "Send code")
            .addAttribute(R.attr.pb_textColor, "#FF0000")
            .addAttribute(R.attr.pb_hideMode, "button")
            .build()
        val view = ProgressiveButton(context, attrs)
        val button = view.getChildAt(0) as MaterialButton
        val loading = view.getChildAt(1) as LottieAnimationView

        assertEquals("Send code", button.text.toString())
        // "#FF0000" parses to opaque red, so the expected value carries an FF alpha byte:
        // 0xFFFF0000.
        assertEquals(0xFFFF0000.toInt(), button.currentTextColor)

        // hideMode "button": loading hides the whole button and shows the indicator
        view.onStart()
        assertEquals(View.INVISIBLE, button.visibility)
        assertEquals(View.VISIBLE, loading.visibility)
        // While loading, the inner button is disabled as well as hidden, so it takes no clicks
        // until onFinish.
        assertFalse(button.isEnabled)
        view.onFinish()
        assertEquals(View.VISIBLE, button.visibility)
        assertEquals(View.INVISIBLE, loading.visibility)
        assertTrue(button.isEnabled)
        // onFinish restores the label from pb_text as well as the visibility and the enabled
        // state.
        assertEquals("Send code", button.text.toString())
    }

    /** Without pb_hideMode only the label is cleared while loading, and onFinish puts it back. */
    @Test
    fun defaultHideModeClearsOnlyTheText() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.pb_text, "Login").build()
        val view = ProgressiveButton(context, attrs)
        val button = view.getChildAt(0) as MaterialButton
        view.onStart()
        assertEquals("", button.text.toString())
        assertEquals(View.VISIBLE, button.visibility)
        view.onFinish()
        assertEquals("Login", button.text.toString())
    }

    /** On screen the default button stands raised, and pb_style "unelevated" builds a flat one of the same button style. */
    @Test
    fun theUnelevatedStyleReachesTheButton() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        fun shownButton(style: String?): MaterialButton {
            // pb_style is added only when a style is given, so null tests the case where the
            // attribute is absent.
            val attrs = Robolectric.buildAttributeSet().apply { if (style != null) addAttribute(R.attr.pb_style, style) }.build()
            val view = ProgressiveButton(ContextThemeWrapper(activity, R.style.AppTheme), attrs)
            activity.setContentView(view)
            // Idling the main looper after attaching lets the pending layout and state work run
            // before elevation is read.
            shadowOf(Looper.getMainLooper()).idle()
            return view.getChildAt(0) as MaterialButton
        }
        val raised = shownButton(null)
        val flat = shownButton("unelevated")
        assertTrue(raised.elevation > 0f)
        assertEquals(0f, flat.elevation, 0f)
        // Equal minimum heights show that the flat variant keeps the raised button's size and
        // differs only in elevation.
        assertEquals(raised.minimumHeight, flat.minimumHeight)
    }
}
