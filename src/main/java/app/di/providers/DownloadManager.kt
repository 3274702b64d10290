/*
 * Fetch reports every download through the listener registered at construction, and publish turns
 * each callback into a DownloadEvent. For a request tagged as content video, publish writes the
 * status into the download row, adds the byte counts on progress or completion, and refreshes the
 * notification; it then emits every event, subtitles and other tags included, on the shared flow.
 * enqueue names the files and builds one tagged Fetch request per file before storing the entity.
 * pause, resume, retry, cancel, delete and open take a Fetch request id, the same id enqueue saves
 * as contentDownloadId.
 */
package app.di.providers

import account2.AccountHelper
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.core.content.FileProvider
import app.dialog.NotificationHelper
import app.referrer.ReferrerTracker
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.FetchListener
import com.tonyodev.fetch2.Request
import com.tonyodev.fetch2.Status
import com.tonyodev.fetch2core.DownloadBlock
import com.tonyodev.fetch2core.Extras
import ir.elbevan.app.R
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.map
import org.sollador.android.di.data.database.DatabaseManager
import org.sollador.android.di.data.database.entity.DownloadEntity

/**
 * The app's downloads: a DownloadEntity is queued on Fetch (the video and its subtitles, into the
 * app's movies folder), kept in the download table, and every Fetch event updates that row and is
 * passed on to the screens as a [DownloadEvent].
 */
