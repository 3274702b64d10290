package app.logging

import ke.a_2

class CrashHandler(private val logTree : a_2.b) : Thread.UncaughtExceptionHandler {

	/**
	 * The handler is captured at construction, so install this after the one it forwards to.
	 */
	private val defaultHandler : Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()

	override fun uncaughtException(thread : Thread?, throwable : Throwable) {
		logTree.d(throwable)
		defaultHandler?.uncaughtException(thread ?: return, throwable)
	}
}
