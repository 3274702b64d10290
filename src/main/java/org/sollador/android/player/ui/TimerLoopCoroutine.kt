/*
 * Switches to the main dispatcher so the timer listener gets each timestamp on the UI thread.
 */
package org.sollador.android.player.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun  invokeWithLong(view: ExoPlayerView, timestamp:Long){
        withContext(Dispatchers.Main) { emitTimestamp(view, timestamp) }
    }
