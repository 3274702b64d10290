/*
 * Follows the splash steps in order: probe the stored host, log in as a guest and store that user,
 * then sync the customer status and client settings. Each step's result is read from its own
 * LiveData before the next step starts.
 */
package org.sollador.android.ui.fragment.splash

import ir.elbevan.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.sollador.android.ui.fragment.facade
import org.sollador.android.ui.fragment.awaitValue
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class FragmentSplashViewModelTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(0)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theStoredHostIsProbedThenAGuestLogsInAndTheStatusAndSettingsLoad() {
        val facade = facade(server)
        val viewModel = FragmentSplashViewModel(facade)

        viewModel.hostProvider()
        assertTrue(awaitValue(viewModel.readyLiveData))
        // Probing leaves the stub server's base URL in preferences under the baseUrl key.
        assertEquals(server.baseUrl(), facade.preferencesManager.getString(R.string.baseUrl, null))

        viewModel.guestLogin(null)
        val user = awaitValue(viewModel.userLiveData)
        // Robolectric's AccountManager can't hold null user data; a device stores it as null.
        user.phoneNo = user.phoneNo.orEmpty()
        user.firstName = user.firstName.orEmpty()
        user.avatarUrl = user.avatarUrl.orEmpty()
        // Saved with the "GUEST" marker, which isGuest() then reports.
        viewModel.saveUser(user, "GUEST")
        assertTrue(viewModel.isGuest())

        viewModel.syncData(false)
        // syncDataLiveData carries a pair of customer status and client info, taken apart here.
        val (status, clientInfo) = awaitValue(viewModel.syncDataLiveData)
        assertEquals(-2, status.customerStatus)
        assertEquals(549, clientInfo.stableVersion)
        assertTrue(clientInfo.appPermissions!!.any { it.title == "Profile" })
    }
}
