/*
 * Checks that a gift code the server refuses reaches the failure callback with a message and gives
 * the logged-in customer no package. The server is a stub that is started before each test and
 * stopped after it.
 */
package org.sollador.android.ui.fragment.bottomSheetInputDialog

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.sollador.android.ui.fragment.facade
import org.sollador.android.ui.fragment.awaitIdle
import org.sollador.android.ui.fragment.loginByPhone
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class FragmentBottomSheetGiftCodeViewModelTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(0)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun aGiftCodeIsRefusedWithItsReason() {
        val facade = facade(server)
        loginByPhone(facade, "09126667788")
        val viewModel = FragmentBottomSheetGiftCodeViewModel(facade)
        var packageId: Int? = null
        var error: String? = null

        // The success lambda records the package id and the failure lambda records the message.
        // Since packageId must stay null and error must be set, the failure path has to be the one
        // that ran.
        viewModel.useGiftCode(null, "GIFT-3333", { packageId = it.data!!.packageId }, { error = it })
        awaitIdle(viewModel)
        assertNull(packageId)
        assertNotNull(error)
        // The account API is asked directly, outside the view model, so that the check covers the
        // customer's real package list and not just the error callback.
        val held = runBlocking { facade.networkManager.accountApi.checkCustomerStatus() }.data!!.customer!!.packages!!
        assertEquals(emptyList<Any>(), held)
    }
}
