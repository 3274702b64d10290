package org.sollador.android.playback

import android.accounts.Account
import android.accounts.AccountManager
import android.content.pm.PackageManager
import android.app.Application
import android.os.Looper
import account2.AccountHelper
import app.analytics.AnalyticsTracker
import app.banner.AdvertiseManager
import app.banner.BannerDispatcher
import app.database.DatabaseModule
import app.di.provider.NetworkModule
import app.di.provider.RouterProvider
import app.di.providers.DownloadModule
import app.referrer.ReferrerTracker
import di.component.DefaultAppComponent
import ir.elbevan.app.R
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.sollador.android.model.request.LoginGuestRequest
import preferences.PreferencesManager
import stubserver.StubServer

/**
 * The app's own objects joined the way its Dagger graph joins them (NetworkModule, RouterProvider,
 * DatabaseModule, DownloadModule, DefaultAppComponent), with the base-URL setting pointing at the
 * stand-in server started on a free port.
 */
class PlaybackGraph {
    val server: StubServer = StubServer.start(0)
    val context: Application = RuntimeEnvironment.getApplication()
    val preferences = PreferencesManager(context)
    val accountHelper = AccountHelper(context, AccountManager.get(context))
    val database = DatabaseModule().buildDatabase(context)
    val referrer = ReferrerTracker(context, accountHelper, preferences)
    val router: RouterProvider
    val component: DefaultAppComponent

    init {
        preferences.putString(R.string.baseUrl, server.baseUrl())
        val network = NetworkModule()
        val client = network.createHttpClient(
            context,
            network.createHeaderInterceptor(context, preferences, accountHelper, referrer),
            network.createDatabaseCacheInterceptor(context, preferences, database)
        )
        router = RouterProvider(network.createRestRetrofit(context, preferences, client), network.createPopLandRetrofit(context, client))
        val downloads = DownloadModule()
        val downloadManager = downloads.provideContentSource(
            context, accountHelper, database, referrer, downloads.provideFetch(context, downloads.provideDownloader())
        )
        val analytics = AnalyticsTracker(context, accountHelper, referrer)
        component = DefaultAppComponent(
            context, accountHelper, router, preferences, database, downloadManager, referrer,
            AdvertiseManager(context, preferences, accountHelper), analytics, BannerDispatcher(context, router, analytics)
        )
    }

    /** Logs in as a guest through the app's AccountApi and keeps the token in the app's account. */
    fun loginGuest() = runBlocking {
        val user = router.accountApi.loginGuest(LoginGuestRequest("android", "Mobile", "300.3.19")).data!!
        // Robolectric's AccountManager refuses the null user fields of a guest in the creation
        // bundle, so the account is created first and saveAccount takes its update path.
        val type = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData.getString("account_type")
        if (accountHelper.accounts.isEmpty()) AccountManager.get(context).addAccountExplicitly(Account("guest", type), null, null)
        accountHelper.saveAccount(user, null)
    }

    fun close() {
        database.close()
        server.stop()
    }

    companion object {
        /** Runs the main looper until the condition holds, while background work goes on. */
        fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
            val end = System.currentTimeMillis() + timeoutMs
            while (true) {
                shadowOf(Looper.getMainLooper()).idle()
                if (condition()) return
                check(System.currentTimeMillis() < end) { "timed out" }
                Thread.sleep(20)
            }
        }
    }
}
