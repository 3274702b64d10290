/*
 * Loads the news list as a guest, then opens the first item's details through a second view model
 * that shares the same facade and server. Progress collects the loading callbacks passed as
 * progress.pair. The list's LiveData holds a pair whose second element is the news items.
 */
package org.sollador.android.ui.fragment.news

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.sollador.android.ui.fragment.await
import org.sollador.android.ui.fragment.Progress
import org.sollador.android.ui.fragment.guestFacade
import org.sollador.android.ui.fragment.news.details.FragmentNewsDetailsViewModel
import org.sollador.android.ui.fragment.news.list.FragmentNewsListViewModel
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class NewsTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(0)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theNewsListOpensAnItemsDetails() {
        val facade = guestFacade(server)
        val list = FragmentNewsListViewModel(facade)
        val progress = Progress()

        list.loadNewsList(progress.pair)
        // await polls the block until newsData has a value, and .second takes the items out of the
        // pair.
        val news = await { list.newsData.value }.second
        assertTrue(progress.finished)
        // newest first
        assertEquals(listOf(3002, 3001), news.map { it.contentId })

        val details = FragmentNewsDetailsViewModel(facade)
        // The details call needs both the id and the type from the list item; with the newest
        // first, this is item 3002.
        details.getContent(news[0].contentId, news[0].type)
        val content = await { details.contentLiveData.value }
        assertEquals(3002, content.contentId)
        assertEquals(news[0].title, content.title)
        assertTrue(content.body!!.isNotEmpty())
    }
}
