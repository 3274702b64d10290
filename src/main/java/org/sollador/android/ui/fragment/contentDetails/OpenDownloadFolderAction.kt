package org.sollador.android.ui.fragment.contentDetails

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.widget.Button
import androidx.fragment.app.Fragment
import java.io.File
import org.sollador.android.di.data.database.entity.DownloadEntity

/**
 * Opens the folder of a downloaded file; serves both the details page and its bottom sheet.
 */
class OpenDownloadFolderAction(private val entity: DownloadEntity, private val fragment: Fragment) :
    (Dialog, Button, Button, Button) -> Unit {

    override fun invoke(dialog: Dialog, positiveButton: Button, negativeButton: Button, neutralButton: Button) {
        openDownloadFolder(dialog, positiveButton, negativeButton, neutralButton)
    }

    // Opens the folder that holds the downloaded file, then closes the dialog.
    private fun openDownloadFolder(dialog: Dialog, positiveButton: Button, negativeButton: Button, neutralButton: Button) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            // A null contentLocalPath throws here and is caught below. The trailing slash makes the URI
            // name the parent folder, e.g. /a/b/c.mp4 gives /a/b/.
            val uri = Uri.parse(File(entity.contentLocalPath!!).absoluteFile.parent + "/")
            intent.setDataAndType(uri, "*/*")
            fragment.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This runs outside the try, so the dialog closes even when the path is null or no app
        // handles the folder.
        dialog.dismiss()
    }
}
