package app.util

/** A new list holding the same items, so ListAdapter.submitList sees a new list and diffs it. */
fun <T> List<T>.copyList(): List<T> = ArrayList(this)

object ListUtils {
    /** A new list copy for submitList; null gives an empty list. */
    fun <T> copy(list: List<T>?): List<T> = ArrayList(list.orEmpty())
}
