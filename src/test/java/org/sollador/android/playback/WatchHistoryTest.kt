/*
 * Checks that a watch position sent through ActivityMainViewModel.setWatchVideoHistory comes back
 * from the customer-history API. A guest logs in on the graph's component, and the played file of
 * content 1001 is found. The position is then sent, and the history is polled until it is
 * non-empty before its first entry is checked.
 */
package org.sollador.android.playback

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.sollador.android.model.request.SetWatchVideoHistoryRequest
import org.sollador.android.ui.fragment.loginGuest
import org.sollador.android.ui.fragment.waitUntil
import org.sollador.android.ui.activity.main.ActivityMainViewModel

/** Job 46: a watch position reported by the player comes back in the customer's history. */
@RunWith(RobolectricTestRunner::class)
class WatchHistoryTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own graph, which is
     * closed after it.
     */
    private val graph = PlaybackGraph()

    @After
    fun close() = graph.close()

    @Test
    fun aReportedWatchPositionIsReturnedByTheHistory() {
        loginGuest(graph.component)
        val content = runBlocking { graph.component.networkManager.contentApi.getContentById(1001, 0) }.data!!
        // The first attachment of type 7, then its first file of type 9. A null list fails with a
        // NullPointerException, and no match fails with NoSuchElementException.
        val played = content.attachmentList!!.first { it.type == 7 }.files!!.first { it.type == 9 }
        // As ActivityMain.trackWatchHistory sends it (milliseconds): 42 s of a 120 s video is not finished.
        ActivityMainViewModel(graph.component).setWatchVideoHistory(SetWatchVideoHistoryRequest(played.uniqueId, 42_000L, 42_000 * 100 / 120_000 >= 90))

        var history: List<org.sollador.android.model.response.content.Content> = emptyList()
        waitUntil {
            // A null data or content list counts as empty, so the loop keeps polling until entries
            // arrive or the wait times out.
            history = runBlocking { graph.component.networkManager.contentApi.getCustomerHistory(0, 20, 1) }.data?.contentList.orEmpty()
            history.isNotEmpty()
        }
        assertEquals(1001, history.first().contentId)
        // The field named endSeconds is expected to hold the millisecond value that was sent,
        // unchanged.
        assertEquals(42_000, history.first().endSeconds)
    }
}
