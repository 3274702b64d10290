package org.sollador.android.playback

import android.accounts.Account
import android.accounts.AccountManager
import android.content.pm.PackageManager
import android.app.Application
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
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
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.sollador.android.model.request.LoginGuestRequest
import org.sollador.android.ui.activity.main.ActivityMain
import org.sollador.android.ui.fragment.videoPlayer.FragmentVideoPlayer
import org.sollador.android.ui.fragment.videoPlayer.FragmentVideoPlayerViewModel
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

    /** Opens the player in ActivityMain with these arguments; its view model is this graph's (the factory is the Hilt activity's). */
    fun openPlayer(args: Bundle): Pair<NavController, FragmentVideoPlayer> {
        val activity = Robolectric.buildActivity(ActivityMain::class.java).setup().get()
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
                if (f is FragmentVideoPlayer) ViewModelProvider(f, object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T = FragmentVideoPlayerViewModel(component) as T
                })[FragmentVideoPlayerViewModel::class.java]
            }
        }, true)
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val nav = host.navController
        val destination = nav.navigatorProvider.getNavigator(FragmentNavigator::class.java).createDestination().apply {
            id = R.id.fragmentVideoPlayer
            setClassName(FragmentVideoPlayer::class.java.name)
        }
        nav.setGraph(NavGraph(nav.navigatorProvider.getNavigator(NavGraphNavigator::class.java)).apply {
            addDestination(destination)
            setStartDestination(destination.id)
        }, args)
        shadowOf(Looper.getMainLooper()).idle()
        return nav to host.childFragmentManager.fragments.first { it is FragmentVideoPlayer } as FragmentVideoPlayer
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
