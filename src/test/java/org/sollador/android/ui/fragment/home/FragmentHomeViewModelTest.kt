/*
 * Drives the home view model for a guest. With all arguments null, updateFirstPage selects the
 * default platform, and emitSectionPage(n) publishes page n of its sections into
 * firstPageLiveData. categoryListLiveData gives the categories and the filters as a pair.
 * loadFirstPageByPlatformPaging fills contentListLiveData with a tab and that tab's contents.
 */
package org.sollador.android.ui.fragment.home

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.sollador.android.ui.fragment.awaitValue
import org.sollador.android.ui.fragment.guestFacade
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class FragmentHomeViewModelTest {

    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(0)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun sectionsComePageByPageAndACategoryPagesItsGrid() {
        val viewModel = FragmentHomeViewModel(guestFacade(server))

        // The default platform: ten sections, eight a page.
        viewModel.updateFirstPage(null, null, null, null, null, null, null, null)
        viewModel.emitSectionPage(0)
        val first = awaitValue(viewModel.firstPageLiveData)
        // Ten sections at eight a page make two pages: 8 on page 0 and the last 2 on page 1.
        assertEquals(2, first.totalPage)
        assertEquals(8, first.sections!!.size)
        assertEquals("Latest movies", first.sections!![0].title)
        // The live data is cleared so the next await returns page 1 and not page 0 again.
        viewModel.firstPageLiveData.value = null
        viewModel.emitSectionPage(1)
        assertEquals(listOf("Adventure", "Suspense"), awaitValue(viewModel.firstPageLiveData).sections!!.map { it.title })

        // The categories (genres) and the filters come from the two category groups.
        val (categories, filters) = awaitValue(viewModel.categoryListLiveData)
        assertTrue(categories.any { it.title == "Thriller" })
        assertTrue(filters.any { it.title == "Documentaries" })

        // A category picked: its contents, a page at a time, for the grid.
        val thriller = categories.first { it.title == "Thriller" }.categoryID
        // The Thriller id goes in with ENTITY_CATEGORY, and the result comes back tagged TAB_GRID,
        // as checked below.
        viewModel.loadFirstPageByPlatformPaging(null, null, FragmentHome.TAB_GRID, thriller, FragmentHome.ENTITY_CATEGORY, 12, 0, null, null)
        val (tab, contents) = awaitValue(viewModel.contentListLiveData)
        assertEquals(FragmentHome.TAB_GRID, tab)
        // The contents are compared as a set, so the order of the two does not matter.
        assertEquals(setOf("Silent Harbour", "Night Shift"), contents.map { it.title }.toSet())
    }
}
