/*
 * Routes a quality choice. Multiple mode stores the selected index and reopens the quality check.
 * Otherwise a download is prepared with the audio quality, and the video quality is reported with
 * the view id, or 0 when view is null.
 */
package app.navigation5

import android.view.View

/**
 * Callback for the download selection
 */
internal class DownloadSelectionCallback(
    private val isMultiple: Boolean?,
    private val fragment: BaseContentDetailsFragment<*>,
    private val index: Int?,
    private val view: View?
) : (Int, Int, Int) -> Unit {

    override fun invoke(videoQuality: Int, audioQuality: Int, selectedIndex: Int) {
        if (isMultiple == true) {
            fragment.setSelectedIndex(selectedIndex)
            fragment.showDownloadQualityDialogAndCheck()
        } else {
            // Null and -1 both take this branch, while an index such as 3 goes to
            // prepareSeriesDownload(3, audioQuality, true).
            if (index == null || index == -1) {
                fragment.prepareDownloadEntity(audioQuality, true)
                fragment.onDownloadFileSelected(videoQuality, view?.id ?: 0)
            } else {
                fragment.prepareSeriesDownload(index, audioQuality, true)
                fragment.onDownloadFileSelected(videoQuality, view?.id ?: 0)
            }
        }
    }
}
