/*
 * Countdown of 5000 ms, ticking each 1000 ms, that ignores ticks and, on finishing, hides the
 * player's header view. Nothing runs until start() is called.
 */
package org.sollador.android.ui.fragment.videoPlayer

import android.os.CountDownTimer
import android.view.View

class HideControlsTimer(private val player: FragmentVideoPlayer) : CountDownTimer(5000, 1000) {
    override fun onTick(millisUntilFinished: Long) {

    }

    override fun onFinish() {
        val binding = player.binding
        binding.headerBinding.root.visibility = View.GONE
    }

}
