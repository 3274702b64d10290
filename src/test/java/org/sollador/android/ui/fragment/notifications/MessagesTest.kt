package org.sollador.android.ui.fragment.notifications

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.sollador.android.model.response.appMessage.AppMessage
import org.sollador.android.ui.fragment.contentDetails.ScreenSession
import org.sollador.android.ui.fragment.contentDetails.ScreenSession.Companion.await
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

    private fun messages(viewModel: FragmentNotificationsViewModel): List<AppMessage> {
        var got: List<AppMessage>? = null
        viewModel.getMessages({ got = it }, { throw it })
        return await { got }
    }

    @Test
    fun anOpenedMessageIsMarkedRead() {
        val session = ScreenSession(server)
        session.loginUser("9121110201")
        val list = FragmentNotificationsViewModel(session.facade)
        val unread = messages(list).first { it.id == 51 }
        assertNotEquals(true, unread.IsRead)

        val message = FragmentInAppMessageViewModel(session.facade)
        message.getAppMessageOfferDetail(null, 51)
        assertEquals("Welcome", await { message.appMessageDetailData.value }.title)
        message.onAppMessageOfferClicked(null, 51)
        assertEquals("campaign:WELCOME20,package:2", await { message.messageData.value })

        assertEquals(true, messages(list).first { it.id == 51 }.IsRead)
        assertNotEquals(true, messages(list).first { it.id == 52 }.IsRead)
    }

    @Test
    fun anOffersPurchaseGoesToTheBankGatewayAndStaysUnpaid() {
        val session = ScreenSession(server)
        session.loginUser("9121110202")
        val message = FragmentInAppMessageViewModel(session.facade)

        // the offer's discount code and package, as its button info names them
        message.getDiscountForOffer(null, "WELCOME20", 2)
        val payment = await { message.paymentResponseData.value }
        // the gateway leads back to the app's return link with the unpaid outcome
        val page = OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder().url(payment.paymentUrl!!).build()).execute()
        assertEquals("https://films.example/payment?status=0", page.header("Location"))

        val status = runBlocking { session.facade.networkManager.accountApi.checkCustomerStatus() }
        assertTrue(status.data!!.customer!!.packages.isNullOrEmpty())
    }
}
