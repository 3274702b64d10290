/*
 * Shared timeout constants in milliseconds as Int: ninety seconds for long and socket timeouts,
 * 2.5 seconds for short and connect timeouts.
 */
package player.config

import java.util.concurrent.TimeUnit

internal object Timeouts {
    /**Up to 90s*/
    val longTimeoutMs = TimeUnit.SECONDS.toMillis(90).toInt()
    val socketTimeoutMs = TimeUnit.SECONDS.toMillis(90).toInt()

    /**Up to 2.5s*/
    val shortTimeoutMs = TimeUnit.MILLISECONDS.toMillis(2500L).toInt()
    val connectTimeoutMs = TimeUnit.MILLISECONDS.toMillis(2500L).toInt()
}
