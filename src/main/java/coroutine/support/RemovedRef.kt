/*
 * Holds a single Node reference and prints it as Removed[...].
 */
package coroutine.support

class RemovedRef(@JvmField val ref: Node) {
    override fun toString(): String = "Removed[$ref]"
}
