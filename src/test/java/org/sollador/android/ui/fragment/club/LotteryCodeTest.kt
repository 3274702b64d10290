/*
 * Loads the lottery codes of a customer holding 320 points and checks the first and last code of
 * the range the view model publishes in lotteryCodeLiveData.
 */
package org.sollador.android.ui.fragment.club

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.sollador.android.ui.fragment.club.lotteryCode.FragmentLotteryCodeViewModel
import org.sollador.android.ui.fragment.await
import org.sollador.android.ui.fragment.Progress
import org.sollador.android.ui.fragment.facade
import org.sollador.android.ui.fragment.loginByPhone
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class LotteryCodeTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(0)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theLotteryCodesFollowTheCustomersPoints() {
        val facade = facade(server)
        // 320 points, one code per 50
        loginByPhone(facade, "9120000001")
        val viewModel = FragmentLotteryCodeViewModel(facade)
        val progress = Progress()

        viewModel.loadLotteryCode(progress.pair)
        val codes = await { viewModel.lotteryCodeLiveData.value }
        // At one code per 50 points, 320 / 50 gives 6 codes, and the remaining 20 points earn
        // none. The codes run from 900001 through 900006 inclusive.
        assertEquals(900001, codes.from)
        assertEquals(900006, codes.to)
    }
}
