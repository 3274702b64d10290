/*
 * Follows a customer's club points through the award view model. The test lists the awards of one
 * type, claims award 2 and sees that claim in the history. A second claim of the same award is
 * then refused because too few points are left. Each result is read back through rewardList,
 * sendRewardResult, rewardHistory or errorLiveData after the call that fills it.
 */
package org.sollador.android.ui.fragment.club

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.sollador.android.di.data.network.ServerException
import org.sollador.android.ui.fragment.club.award.FragmentAwardViewModel
import org.sollador.android.ui.fragment.await
import org.sollador.android.ui.fragment.Progress
import org.sollador.android.ui.fragment.facade
import org.sollador.android.ui.fragment.loginByPhone
import org.sollador.android.ui.fragment.awaitValue
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class AwardTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(0)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun anAwardIsClaimedWithEnoughPointsAndRefusedWithout() {
        val facade = facade(server)
        // holds 320 points
        loginByPhone(facade, "9120000001")
        val viewModel = FragmentAwardViewModel(facade)

        // a customer with no operator (0) sees every award of the type
        viewModel.loadRewardList(0, 1)
        // With operator 0 and type 1, both awards of the type come back, in this order.
        assertEquals(listOf("1 GB internet", "5 GB internet"), awaitValue(viewModel.rewardList).rewardList!!.map { it.name })

        // The first claim costs 200 of the 320 points, and its reply carries status 1.
        viewModel.sendReward(2, Progress().pair)
        assertEquals(1, await { viewModel.sendRewardResult.value }.status)

        viewModel.loadRewardHistory()
        // "My awards" lists the claims of status 2
        assertEquals(listOf(2 to 2), await { viewModel.rewardHistory.value }.map { it.rewardId to it.status })

        // the same award again needs 200 points, and 120 are left
        viewModel.sendRewardResult.value = null
        // After the first claim, 320 − 200 = 120 points are left, which is short of the 200
        // needed, so this claim must fail. No progress pair is passed this time.
        viewModel.sendReward(2, null)
        val refused = await { viewModel.errorLiveData.value }
        // The refusal arrives as a ServerException, and its message is matched against the
        // server's text by substring.
        assertTrue(refused is ServerException && refused.message!!.contains("امتیاز شما برای این جایزه کافی نیست"))
        // sendRewardResult was cleared before this claim, so a null here shows that the refusal
        // published no result.
        assertNull(viewModel.sendRewardResult.value)
    }
}
