/*
 * Reads a customer's wallet through getWalletDetail. The balance is the sum of both transactions,
 * and the transactions come newest first. loadNextPage(1) then asks for page 1, which lies past
 * the single page and comes back empty.
 */
package org.sollador.android.ui.fragment.club

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.sollador.android.ui.fragment.club.qualeRen.FragmentQualeRenViewModel
import org.sollador.android.ui.fragment.await
import org.sollador.android.ui.fragment.Progress
import org.sollador.android.ui.fragment.facade
import org.sollador.android.ui.fragment.loginByPhone
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class ScoreHistoryTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(0)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theScoreHistoryListsTheWalletsTransactionsNewestFirst() {
        val facade = facade(server)
        // two transactions: joining the club (20), friends joined (300)
        loginByPhone(facade, "9120000001")
        val viewModel = FragmentQualeRenViewModel(facade)

        viewModel.getWalletDetail(Progress().pair)
        val wallet = await { viewModel.walletDetailLiveData.value }
        assertEquals(1, wallet.totalPages)
        // 20 for joining plus 300 for friends joined gives 320.0. The delta of 0.0 demands an
        // exact match.
        assertEquals(320.0, wallet.walletModel!!.balance!!, 0.0)
        // The later transaction, friends joined, is listed before the joining one.
        assertEquals(listOf("Friends joined", "Joining the club"), wallet.walletModel!!.transactionList!!.map { it.description })

        // The live data is cleared so the await below reads the next page's reply and not the
        // first page again.
        viewModel.walletDetailLiveData.value = null
        viewModel.loadNextPage(1)
        // With totalPages at 1, this page holds no transactions.
        assertEquals(0, await { viewModel.walletDetailLiveData.value }.walletModel!!.transactionList!!.size)
    }
}
