package org.sollador.android.ui.fragment.contentDetails

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.sollador.android.ui.fragment.await
import org.sollador.android.ui.fragment.Progress
import org.sollador.android.ui.fragment.guestFacade
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class ContentDetailsTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(0)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun detailsAreLoadedWithRelatedItems() {
        val viewModel = FragmentContentDetailsViewModel(guestFacade(server))

        viewModel.getContent(1001, null, null, null)
        val content = await { viewModel.getContentLiveData().value?.first }
        assertEquals("The Long Road", content.title)
        assertFalse(content.isSeries)
        // Not free, and a guest holds no package: the server does not mark it available.
        assertEquals(false, content.available)

        val progress = Progress()
        viewModel.getRelatedContents(progress.pair, 1001)
        val related = await { viewModel.getRelatedContentsLiveData().value }.getContentList!!
        assertTrue(related.isNotEmpty())
        assertTrue(related.none { it.contentId == 1001 })
        assertTrue(progress.finished)
    }
}
