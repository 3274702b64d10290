/*
 * Checks that a failing reply to BaseViewModel.report reaches errorLiveData as a ServerException
 * carrying the server's status code and message, and that the success lambda is never run.
 */
package app.ui.base

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.sollador.android.di.data.network.ServerException
import org.sollador.android.ui.fragment.awaitValue
import org.sollador.android.ui.fragment.guestFacade
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class BaseViewModelTest {
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(0)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    @Test
    fun aFailedReplyReachesTheScreensAsTheServersError() {
        val viewModel = BaseViewModel(guestFacade(server))
        var received = false

        // With content id -1 the test expects the server's 404, so the lambda must stay uncalled.
        viewModel.report(-1, null, "wrong subtitle", 1) { received = true }

        val error = awaitValue(viewModel.errorLiveData) as ServerException
        assertEquals(404, error.statusCode)
        assertEquals("محتوا یافت نشد.", error.message)
        assertFalse(received)
    }
}
