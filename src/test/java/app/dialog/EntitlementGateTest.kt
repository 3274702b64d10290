package app.dialog

import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import ir.elbevan.app.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.sollador.android.playback.PlaybackGraph
import org.sollador.android.model.EpisodeSeasonModel
import org.sollador.android.model.response.content.Content
import org.sollador.android.ui.fragment.contentDetails.FragmentContentDetailsViewModel
import org.sollador.android.ui.fragment.await
import org.sollador.android.ui.fragment.Progress
import org.sollador.android.ui.fragment.facade
import org.sollador.android.ui.fragment.guestFacade
import org.sollador.android.ui.fragment.loginByPhone
import org.sollador.android.ui.fragment.loginGuest
import stubserver.StubServer
import stubserver.givePackage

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
            42, viewModel, Progress().pair
        ) { postAction, viewId, _ ->
            assertEquals(42, viewId)
            answer = postAction
        }
        return await { answer }
    }

    @Test
    fun aGuestIsSentToLoginForContentThatIsNotFree() {
        val viewModel = FragmentContentDetailsViewModel(guestFacade(server))
        assertEquals(1, gate(viewModel, load(viewModel, 1001)))
        assertEquals(0, gate(viewModel, load(viewModel, 1003)))
    }

    @Test
    fun aCustomerPlaysOnlyWithAPackage() {
        val facade = facade(server)
        val customer = loginByPhone(facade, "9121110004")
        val viewModel = FragmentContentDetailsViewModel(facade)
        assertEquals(2, gate(viewModel, load(viewModel, 1001)))
        assertEquals(0, gate(viewModel, load(viewModel, 1003)))
        // "Download all" at the full traffic price says no subscription is needed: that opens nothing.
        assertEquals(2, gate(viewModel, load(viewModel, 1001), false))
        // A stored flag claiming a subscription (the download button reads it) does not pass.
        val advertiseManager = facade.advertiseManager
        facade.accountManager.setUserData(facade.context.getString(R.string.hasSubscription), "true")
        assertEquals(2, gate(viewModel, load(viewModel, 1001), !advertiseManager.isSubscribed))

        // The free-package offer of the no-subscription dialog is refused with its reason.
        viewModel.activeFreePackage(null)
        assertEquals("بسته رایگان در دسترس نیست.", await { viewModel.errorLiveData.value }.message)
        assertEquals(2, gate(viewModel, load(viewModel, 1001)))
        // A package (set up here, as no user can get one) lets it play.
        server.givePackage(customer.id!!, 2)
        assertEquals(0, gate(viewModel, load(viewModel, 1001)))
    }

    @Test
    fun thePlayerPlaysAFreeEpisodeAndStartsNothingPremiumByItself() {
        val graph = PlaybackGraph()
        loginGuest(graph.component)
        fun content(id: Int) = runBlocking { graph.component.networkManager.contentApi.getContentById(id, 0) }.data!!
        // The first season as the details screen hands it over: episode 2 (the last free one), not the trailer.
        val (_, player) = graph.openPlayer(bundleOf("content" to content(2001), "downloadEntity" to null, "banner" to null, "originTag" to null, "originExtraInfo" to null, "season" to 0, "episode" to 1))
        assertEquals("Garden of Winds - First Frost", player.binding.headerBinding.label.text.toString())

        // A related premium title is not offered to a guest; a free one is, and plays.
        player.viewModel.relatedContentsLiveData.value = content(1001)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, player.binding.playerControls.root.visibility)
        player.viewModel.relatedContentsLiveData.value = content(1003)
        shadowOf(Looper.getMainLooper()).idle()
        player.runFetch()
        assertEquals("Paper Kites", player.binding.headerBinding.label.text.toString())
        graph.close()
    }

    @Test
    fun aPremiumEpisodePickedInThePlayerIsRefusedAsThePlayButtonRefusesIt() {
        val graph = PlaybackGraph()
        loginByPhone(graph.component, "9121110006")
        val series = runBlocking { graph.component.networkManager.contentApi.getContentById(2001, 0) }.data!!
        val (nav, player) = graph.openPlayer(bundleOf("content" to series, "downloadEntity" to null, "banner" to null, "originTag" to null, "originExtraInfo" to null, "season" to 0, "episode" to 0, "showTrailer" to true))
        // The premium third, picked in the trailer player's list: the no-subscription dialog (free package as the play button's), no play.
        nav.currentBackStackEntry!!.savedStateHandle["data"] = EpisodeSeasonModel(0, 2, false)
        val refusal = await { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.btn_subscribe) != null } }
        assertEquals(View.VISIBLE, refusal.findViewById<View>(R.id.btn_free_subscription).visibility)
        assertEquals("Garden of Winds - Trailer", player.binding.headerBinding.label.text.toString())
        graph.close()
    }
}
