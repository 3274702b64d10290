@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.internal.resumeCancellableWith

object CoroutineLauncher {
    // Resumes an already created coroutine through its interceptor; a failure there goes to [completion] and is rethrown
    fun startCancellable(cont: Continuation<Unit>, completion: Continuation<*>) = try {
        // The catch also covers failures thrown by intercepted() or by the dispatcher while
        // dispatching, not only failures from the coroutine body.
        cont.intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        completion.resumeWithException(e)
    }

    // Resumes this continuation with the failure, then rethrows it
    fun Continuation<*>.resumeWithException(e: Throwable) {
        resumeWith(Result.failure(e))
        // Rethrowing after resuming means both the completion and the caller see the failure.
        throw e
    }

    /**
     * Creates a new coroutine from this block and resumes it through its interceptor in a cancellable way.
     * If starting fails, [completion] is resumed with the exception and the exception is rethrown.
     *
     * @param completion the [Continuation] for handling completion.
     */
    public fun <T> (suspend () -> T).startCoroutine(completion: Continuation<T>) =
        try {
            // The coroutine is created without starting; it first runs when the dispatcher resumes
            // the intercepted wrapper.
            createCoroutineUnintercepted(completion).intercepted().resumeCancellableWith(Result.success(Unit))
        } catch (e: Throwable) {
            completion.resumeWithException(e)
        }

    /**
     * Creates a new coroutine from this block with the given [receiver] and resumes it through its interceptor
     * in a cancellable way.
     * If starting fails, [completion] is resumed with the exception and the exception is rethrown.
     *
     * @param receiver the receiver of the coroutine.
     * @param completion the [Continuation] for handling completion.
     * @param onCancellation an optional handler passed on to the cancellable resume.
     */
    public fun <R, T> (suspend R.() -> T).startCoroutine(
        receiver: R,
        completion: Continuation<T>,
        onCancellation: ((cause: Throwable) -> Unit)? = null
    ) =
        try {
            // onCancellation is passed on unchanged; null means no handler.
            createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(Result.success(Unit), onCancellation)
        } catch (e: Throwable) {
            completion.resumeWithException(e)
        }
}
