/*
 * Base for nodes that report the heap they are in and can be claimed; isBefore orders two nodes by
 * the index of their heaps.
 */
package coroutine.support

import kotlinx.coroutines.classSimpleName
import kotlinx.coroutines.hexAddress

abstract class HeapNode {
    abstract fun getHeap(): Heap<*>?
    abstract fun claim(heap: Any?): Any?

    fun isBefore(other: HeapNode): Boolean {
        // If either heap is null, the result is false.
        val d = getHeap() ?: return false
        val h = other.getHeap() ?: return false
        return d.index < h.index
    }

    override fun toString() = classSimpleName + "@" + hexAddress
}
