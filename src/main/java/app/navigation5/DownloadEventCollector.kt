/*
 * Forwards download manager events to the fragment as a flow collector. Every event kind that
 * carries a download is passed to onDownloadStatusChanged together with the event itself, so the
 * fragment can tell the kinds apart. These kinds run from Added and Queued through Progress to
 * Completed, Error, Deleted and Removed. BlockUpdated and WaitingNetwork events are dropped.
 */
package app.navigation5

import app.di.providers.DownloadManager
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector implementation for download events
 */
internal class DownloadEventCollector<T : androidx.databinding.ViewDataBinding>(
    private val fragment: BaseContentDetailsFragment<T>
) : FlowCollector<DownloadManager.DownloadEvent> {
    override suspend fun emit(value: DownloadManager.DownloadEvent) {
        // Each branch smart-casts value to its subtype to read download, and the event goes along
        // as the second argument. The last two branches do nothing, so block updates and network
        // waits never reach the fragment.
        when (value) {
            is DownloadManager.DownloadEvent.Removed ->
                value.let { fragment.onDownloadStatusChanged(it.download, value)
                }
            is DownloadManager.DownloadEvent.Deleted ->
                value.let { fragment.onDownloadStatusChanged(it.download, value) }

            is DownloadManager.DownloadEvent.Cancelled ->
                value.let { fragment.onDownloadStatusChanged(it.download, value) }

            is DownloadManager.DownloadEvent.Error ->
                value.let { fragment.onDownloadStatusChanged(it.download, value) }

            is DownloadManager.DownloadEvent.Added ->
                value.let { fragment.onDownloadStatusChanged(it.download, value) }

            is DownloadManager.DownloadEvent.Paused ->
                value.let { fragment.onDownloadStatusChanged(it.download, value) }

            is DownloadManager.DownloadEvent.Resumed ->
                value.let { fragment.onDownloadStatusChanged(it.download, value) }

            is DownloadManager.DownloadEvent.Progress ->
                value.let { fragment.onDownloadStatusChanged(it.download, value) }

            is DownloadManager.DownloadEvent.Completed ->
                value.let { fragment.onDownloadStatusChanged(it.download, value) }

            is DownloadManager.DownloadEvent.Queued ->
                value.let { fragment.onDownloadStatusChanged(it.download, value) }

            is DownloadManager.DownloadEvent.Started ->
                value.let { fragment.onDownloadStatusChanged(it.download, value) }

            is DownloadManager.DownloadEvent.BlockUpdated -> {}
            is DownloadManager.DownloadEvent.WaitingNetwork -> {}
        }
    }
}
