/*
 * Bundles four nullable buffer settings, each with a default used when the caller omits it.
 */
package org.sollador.android.player.model

import androidx.annotation.Keep

@Keep
data class PlayerConfigModel(
    val minBufferDuration: Int? = 90000,
    val maxBufferDuration: Int? = 90000,
    val minPlayBackStartBuffer: Int? = 2500,
    val minPlayBackResumeBuffer: Int? = 2500
)
