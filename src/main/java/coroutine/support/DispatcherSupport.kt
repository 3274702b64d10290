/*
 * Turns a failure to get the Main dispatcher into either an exception or a MissingMainDispatcher
 * stub that carries the cause and a hint. createDispatcher routes factory errors through
 * missingDispatcher, and isMissing later detects the stub through the dispatcher's immediate form.
 */
package coroutine.support

import kotlinx.coroutines.MainCoroutineDispatcher

object DispatcherSupport {
    // When true, a missing Main dispatcher is replaced by a stub instead of failing immediately
    @JvmField
    val DEBUG = true

    fun missingDispatcher(cause: Throwable? = null, hint: String? = null): MissingMainDispatcher {
        // With DEBUG off, the original cause is rethrown as is. With no cause, the fixed
        // IllegalStateException is thrown instead.
        if (!DEBUG) {
            if (cause != null) throw cause
            throwMissingMainDispatcher()
        }
        return MissingMainDispatcher(cause, hint)
    }

    fun createDispatcher(factory: MainDispatcherFactory, allFactories: List<MainDispatcherFactory>): MainCoroutineDispatcher =
        try {
            factory.tryCreateDispatcher(allFactories)
        } catch (cause: Throwable) {
            missingDispatcher(cause, factory.hintOnError())
        }

    fun isMissing(dispatcher: MainCoroutineDispatcher): Boolean = dispatcher.immediate is MissingMainDispatcher

    fun throwMissingMainDispatcher(): Nothing {
        throw IllegalStateException(
            "Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' " +
                    "and ensure it has the same version as 'kotlinx-coroutines-core'"
        )
    }
}
