package org.sollador.android.ui.fragment.terms

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.sollador.android.ui.fragment.club.FragmentClubViewModel
import org.sollador.android.ui.fragment.account.accountFacade
import org.sollador.android.ui.fragment.account.awaitValue
import org.sollador.android.ui.fragment.account.guestAccountFacade
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class FragmentTermsViewModelTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(0)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theRulesPageIsLoaded() {
        val viewModel = FragmentTermsViewModel(guestAccountFacade(server))
        viewModel.fetchPage("30Rules")
        val page = awaitValue(viewModel.pageResponse)
        assertEquals("Rules", page.title)
    }

    @Test
    fun pagesAreOpenBeforeLoginAndTheClubHasItsHelpPage() {
        val viewModel = FragmentTermsViewModel(accountFacade(server))
        viewModel.fetchPage("30Rules")
        assertEquals("Rules", awaitValue(viewModel.pageResponse).title)

        val club = FragmentClubViewModel(guestAccountFacade(server))
        club.loadPage("gapfilm-club", null)
        assertEquals("Club help", awaitValue(club.page).title)
    }
}
