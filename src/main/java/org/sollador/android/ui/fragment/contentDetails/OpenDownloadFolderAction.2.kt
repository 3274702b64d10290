package org.sollador.android.ui.fragment.contentDetails

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.widget.Button
import java.io.File
import org.sollador.android.di.data.database.entity.DownloadEntity

class OpenDownloadFolderAction(
    private val entity: DownloadEntity,
    private val fragment: FragmentContentDetailsDialog
) : (Dialog, Button, Button, Button) -> Unit {

    override fun invoke(
        dialog: Dialog,
        confirmBtn: Button,
        cancelBtn: Button,
        laterBtn: Button
    ) {
        // A null filePath or no app for the view intent lands in the catch; the dialog is still
        // dismissed.
        try {
            fragment.startActivity(
                Intent(
                    Intent.ACTION_VIEW
                ).setDataAndType(
                    Uri.parse(File(entity.filePath!!).absoluteFile.parent + "/"), "*/*"
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        dialog.dismiss()
    }
}
