/*
 * Drives one file of content 1003 through the downloads screen's view model against the graph's
 * server. The test builds a DownloadEntity from a chosen video file and subtitle, then enqueues,
 * cancels, re-enqueues, pauses, resumes, opens and deletes it. Each step is confirmed by polling
 * the row's status in the DAO. The network is switched off first, so the job stays queued until it
 * is restored just before resume.
 */
package org.sollador.android.playback

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import com.tonyodev.fetch2.Status
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.sollador.android.di.data.database.entity.DownloadEntity
import org.sollador.android.ui.fragment.loginGuest
import org.sollador.android.ui.fragment.waitUntil
import org.sollador.android.ui.fragment.downloads.FragmentDownloadsViewModel

/** Job 12: a quality of a content is downloaded through the downloads screen's view model. */
@RunWith(RobolectricTestRunner::class)
class DownloadQualityTest {
    private val graph = PlaybackGraph()

    @After
    fun close() = graph.close()

    @Test
    fun aQualityIsDownloadedPausedResumedAndDeleted() {
        loginGuest(graph.component)
        val content = runBlocking { graph.component.networkManager.contentApi.getContentById(1003, 0) }.data!!
        // The files come from the attachment of type 7, and the video is the file of type 9 with
        // quality 4; first throws if the content lacks either.
        val files = content.attachmentList!!.first { it.type == 7 }.files!!
        val quality = files.first { it.type == 9 && it.quality == 4 }
        val subtitle = files.first { it.type == 3 }
        val entity = DownloadEntity(
            contentId = content.contentId, title = content.title, contentType = content.type,
            contentUrl = quality.path, subtitleFirstUrl = subtitle.path, subtitleFirstName = subtitle.description
        )
        val viewModel = FragmentDownloadsViewModel(graph.component)
        val dao = graph.component.databaseManager.downloadDao()
        // Rows are looked up by content id, and only the first row of that content is checked.
        fun row() = dao.getByContentId(content.contentId!!).firstOrNull()

        // Without a network the download waits in the queue, so it can be paused before it runs.
        val manager = graph.component.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The current network info is kept so that it can be restored before resuming.
        val network = manager.activeNetworkInfo
        shadowOf(manager).setActiveNetworkInfo(null)
        viewModel.enqueueDownload(entity)
        waitUntil { row()?.status == Status.QUEUED.value }
        // A cancelled download can be queued again.
        viewModel.cancelDownloadById(row()!!.contentDownloadId!!)
        waitUntil { row()?.status == Status.CANCELLED.value }
        // Re-queueing goes through the component's download manager directly, not through the view
        // model.
        graph.component.downloadManager.enqueue(entity)
        waitUntil { row()?.status == Status.QUEUED.value }

        // Pause, resume, open and delete address the download by content id, with both other
        // arguments null.
        viewModel.pauseDownload(content.contentId!!, null, null)
        waitUntil { row()?.status == Status.PAUSED.value }

        shadowOf(manager).setActiveNetworkInfo(network)
        viewModel.resumeDownload(content.contentId!!, null, null)
        waitUntil { row()?.status == Status.COMPLETED.value }
        val done = row()!!
        val video = File(done.contentLocalPath!!)
        // The finished file must hold exactly 2682 bytes, the same count later read back through
        // the content URI.
        assertEquals(2682L, video.length())
        assertEquals(100, done.progress)
        // The subtitle comes in its own download, beside the video's.
        waitUntil { File(done.subtitleFirstLocalPath!!).exists() }

        // Opened, the video goes to a player app, which reads it through the app's provider.
        val app = graph.component.context as Application
        val player = ComponentName("video.player", "video.player.Play")
        shadowOf(app.packageManager).addActivityIfNotPresent(player)
        shadowOf(app.packageManager).addIntentFilterForActivity(player, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("video/*") })
        viewModel.openDownload(content.contentId!!, null, null)
        val opened = shadowOf(app).nextStartedActivity
        assertEquals("content", opened.data!!.scheme)
        assertEquals(2682, app.contentResolver.openInputStream(opened.data!!)!!.use { it.readBytes().size })

        viewModel.deleteDownload(content.contentId!!, null, null)
        // Deletion counts as done only when both the row and the video file are gone.
        waitUntil { row() == null && !video.exists() }
    }
}
