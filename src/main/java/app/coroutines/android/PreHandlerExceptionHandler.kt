package app.coroutines.android

import android.os.Build
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import java.lang.reflect.Method
import java.lang.reflect.Modifier

/**
 * On API levels 26 and 27, hands uncaught coroutine exceptions to the handler returned by
 * the static `getUncaughtExceptionPreHandler` method of [Thread], looked up by reflection.
 */
internal class PreHandlerExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    // Holds `this` until the lookup has run, afterwards the found method or null.
    @Volatile
    private var preHandler: Any? = this

    /**
     * On API levels other than 26 and 27 this handler does nothing with the exception.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (Build.VERSION.SDK_INT in 26..27) {
            val handler =
                getUncaughtPreHandler()?.invoke(null) as? Thread.UncaughtExceptionHandler
            handler?.uncaughtException(Thread.currentThread(), exception)
        }
    }

    /**
     * The reflective lookup runs once; later calls return the cached method, or null if it was
     * missing, not public or not static.
     */
    fun getUncaughtPreHandler(): Method? =
        preHandler.let {
            // `this` marks "not looked up yet", because null already means the lookup found
            // nothing.
            if (it !== this) it as Method?
            else {
                (
                        try {
                            val method =
                                Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler")
                            if (Modifier.isPublic(method.modifiers) && Modifier.isStatic(method.modifiers)) {
                                method
                            } else {
                                null
                            }
                        } catch (t: Throwable) {
                            // Any failure caches null, so the lookup is never retried.
                            null
                        }
                        ).also { preHandler = it }
            }
        }
}
