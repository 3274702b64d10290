package app.di.provider

import android.accounts.AccountManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.sollador.android.ui.fragment.facade
import org.sollador.android.ui.fragment.loginGuest
import retrofit2.HttpException
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class GuestLoginTest {

    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(0)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theGuestTokenIsStoredAndSentOnTheNextCall() = runBlocking {
        val facade = facade(server)
        val accountApi = facade.networkManager.accountApi
        try {
            accountApi.checkCustomerStatus()
            fail("the status needs a token")
        } catch (e: HttpException) {
            assertEquals(401, e.code())
        }

        val user = loginGuest(facade)
        assertEquals(1, AccountManager.get(facade.context).getAccountsByType("ir.elbevan.app.account").size)
        assertEquals(user.token, facade.accountManager.authToken)

        val status = accountApi.checkCustomerStatus()
        assertTrue(status.isSuccessful)
        assertEquals(false, status.data!!.isRevoked)
        assertFalse(status.data!!.customer!!.IsVerified!!)
    }
}
