/*
 * Runs the my-list view model as a guest against its own stub server. One view model adds content
 * 1003 and later removes it. After each change, a separately built view model calls retry() and
 * reads the favorites back, so the check sees what the server stored rather than the writer's own
 * state. awaitIdle after each write lets that write finish before the read starts.
 */
package org.sollador.android.ui.fragment.myList

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.sollador.android.ui.fragment.awaitValue
import org.sollador.android.ui.fragment.awaitIdle
import org.sollador.android.ui.fragment.guestFacade
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class FragmentMyListViewModelTest {

    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(0)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun anItemIsAddedToAndRemovedFromMyList() {
        val facade = guestFacade(server)
        val viewModel = FragmentMyListViewModel(facade)

        viewModel.addToFavorites(1003)
        awaitIdle(viewModel)
        // The list as a new visit of the screen reads it.
        val added = FragmentMyListViewModel(facade).apply { retry() }.favorites.let { awaitValue(it) }
        assertEquals(listOf("Paper Kites"), added.getCustomerFavorites!!.map { it!!.title })
        assertEquals(true, added.getCustomerFavorites!![0]!!.favoriteStatus)

        // Same id as the add, so the server's list should go back to empty.
        viewModel.removeFromFavorites(1003)
        awaitIdle(viewModel)
        val removed = FragmentMyListViewModel(facade).apply { retry() }.favorites.let { awaitValue(it) }
        // The list is still present after removal, so `!!` holds and the size is 0.
        assertEquals(0, removed.getCustomerFavorites!!.size)
    }
}
