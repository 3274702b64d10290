/*
 * Runs handlers for undelivered elements and wraps any failure in an UndeliveredElementException.
 * That exception is either reported through handleCoroutineException or folded into an earlier
 * one.
 */
package coroutine.support

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.internal.UndeliveredElementException

object UndeliveredElements {
    fun <E> callUndeliveredElement(handler: (E) -> Unit, element: E, context: CoroutineContext) {
        val exception = callUndeliveredHandlerSafely(handler, element, null)
        if (exception != null) handleCoroutineException(context, exception)
    }

    fun <E> callUndeliveredHandlerSafely(
        handler: (E) -> Unit,
        element: E,
        ex: UndeliveredElementException? = null
    ): UndeliveredElementException? {
        return try {
            handler.invoke(element)
            ex
        } catch (cause: Throwable) {
            // Example: with ex null, a handler that throws A gives a new exception with cause A. A
            // later call that passes that exception and throws B adds B as suppressed and returns
            // the same exception.
            if (ex == null || ex.cause === cause) {
                UndeliveredElementException("Exception in undelivered element handler for $element", cause)
            } else {
                ex.addSuppressed(cause)
                ex
            }
        }
    }

    /**
     * The returned lambda ignores the Throwable it receives.
     */
    fun <E> bindUndeliveredHandler(handler: (E) -> Unit, element: E, context: CoroutineContext): (Throwable) -> Unit =
        { callUndeliveredElement(handler, element, context) }
}
