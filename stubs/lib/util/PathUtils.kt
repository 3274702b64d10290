// Stand-in for the image picker library's path helper (not served).
package util

import java.io.File

object PathUtils {
    /** The file name part of a path. */
    fun getDisplayName(path: String): String = File(path).name
}
