package org.sollador.android.ui.fragment.contentDetails

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.widget.Button
import java.io.File
import org.sollador.android.di.data.database.entity.DownloadEntity

internal class OpenDownloadFolderAction(private val entity: DownloadEntity, private val details: FragmentContentDetails) :
    (Dialog, Button, Button, Button) -> Unit {

    override fun invoke(dialog: Dialog, positiveButton: Button, negativeButton: Button, neutralButton: Button) {
        openDownloadFolder(dialog, positiveButton, negativeButton, neutralButton)
    }

    // Opens the folder that holds the downloaded file, then closes the dialog.
    private fun openDownloadFolder(dialog: Dialog, positiveButton: Button, negativeButton: Button, neutralButton: Button) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            // A null filePath throws here and is caught below. The trailing slash makes the URI
            // name the parent folder, e.g. /a/b/c.mp4 gives /a/b/.
            val uri = Uri.parse(File(entity.filePath!!).absoluteFile.parent + "/")
            intent.setDataAndType(uri, "*/*")
            details.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This runs outside the try, so the dialog closes even when the path is null or no app
        // handles the folder.
        dialog.dismiss()
    }
}
