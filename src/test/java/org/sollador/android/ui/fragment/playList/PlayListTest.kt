/*
 * Walks one logged-in customer's playlist through its life on a single details view model: create
 * it, add content 1001, check which lists hold it, read the list, remove the item and read again.
 * Every call takes the same progress.pair and reports through its own LiveData, which await polls
 * until it is set.
 */
package org.sollador.android.ui.fragment.playList

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.sollador.android.ui.fragment.await
import org.sollador.android.ui.fragment.Progress
import org.sollador.android.ui.fragment.facade
import org.sollador.android.ui.fragment.loginByPhone
import org.sollador.android.ui.fragment.playList.playListDetails.FragmentPlayListDetailsViewModel
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class PlayListTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(0)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun aPlaylistIsCreatedAndAnItemAddedAndRemoved() {
        val facade = facade(server)
        loginByPhone(facade, "9121110003")
        val viewModel = FragmentPlayListDetailsViewModel(facade)
        val progress = Progress()

        viewModel.createPlayList(progress.pair, "Road trips", false)
        // The created playlist arrives on createPlayListLiveData, and its id drives every later
        // call.
        val playList = await { viewModel.createPlayListLiveData.value }
        assertEquals("Road trips", playList.title)

        // The "add to list" sheet adds the content, then asks which lists hold it.
        viewModel.addItemToPlayList(progress.pair, playList.id.toString(), "1001", true)
        assertEquals(true to 1, await { viewModel.addItemResultLiveData.value })
        viewModel.getPlayListIdsContainSpecialContent(1001)
        assertTrue(playList.id in await { viewModel.playListIdsLiveData.value })

        viewModel.getPlayListDetails(progress.pair, playList.id, 0)
        // single() requires exactly one item. Removal takes the item's own id, not the content id.
        val item = await { viewModel.playListDetail.value }.list!!.single()
        assertEquals(1001, item.contentId)

        viewModel.removeItemFromPlayList(progress.pair, item.id)
        assertEquals(true, await { viewModel.removeItemStatus.value })
        // playListDetail still holds the one-item result, so it is cleared first; otherwise await
        // would return the stale list at once.
        viewModel.playListDetail.value = null
        viewModel.getPlayListDetails(progress.pair, playList.id, 0)
        assertTrue(await { viewModel.playListDetail.value }.list!!.isEmpty())
    }
}
