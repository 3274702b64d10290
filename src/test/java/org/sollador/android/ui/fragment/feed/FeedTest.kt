/*
 * Covers the feed view model and the tagged feed page for logged-in customers. The feed test loads
 * four rows and reports the first two as viewed. It then checks that the next load returns only
 * the other two, in the same order. feedLiveData holds a pair whose second element is the rows.
 * The tag test loads tag 4 and checks which content ids it holds.
 */
package org.sollador.android.ui.fragment.feed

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
import org.sollador.android.ui.fragment.facade
import org.sollador.android.ui.fragment.loginByPhone
import org.sollador.android.ui.fragment.feed.feedDetails.tagged.FragmentTaggedFeedDetailsViewModel
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class FeedTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(0)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun viewedRowsAreRecordedAndTheNextPageLeavesThemOut() {
        val facade = facade(server)
        loginByPhone(facade, "9121110101")
        val viewModel = FragmentFeedViewModel(facade)
        val progress = Progress()

        viewModel.getFeedList(progress.pair)
        val first = await { viewModel.feedLiveData.value }.second
        // The progress pair must be marked finished once the first page has arrived.
        assertTrue(progress.finished)
        assertEquals(4, first.size)

        val viewed = first.take(2).map { it.contentId!! }
        // Only the content ids of the first two rows are sent.
        viewModel.sendViewedFeedList(null, viewed)
        // the page's status code; 1 makes the feed page ask for its next page
        assertEquals(1, await { viewModel.viewedLiveData.value })

        // The live data is cleared so the await below sees the reload and not the first page.
        viewModel.feedLiveData.value = null
        viewModel.getFeedList(null)
        val next = await { viewModel.feedLiveData.value?.second }
        // For example, with rows A, B, C and D, viewing A and B leaves C and D.
        assertEquals(first.drop(2).map { it.contentId }, next.map { it.contentId })
    }

    @Test
    fun aTaggedPageListsTheTagsContents() {
        val facade = facade(server)
        loginByPhone(facade, "9121110102")
        val viewModel = FragmentTaggedFeedDetailsViewModel(facade)

        viewModel.getTaggedContent(null, 4)
        val page = await { viewModel.feedList.value }
        // The ids are sorted because only which ids are present is checked, not their order.
        // Content 1002 is not among them.
        assertEquals(listOf(1001, 2001, 3001, 3002), page.feedList!!.mapNotNull { it.contentId }.sorted())
        assertFalse(page.feedList!!.any { it.contentId == 1002 })
    }
}
