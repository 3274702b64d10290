/*
 * Wraps an array in an ArrayIterator, returned as a plain Iterator.
 */
package runtime

fun <T> arrayIterator(array: Array<T>): Iterator<T> {
    return ArrayIterator(array)
}
