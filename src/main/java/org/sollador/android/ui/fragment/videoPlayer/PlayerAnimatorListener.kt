/*
 * Links an animation to the video player. When an animation ends, the player's runFetch is called.
 * When one is cancelled, every listener is removed from the stored animator.
 */
package org.sollador.android.ui.fragment.videoPlayer

import android.animation.Animator
import android.animation.ObjectAnimator

class PlayerAnimatorListener(
    private val animator: ObjectAnimator,
    private val player: FragmentVideoPlayer
) : Animator.AnimatorListener {
    override fun onAnimationCancel(animation: Animator) {
        // Clears all listeners on the stored animator, this one included if it is registered
        // there, so later callbacks from that animator no longer reach runFetch.
        animator.removeAllListeners()
    }

    override fun onAnimationEnd(animation: Animator) {
        player.runFetch()
    }

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {}

}
