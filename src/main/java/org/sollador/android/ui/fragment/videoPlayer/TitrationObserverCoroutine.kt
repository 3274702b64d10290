/*
 * Waits player.initialPosition milliseconds, then resets the player's states and refreshes it, in
 * that order.
 */
package org.sollador.android.ui.fragment.videoPlayer

import kotlinx.coroutines.delay

object TitrationObserverCoroutine {

    suspend fun observeTitration(player: FragmentVideoPlayer) {
        delay(player.initialPosition)
        player.resetStates()
        player.refreshPlayer()
    }
}
