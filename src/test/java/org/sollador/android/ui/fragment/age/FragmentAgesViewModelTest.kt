/*
 * Tests FragmentAgesViewModel against a new StubServer that is started before and stopped after
 * each test. Each test logs in its own phone customer through the facade. One test loads the age
 * ranges, chooses one and confirms the server stored it. The other requests a permission code,
 * sends a wrong one, and expects the server's error text and no confirmed code.
 */
package org.sollador.android.ui.fragment.age

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.sollador.android.ui.fragment.facade
import org.sollador.android.ui.fragment.awaitValue
import org.sollador.android.ui.fragment.loginByPhone
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class FragmentAgesViewModelTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(0)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun anAgeRangeIsChosen() {
        val facade = facade(server)
        // Each test uses its own phone number, so no customer state is shared between tests.
        loginByPhone(facade, "09123334455")
        val viewModel = FragmentAgesViewModel(facade)

        viewModel.getAgeRange()
        val ranges = awaitValue(viewModel.getAgeRangeLiveData()).result!!
        assertEquals(3, ranges.size)

        viewModel.updateAgeRange(2, "Sara", null)
        assertEquals(2, awaitValue(viewModel.confirmAge).result!!.ageRangeId)
        // Read straight from the API, so the check covers what the server stored, not only the
        // LiveData.
        assertEquals(2, runBlocking { facade.networkManager.accountApi.getCustomerWithProfile() }.data!!.ageRangeId)
    }

    @Test
    fun aWrongSmsCodeIsRefusedWithTheServersReason() {
        val facade = facade(server)
        loginByPhone(facade, "09123334466")
        val viewModel = FragmentAgesViewModel(facade)

        viewModel.getPermissionCode()
        // Waits for the code request to finish, so the wrong code is sent after a real one exists.
        awaitValue(viewModel.permissionCodeResponse)
        // The code sent is six digits: five never match.
        viewModel.confirmAge("12345")
        assertEquals("کد اشتباه است یا منقضی شده است.", awaitValue(viewModel.getErrorMessageLiveData()))
        // A refused code leaves the confirmation LiveData unset.
        assertNull(viewModel.getConfirmAgeCode().value)
    }
}
