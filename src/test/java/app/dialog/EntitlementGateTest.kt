package app.dialog

import ir.elbevan.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.sollador.android.model.response.content.Content
import org.sollador.android.ui.fragment.contentDetails.FragmentContentDetailsViewModel
import org.sollador.android.ui.fragment.contentDetails.ScreenSession
import org.sollador.android.ui.fragment.contentDetails.ScreenSession.Companion.await
import stubserver.StubServer

/**
 * The play/download gate as the details screens call it: the content's own free/available flag
 * (as the server sent it) and "a subscription is needed" for play.
 */
@RunWith(RobolectricTestRunner::class)
class EntitlementGateTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(0)
    }

    @After
    fun stop() = server.stop()

    private fun load(viewModel: FragmentContentDetailsViewModel, contentId: Int): Content {
        viewModel.getContentLiveData().value = null
        viewModel.getContent(contentId, null, null, null)
        return await { viewModel.getContentLiveData().value?.first }
    }

    private fun gate(viewModel: FragmentContentDetailsViewModel, content: Content, isNotPremium: Boolean = true): Int {
        var answer: Int? = null
        SubscriptionStatusWriter.checkCustomerStatus(
            viewModel.getUserMode() ?: "GUEST", isNotPremium, content.available == true || content.isFree,
            42, viewModel, ScreenSession.Progress().pair
        ) { postAction, viewId, _ ->
            assertEquals(42, viewId)
            answer = postAction
        }
        return await { answer }
    }

    @Test
    fun aGuestIsSentToLoginForContentThatIsNotFree() {
        val session = ScreenSession(server)
        session.loginGuest()
        val viewModel = FragmentContentDetailsViewModel(session.facade)
        assertEquals(1, gate(viewModel, load(viewModel, 1001)))
        assertEquals(0, gate(viewModel, load(viewModel, 1003)))
    }

    @Test
    fun aCustomerPlaysOnlyWithAPackage() {
        val session = ScreenSession(server)
        session.loginUser("9121110004")
        val viewModel = FragmentContentDetailsViewModel(session.facade)
        assertEquals(2, gate(viewModel, load(viewModel, 1001)))
        assertEquals(0, gate(viewModel, load(viewModel, 1003)))
        // A stored flag claiming a subscription (the download button reads it) does not pass.
        val advertiseManager = session.facade.advertiseManager
        session.facade.accountManager.setUserData(session.context.getString(R.string.hasSubscription), "true")
        assertEquals(2, gate(viewModel, load(viewModel, 1001), !advertiseManager.isSubscribed))

        // The free-package offer of the no-subscription dialog: the server grants it once.
        viewModel.activeFreePackage(null)
        await { viewModel.getContentTitleLiveData().value }
        assertEquals(0, gate(viewModel, load(viewModel, 1001)))
    }
}
