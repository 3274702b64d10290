/*
 * Redeems an invite code through the club view model and compares the points summary before and
 * after. The first code adds 50 points and turns canUseInviteCode off, and a second code goes to
 * the failure callback. joiningPointsSummary is cleared between the two loads so that each await
 * reads its own reply.
 */
package org.sollador.android.ui.fragment.club

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.sollador.android.model.response.appMessage.AppMessageDetail
import org.sollador.android.ui.fragment.await
import org.sollador.android.ui.fragment.Progress
import org.sollador.android.ui.fragment.facade
import org.sollador.android.ui.fragment.loginByPhone
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class InviteCodeTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(0)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun anInviteCodeIsRedeemedOnceAndRefusedTheSecondTime() {
        val facade = facade(server)
        loginByPhone(facade, "9121110301")
        val viewModel = FragmentClubViewModel(facade)

        viewModel.loadJoiningPointsSummary(Progress().pair)
        val before = await { viewModel.joiningPointsSummary.value }
        assertEquals(true, before.canUseInviteCode)

        var accepted: AppMessageDetail? = null
        // The failure lambda throws, so an unexpected refusal fails the test with the server's
        // message.
        viewModel.useInviteCode(null, "200", { accepted = it }, { throw AssertionError(it) })
        await { accepted }

        viewModel.joiningPointsSummary.value = null
        viewModel.loadJoiningPointsSummary(Progress().pair)
        val after = await { viewModel.joiningPointsSummary.value }
        // For example, a total of 20 before the code must read 70 after it.
        assertEquals(before.totalPoint!! + 50, after.totalPoint)
        assertEquals(false, after.canUseInviteCode)

        var refused: String? = null
        // This is a second, different code, so the refusal is tied to the customer, whose
        // canUseInviteCode is now false. Its message is matched by substring.
        viewModel.useInviteCode(null, "300", { throw AssertionError("accepted twice") }, { refused = it })
        assertTrue(await { refused }.contains("قبلا از کد دعوت استفاده"))
    }
}
