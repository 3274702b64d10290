/*
 * Loads the club leader board for a customer who has just logged in and checks that ranks follow
 * points. A second call with the same progress pair yields an empty list, so all four rows come on
 * the first reply.
 */
package org.sollador.android.ui.fragment.club

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.sollador.android.ui.fragment.club.leaderBoard.FragmentLeaderBoardViewModel
import org.sollador.android.ui.fragment.await
import org.sollador.android.ui.fragment.Progress
import org.sollador.android.ui.fragment.facade
import org.sollador.android.ui.fragment.loginByPhone
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class LeaderBoardTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(0)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theLeaderBoardIsRankedByPointsAndPaged() {
        val facade = facade(server)
        loginByPhone(facade, "9121110401")
        val viewModel = FragmentLeaderBoardViewModel(facade)
        val progress = Progress()

        viewModel.getLeadersList(progress.pair)
        val first = await { viewModel.leadersLiveData.value }
        // the three club members, then the new customer with the 20 joining points
        assertEquals(4, first.size)
        // Ranks run from 1 to 4 as points fall, from 320 down to the 20 this customer got on
        // joining.
        assertEquals(listOf(1, 2, 3, 4), first.map { it.rank })
        assertEquals(listOf(320, 220, 120, 20), first.map { it.point })

        // The live data is cleared so the await below sees the second reply and not the first
        // list.
        viewModel.leadersLiveData.value = null
        viewModel.getLeadersList(progress.pair)
        assertEquals(0, await { viewModel.leadersLiveData.value }.size)
    }
}
