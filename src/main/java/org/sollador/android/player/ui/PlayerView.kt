package org.sollador.android.player.ui

import android.content.Context
import android.util.AttributeSet

/**
 * The video surface with its controller inside the player layout: ExoPlayer's PlayerView under the
 * name the layout and its binding use.
 */
@Suppress("DEPRECATION")
class PlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : com.google.android.exoplayer2.ui.PlayerView(context, attrs, defStyleAttr)
