/*
 * Logs each uncaught exception to the given Timber tree, then passes it to the default handler
 * captured at construction.
 */
package app.logging

import timber.log.Timber

class CrashHandler(private val logTree : Timber.Tree) : Thread.UncaughtExceptionHandler {

	private val defaultHandler : Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()

	override fun uncaughtException(thread : Thread?, throwable : Throwable) {
		logTree.e(throwable)
		defaultHandler?.uncaughtException(thread ?: return, throwable)
	}
}
