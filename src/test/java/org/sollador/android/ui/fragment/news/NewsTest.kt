package org.sollador.android.ui.fragment.news

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.sollador.android.ui.fragment.contentDetails.ScreenSession
import org.sollador.android.ui.fragment.contentDetails.ScreenSession.Companion.await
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
        val session = ScreenSession(server)
        session.loginGuest()
        val list = FragmentNewsListViewModel(session.facade)
        val progress = ScreenSession.Progress()

        list.loadNewsList(progress.pair)
        val news = await { list.newsData.value }.second
        assertTrue(progress.finished)
        // newest first
        assertEquals(listOf(3002, 3001), news.map { it.contentId })

        val details = FragmentNewsDetailsViewModel(session.facade)
        details.getContent(news[0].contentId, news[0].type)
        val content = await { details.contentLiveData.value }
        assertEquals(3002, content.contentId)
        assertEquals(news[0].title, content.title)
        assertTrue(content.body!!.isNotEmpty())
    }
}
