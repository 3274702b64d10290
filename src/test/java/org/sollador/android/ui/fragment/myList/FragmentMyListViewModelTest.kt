package org.sollador.android.ui.fragment.myList

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.sollador.android.ui.fragment.await
import org.sollador.android.ui.fragment.awaitRequests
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
        awaitRequests(viewModel)
        // The list as a new visit of the screen reads it.
        val added = FragmentMyListViewModel(facade).apply { retry() }.favorites.let { await(it) }
        assertEquals(listOf("Paper Kites"), added.getCustomerFavorites!!.map { it!!.title })
        assertEquals(true, added.getCustomerFavorites!![0]!!.favoriteStatus)

        viewModel.removeFromFavorites(1003)
        awaitRequests(viewModel)
        val removed = FragmentMyListViewModel(facade).apply { retry() }.favorites.let { await(it) }
        assertEquals(0, removed.getCustomerFavorites!!.size)
    }
}
