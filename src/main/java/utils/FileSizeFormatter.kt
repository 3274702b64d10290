package utils

import java.util.Locale

/**
 * A byte count as text in the largest unit that keeps it at 1 or more: 2682 gives "2.6 KB".
 */
object FileSizeFormatter {
    private val units = arrayOf("B", "KB", "MB", "GB", "TB")

    fun format(bytes: Long): String {
        var value = bytes.toDouble()
        var unit = 0
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        return if (unit == 0) "$bytes ${units[0]}" else String.format(Locale.US, "%.1f %s", value, units[unit])
    }
}
