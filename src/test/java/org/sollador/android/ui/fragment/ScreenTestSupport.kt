package org.sollador.android.ui.fragment

import account.AccountSessionFactory
import android.content.Context
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.banner.AdvertiseManager
import app.banner.BannerDispatcher
import app.database.DatabaseModule
import app.di.provider.NetworkModule
import app.di.provider.RouterProvider
import app.di.providers.DownloadModule
import app.referrer.ReferrerTracker
import app.ui.base.BaseViewModel
import di.component.AppComponent
import di.component.DefaultAppComponent
import ir.elbevan.app.R
import java.time.Duration
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.sollador.android.model.request.LoginGuestRequest
import preferences.PreferencesManager
import stubserver.StubServer

/**
 * The view models' facade joined the way the app's graph joins it (the app's own Retrofit), with
 * the base-URL setting on the stand-in server and a guest logged in through it.
 */
fun guestFacade(server: StubServer): AppComponent {
    val context: Context = RuntimeEnvironment.getApplication()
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
    val user = runBlocking { router.accountApi.loginGuest(LoginGuestRequest()) }.data!!
    user.phoneNo = user.phoneNo.orEmpty()
    user.firstName = user.firstName.orEmpty()
    user.avatarUrl = user.avatarUrl.orEmpty()
    account.saveAccount(user, "*#" + user.phoneNo)
    return DefaultAppComponent(
        context, account, router, preferences, database,
        downloads.provideContentSource(context, account, database, referrer, downloads.provideFetch(context, downloads.provideDownloader())),
        referrer, AdvertiseManager(context, preferences, account), analytics, BannerDispatcher(context, router, analytics)
    )
}

/** Runs the main looper (and its clock) until the live data holds a value that passes the check. */
fun <T> await(liveData: LiveData<T>, check: (T) -> Boolean = { true }): T {
    val deadline = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        liveData.value?.let { if (check(it)) return it }
        Thread.sleep(20)
    }
    throw AssertionError("no value arrived")
}

/** Runs the main looper until every request the view model started has finished. */
fun awaitRequests(viewModel: BaseViewModel) {
    val deadline = System.currentTimeMillis() + 10_000
    while (viewModel.viewModelScope.coroutineContext[Job]!!.children.any { it.isActive }) {
        if (System.currentTimeMillis() > deadline) throw AssertionError("requests did not finish")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }
}
