/*
 * Wraps two lambdas as an ApiCallback's start and finish hooks.
 */
package callback

class ActionPair(private val start: () -> Unit, private val end: () -> Unit) : ApiCallback {
    override fun onStart() = start()
    override fun onFinish() = end()
}
