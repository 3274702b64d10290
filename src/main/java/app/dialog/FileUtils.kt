package app.dialog

import android.content.Context
import java.io.File

object FileUtils {
    /** The app's log folder, logs/ under its private files folder; CrashReportingTree attaches request.txt and response.txt from it. */
    fun getLogDirectory(context: Context): File = File(context.filesDir, "logs")
}
