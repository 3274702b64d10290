package org.sollador.android.player.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

// Emits the last playback position, refreshing it on the main thread every delayMillis
internal suspend fun FlowCollector<Long>.runPlaybackTimer(view: ExoPlayerView, delayMillis: Long) {
        // The first position is refreshed before the first emit, so the flow never starts with a
        // stale value.
        withContext(Dispatchers.Main) {
            updateLastPosition(view)
        }
        // The loop never ends on its own. The flow stops only when its collector is cancelled, at
        // emit or delay.
        while (true) {
            emit(view.readLastPosition())
            delay(delayMillis)
            // Player reads stay on the main thread, while the delay runs in the collector's
            // context.
            withContext(Dispatchers.Main) { updateLastPosition(view) }


        }
    }
