/*
 * Starts a download for the user's current selection or opens the quality picker. A single file
 * with at most one subtitle is downloaded directly through FileMatchHandler. Larger selections are
 * prepared, copied into arrays and sent, with a film or series title, to the download-qualities
 * screen.
 */
package org.sollador.android.ui.fragment.downloads

import android.view.View
import ir.elbevan.app.R
import app.adapter.navigateSafe
import app.navigation5.MainNavDirections

// اکشن نمایش انتخاب کیفیت دانلود
class DownloadPromptAction(private val fileId: Int?, private val downloads: FragmentDownloads, private val view: View) : () -> Unit {

    override fun invoke() {
        // A missing or -1 file id clears the previous selection before the checks below read it.
        if (fileId == -1 || fileId == null) {
            downloads.resetSelection()
        }

        val fileMatch = FileMatchHandler(fileId, downloads, view)
        if (downloads.getSelectedFiles().isEmpty()) return

        if (downloads.getSelectedFiles().size == 1 && downloads.getSelectedSubtitles().size <= 1) {
            // The package id is always 0 on this path. A file whose uniqueId is null is looked up
            // as 0, which that file does not match, so the handler returns null without
            // downloading.
            fileMatch(downloads.getSelectedFiles()[0].uniqueId ?: 0, 0)
        } else {
            downloads.prepareSelection()
            val files = downloads.getSelectedFiles().toTypedArray()
            val subtitles = downloads.getSelectedSubtitles().toTypedArray()
            val fileIdToUse = fileId ?: -1
            // The clicked view's id serves as the package id, and a null file id is sent as -1.
            val packageId = view.id
            val content = downloads.getSelectedContent()

            // مشخص کردن نوع دانلود (فیلم یا سریال)
            val title = if (content?.isSeries != true) {
                // A null content is not a series, so it takes the film string.
                String.format(downloads.getString(R.string.film_x), content?.title)
            } else {
                String.format(downloads.getString(R.string.series_x), content?.title)
            }

            downloads.navigateSafe(
                MainNavDirections.actionShowFragmentDownloadQualities(
                    files,
                    subtitles,
                    fileIdToUse,
                    packageId,
                    false,
                    title
                )
            )
        }
    }

    // کلاس برای اعمال فایل و شروع دانلود
    class FileMatchHandler(private val fileId: Int?, private val downloads: FragmentDownloads, private val view: View) : Function2<Int, Int, Unit?> {

        override fun invoke(uniqueId: Int, packageId: Int): Unit? {
            if (fileId == null) {
                // The download is prepared here only when no file id was given, using the package
                // id argument.
                downloads.prepareDownloadStatic(packageId, true)
            }

            val selectedFile = downloads.getSelectedFiles().firstOrNull { it.uniqueId == uniqueId } ?: return null
            downloads.getDownloadEntity()?.apply { duration = selectedFile.duration ?: 0 }
            downloads.getDownloadEntity()?.apply { contentUrl = selectedFile.path; keepFileId(selectedFile.uniqueId) }
            // شروع دانلود
            downloads.startDownloadStatic(
                view.id,
                downloads.isPremiumRequiredStatic(),
                downloads.canWatch(R.id.icon_download_state)
            )
            // Unit marks a started download; the earlier null return means no selected file had
            // this uniqueId.
            return Unit
        }
    }
}
