package org.sollador.android.ui.fragment.search

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.sollador.android.model.FilterSearch
import org.sollador.android.ui.fragment.awaitValue
import org.sollador.android.ui.fragment.guestFacade
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class FragmentSearchViewModelTest {

    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(0)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun anEmptyQueryShowsThePopularOnesAndFiltersNarrowTheResults() {
        val viewModel = FragmentSearchViewModel(guestFacade(server))

        // With no text and no filter the screen shows the most viewed titles, with no page limit.
        val popular = awaitValue(viewModel.searchResult)
        assertEquals(Int.MAX_VALUE.toLong(), popular.totalPages)
        assertEquals(5, viewModel.contents.size)

        // A filter from the filter screen: IMDb 7 or more from 2020 on.
        viewModel.filter = FilterSearch(fromImdb = 7, fromYear = "2020")
        viewModel.searchResult.value = null
        viewModel.submitQuery("*")
        viewModel.submitQuery("")
        assertEquals(setOf("Night Shift", "Garden of Winds"), awaitValue(viewModel.searchResult).contents!!.map { it.title }.toSet())
    }
}
