/*
 * Injectable owner of a fixed pool of two threads; backgroundExecutor hands out that same pool, so
 * tasks beyond the first two wait in its queue.
 */
package app.adapter

import java.util.concurrent.Executor
import java.util.concurrent.Executors
import javax.inject.Inject

class AppExecutors @Inject constructor() {
    private val background = Executors.newFixedThreadPool(2)

    fun backgroundExecutor(): Executor = background
}
