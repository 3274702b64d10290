/*
 * Shows a full-screen transparent dialog in which two buttons fan out on a circle around a centre
 * button placed at the touch point passed in the navigation args, and records a like or dislike
 * for the screen beneath. onViewCreated moves the controls layout to the touch point once it is
 * laid out, then, 300 ms later, animates the circle constraints out to closeRadius. The close
 * handler animates them back to radius 0 and pops the back stack when that 200 ms transition ends.
 * The like and dislike handlers first write their key into the previous entry's savedStateHandle,
 * then go through that same close path. The closePopped flag makes sure only one pop happens.
 */
package org.sollador.android.ui.fragment.like

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager
import app.databinding.PlayerControlsBaseBinding
import ir.elbevan.app.R
import app.ui.base.BaseDialogFragment as BaseBindingFragment
import likedialog.LikeArgs
import app.util.dpToPx

class FragmentLike : BaseBindingFragment<PlayerControlsBaseBinding>() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses and outside touches do not dismiss the dialog, so every close goes through
        // onCloseClick's animated collapse and pop.
        setCancelable(false)

        // The transparent background and MATCH_PARENT window make the fragment layout span the
        // whole window, so only the controls layout is visible over the screen beneath.
        val relativeLayout = RelativeLayout(requireActivity())
        val layoutParamsDialog = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        relativeLayout.layoutParams = layoutParamsDialog
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(relativeLayout)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.attributes?.windowAnimations = R.style.DialogNoAnimation
        dialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT
        )
        return dialog
    }

    override val layoutId: Int get() {
        return R.layout.fragment_like
    }

    private val args: LikeArgs by navArgs()

    /**
     * Stays false until the first collapse transition ends; a later collapse, for example from a
     * second tap during the animation, then returns without popping a second entry.
     */
    private var closePopped = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These dp values are converted to pixels. defaultWidth and defaultHeight are the
        // thresholds for touches near the left and top edges, and likeOffset moves the layout's
        // origin that far up and to the left of the touch point.
        val closeRadius = dpToPx(80)
        val defaultWidth = dpToPx(90)
        val likeOffset = dpToPx(114)
        val defaultHeight = dpToPx(165)

        var angleLike = 0F
        var angleDisLike = 0F

        // Posting defers the placement until after the current layout pass. The angles are locals
        // captured by the click listeners below, so a close tapped before this block runs
        // collapses to angle 0.
        binding.controlsLayout.post {

            // place the like and dislike buttons around the close button depending on the touched position
            angleLike = when {
                args.isBottom -> 320F
                args.yPos < defaultHeight -> when {
                    args.xPos < defaultWidth -> 90F
                    else -> 220F
                }
                args.xPos < defaultWidth -> 40F
                else -> 320F
            }

            angleDisLike = when {
                args.isBottom -> 40F
                args.yPos < defaultHeight -> 140F
                args.xPos < defaultWidth -> 90F
                else -> 40F
            }

            binding.controlsLayout.x = args.xPos - likeOffset.toFloat()
            binding.controlsLayout.y = args.yPos - likeOffset.toFloat()

            // After a 300 ms pause, both buttons slide out from their current radius to
            // closeRadius.
            binding.controlsLayout.postDelayed({
                setCircleConstraint(closeRadius, angleDisLike, angleLike)
            }, 300)
        }


        // Every other handler ends by calling this listener, making it the only path that
        // collapses and closes the dialog.
        binding.prevButton.setOnClickListener {
            onCloseClick(angleDisLike, angleLike, it)
        }

        binding.nextButton.setOnClickListener {
            onLikeClick(it)
        }

        binding.playButton.setOnClickListener {
            onDislikeClick(it)
        }

        // A tap on the overlay closes the dialog without writing a like or dislike result.
        binding.overlayFrame.setOnClickListener {
            onHiddenButtonClick(it)
        }
    }

    private fun onHiddenButtonClick(view: View?) {
        binding.prevButton.callOnClick()
    }

    /**
     * Raises playButton above nextButton so it is drawn on top while both collapse, and stores 0
     * under ON_DISLIKE before the close starts, so the value is in place when the previous entry
     * resumes.
     */
    private fun onDislikeClick(view: View?) {
        binding.playButton.setImageResource(R.drawable.ic_like_fill)
        ViewCompat.setElevation(binding.nextButton, 0f)
        ViewCompat.setElevation(binding.playButton, 1f)
        findNavController().previousBackStackEntry?.savedStateHandle?.set("ON_DISLIKE", 0)
        binding.prevButton.callOnClick()
    }

    /**
     * This mirrors onDislikeClick with the roles of the two buttons swapped, and writes ON_LIKE
     * instead.
     */
    private fun onLikeClick(view: View?) {
        binding.nextButton.setImageResource(R.drawable.ic_like_fill)
        ViewCompat.setElevation(binding.playButton, 0f)
        ViewCompat.setElevation(binding.nextButton, 1f)
        findNavController().previousBackStackEntry?.savedStateHandle?.set("ON_LIKE", 0)
        binding.prevButton.callOnClick()
    }

    private fun onCloseClick(
        angleDisLike: Float,
        angleLike: Float,
        it: View?
    ) {
        // Radius 0 at the same angles pulls both buttons back onto btn_close along the path they
        // came out on.
        val constraintSet = ConstraintSet().apply {
            clone(binding.controlsLayout)
            constrainCircle(
                R.id.btn_dislike,
                R.id.btn_close,
                0,
                angleDisLike
            )
            constrainCircle(
                R.id.btn_like,
                R.id.btn_close,
                0,
                angleLike
            )
        }

        AutoTransition().apply {
            duration = 200
            addListener(object : Transition.TransitionListener {

                override fun onTransitionStart(transition: Transition) {
                }

                override fun onTransitionEnd(transition: Transition) {

                    // Popping waits for the 200 ms collapse to finish, so the animation is seen
                    // before the dialog closes. Only the first collapse to finish pops.
                    if (closePopped || !isAdded) return
                    closePopped = true
                    findNavController().popBackStack()
                }

                override fun onTransitionCancel(transition: Transition) {

                }

                override fun onTransitionPause(transition: Transition) {

                }

                override fun onTransitionResume(transition: Transition) {

                }

            })
            // This is started before applyTo so the constraint change is recorded and animated,
            // and so the end callback above can run.
            TransitionManager.beginDelayedTransition(binding.controlsLayout, this)
        }
        constraintSet.applyTo(binding.controlsLayout)
    }

    private fun setCircleConstraint(
        closeRadius: Int,
        angleDisLike: Float,
        angleLike: Float
    ) {

        // This matches onCloseClick's constraints, except the radius is closeRadius, which expands
        // the buttons outward.
        val constraintSet = ConstraintSet().apply {
            clone(binding.controlsLayout)
            constrainCircle(
                R.id.btn_dislike,
                R.id.btn_close,
                closeRadius,
                angleDisLike
            )
            constrainCircle(
                R.id.btn_like,
                R.id.btn_close,
                closeRadius,
                angleLike
            )
        }

        AutoTransition().apply {
            duration = 200
            TransitionManager.beginDelayedTransition(binding.controlsLayout, this)
        }
        constraintSet.applyTo(binding.controlsLayout)
    }

    companion object

}
