package app.kotlin.text

// Returns the string without its first [count] characters.
fun String.takeLastChars(count: Int): String {
    require(count >= 0) { "Requested character count $count is less than zero." }
    // A count past the end yields an empty string instead of throwing, so "abc" with count 5 gives
    // "".
    return this.substring(count.coerceAtMost(length))
}

// Returns the first [count] characters of the string.
fun String.takeChars(count: Int): String {
    require(count >= 0) { "Requested character count $count is less than zero." }
    // A count past the end returns the whole string.
    return this.substring(0, count.coerceAtMost(length))
}
