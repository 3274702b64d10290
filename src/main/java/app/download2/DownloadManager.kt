/*
 * Declares a closeable download controller over the Fetch library's Download and Request types. It
 * offers lookups by group, status or id, batch state changes that take download ids and return
 * Download lists, enqueueing that pairs each download with an error value, and one call for global
 * settings.
 */
package app.download2

import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Request
import kotlin.Pair as Pair2
import java.io.Closeable
import com.tonyodev.fetch2.Error as DownloadReason
import com.tonyodev.fetch2.Status as DownloadStatus
import com.tonyodev.fetch2.Priority

/**
 * Because it extends Closeable, callers can wrap it in use blocks; release is declared separately,
 * and how it relates to close is left to implementations.
 */
interface DownloadManager : Closeable {

    fun getDownloadsForGroup(groupId: Int): List<Download>

    fun getDownloadsByStatus(statues: List<DownloadStatus>): List<Download>

    fun getDownloads(ids: List<Int>): List<Download>

    fun getGroupDownloads(groupId: Int): List<Download>

    fun pauseDownloads(ids: List<Int>): List<Download>

    fun resumeDownloads(ids: List<Int>): List<Download>

    fun removeDownloads(ids: List<Int>): List<Download>

    fun deleteDownloads(ids: List<Int>): List<Download>

    fun cancelDownloads(ids: List<Int>): List<Download>

    /**
     * Each result pairs a Download with a Fetch Error value, imported under the alias
     * DownloadReason, in the Pair type aliased as Pair2.
     */
    fun enqueueRequests(requests: List<Request>): List<Pair2<Download, DownloadReason>>

    fun updateSettings(prioritySort: Priority, isAutoRetry: Boolean, isAutoStart: Boolean)

    fun setCanceled(canceled: Boolean): Boolean

    fun release()
}
