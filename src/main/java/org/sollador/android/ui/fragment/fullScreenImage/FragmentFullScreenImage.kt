/*
 * Shows the image named by the navigation argument's URL full screen, and lets the user drag it up
 * or down to close it. onCreate sets a shared-element move transition. onViewCreated loads the
 * image with Glide, fades the overlay in over 500 ms and sends touches on the image to
 * handleTouch. handleTouch stores the press point, and on each move it shifts the image and fades
 * the overlay. On release it pops the back stack once the drag passes 250 pixels; otherwise it
 * animates the image and overlay back.
 */
package org.sollador.android.ui.fragment.fullScreenImage

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.transition.TransitionInflater
import glide.GlideHelper
import ir.elbevan.app.R
import kotlin.math.abs
import app.ui.base.BaseFragment
import wc.FullScreenImageArgs
import app.databinding.ImageOverlayBinding

class FragmentFullScreenImage : BaseFragment<ImageOverlayBinding>() {

    private var centerX = 0f
    private var centerY = 0f
    /**
     * lastTouchY is the raw Y of the previous event, so each move shifts the view only by the step
     * since then. downTouchY stays at the press point and gives the total drag distance.
     */
    private var lastTouchY = 0f
    private var downTouchY = 0f
    private val navArgs by navArgs<FullScreenImageArgs>()

    override val layoutId: Int
        get() = R.layout.fragment_fullscreen_image

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedElementEnterTransition =
            TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.move)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        GlideHelper.getRequestManager(this)
            .load(args.imageUrl)
            .dontAnimate()
            .into(binding.image)

        centerX = (resources.displayMetrics.widthPixels / 2).toFloat()
        centerY = (resources.displayMetrics.heightPixels / 2).toFloat()
        binding.image.visibility = View.VISIBLE
        binding.overlay.animate().alpha(1.0f).setDuration(500).start()
        binding.image.setOnTouchListener { view, event -> handleTouch(view, event) }
    }

    private val args get() = navArgs

    @SuppressLint("ClickableViewAccessibility")
    private fun handleTouch(view: View, event: MotionEvent): Boolean {
        val y = event.rawY
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchY = y
                downTouchY = lastTouchY
            }
            MotionEvent.ACTION_MOVE -> {
                val diffY = y - lastTouchY
                moveWithSwipe(view, y, diffY)
                lastTouchY = y
            }
            MotionEvent.ACTION_UP -> {
                val distance = abs(y - downTouchY)
                onSwipeReleased(distance)
                view.performClick()
            }
            else -> { /*ignore*/
            }
        }
        // Returning true consumes ACTION_DOWN, so the move and up events of the same gesture keep
        // coming to this listener.
        return true
    }

    private fun moveWithSwipe(
        view: View,
        y: Float,
        diffY: Float
    ) {
        val distance = abs(y - downTouchY)
        // Alpha falls linearly with the distance from the press point. For example, 125 px gives
        // 0.5, and alpha reaches 0 at 250 px.
        binding.overlay.animate().alpha(1 - distance / 250).setDuration(0).start()
        view.animate().y(view.y + diffY).setDuration(0).start()
    }

    private fun onSwipeReleased(distance: Float) {
        // The distance is absolute, so dragging up or down 250 px closes the screen. A shorter
        // drag moves the image back to (0, 0) and restores the overlay over 100 ms.
        if (distance > 250) {
            findNavController().popBackStack()
        } else {
            binding.image.animate()
                .x(0f)
                .y(0f)
                .setDuration(100).start()

            binding.overlay.animate()
                .alpha(1f)
                .setDuration(100).start()
        }
    }
}
