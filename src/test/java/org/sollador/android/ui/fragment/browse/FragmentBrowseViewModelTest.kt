/*
 * Takes a guest from the channel list to a channel's home screen. The browse view model loads the
 * platforms into categoryList. The second channel's categoryID is then handed to the home view
 * model as its platform, and emitSectionPage publishes that platform's first page of sections.
 */
package org.sollador.android.ui.fragment.browse

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.sollador.android.ui.fragment.awaitValue
import org.sollador.android.ui.fragment.guestFacade
import org.sollador.android.ui.fragment.home.FragmentHomeViewModel
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class FragmentBrowseViewModelTest {

    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(0)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theChannelsAreListedAndOneOpensItsHome() {
        val facade = guestFacade(server)
        val browse = FragmentBrowseViewModel(facade)
        browse.getPlatformList(null)
        // awaitValue returns what categoryList holds once getPlatformList has filled it, in the
        // server's order.
        val channels = awaitValue(browse.categoryList)
        assertEquals(listOf("World Cup", "Kids"), channels.map { it.title })

        // Tapping a channel opens home with that platform (FragmentBrowse passes categoryID).
        val home = FragmentHomeViewModel(facade)
        // channels[1] is "Kids". Its categoryID goes into the third argument, where FragmentBrowse
        // passes it, and every other argument stays null except the last.
        home.updateFirstPage(null, null, channels[1].categoryID, null, null, null, null, 1)
        home.emitSectionPage(0)
        val sections = awaitValue(home.firstPageLiveData).sections!!
        assertEquals(listOf("Animations", "Kids' picks"), sections.map { it.title })
        assertEquals(listOf("Paper Kites"), sections[0].contentSummaryRows.map { it.title })
    }
}
