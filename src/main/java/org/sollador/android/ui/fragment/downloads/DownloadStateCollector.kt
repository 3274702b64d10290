/*
 * Collects download manager events from a flow and hands each listed event, with the download it
 * carries, to the fragment's handleDownloadUpdate. All thirteen branches make the same call and
 * pass the event itself as the second argument next to its download. Nothing here switches
 * threads, so handling runs on whatever coroutine collects the flow.
 */
package org.sollador.android.ui.fragment.downloads

import kotlinx.coroutines.flow.FlowCollector
import app.di.providers.DownloadManager.DownloadEvent as DownloadPhase

// کلاس برای جمع‌آوری وضعیت‌های دانلود
class DownloadStateCollector(private val downloads: FragmentDownloads) : FlowCollector<DownloadPhase> {
    override suspend fun emit(value: DownloadPhase) {
        handleDownloadState(value)
    }

    private suspend fun handleDownloadState(c: DownloadPhase) {
        // Because this when is a statement, an event type not listed below matches no branch and
        // is dropped without any call.
        when (c) {
            is DownloadPhase.Removed -> downloads.handleDownloadUpdate(c.download, c)
            is DownloadPhase.Deleted -> downloads.handleDownloadUpdate(c.download, c)
            is DownloadPhase.Cancelled -> downloads.handleDownloadUpdate(c.download, c)
            is DownloadPhase.Error -> downloads.handleDownloadUpdate(c.download, c)
            is DownloadPhase.Added -> downloads.handleDownloadUpdate(c.download, c)
            is DownloadPhase.Paused -> downloads.handleDownloadUpdate(c.download, c)
            is DownloadPhase.Resumed -> downloads.handleDownloadUpdate(c.download, c)
            is DownloadPhase.Progress -> downloads.handleDownloadUpdate(c.download, c)
            is DownloadPhase.Completed -> downloads.handleDownloadUpdate(c.download, c)
            is DownloadPhase.Queued -> downloads.handleDownloadUpdate(c.download, c)
            is DownloadPhase.Started -> downloads.handleDownloadUpdate(c.download, c)
            is DownloadPhase.BlockUpdated -> downloads.handleDownloadUpdate(c.download, c)
            is DownloadPhase.WaitingNetwork -> downloads.handleDownloadUpdate(c.download, c)
        }
    }
}
