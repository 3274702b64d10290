/*
 * Loads person 501's movies and series as a guest, then follows and unfollows the person. Follow
 * state is read both from followStatus and from a fresh movie load. The view model keeps its last
 * results in LiveData, so a value is cleared before the same call is repeated.
 */
package org.sollador.android.ui.fragment.startDetails

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.sollador.android.ui.fragment.awaitValue
import org.sollador.android.ui.fragment.guestFacade
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class FragmentStarDetailsViewModelTest {

    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(0)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun aPersonIsLoadedAndFollowed() {
        val viewModel = FragmentStarDetailsViewModel(guestFacade(server))

        viewModel.getPersonMovie(501, 0, "createdate", "desc", 9)
        val movies = awaitValue(viewModel.personMovies)
        assertEquals("Arash Nikoo", movies.englishName)
        assertEquals(listOf("Night Shift", "The Long Road"), movies.contents!!.map { it.title })
        assertFalse(movies.followStatus!!)
        viewModel.getPersonSeries(501, 0, "createdate", "desc", 9)
        // The person has movies but no series, so contents is an empty list rather than null.
        assertEquals(0, awaitValue(viewModel.personSeries).contents!!.size)

        viewModel.followContent(501)
        assertTrue(awaitValue(viewModel.followStatus))
        // Cleared so awaitValue waits for the reload instead of returning the earlier result,
        // where followStatus was false.
        viewModel.personMovies.value = null
        viewModel.getPersonMovie(501, 0, "createdate", "desc", 9)
        assertTrue(awaitValue(viewModel.personMovies).followStatus!!)

        viewModel.unfollowContent(501)
        // followStatus still holds true from the follow, so the predicate waits for false.
        assertFalse(awaitValue(viewModel.followStatus) { !it })
    }
}
