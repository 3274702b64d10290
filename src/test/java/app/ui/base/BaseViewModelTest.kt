package app.ui.base

import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.sollador.android.di.data.network.ServerException
import org.sollador.android.ui.fragment.contentDetails.ScreenSession
import stubserver.StubServer
import java.time.Duration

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
        val session = ScreenSession(server)
        session.loginGuest()
        val viewModel = BaseViewModel(session.facade)
        var received = false

        viewModel.report(-1, null, "wrong subtitle", 1) { received = true }
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.errorLiveData.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }

        val error = viewModel.errorLiveData.value as ServerException
        assertEquals(404, error.statusCode)
        assertEquals("محتوا یافت نشد.", error.message)
        assertFalse(received)
    }
}