class DownloadManager(
    private val context: Context,
    private val databaseManager: DatabaseManager,
    private val accountManager: AccountHelper,
    private val sourceChannelManager: ReferrerTracker,
    private val fetch: Fetch
) {
    /**
     * One subclass per FetchListener callback, each carrying the Download snapshot that Fetch
     * passed in.
     */
    sealed class DownloadEvent(val download: Download) {
        class Added(download: Download) : DownloadEvent(download)
        class Queued(download: Download) : DownloadEvent(download)
        class WaitingNetwork(download: Download) : DownloadEvent(download)
        class Started(download: Download) : DownloadEvent(download)
        class BlockUpdated(download: Download) : DownloadEvent(download)
        class Progress(download: Download) : DownloadEvent(download)
        class Paused(download: Download) : DownloadEvent(download)
        class Resumed(download: Download) : DownloadEvent(download)
        class Completed(download: Download) : DownloadEvent(download)
        class Cancelled(download: Download) : DownloadEvent(download)
        class Removed(download: Download) : DownloadEvent(download)
        class Deleted(download: Download) : DownloadEvent(download)
        class Error(download: Download) : DownloadEvent(download)

        /**
         * For example, an event prints as Progress(id=7, status=DOWNLOADING, progress=40).
         */
        override fun toString() = "${javaClass.simpleName}(id=${download.id}, status=${download.status}, progress=${download.progress})"
    }

    /**
     * With extraBufferCapacity 64, tryEmit succeeds without suspending while collectors lag by up
     * to 64 events. With no collectors and no replay, events are simply dropped. With the buffer
     * full, tryEmit returns false and that event is lost.
     */
    private val events = MutableSharedFlow<DownloadEvent>(extraBufferCapacity = 64)

    /** Every event of every download. */
    val downloadEvents: SharedFlow<DownloadEvent> = events

    /** The same events, each paired with its download. */
    val statusFlow: Flow<Pair<Download, DownloadEvent>> = events.map { it.download to it }

    /**
     * A getter, so downloadDao() is called again on every access instead of being cached.
     */
    private val downloadDao get() = databaseManager.downloadDao()

    /**
     * The extra callback arguments (waitingOnNetwork, blocks, ETA, speed, error, throwable) are
     * dropped; only the Download reaches publish.
     */
    private val listener = object : FetchListener {
        override fun onAdded(download: Download) = publish(DownloadEvent.Added(download))
        override fun onQueued(download: Download, waitingOnNetwork: Boolean) = publish(DownloadEvent.Queued(download))
        override fun onWaitingNetwork(download: Download) = publish(DownloadEvent.WaitingNetwork(download))
        override fun onStarted(download: Download, downloadBlocks: List<DownloadBlock>, totalBlocks: Int) =
            publish(DownloadEvent.Started(download))

        override fun onDownloadBlockUpdated(download: Download, downloadBlock: DownloadBlock, totalBlocks: Int) =
            publish(DownloadEvent.BlockUpdated(download))

        override fun onProgress(download: Download, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long) =
            publish(DownloadEvent.Progress(download))

        override fun onCompleted(download: Download) = publish(DownloadEvent.Completed(download))
        // Neither the Error nor the throwable is forwarded, so observers see only the download's
        // status.
        override fun onError(download: Download, error: Error, throwable: Throwable?) = publish(DownloadEvent.Error(download))
        override fun onPaused(download: Download) = publish(DownloadEvent.Paused(download))
        override fun onResumed(download: Download) = publish(DownloadEvent.Resumed(download))
        override fun onCancelled(download: Download) = publish(DownloadEvent.Cancelled(download))
        override fun onRemoved(download: Download) = publish(DownloadEvent.Removed(download))
        override fun onDeleted(download: Download) = publish(DownloadEvent.Deleted(download))
    }

    init {
        // From construction on, every callback Fetch delivers for any request passes through
        // publish.
        fetch.addListener(listener)
    }

    /** The row of a content download follows its status and progress; subtitles only report. */
    private fun publish(event: DownloadEvent) {
        val download = event.download
        // Subtitle requests, and any request without the content tag, skip the table and the
        // notification but are still emitted below.
        if (isContentAttachment(download)) {
            // Only these two events write byte counts and ETA; any other event writes just the
            // status. For example, a Paused event changes the status only, while a Progress event
            // with 40 of 100 bytes also stores 40, 100 and progress 40.
            if (event is DownloadEvent.Progress || event is DownloadEvent.Completed) {
                downloadDao.updateProgress(
                    download.id, download.downloaded, download.total, download.progress, download.etaInMilliSeconds
                )
            }
            // Passes the Fetch id, the same id enqueue stored as contentDownloadId.
            downloadDao.updateStatus(download.status.value, download.id)
            showNotification(event)
        }
        events.tryEmit(event)
    }

    /** The download's notification (under its id) follows its state; its button pauses, resumes or retries it. */
    private fun showNotification(event: DownloadEvent) {
        val download = event.download
        // Paused offers resume and Error offers retry. The four ending events remove the
        // notification and return early, and every other event offers pause.
        val (action, label) = when (event) {
            is DownloadEvent.Paused -> "_ACTION.RESUME" to R.string.resume
            is DownloadEvent.Error -> "_ACTION.RETRY" to R.string.retry_download
            is DownloadEvent.Completed, is DownloadEvent.Cancelled, is DownloadEvent.Removed, is DownloadEvent.Deleted ->
                return NotificationHelper.cancelNotification(context, download.id)
            else -> "_ACTION.PAUSE" to R.string.pause_download
        }
        // A negative progress, which Fetch reports when the total is unknown, is passed as a flag
        // next to a value clamped to at least 0. The title is read from the row and is null once
        // the row is gone. isAboveNougat holds only from API 25 up, since the check is strictly
        // greater than N.
        NotificationHelper.showDownloadNotification(
            context, download.id, download.progress < 0, download.progress.coerceAtLeast(0), downloadDao.getByDownloadId(download.id)?.title, action,
            context.getString(label), isAboveNougat = Build.VERSION.SDK_INT > Build.VERSION_CODES.N
        )
    }

    /**
     * Queues the entity's video (and the subtitles it names) and stores the entity with the request
     * ids, local paths and status ADDED. A video already queued under the same url and file keeps
     * its row and request.
     */
    fun enqueue(entity: DownloadEntity) {
        // Without a content url, nothing is queued or stored.
        val url = entity.contentUrl ?: return
        // getExternalFilesDir returns null when external storage is unavailable; the internal
        // filesDir is then used.
        val directory = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES) ?: context.filesDir
        // Example: contentId 12, season null and episode 3 give 12_0_3, so a url without a usable
        // extension becomes 12_0_3.mp4. A null contentId appears as the text null.
        val name = "${entity.contentId}_${entity.seasonNo ?: 0}_${entity.episodeNo ?: 0}"
        val video = File(directory, "$name.${extension(url, "mp4")}")
        // enqueueFile returns the Fetch request id, which the later lookups by download id use.
        entity.contentDownloadId = enqueueFile(url, video, TAG_CONTENT, entity)
        entity.contentLocalPath = video.path
        entity.contentLocalUri = Uri.fromFile(video).toString()
        // A null subtitle url leaves that subtitle's id, path and uri fields as they were.
        // Otherwise the file takes the video's base name, for example 12_0_3.sub1.vtt.
        entity.subtitleFirstUrl?.let {
            val file = File(directory, "$name.sub1.${extension(it, "vtt")}")
            entity.subtitleFirstDownloadId = enqueueFile(it, file, TAG_SUBTITLE, entity)
            entity.subtitleFirstLocalPath = file.path
            entity.subtitleFirstLocalUri = Uri.fromFile(file).toString()
        }
        entity.subtitleSecondUrl?.let {
            val file = File(directory, "$name.sub2.${extension(it, "vtt")}")
            entity.subtitleSecondDownloadId = enqueueFile(it, file, TAG_SUBTITLE, entity)
            entity.subtitleSecondLocalPath = file.path
            entity.subtitleSecondLocalUri = Uri.fromFile(file).toString()
        }
        // The row is stored only after every request is built, so it already carries all ids and
        // paths; later Fetch events replace ADDED through publish.
        entity.status = Status.ADDED.value
        downloadDao.insert(entity)
    }

    /**
     * Fetch computes a Request's id from its url and file path when the request is created, so the
     * returned id is known without waiting for the enqueue.
     */
    private fun enqueueFile(url: String, file: File, tag: String, entity: DownloadEntity): Int {
        val request = Request(url, file.path)
        request.tag = tag
        // All files of one content share groupId contentId, or 0 when it is null.
        request.groupId = entity.contentId ?: 0
        // The bearer header is added only when a token exists; otherwise the request carries no
        // Authorization header.
        accountManager.authToken?.let { request.addHeader("Authorization", "Bearer $it") }
        // contentId becomes -1 and contentType 0 when null. A null season or episode becomes the
        // text null, because toString is called on a nullable Int.
        request.extras = Extras(
            mapOf(
                EXTRA_CONTENT_ID to (entity.contentId ?: -1).toString(),
                EXTRA_CONTENT_TYPE to (entity.contentType ?: 0).toString(),
                EXTRA_SEASON_NO to entity.seasonNo.toString(),
                EXTRA_EPISODE_NO to entity.episodeNo.toString()
            )
        )
        // With null for both callbacks, this call reports nothing back; state arrives only through
        // the listener.
        fetch.enqueue(request, null, null)
        return request.id
    }

    /**
     * Keeps the text after the last dot of the last path segment only if it is 1 to 4 characters
     * long. For example, a.m3u8 gives m3u8, while a.video (5 characters) and a name with no dot
     * fall back to the default. Query strings are not part of the segment.
     */
    private fun extension(url: String, default: String) =
        Uri.parse(url).lastPathSegment?.substringAfterLast('.', "")?.takeIf { it.length in 1..4 } ?: default

    /**
     * These four controls only forward to Fetch; the resulting state change comes back through the
     * listener and publish.
     */
    fun pause(downloadId: Int) {
        fetch.pause(downloadId)
    }

    fun resume(downloadId: Int) {
        fetch.resume(downloadId)
    }

    fun retry(downloadId: Int) {
        fetch.retry(downloadId)
    }

    fun cancel(downloadId: Int) {
        fetch.cancel(downloadId)
    }

    /** Deletes the video with its subtitles (files and requests) and its row. */
    fun delete(downloadId: Int) {
        val entity = downloadDao.getByDownloadId(downloadId)
        // listOfNotNull drops absent subtitle ids, so when the row is missing only the given id is
        // deleted from Fetch, along with its file.
        fetch.delete(listOfNotNull(downloadId, entity?.subtitleFirstDownloadId, entity?.subtitleSecondDownloadId))
        // Fetch's Deleted event for the video then removes the notification in showNotification.
        downloadDao.deleteByDownloadId(downloadId)
    }

    /** Opens the downloaded video in a video player app, which reads it through the app's file provider. */
    fun open(downloadId: Int) {
        val path = downloadDao.getByDownloadId(downloadId)?.contentLocalPath ?: return
        // getUriForFile needs a FileProvider registered under the authority packageName +
        // ".files", and throws IllegalArgumentException for a path outside that provider's
        // configured roots.
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(FileProvider.getUriForFile(context, context.packageName + ".files", File(path)), "video/*")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // Starts the activity only when some app can handle the intent, which avoids
        // ActivityNotFoundException. NEW_TASK lets a non-activity context start it.
        if (intent.resolveActivity(context.packageManager) != null) context.startActivity(intent)
    }

    companion object {
        /**
         * The companion checks compare only these tags, so a request queued under any other tag is
         * not treated as this manager's content.
         */
        const val TAG_CONTENT = "content"
        const val TAG_SUBTITLE = "subtitle"
        /**
         * Keys of the string extras that enqueueFile attaches to each request.
         */
        const val EXTRA_CONTENT_ID = "_EXTRA.CONTENT_ID"
        const val EXTRA_CONTENT_TYPE = "_EXTRA.CONTENT_TYPE"
        const val EXTRA_SEASON_NO = "_EXTRA.SEASON_NO"
        const val EXTRA_EPISODE_NO = "_EXTRA.EPISODE_NO"

        /** Queued by this manager: a content video or one of its subtitles. */
        fun isOwnDownload(download: Download) = download.tag == TAG_CONTENT || download.tag == TAG_SUBTITLE

        /** The video of a content (not a subtitle). */
        fun isContentAttachment(download: Download) = download.tag == TAG_CONTENT

        /** A content video that Fetch still knows about. */
        fun isActive(download: Download) = isContentAttachment(download) && download.status != Status.NONE
    }
}
