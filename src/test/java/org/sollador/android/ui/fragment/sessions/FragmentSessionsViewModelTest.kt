package org.sollador.android.ui.fragment.sessions

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.sollador.android.ui.fragment.account.accountFacade
import org.sollador.android.ui.fragment.account.awaitValue
import org.sollador.android.ui.fragment.account.loginByPhone
import org.sollador.android.ui.fragment.account.loginFromOtherDevice
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class FragmentSessionsViewModelTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(0)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theSessionsAreListedAndTheOtherDeviceIsRevoked() {
        val facade = accountFacade(server)
        loginByPhone(facade, PHONE)
        loginFromOtherDevice(server, PHONE, "tablet-1")
        val viewModel = FragmentSessionsViewModel(facade)

        viewModel.getSessionsList()
        assertEquals(1, awaitValue(viewModel.statusCodeLiveData))
        assertEquals(2, viewModel.sessions.size)
        assertEquals(2, viewModel.deviceCount)

        val other = viewModel.sessions.first { it.androidId == "tablet-1" }
        viewModel.revokeSession(other, viewModel.sessions.indexOf(other), null)
        awaitValue(viewModel.revokedPositionLiveData)
        assertEquals(1, viewModel.sessions.size)
        val left = runBlocking { facade.networkManager.accountApi.getCustomerSessions() }.data!!.sessionsList!!
        assertEquals(listOf(viewModel.sessions.single().id), left.map { it!!.id })
    }

    private companion object {
        const val PHONE = "09121112233"
    }
}
