@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

object UndispatchedRunner {
    // Runs the coroutine in the current thread with the thread context of the completion installed
    @Suppress("UNCHECKED_CAST")
    public fun <R, T> (suspend R.() -> T).startUndispatchedInContext(
        receiver: R,
        completion: Continuation<T>
    ) {
        // The probe may wrap completion, so every resume below goes through the returned value
        // rather than completion.
        val actualCompletion = probeCoroutineCreated(completion)
        val result = try {
            val context = completion.context
            // Passing null installs every thread-context element of the context; the finally
            // restores them before the completion is resumed, so the completion runs with the
            // caller's context.
            val oldState = updateThreadContext(context, null)
            try {
                startCoroutineUninterceptedOrReturn(receiver, actualCompletion)
            } finally {
                restoreThreadContext(context, oldState)
            }
        } catch (e: Throwable) {
            // A synchronous throw goes to the completion and never reaches the caller.
            actualCompletion.resumeWith(Result.failure(e))
            return
        }

        // On suspension the coroutine resumes the completion itself later, so nothing is done
        // here.
        if (result !== COROUTINE_SUSPENDED) {
            actualCompletion.resumeWith(Result.success(result as T))
        }
    }

    // Runs the coroutine without receiver in the current thread
    @Suppress("UNCHECKED_CAST")
    fun <T> (suspend () -> T).launchInStart(completion: Continuation<T>) {
        val actualCompletion = probeCoroutineCreated(completion)
        val result = try {
            startCoroutineUninterceptedOrReturn(actualCompletion)
        } catch (e: Throwable) {
            actualCompletion.resumeWith(Result.failure(e))
            return
        }

        if (result !== COROUTINE_SUSPENDED) {
            // The block finished without suspending, so its value completes the coroutine at once
            actualCompletion.resumeWith(Result.success(result as T))
        }
    }

    // Runs the coroutine with receiver in the current thread, without touching the thread context
    @Suppress("UNCHECKED_CAST")
    fun <R, T> (suspend R.() -> T).startUndispatched(
        receiver: R,
        completion: Continuation<T>
    ) {
        val actualCompletion = probeCoroutineCreated(completion)
        val result = try {
            startCoroutineUninterceptedOrReturn(receiver, actualCompletion)
        } catch (e: Throwable) {
            actualCompletion.resumeWith(Result.failure(e))
            return
        }

        if (result !== COROUTINE_SUSPENDED) {
            actualCompletion.resumeWith(Result.success(result as T))
        }
    }

    // Runs the block in the current thread as the body of this scope coroutine;
    // returns its result, or COROUTINE_SUSPENDED if it suspended or still waits for children
    fun <T, R> ScopeCoroutine<T>.launchWithGivenContext(receiver: R, block: suspend R.() -> T): Any? {
        val result = try {
            block.startCoroutineUninterceptedOrReturn(receiver, this)
        } catch (e: Throwable) {
            // Wrapping the throw lets it go through makeCompletingOnce like a normal result
            // instead of escaping past the job.
            CompletedExceptionally(e)
        }

        if (result === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        } else {
            return makeCompletingOnce(result).let {
                // Children are still running: the caller suspends, and this scope coroutine
                // completes later.
                if (it === COMPLETING_WAITING_CHILDREN) COROUTINE_SUSPENDED
                else if (it is CompletedExceptionally) throw it.cause
                else it.unboxState()
            }
        }
    }
}
