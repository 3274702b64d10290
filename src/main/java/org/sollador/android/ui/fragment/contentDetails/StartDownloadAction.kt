/*
 * Starts a download from the content details fragment. StartDownloadAction prepares either a
 * whole-content download or an episode download. It then selects the only audio file directly
 * through FileItemSelectionAction, or opens the download-qualities screen with every audio and
 * subtitle choice. FileItemSelectionAction prepares the download again with the chosen subtitle.
 * It copies the chosen file's duration, path and id into the fragment's downloadEntity and asks
 * the fragment to request playback.
 */
package org.sollador.android.ui.fragment.contentDetails

import android.view.View
import app.adapter.navigateSafe
import app.navigation5.ContentNavDirections
import ir.elbevan.app.R

class StartDownloadAction(
    private val fileId: Int?,
    private val fragment: FragmentContentDetailsDialog,
    private val view: View
) : () -> Unit {

    override fun invoke() {
        // A null or -1 file id means the content as a whole is downloaded, not a single episode;
        // the same test appears in FileItemSelectionAction.
        if (fileId == null || fileId == -1)
            fragment.prepareDownloadEntity()
        else
            fragment.prepareEpisodeDownload(fileId)

        val selection = FileItemSelectionAction(
            fileId = fileId,
            fragment = fragment,
            view = view
        )

        // With exactly one audio file and zero or one subtitle there is nothing to choose, so the
        // first audio file is selected at once with subtitle id 0. A missing uniqueId is passed as
        // 0, which can only match a file whose uniqueId is 0.
        if (fragment.audioFiles.size == 1 && fragment.subtitleFiles.size <= 1) {
            selection(fragment.audioFiles[0].uniqueId ?: 0, 0)
            return
        }

        fragment.observeSelectedContent()

        // episodeNo becomes -1 when the file id is null. The title uses the series string only
        // when content.isSeries is true, so a null content or a null flag gets the film string.
        navigateSafe(
            fragment,
            ContentNavDirections.showFragmentDownloadQualities(
                qualities = fragment.audioFiles.toTypedArray(),
                subtitles = fragment.subtitleFiles.toTypedArray(),
                episodeNo = fileId ?: -1,
                viewId = view.id,
                shouldDownloadAllEpisode = false,
                title = if (fragment.content?.isSeries != true)
                    String.format(fragment.getString(R.string.film_x), fragment.content?.title)
                else
                    String.format(fragment.getString(R.string.series_x), fragment.content?.title)
            )
        )

    }
}

class FileItemSelectionAction(
    private val fileId: Int?,
    private val fragment: FragmentContentDetailsDialog,
    private val view: View
) : (Int, Int) -> Unit? {

    override fun invoke(fileI: Int, subtitleId: Int): Unit? {
        if (fileId == null || fileId == -1)
            fragment.prepareDownloadEntity(
                subtitle = subtitleId,
                downloadType = true
            )
        else
            fragment.prepareEpisodeDownload(
                episodeIndex = fileId,
                subtitle = subtitleId,
                downloadType = true
            )

        // When no audio file matches fileI, nothing is copied, no playback is requested, and null
        // is returned. When downloadEntity is null, the copy is skipped but playback is still
        // requested.
        return fragment.audioFiles
            .find { it.uniqueId == fileI }
            ?.let { movieFile ->
                fragment.downloadEntity?.apply {
                    // A missing duration is stored as 0.
                    duration = movieFile.duration ?: 0
                    contentUrl = movieFile.path
                    keepFileId(movieFile.uniqueId)
                }
                fragment.requestPlayback(
                    viewId = view.id,
                    isFree = fragment.isNotSubscribed(),
                    isFreeAvailable = fragment.canDownloadOrWatch(R.id.btn_download)
                )
            }
    }
}
