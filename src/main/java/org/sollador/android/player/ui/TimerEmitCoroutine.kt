package org.sollador.android.player.ui

// Passes the collected position to the playback timer listener, if one is set
internal fun emitTimestamp(view: ExoPlayerView, timestamp:Long){
        // With no listener set, the position is dropped.
        view.readPlayBackTimerInterceptor()?.invoke(timestamp)
    }
