/*
 * After a 350 ms pause, clears the player's seek position and rewind count, labels the view with
 * the skip in seconds and seeks forward by multiTapSize milliseconds.
 */
package org.sollador.android.ui.fragment.videoPlayer

import android.widget.TextView
import kotlinx.coroutines.delay

object ForwardSeekCoroutine {

    suspend fun forwardSeek(player: FragmentVideoPlayer, view: TextView, multiTapSize: Int) {
        delay(350)
        player.setSeekPosition(0)
        player.setRewindCount(0)
        // Integer division drops the remainder, so 10000 shows "+10" and 15500 shows "+15".
        view.text = "+${multiTapSize / 1000}"
        val binding = player.binding
        // If getPlayer returns null, the whole seekTo call is skipped; for example, from
        // contentPosition 30000 with a size of 10000, it seeks to 40000.
        binding.playerView.getPlayer()?.seekTo(binding.playerView.getPlayer()?.let { it.contentPosition + multiTapSize } ?: 0L)
    }
}
