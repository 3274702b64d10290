/*
 * Implements the createRandom hook by returning the current thread's ThreadLocalRandom instance.
 */
package app.random

import app.randombase.RandomProvider
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomProvider : RandomProvider() {

    override fun createRandom(): Random = ThreadLocalRandom.current()
}
