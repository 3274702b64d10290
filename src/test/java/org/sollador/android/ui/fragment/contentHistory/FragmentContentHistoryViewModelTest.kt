/*
 * Reports two watch positions straight through the content API, then checks that the history view
 * model lists both contents. The later report must come first, and the history must span one page
 * in all.
 */
package org.sollador.android.ui.fragment.contentHistory

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.sollador.android.model.request.SetWatchVideoHistoryRequest
import org.sollador.android.ui.fragment.awaitValue
import org.sollador.android.ui.fragment.guestFacade
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class FragmentContentHistoryViewModelTest {

    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(0)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theWatchHistoryIsListedLatestFirst() {
        val facade = guestFacade(server)
        // What the player reports (milliseconds) while two videos play (attachment ids are content id * 1000).
        runBlocking {
            // Here 1002000 = 1002 × 1000, the attachment of content 1002, watched to 30_000 ms.
            facade.networkManager.contentApi.setWatchVideoHistory(SetWatchVideoHistoryRequest(1002000, 30_000, false))
            facade.networkManager.contentApi.setWatchVideoHistory(SetWatchVideoHistoryRequest(1003000, 2_000, true))
        }

        val viewModel = FragmentContentHistoryViewModel(facade)
        viewModel.getContentHistoryList()
        val history = awaitValue(viewModel.historyResponse)
        // Paper Kites, reported second, comes before Silent Harbour.
        assertEquals(listOf("Paper Kites", "Silent Harbour"), history.contentList!!.map { it.title })
        // Silent Harbour's endSeconds reads back the 30_000 that was reported, unconverted.
        assertEquals(30_000L, history.contentList!![1].endSeconds?.toLong())
        assertEquals(1L, history.totalPages)
    }
}
