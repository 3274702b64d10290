/*
 * Forwards logging to Timber. A Throwable passed to d or error is logged as a Throwable; anything
 * else, null included, is logged as its toString() text.
 */
package app.logging

import timber.log.Timber

/** The app's logging facade over Timber. */
object Logger {
    fun d(message: Any?) = if (message is Throwable) Timber.d(message) else Timber.d(message.toString())

    fun error(message: Any?) = if (message is Throwable) Timber.e(message) else Timber.e(message.toString())

    fun exception(throwable: Throwable, message: String) = Timber.e(throwable, message)
}
