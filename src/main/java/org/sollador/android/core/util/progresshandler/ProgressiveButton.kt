/*
 * Wraps a MaterialButton and a looping Lottie animation in one FrameLayout that reacts to
 * ApiCallback start and finish events. Both constructors call initAttributes, which picks the
 * button theme from pb_style, builds both child views, applies any XML attributes to them and adds
 * the button before the indicator. onStart disables the view, hides either the label or the whole
 * button according to hideMode, and shows the indicator. onFinish reverses this and restores the
 * label from buttonText, so the label has to be set through setText, buttonText or pb_text for it
 * to come back.
 */
package org.sollador.android.core.util.progresshandler

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ContextThemeWrapper
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat

import callback.ApiCallback

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton

import com.airbnb.lottie.LottieProperty

import com.airbnb.lottie.model.KeyPath

import ir.elbevan.app.R.attr as Attr
import ir.elbevan.app.R.style as Style
import ir.elbevan.app.R.styleable as Styleable

import com.airbnb.lottie.value.LottieFrameInfo

class ProgressiveButton : FrameLayout, ApiCallback {

    /**
     * Created in initAttributes during construction, so it is null only before that call finishes.
     */
    private var button: MaterialButton? = null
    private var loadingView: LottieAnimationView? = null

    /**
     * pb_style equal to this value selects the plain materialButtonStyle, and any other value
     * selects the unelevated theme overlay.
     */
    private var defaultStyle: Int = 0
    /**
     * Kept apart from the button's own text because onStart may clear that text, and onFinish
     * copies this value back.
     */
    var buttonText: String? = null

    private val secondaryStyle = 1

    /**
     * In onStart and onFinish only this value clears the label, and any other hideMode value hides
     * or shows the whole button.
     */
    private var Hide_Text_On_Loading = 0
    private val Hide_On_Loading = 1

