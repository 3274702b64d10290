package app.navigation5

import android.view.View
import app.adapter.navigateSafe
import ir.elbevan.app.R

/**
 * Loads the download files of the chosen attachment and shows the quality chooser when needed
 */
internal class AttachmentDownloader(
    private val index: Int?,
    private val fragment: BaseContentDetailsFragment<*>,
    private val isMultiple: Boolean?,
    private val view: View?
) : () -> Unit {

    override fun invoke() {
        // With no usable index, the first attachment of type 7 is loaded; if none is found,
        // nothing is loaded here.
        if (index == null || index == -1) {
            fragment.viewModel.content?.attachmentList?.find {
                it.type == 7
            }?.let { watermarkAttachment ->
                fragment.collectAudioAndVideoFiles(watermarkAttachment)
            }
        } else {
            // A given index is read directly from the content's attachment list, which must be
            // loaded and long enough.
            fragment.viewModel.content!!.attachmentList!![index].let { audioItem ->
                fragment.collectAudioAndVideoFiles(audioItem)
            }
        }

        val callback = DownloadSelectionCallback(isMultiple, fragment, index, view)

        // One video file, at most one audio file and no multiple mode skip the chooser;
        // the callback gets the only video file's id and the first entries.
        if ((fragment.videoFiles.size == 1 && fragment.audioFiles.size <= 1) && isMultiple != true) {
            callback(fragment.videoFiles[0].uniqueId ?: 0, 0, 0)
        } else {
            fragment.observeSavedStateHandles()
            val videoQuality = fragment.videoFiles.toTypedArray()
            val audioQuality = fragment.audioFiles.toTypedArray()
            // A null index is sent as -1 and a null view as id 0.
            val id = index ?: -1
            val viewId = view?.id ?: 0

            val content = fragment.viewModel.content
            // The title label uses the film format unless the content is a series, including when
            // content is null.
            val description = if (content?.isSeries != true) String.format(fragment.getString(R.string.film_x), content?.title) else String.format(
                fragment.getString(
                    R.string.series_x
                ), content?.title
            )

            navigateSafe(
                fragment,
                MainNavDirections.actionShowFragmentDownloadQualities(
                    videoQuality,
                    audioQuality,
                    id,
                    viewId,
                    isMultiple ?: false,
                    description
                )
            )
        }
    }
}
