package directions

import androidx.navigation.NavDirections
import app.navigation5.MainNavDirections
import org.sollador.android.model.response.content.FilesItem

/**
 * Directions from the screens of the bottom bar: the graph's global action to the download
 * qualities.
 */
class NavigationBottomBarDirections private constructor() {
    companion object {
        fun showFragmentDownloadQualities(
            qualities: Array<FilesItem>,
            subtitles: Array<FilesItem>,
            episodeNo: Int,
            viewId: Int,
            shouldDownloadAllEpisode: Boolean,
            title: String
        ): NavDirections = MainNavDirections.actionShowFragmentDownloadQualities(
            qualities, subtitles, episodeNo, viewId, shouldDownloadAllEpisode, title
        )
    }
}
