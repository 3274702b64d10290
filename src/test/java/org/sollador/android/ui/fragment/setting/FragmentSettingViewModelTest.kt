package org.sollador.android.ui.fragment.setting

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.sollador.android.model.request.UpdateCustomerProfileRequest
import org.sollador.android.ui.fragment.facade
import org.sollador.android.ui.fragment.awaitValue
import org.sollador.android.ui.fragment.loginByPhone
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class FragmentSettingViewModelTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(0)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theProfileNameIsChanged() {
        val facade = facade(server)
        loginByPhone(facade, "09124445566")
        val viewModel = FragmentSettingViewModel(facade)

        viewModel.updateProfile(UpdateCustomerProfileRequest(firstName = "sara"), null)
        val user = awaitValue(viewModel.userLiveData)
        assertEquals("sara", user.firstName)
        viewModel.saveUser(user)
        assertEquals("Sara", facade.accountManager.firstName)
        assertEquals("sara", runBlocking { facade.networkManager.accountApi.getCustomerWithProfile() }.data!!.firstName)
    }
}
