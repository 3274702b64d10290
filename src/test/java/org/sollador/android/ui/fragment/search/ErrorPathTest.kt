/*
 * Checks how FragmentFilterSearchViewModel reports failed country loads. The countries LiveData
 * then holds a Result.Error whose error carries an error type, an HTTP code and a message. The
 * first call fails because no one is logged in, and the second fails because the server was
 * stopped partway through.
 */
package org.sollador.android.ui.fragment.search

import app.adapter.Result
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.sollador.android.model.ErrorType
import org.sollador.android.ui.fragment.await
import org.sollador.android.ui.fragment.facade
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class ErrorPathTest {

    private lateinit var server: StubServer
    /**
     * Set false once the test stops the server itself, so stop() afterwards doesn't stop it a
     * second time.
     */
    private var running = false

    @Before
    fun start() {
        server = StubServer.start(0)
        running = true
    }

    @After
    fun stop() {
        if (running) server.stop()
    }

    /**
     * Yields null until the LiveData holds a Result.Error, so await waits past any value that is
     * not an error.
     */
    private fun awaitError(viewModel: FragmentFilterSearchViewModel) = await { (viewModel.countriesLiveData.value as? Result.Error)?.error }

    @Test
    fun aFailedCallIsMappedToErrorResponseAndErrorType() {
        val viewModel = FragmentFilterSearchViewModel(facade(server))

        // Without a login: HTTP 401, whose envelope becomes the ErrorResponse.
        viewModel.loadCountries()
        val refused = awaitError(viewModel)
        assertEquals(ErrorType.NETWORK, refused.errorType)
        assertEquals(401, refused.code)
        assertEquals("Login needed: missing or unknown token.", refused.message)

        // With the server gone the call fails in the network (nothing cached): NETWORK, no code.
        server.stop()
        running = false
        // Clears the first error so awaitError cannot return it again before the second call
        // fails.
        viewModel.countriesLiveData.value = null
        viewModel.loadCountries()
        val unreachable = awaitError(viewModel)
        assertEquals(ErrorType.NETWORK, unreachable.errorType)
        assertNull(unreachable.code)
    }
}
