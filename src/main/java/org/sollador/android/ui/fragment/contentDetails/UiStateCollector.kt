/*
 * Collects download events and passes each listed event kind, together with its download, to the
 * fragment's onDownloadUpdated. Every other event kind is ignored. All listed branches make the
 * same call, so they differ only in which event types they let through.
 */
package org.sollador.android.ui.fragment.contentDetails

import app.di.providers.DownloadManager.DownloadEvent
import kotlinx.coroutines.flow.FlowCollector

class UiStateCollector(
    private val fragment: FragmentContentDetailsDialog
) : FlowCollector<DownloadEvent> {

    override suspend fun emit(value: DownloadEvent) {
        // The explicit list works as a filter. A new DownloadEvent subtype falls into the else
        // branch and causes no update until it is added here.
        when (value) {
            is DownloadEvent.Removed -> fragment.onDownloadUpdated(value.download, value)
            is DownloadEvent.Deleted -> fragment.onDownloadUpdated(value.download, value)
            is DownloadEvent.Cancelled -> fragment.onDownloadUpdated(value.download, value)
            is DownloadEvent.Error -> fragment.onDownloadUpdated(value.download, value)
            is DownloadEvent.Added -> fragment.onDownloadUpdated(value.download, value)
            is DownloadEvent.Paused -> fragment.onDownloadUpdated(value.download, value)
            is DownloadEvent.Resumed -> fragment.onDownloadUpdated(value.download, value)
            is DownloadEvent.Progress -> fragment.onDownloadUpdated(value.download, value)
            is DownloadEvent.Completed -> fragment.onDownloadUpdated(value.download, value)
            is DownloadEvent.Queued -> fragment.onDownloadUpdated(value.download, value)
            is DownloadEvent.Started -> fragment.onDownloadUpdated(value.download, value)
            // The remaining events need no UI update
            else -> {}
        }
    }
}
