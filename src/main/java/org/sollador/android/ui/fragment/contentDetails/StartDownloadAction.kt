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
        // -1 counts as no episode, the same as null, so the whole content is prepared.
        if (fileId == null || fileId == -1)
            fragment.prepareDownloadFor()
        else
            fragment.prepareEpisodeDownloadFor(fileId)

        val selection = FileItemSelectionAction(
            fileId = fileId,
            fragment = fragment,
            view = view
        )

        // One audio file and at most one subtitle leave nothing to choose, so selection runs at
        // once and no picker is shown.
        if (fragment.audioFiles.size == 1 && fragment.subtitleFiles.size <= 1) {
            selection(0, 0)
            return
        }

        fragment.observeSelectedContentFor()

        navigateSafe(
            fragment,
            ContentNavDirections.factory.showFragmentDownloadQualities(
                audioFiles = fragment.audioFiles.toTypedArray(),
                subFiles = fragment.subtitleFiles.toTypedArray(),
                fileId = fileId ?: -1,
                buttonId = view.id,
                isOnline = false,
                title = if (fragment.content?.isSeries != true)
                    String.format(fragment.getString(R.string.film_x), fragment.content?.title)
                else
                    String.format(fragment.getString(R.string.series_x), fragment.content?.title)
            )
        )

    }
}

/**
 * Applies a picked audio file and subtitle: prepares the offline download, then requests playback.
 * Returns null when no audio file has uniqueId fileI.
 */
class FileItemSelectionAction(
    private val fileId: Int?,
    private val fragment: FragmentContentDetailsDialog,
    private val view: View
) : (Int, Int) -> Unit? {

    override fun invoke(fileI: Int, subtitleId: Int): Unit? {
        if (fileId == null)
            fragment.prepareDownloadFor(
                subtitleId = subtitleId,
                isOffline = true
            )
        else
            fragment.prepareEpisodeDownloadFor(
                id = fileId,
                subtitleId = subtitleId,
                isOffline = true
            )

        return fragment.audioFiles
            .find { it.uniqueId == fileI }
            ?.let { movieFile ->
                fragment.downloadEntity?.apply {
                    // A missing duration is stored as 0. A null downloadEntity skips both fields,
                    // but playback is still requested.
                    duration = movieFile.duration ?: 0
                    path = movieFile.path
                }
                fragment.requestPlaybackFor(
                    buttonId = view.id,
                    isFreeUser = fragment.checkFreeUser,
                    canDownAndWatch = fragment.canDownloadOrWatch(R.id.btn_download)
                )
            }
    }
}
