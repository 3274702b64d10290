package app.di.provider

import account.AccountSessionFactory
import android.accounts.AccountManager
import app.database.DatabaseModule
import app.referrer.ReferrerTracker
import ir.elbevan.app.R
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
import org.robolectric.RuntimeEnvironment
import org.sollador.android.model.request.LoginGuestRequest
import preferences.PreferencesManager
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
        val context = RuntimeEnvironment.getApplication()
        val preferences = PreferencesManager(context)
        preferences.putString(R.string.baseUrl, server.baseUrl())
        val session = AccountSessionFactory()
        val accountHelper = session.loadSession(context, session.accountManager(context), preferences)
        val module = NetworkModule()
        val client = module.createHttpClient(
            context,
            module.createHeaderInterceptor(context, preferences, accountHelper, ReferrerTracker(context, accountHelper, preferences)),
            module.createDatabaseCacheInterceptor(context, preferences, DatabaseModule().buildDatabase(context))
        )
        val accountApi = RouterProvider(
            module.createRestRetrofit(context, preferences, client), module.createPopLandRetrofit(context, client)
        ).accountApi

        try {
            accountApi.checkCustomerStatus()
            fail("the status needs a token")
        } catch (e: HttpException) {
            assertEquals(401, e.code())
        }

        val login = accountApi.loginGuest(LoginGuestRequest())
        assertTrue(login.isSuccessful)
        val user = login.data!!
        // A guest has no phone, name or avatar. Robolectric's AccountManager can't hold null user
        // data (a device stores it as null), so they go in empty, as AccountHelper updates them.
        user.phoneNo = user.phoneNo.orEmpty()
        user.firstName = user.firstName.orEmpty()
        user.avatarUrl = user.avatarUrl.orEmpty()
        accountHelper.saveAccount(user, "*#" + user.phoneNo)
        assertEquals(1, AccountManager.get(context).getAccountsByType("ir.elbevan.app.account").size)
        assertEquals(user.token, accountHelper.authToken)

        val status = accountApi.checkCustomerStatus()
        assertTrue(status.isSuccessful)
        assertEquals(false, status.data!!.isRevoked)
        assertFalse(status.data!!.customer!!.IsVerified!!)
    }
}