    private val defaultTextColor = Color.WHITE
    private val defaultRippleColor = Color.LTGRAY
    /**
     * 14sp is converted to pixels once at construction, because pb_textSize is applied with
     * COMPLEX_UNIT_PX.
     */
    private val defaultTextSize: Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics)
    /**
     * 3dp in pixels, used as the fallback for pb_cornerRadius.
     */
    private val defaultCornerRadius: Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, resources.displayMetrics)
    private val defaultBackgroundColor = Color.DKGRAY
    private val defaultIndicatorColor = Color.LTGRAY


    /**
     * Read separately by onStart and onFinish, and set from pb_hideMode during attribute parsing.
     */
    var hideMode = Hide_Text_On_Loading

    companion object {
        /**
         * Lottie calls this per frame and always gets the same SRC_ATOP filter, which paints the
         * animation's pixels in the given color while keeping their alpha.
         */
        private fun createTintFilter(color: Int, b: LottieFrameInfo<ColorFilter>): ColorFilter {
            return PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }
    }

    /**
     * No AttributeSet reaches initAttributes here, so config stays null and only the built-in
     * defaults apply.
     */
    constructor(context: Context) : super(context) {
        initAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(context, attrs)
    }


    override fun onStart() {
        // Goes through the overridden setEnabled, which also disables the inner button so it
        // ignores clicks while loading.
        isEnabled = false
        if (hideMode == Hide_Text_On_Loading) button?.text = ""
        else button?.visibility = INVISIBLE
        loadingView?.visibility = VISIBLE
    }

    override fun onFinish() {
        // The animation keeps looping while hidden, so only visibility needs switching here.
        loadingView?.visibility = INVISIBLE
        if (hideMode == Hide_Text_On_Loading) button?.text = buttonText
        else button?.visibility = VISIBLE
        isEnabled = true
    }


    private fun initAttributes(context: Context, attrs: AttributeSet?) {

        // Stays defaultStyle when attrs is null or pb_style is absent.
        var style = defaultStyle
        // The TypedArray stays open until the attribute loop below has read it and is recycled
        // there.
        val config = if (attrs != null) {
            context.obtainStyledAttributes(
                attrs,
                Styleable.ProgressiveButton,
                0,
                0
            )
                .also {
                    style = it.getInt(
                        Styleable.ProgressiveButton_pb_style,
                        defaultStyle
                    )
                }
        } else null


        // These values are converted with dpToPx, so on a density of 2.0 the 8dp values become
        // 16px and the 16dp values become 32px.
        val buttonPaddingStart = dpToPx(8)
        val buttonPaddingEnd = dpToPx(8)
        val buttonPaddingTop = dpToPx(16)
        val buttonPaddingBottom = dpToPx(16)

        // Initialize the MaterialButton
        button = if (style == defaultStyle) MaterialButton(
            context,
            null,
            Attr.materialButtonStyle
        )  // Default style
        else {
            // Apply the unelevated button style: the overlay makes it the theme's button style
            val primaryButton = MaterialButton(
                ContextThemeWrapper(context, Style.ThemeOverlay_ProgressiveButton_Unelevated),
                null,
                Attr.materialButtonStyle
            )

            // Padding and minimum width are set only on the unelevated variant, and the default
            // branch keeps the theme's values.
            primaryButton.setPadding(
                buttonPaddingStart, buttonPaddingTop, buttonPaddingEnd, buttonPaddingBottom
            )

            // Set minimum width
            primaryButton.minWidth = dpToPx(90)

            primaryButton
        }
        // All four margins use the horizontal padding value
        val buttonLayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        buttonLayoutParams.marginStart = buttonPaddingStart
        buttonLayoutParams.marginEnd = buttonPaddingEnd
        buttonLayoutParams.topMargin = buttonPaddingStart
        buttonLayoutParams.bottomMargin = buttonPaddingEnd
        // MATCH_PARENT lets the button fill the frame minus its margins.
        button?.layoutParams = buttonLayoutParams
        button?.gravity = Gravity.CENTER
        // Forward inner button clicks to this view's own click listener
        button?.setOnClickListener { if (hasOnClickListeners()) callOnClick() }


        //Initialize the LottieAnimationView
        loadingView = LottieAnimationView(context)
        // The indicator is a fixed 40 by 30 dp box centered over the button.
        loadingView?.layoutParams = LayoutParams(dpToPx(40), dpToPx(30)).apply {
            gravity = Gravity.CENTER
        }
        // playAnimation starts at once and loops forever, and onStart and onFinish only toggle
        // visibility.
        loadingView?.apply {
            setAnimation("anims/loading.json")
            playAnimation()
            loop(true)
            visibility = INVISIBLE
        }

        //Customizing Attributes
        config?.let {
            // Visits only the attributes actually set in XML, so the defaults passed to the
            // getters serve just as fallbacks.
            for (i in 0 until it.indexCount)
                when (val attr = it.getIndex(i)) {
                    Styleable.ProgressiveButton_pb_text -> {
                        // Also stored in buttonText so onFinish can restore the label after
                        // loading.
                        buttonText = it.getText(attr).toString()
                        button?.text = it.getText(attr).toString()
                    }
                    Styleable.ProgressiveButton_pb_backgroundColor -> {
                        // Skipped when the button has no background, and otherwise tints a wrapped
                        // copy of it.
                        button?.background?.let { background ->
                            DrawableCompat.setTint(
                                DrawableCompat.wrap(
                                    background
                                ),
                                it.getColor(attr, defaultBackgroundColor)
                            )
                        }
                    }
                    // getDimension gives pixels as a Float, and toInt truncates it, for example
                    // 3.6 to 3.
                    Styleable.ProgressiveButton_pb_cornerRadius -> button?.cornerRadius =
                        it.getDimension(attr, defaultCornerRadius).toInt()

                    Styleable.ProgressiveButton_pb_textColor ->
                        button?.setTextColor(it.getColor(attr, defaultTextColor))

                    Styleable.ProgressiveButton_pb_textSize ->
                        button?.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.getDimension(attr, defaultTextSize))

                    Styleable.ProgressiveButton_pb_rippleColor ->
                        button?.rippleColor =
                            ColorStateList.valueOf(it.getColor(attr, defaultRippleColor))

                    Styleable.ProgressiveButton_pb_fontFamily -> {
                        // A value of -1 marks a missing resource, and in that case the typeface is
                        // left unchanged.
                        val fontId = it.getResourceId(attr, -1)
                        if (fontId != -1) {
                            val typeface = ResourcesCompat.getFont(context, fontId)
                            button?.typeface = typeface
                        }
                    }

                    Styleable.ProgressiveButton_pb_textAllCaps ->
                        button?.isAllCaps = it.getBoolean(attr, true)

                    Styleable.ProgressiveButton_pb_hideMode ->
                        hideMode = it.getInt(attr, Hide_Text_On_Loading)

                    Styleable.ProgressiveButton_pb_indicatorColor -> {
                        val color = it.getColor(attr, defaultIndicatorColor)
                        // KeyPath("**") matches every layer, so the whole animation takes the
                        // indicator color.
                        loadingView?.addValueCallback(
                            KeyPath("**"),
                            LottieProperty.COLOR_FILTER
                        ) { b -> createTintFilter(color, b) }
                    }

                    // setCompoundDrawables sets all four sides at once, passing null for the other
                    // three, and uses the raw 60 by 60 pixel bounds without density scaling.
                    Styleable.ProgressiveButton_pb_leftDrawable -> {
                        val icon: Drawable? = ContextCompat.getDrawable(context, it.getResourceId(attr, -1))
                        icon?.setBounds(0, 0, 60, 60)  // Sets icon bounds (left, top, right, bottom)
                        button?.setCompoundDrawables(icon, null, null, null)
                    }
                    Styleable.ProgressiveButton_pb_rightDrawable -> {
                        val icon: Drawable? = ContextCompat.getDrawable(context, it.getResourceId(attr, -1))
                        icon?.setBounds(0, 0, 60, 60)  // Sets icon bounds (left, top, right, bottom)
                        button?.setCompoundDrawables(null, null, icon, null)
                    }
                    Styleable.ProgressiveButton_pb_topDrawable -> {
                        val icon: Drawable? = ContextCompat.getDrawable(context, it.getResourceId(attr, -1))
                        icon?.setBounds(0, 0, 60, 60)  // Sets icon bounds (left, top, right, bottom)
                        button?.setCompoundDrawables(null, icon, null, null)
                    }
                    Styleable.ProgressiveButton_pb_bottomDrawable -> {
                        val icon: Drawable? = ContextCompat.getDrawable(context, it.getResourceId(attr, -1))
                        icon?.setBounds(0, 0, 60, 60)  // Sets icon bounds (left, top, right, bottom)
                        button?.setCompoundDrawables(null, null, null, icon)
                    }
                }

            // Must follow every read from the TypedArray, since recycling returns it to the shared
            // pool.
            it.recycle()
        }

        // The indicator is added last, so it is drawn above the button.
        addView(button)
        addView(loadingView)
    }

//Helping Functions::

    private fun dpToPx(dp: Int): Int {
        // Uses the system display density rather than this view's resources, so at a density of
        // 2.625 a value of 90dp becomes 236px.
        val density = Resources.getSystem().displayMetrics.density
        return (dp * density).toInt()
    }

    override fun setEnabled(enabled: Boolean) {
        // The inner button is what receives touches, so it is toggled along with this view's own
        // state.
        button?.isEnabled = enabled
        super.setEnabled(enabled)
    }

    fun setButtonBackgroundColor(colorRes: Int) {
        // Takes a color state list resource id and applies it as a background tint list, whereas
        // pb_backgroundColor tints the background drawable itself.
        button?.backgroundTintList = this.resources.getColorStateList(colorRes)

    }

    fun setText(text: CharSequence) {
        // Stored first so that a later onFinish restores this text and not an older one.
        buttonText = text.toString()
        button?.text = buttonText
    }
}
