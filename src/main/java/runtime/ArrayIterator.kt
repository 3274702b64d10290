/*
 * Walks an array in order through a public index that callers can read or reset.
 */
package runtime

class ArrayIterator<T>(@JvmField val array: Array<T>) : Iterator<T> {
    @JvmField
    var index = 0
    override fun hasNext(): Boolean {
        return index < array.size
    }

    override fun next(): T {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the increment so index stays at array.size after an overrun.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
