/*
 * Drives the in-app message flow for a customer logged in by phone. The notifications view model
 * lists the messages, and the in-app message view model opens one and follows its button. A later
 * pass over the list shows what the server recorded. Each test starts its own stub server and logs
 * in with a different number, so read state and orders from one test don't reach the other.
 */
package org.sollador.android.ui.fragment.notifications

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.sollador.android.model.response.appMessage.AppMessage
import org.sollador.android.ui.fragment.await
import org.sollador.android.ui.fragment.facade
import org.sollador.android.ui.fragment.loginByPhone
import org.sollador.android.ui.fragment.inAppMessage.FragmentInAppMessageViewModel
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class MessagesTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(0)
    }

    @After
    fun stop() = server.stop()

    /**
     * Turns the callback-style getMessages into a plain call. The success callback stores the
     * list, the failure callback rethrows its error, and await waits until the list arrives; every
     * call fetches the list from the server again.
     */
    private fun messages(viewModel: FragmentNotificationsViewModel): List<AppMessage> {
        var got: List<AppMessage>? = null
        viewModel.getMessages({ got = it }, { throw it })
        return await { got }
    }

    @Test
    fun anOpenedMessageIsMarkedRead() {
        val facade = facade(server)
        loginByPhone(facade, "9121110201")
        val list = FragmentNotificationsViewModel(facade)
        val unread = messages(list).first { it.id == 51 }
        // assertNotEquals(true) accepts both false and null for an unread message.
        assertNotEquals(true, unread.IsRead)

        val message = FragmentInAppMessageViewModel(facade)
        message.getAppMessageOfferDetail(null, 51)
        assertEquals("Welcome", await { message.appMessageDetailData.value }.title)
        // Clicking the button yields its info string: the campaign code and the package id joined
        // by a comma, the same form the second test splits.
        message.onAppMessageOfferClicked(null, 51)
        assertEquals("campaign:WELCOME20,package:2", await { message.messageData.value })

        // Only message 51 was opened, so 52 must still be unread; this checks that marking read
        // touches just the one id.
        assertEquals(true, messages(list).first { it.id == 51 }.IsRead)
        assertNotEquals(true, messages(list).first { it.id == 52 }.IsRead)
    }

    @Test
    fun anOffersButtonOrdersItsPackageAtItsDiscount() {
        val facade = facade(server)
        loginByPhone(facade, "9121110202")
        val message = FragmentInAppMessageViewModel(facade)
        message.getAppMessageOfferDetail(null, 51)
        // the button data as the message dialog reads it: "campaign:<code>,package:<id>"
        val (code, packageId) = await { message.appMessageDetailData.value }.button!!.info!!.split(",").map { it.substringAfter(":") }

        // packageId arrives as text, for example "2" from "package:2", hence toInt().
        message.getDiscountForOffer(null, code, packageId.toInt())
        // The reply carries the offer's code in PaymentUrl, which the dialog hands to the packages.
        assertEquals(code, await { message.paymentResponseData.value }.paymentUrl)
        // Reads the order history straight from the account API. single() fails unless the
        // discount call placed exactly one order.
        val order = runBlocking { facade.networkManager.accountApi.getPaymentHistory(0, 20, null, null, null) }.data!!.list!!.single()
        assertEquals("One month", order.packageName)
        // With the price 990000 and 80 percent kept: 990000 * 80 / 100 = 792000.
        assertEquals(990000L * 80 / 100, order.paymentPrice)
    }
}
