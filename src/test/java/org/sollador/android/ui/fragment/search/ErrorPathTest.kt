package org.sollador.android.ui.fragment.search

import account.AccountSessionFactory
import android.content.Context
import android.os.Looper
import app.adapter.Result
import app.analytics.AnalyticsTracker
import app.banner.AdvertiseManager
import app.banner.BannerDispatcher
import app.database.DatabaseModule
import app.di.provider.NetworkModule
import app.di.provider.RouterProvider
import app.di.providers.DownloadModule
import app.referrer.ReferrerTracker
import di.component.AppComponent
import di.component.DefaultAppComponent
import ir.elbevan.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.sollador.android.model.ErrorResponse
import org.sollador.android.model.ErrorType
import preferences.PreferencesManager
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class ErrorPathTest {

    private lateinit var server: StubServer
    private var running = false

    @Before
    fun start() {
        server = StubServer.start(0)
        running = true
    }

    @After
    fun stop() {
        if (running) server.stop()
    }

    /** The view models' facade, joined the way the app's graph joins it, on the stand-in server. */
    private fun facade(context: Context): AppComponent {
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
        return DefaultAppComponent(
            context, account, router, preferences, database,
            downloads.provideContentSource(context, account, database, referrer, downloads.provideFetch(context, downloads.provideDownloader())),
            referrer, AdvertiseManager(context, preferences, account), analytics, BannerDispatcher(context, router, analytics)
        )
    }

    private fun awaitError(viewModel: FragmentFilterSearchViewModel): ErrorResponse {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            (viewModel.countriesLiveData.value as? Result.Error)?.let { return it.error }
            Thread.sleep(20)
        }
        throw AssertionError("no error was posted")
    }

    @Test
    fun aFailedCallIsMappedToErrorResponseAndErrorType() {
        val viewModel = FragmentFilterSearchViewModel(facade(RuntimeEnvironment.getApplication()))

        // Without a login the server refuses with HTTP 401: its envelope becomes the ErrorResponse.
        viewModel.loadCountries()
        val refused = awaitError(viewModel)
        assertEquals(ErrorType.NETWORK, refused.errorType)
        assertEquals(401, refused.code)
        assertEquals("Login needed: missing or unknown token.", refused.message)

        // With the server gone the call fails in the network (nothing cached): NETWORK, no code.
        server.stop()
        running = false
        viewModel.countriesLiveData.value = null
        viewModel.loadCountries()
        val unreachable = awaitError(viewModel)
        assertEquals(ErrorType.NETWORK, unreachable.errorType)
        assertNull(unreachable.code)
    }
}
