/*
 * Exercises the download table through the DAO of the database that DatabaseModule builds on the
 * Robolectric application. The test checks that downloadDao is a DownloadDao2 and inserts two
 * episodes of one content. It then reads, orders, updates progress and status, replaces a row and
 * deletes by download id. Each change is confirmed by reading the row back.
 */
package org.sollador.android.di.data.database

import app.database.DatabaseModule
import app.storage.DownloadDao2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.sollador.android.di.data.database.entity.DownloadEntity

@RunWith(RobolectricTestRunner::class)
class DownloadDaoTest {

    private val database = DatabaseModule().buildDatabase(RuntimeEnvironment.getApplication())

    @After
    fun close() = database.close()

    @Test
    fun theDownloadTableIsWrittenAndReadThroughDownloadDao2() {
        val dao = database.downloadDao()
        assertTrue(dao is DownloadDao2)
        val episode = DownloadEntity(
            contentDownloadId = 501, subtitleFirstDownloadId = 502, contentId = 7, seasonNo = 1, episodeNo = 2,
            title = "Series", englishTitle = "Series EN", imdbRate = "7.5", episodeTitle = "Pilot", duration = 1200,
            contentUrl = "http://host/media/video.mp4", subtitleFirstUrl = "http://host/media/fa.vtt", subtitleFirstName = "fa",
            extra = DownloadEntity.DownloadExtra(true), imageUrl = "http://host/media/p.png", contentType = 2, status = 1
        )
        dao.insert(episode)
        // The copy is a second row with its own download id, an earlier episode and a null extra,
        // so ordering and the null extra are both covered.
        dao.insert(episode.copy(contentDownloadId = 503, episodeNo = 1, episodeTitle = "Intro", extra = null))

        val read = dao.getByDownloadId(501)!!
        // Equality with the inserted entity shows that every field, the nested extra included,
        // survives the round trip.
        assertEquals(episode, read)
        assertEquals(true, read.extra?.showIndicator)
        // Episodes of a content come back in season and episode order.
        assertEquals(listOf(503, 501), dao.getByContentId(7).map { it?.contentDownloadId })
        assertEquals(read, dao.getEpisode(7, 1, 2))

        // The arguments go in as download id, downloaded bytes, total, percent and ETA, as the
        // checks below read them back.
        dao.updateProgress(501, 500L, 1000L, 50, 3000L)
        dao.updateStatus(4, 501)
        val progressed = dao.getByDownloadId(501)!!
        assertEquals(500L, progressed.downloaded)
        assertEquals(1000L, progressed.total)
        assertEquals(50, progressed.progress)
        assertEquals(3000L, progressed.etaInMilliSeconds)
        assertEquals(4, progressed.status)
        assertEquals(listOf(7), dao.getAllByStatus(4).map { it.contentId })

        dao.update(progressed.copy(lastVisitEndSecond = 600L))
        assertEquals(600L, dao.getByDownloadId(501)!!.lastVisitEndSecond)

        // deleteByDownloadId returns the number of rows deleted, 1 here, and the other episode
        // stays.
        assertEquals(1, dao.deleteByDownloadId(501))
        assertNull(dao.getByDownloadId(501))
        assertEquals(1, dao.getAll().size)
    }
}
