/*
 * Chains a second animation onto the end of a first one on a TextView. When the first animation
 * ends, the view goes back to translationX 0 and fades to full opacity over 100 ms. When that fade
 * ends, the nested listener sets the text to "15".
 */
package org.sollador.android.ui.fragment.videoPlayer

import android.animation.Animator
import android.widget.TextView

class FfwdFadeInListener(private val view: TextView) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        // Resets the horizontal offset before the fade, so the label reappears at its resting
        // spot.
        view.translationX = 0f
        view.animate()
            .alpha(1f)
            .setDuration(100)
            .setListener(RewindResetTextListener(view))
            .start()
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {}

    class RewindResetTextListener(private val view: TextView) : Animator.AnimatorListener {
        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            // Fixed text written once the fade completes, replacing whatever value the view showed
            // before.
            view.text = "15"
        }

        override fun onAnimationRepeat(animation: Animator) {}

        override fun onAnimationStart(animation: Animator) {}
    }
}
