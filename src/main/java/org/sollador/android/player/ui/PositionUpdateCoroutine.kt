/*
 * Copies the player's current position into the view's last position, or 0 when the view has no
 * player.
 */
package org.sollador.android.player.ui

internal fun updateLastPosition(view: ExoPlayerView) {
        view.readPlayer()?.let {
            view.writeLastPosition(it.currentPosition)

        } ?: view.writeLastPosition(0)
    }
