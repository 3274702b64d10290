package org.sollador.android.ui.fragment.contentDetails

import account.AccountSessionFactory
import android.content.Context
import android.os.Looper
import app.analytics.AnalyticsTracker
import app.banner.AdvertiseManager
import app.banner.BannerDispatcher
import app.database.DatabaseModule
import app.di.provider.NetworkModule
import app.di.provider.RouterProvider
import app.di.providers.DownloadModule
import app.referrer.ReferrerTracker
import callback.ActionPair
import di.component.AppComponent
import di.component.DefaultAppComponent
import ir.elbevan.app.R
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.sollador.android.core.model.User
import org.sollador.android.model.request.ConfirmRequest
import org.sollador.android.model.request.LoginGuestRequest
import org.sollador.android.model.request.LoginRequest
import preferences.PreferencesManager
import stubserver.StubServer

/**
 * The view models' facade joined the way the app's graph joins it, with the app's base-URL
 * setting pointing at the stand-in server, and the sign-ins the login screen makes.
 */
class ScreenSession(server: StubServer) {
    val context: Context = RuntimeEnvironment.getApplication()
    val facade: AppComponent

    init {
        val preferences = PreferencesManager(context)
        preferences.putString(R.string.baseUrl, server.baseUrl())
        val session = AccountSessionFactory()
        val account = session.loadSession(context, session.accountManager(context), preferences)
        val referrer = ReferrerTracker(context, account, preferences)
        val database = DatabaseModule().buildDatabase(context)
        val network = NetworkModule()
        val client = network.createHttpClient(
            context,
            network.createHeaderInterceptor(context, preferences, account, referrer),
            network.createDatabaseCacheInterceptor(context, preferences, database)
        )
        val router = RouterProvider(network.createRestRetrofit(context, preferences, client), network.createPopLandRetrofit(context, client))
        val downloads = DownloadModule()
        val analytics = AnalyticsTracker(context, account, referrer)
        facade = DefaultAppComponent(
            context, account, router, preferences, database,
            downloads.provideContentSource(context, account, database, referrer, downloads.provideFetch(context, downloads.provideDownloader())),
            referrer, AdvertiseManager(context, preferences, account), analytics, BannerDispatcher(context, router, analytics)
        )
    }

    fun loginGuest() = runBlocking {
        save(facade.networkManager.accountApi.loginGuest(LoginGuestRequest()).data!!, "GUEST")
    }

    /** Phone login: the one-time code is read from the server's log, where its SMS stand-in writes it. */
    fun loginUser(phone: String) = runBlocking {
        val log = ByteArrayOutputStream()
        val err = System.err
        System.setErr(PrintStream(log, true))
        try {
            facade.networkManager.accountApi.login(LoginRequest(username = phone))
        } finally {
            System.setErr(err)
        }
        val code = Regex("login code (\\d+)").findAll(log.toString()).last().groupValues[1]
        save(facade.networkManager.accountApi.confirmAccount(ConfirmRequest(username = phone, code = code)).data!!, "USER")
    }

    private fun save(user: User, mode: String) {
        // Robolectric's AccountManager can't hold null user data (a device stores it as null).
        user.phoneNo = user.phoneNo.orEmpty()
        user.firstName = user.firstName.orEmpty()
        user.userName = user.userName.orEmpty()
        user.avatarUrl = user.avatarUrl.orEmpty()
        facade.accountManager.saveAccount(user, "*#" + user.phoneNo)
        facade.accountManager.setUserData(context.getString(R.string.userMode), mode)
    }

    /** A progress pair that records that the request ended. */
    class Progress {
        var finished = false
        val pair = ActionPair({ finished = false }, { finished = true })
    }

    companion object {
        /** Runs the main looper until [read] gives a value (the view models deliver on it). */
        fun <T> await(read: () -> T?): T {
            val deadline = System.currentTimeMillis() + 10_000
            while (System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                read()?.let { return it }
                Thread.sleep(20)
            }
            throw AssertionError("nothing arrived")
        }
    }
}
