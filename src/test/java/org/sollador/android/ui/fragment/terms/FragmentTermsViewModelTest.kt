/*
 * Fetches the page with key "30Rules" as a guest and checks that pageResponse gets the title
 * Rules. awaitValue waits until the view model has set the page.
 */
package org.sollador.android.ui.fragment.terms

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.sollador.android.ui.fragment.awaitValue
import org.sollador.android.ui.fragment.guestFacade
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
        val viewModel = FragmentTermsViewModel(guestFacade(server))
        viewModel.fetchPage("30Rules")
        val page = awaitValue(viewModel.pageResponse)
        assertEquals("Rules", page.title)
    }
}
