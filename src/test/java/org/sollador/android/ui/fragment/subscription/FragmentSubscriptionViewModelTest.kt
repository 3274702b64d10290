/*
 * Orders a paid package through the subscription view model and checks that nothing ends up paid.
 * The order comes back on paymentLiveData and reaches observers once. Afterwards neither the
 * customer status nor the payment history shows a purchase.
 */
package org.sollador.android.ui.fragment.subscription

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.sollador.android.ui.fragment.facade
import org.sollador.android.ui.fragment.awaitValue
import org.sollador.android.ui.fragment.loginByPhone
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class FragmentSubscriptionViewModelTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(0)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun aPurchaseThroughTheBankGatewayIsLeftUnpaid() {
        val facade = facade(server)
        loginByPhone(facade, "09125556677")
        val viewModel = FragmentSubscriptionViewModel(facade)

        viewModel.getPackageList()
        // Takes the first package with a positive price, skipping any free one.
        val month = awaitValue(viewModel.packageListLiveData).first { it.price!! > 0 }
        viewModel.shoppingAddToOrderV2(month, null)
        // paymentLiveData holds a value that destructures into three parts, the third being the
        // order.
        val (_, _, order) = awaitValue(viewModel.paymentLiveData)
        assertEquals(month.price, order!!.totalPrice)
        // Handled once: the screen made again on return doesn't open the gateway again.
        val opened = mutableListOf<Any>()
        // A minimal owner held in RESUMED, so observers added to it are active at once;
        // createUnsafe skips the main-thread check.
        val screen = object : LifecycleOwner { override val lifecycle = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED } }
        repeat(2) { viewModel.paymentLiveData.observe(screen) { opened += it } }
        // Two observers on the same owner get one delivery between them.
        assertEquals(1, opened.size)

        // The gateway never completes a payment: the customer still holds no package.
        viewModel.checkCustomerStatus()
        assertTrue(awaitValue(viewModel.customerStatusLiveData).customer!!.packages.orEmpty().isEmpty())
        // The history query with these filters must return no rows.
        val paid = runBlocking { facade.networkManager.accountApi.getPaymentHistory(0, 20, "Desc", "CreateDate", 4) }
        assertTrue(paid.data!!.list.orEmpty().isEmpty())
    }
}
