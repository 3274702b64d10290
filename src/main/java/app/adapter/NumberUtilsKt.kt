/*
 * Parses optional text to Int; invalid text calls onError and gives null.
 */
package app.adapter

fun parseIntOrElse(value: String?, onError: (() -> Unit)? = null): Int? = try {
    value?.toInt()
} catch (e: NumberFormatException) {
    onError?.invoke()
    null
}
