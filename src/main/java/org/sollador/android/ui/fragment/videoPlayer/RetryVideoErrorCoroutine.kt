/*
 * Drives error recovery and uses the player's selectedIndex as an attempt counter. The saved state
 * and position are passed again to applyProgress, or the player view switches to its error layout,
 * which waits for a tap.
 */
package org.sollador.android.ui.fragment.videoPlayer

import android.view.View
import kotlinx.coroutines.delay
import app.logging.Logger

object RetryVideoErrorCoroutine {

    // After three retries the error layout is shown; otherwise playback is retried after a second.
    suspend fun retryVideoError(player: FragmentVideoPlayer, playerState: Int, currentPosition: Long) {
        val binding = player.binding
        // Trace: counts 0, 1 and 2 each increment and retry, so the fourth call, with a count of
        // 3, shows the error layout.
        if (player.selectedIndex >= 3) {
            // The controller is turned off and the progress layout hidden, so only the error
            // layout shows.
            binding.playerView.getPlayerView().useController = false
            binding.playerView.getErrorLayout().visibility = View.VISIBLE
            binding.playerView.getProgressLayout().visibility = View.GONE
            binding.playerView.getErrorLayout().setOnClickListener { onRetryClick(player, playerState, currentPosition, it) }
        } else {
            Logger.d("retryVideoErrorHandlerCounter: ${player.selectedIndex}")
            player.setSelectedIndex(player.selectedIndex + 1)
            // If the coroutine is cancelled during this pause, applyProgress is skipped.
            delay(1000)
            player.applyProgress(playerState, currentPosition)
        }
    }

    private fun onRetryClick(player: FragmentVideoPlayer, playerState: Int, currentPosition: Long, it: View) {
        // Resetting the counter to 0 allows three more automatic retries before the error layout
        // appears again.
        player.setSelectedIndex(0)
        player.applyProgress(playerState, currentPosition)
    }
}
