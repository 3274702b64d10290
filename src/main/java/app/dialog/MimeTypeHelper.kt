package app.dialog

import android.webkit.MimeTypeMap
import java.io.File

/** MIME type of a file from its extension, as the avatar upload sends it. */
object MimeTypeHelper {
    fun getMimeType(file: File): String? =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase())
}
