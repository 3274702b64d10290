/*
 * Loads series 2001 through the episodes view model with a season index and checks the season
 * titles and the episode list of the chosen season.
 */
package org.sollador.android.ui.fragment.episodes

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.sollador.android.ui.fragment.await
import org.sollador.android.ui.fragment.guestFacade
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class EpisodesTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(0)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theEpisodesOfTheChosenSeasonAreListed() {
        val viewModel = FragmentEpisodesViewModel(guestFacade(server))

        // The season list passes the picked position (1 = the second season) as the page.
        viewModel.getContent(2001, 1)
        val series = await { viewModel.contentLiveData.value }
        assertTrue(series.isSeries)
        assertEquals(listOf("Season 1", "Season 2"), series.seasons!!.map { it.title })
        // Only the second season's episodes come back, none from Season 1.
        assertEquals(listOf("Return", "The Well"), series.attachmentList!!.map { it.title })
    }
}
