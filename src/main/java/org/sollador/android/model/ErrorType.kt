/*
 * The three kinds an error can be tagged with: network, timeout or unknown.
 */
package org.sollador.android.model

enum class ErrorType {
    NETWORK,
    TIMEOUT,
    UNKNOWN
}
