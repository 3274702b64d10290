/*
 * Two singleton states, connected or disconnected, that the connectivity flow emits.
 */
package app.di.provider

sealed class NetworkStatus {
    object Connected : NetworkStatus()
    object Disconnected : NetworkStatus()
}
