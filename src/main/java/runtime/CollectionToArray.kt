/*
 * Copies a collection into an Object array and follows the Collection.toArray contracts. The
 * reported size is only the starting capacity, so the copy loop grows the array if the iterator
 * yields more elements and trims it if it yields fewer.
 */
package runtime

@JvmField
val EMPTY_ARRAY: Array<Any?> = emptyArray()

fun toArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    // Both an empty size and an iterator that is already empty return the one shared empty array.
    if (size == 0) return EMPTY_ARRAY
    val itr = collection.iterator()
    if (!itr.hasNext()) return EMPTY_ARRAY
    var result = arrayOfNulls<Any?>(size)
    var i = 0
    while (true) {
        result[i++] = itr.next()
        if (i >= result.size) {
            if (!itr.hasNext()) return result
            // Grow by about half, capped just below Int.MAX_VALUE
            var newSize = (i * 3 + 1) ushr 1
            if (newSize <= i) {
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            result = result.copyOf(newSize)
        } else if (!itr.hasNext()) {
            // The iterator yielded fewer elements than size, so the result is trimmed to i.
            return result.copyOf(i)
        }
    }
}

fun toArray(collection: Collection<*>, array: Array<Any?>?): Array<Any?> {
    if (array == null) throw NullPointerException()
    val size = collection.size
    if (size == 0) {
        // Nulling slot 0 marks the given array as holding no elements.
        if (array.size > 0) array[0] = null
        return array
    }

    val itr = collection.iterator()
    if (!itr.hasNext()) {
        if (array.size > 0) array[0] = null
        return array
    }

    @Suppress("UNCHECKED_CAST")
    var result = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>

    var i = 0
    while (true) {
        result[i++] = itr.next()
        if (i >= result.size) {
            if (!itr.hasNext()) return result
            // Grow by about half, capped just below Int.MAX_VALUE
            var newSize = (i * 3 + 1) ushr 1
            if (newSize <= i) {
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            result = result.copyOf(newSize)
        } else if (!itr.hasNext()) {
            return if (result !== array) result.copyOf(i) else {
                // When the caller's array has spare room, the slot after the last element is set
                // to null to mark where the elements end.
                array[i] = null // null-terminate
                array
            }
        }
    }
}
