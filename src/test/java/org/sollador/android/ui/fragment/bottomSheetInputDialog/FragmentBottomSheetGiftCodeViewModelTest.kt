package org.sollador.android.ui.fragment.bottomSheetInputDialog

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
    fun aGiftCodeIsRedeemedAndABadOneRefused() {
        val facade = facade(server)
        loginByPhone(facade, "09126667788")
        val viewModel = FragmentBottomSheetGiftCodeViewModel(facade)
        var packageId: Int? = null
        var error: String? = null

        viewModel.useGiftCode(null, "GIFT-3333", { packageId = it.data!!.packageId }, { error = it })
        awaitIdle(viewModel)
        assertEquals(3, packageId)
        assertNull(error)
        val held = runBlocking { facade.networkManager.accountApi.checkCustomerStatus() }.data!!.customer!!.packages!!
        assertEquals(listOf(3), held.map { it.id })

        viewModel.useGiftCode(null, "NOPE-0000", { packageId = -1 }, { error = it })
        awaitIdle(viewModel)
        assertEquals(3, packageId)
        assertEquals("کد هدیه یافت نشد.", error)
    }
}
