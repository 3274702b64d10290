package org.sollador.android.ui.fragment.contentDetails

import app.di.providers.DownloadManager.DownloadEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards download events to the fragment; only the kinds listed in emit are passed on.
 */
class UiStateCollector(
    private val fragment: FragmentContentDetailsDialog
) : FlowCollector<DownloadEvent> {

    override suspend fun emit(value: DownloadEvent) {
        // Each branch smart-casts value so its download can be read; the handler also gets the
        // event itself.
        when (value) {
            is DownloadEvent.Removed -> fragment.onDownloadUpdatedFor(value.download, value)
            is DownloadEvent.Deleted -> fragment.onDownloadUpdatedFor(value.download, value)
            is DownloadEvent.Cancelled -> fragment.onDownloadUpdatedFor(value.download, value)
            is DownloadEvent.Error -> fragment.onDownloadUpdatedFor(value.download, value)
            is DownloadEvent.Added -> fragment.onDownloadUpdatedFor(value.download, value)
            is DownloadEvent.Paused -> fragment.onDownloadUpdatedFor(value.download, value)
            is DownloadEvent.Resumed -> fragment.onDownloadUpdatedFor(value.download, value)
            is DownloadEvent.Progress -> fragment.onDownloadUpdatedFor(value.download, value)
            is DownloadEvent.Completed -> fragment.onDownloadUpdatedFor(value.download, value)
            is DownloadEvent.Queued -> fragment.onDownloadUpdatedFor(value.download, value)
            is DownloadEvent.Started -> fragment.onDownloadUpdatedFor(value.download, value)
            // The remaining events need no UI update
            else -> {}
        }
    }
}
