package org.sollador.android.ui.fragment.account

import account.AccountSessionFactory
import android.content.Context
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import java.time.Duration
import kotlinx.coroutines.Job
import org.robolectric.Shadows.shadowOf
import org.sollador.android.model.request.LoginGuestRequest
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
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.RuntimeEnvironment
import org.sollador.android.core.model.User
import org.sollador.android.model.request.ConfirmRequest
import org.sollador.android.model.request.LoginRequest
import preferences.PreferencesManager
import stubserver.StubServer

/**
 * The view models' facade joined as the app's graph joins it (the app's own Retrofit), with the
 * base-URL setting on the stand-in server and no one logged in yet.
 */
fun accountFacade(server: StubServer): AppComponent {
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
    return DefaultAppComponent(
        context, account, router, preferences, database,
        downloads.provideContentSource(context, account, database, referrer, downloads.provideFetch(context, downloads.provideDownloader())),
        referrer, AdvertiseManager(context, preferences, account), analytics, BannerDispatcher(context, router, analytics)
    )
}

/** Runs [send] while the stand-in server's log is read, and returns the SMS code it wrote for [phone]. */
fun smsCodeFor(phone: String, send: () -> Unit): String {
    val old = System.err
    val log = ByteArrayOutputStream()
    System.setErr(PrintStream(log, true))
    try {
        send()
    } finally {
        System.setErr(old)
    }
    return Regex("SMS to 0?${phone.trimStart('0')}: \\w+ code (\\d+)").findAll(log.toString()).last().groupValues[1]
}

/** A phone customer logged in through the app's own AccountApi and saved as the app saves it. */
fun loginByPhone(facade: AppComponent, phone: String): User = runBlocking {
    val api = facade.networkManager.accountApi
    val code = smsCodeFor(phone) { runBlocking { api.login(LoginRequest(username = phone)) } }
    val user = api.confirmAccount(ConfirmRequest(username = phone, code = code)).data!!
    user.firstName = user.firstName.orEmpty()
    user.avatarUrl = user.avatarUrl.orEmpty()
    facade.accountManager.saveAccount(user, "*#" + user.phoneNo)
    facade.accountManager.setUserData(facade.context.getString(R.string.userMode), "USER")
    user
}

/** The same customer logging in from another device, straight over HTTP. */
fun loginFromOtherDevice(server: StubServer, phone: String, androidId: String) {
    val http = OkHttpClient()
    val json = "application/json".toMediaType()
    fun post(path: String, body: String) = http.newCall(
        Request.Builder().url(server.baseUrl() + path).header("AndroidId", androidId).post(body.toRequestBody(json)).build()
    ).execute().use { it.body!!.string() }
    val code = smsCodeFor(phone) { post("api/v3.1/Account/Login", "{\"Username\":\"$phone\"}") }
    post("api/v3.1/Account/Confirm", "{\"Username\":\"$phone\",\"Code\":\"$code\"}")
}

/** The facade with a guest logged in through the app's own AccountApi. */
fun guestAccountFacade(server: StubServer): AppComponent {
    val facade = accountFacade(server)
    val user = runBlocking { facade.networkManager.accountApi.loginGuest(LoginGuestRequest()) }.data!!
    user.phoneNo = user.phoneNo.orEmpty()
    user.firstName = user.firstName.orEmpty()
    user.avatarUrl = user.avatarUrl.orEmpty()
    facade.accountManager.saveAccount(user, "*#" + user.phoneNo)
    return facade
}

/** Runs the main looper (and its clock) until the live data holds a value that passes the check. */
fun <T> awaitValue(liveData: LiveData<T>, check: (T) -> Boolean = { true }): T {
    val deadline = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        liveData.value?.let { if (check(it)) return it }
        Thread.sleep(20)
    }
    throw AssertionError("no value arrived")
}

/** Runs the main looper until every request the view model started has finished. */
fun awaitIdle(viewModel: BaseViewModel) {
    val deadline = System.currentTimeMillis() + 10_000
    while (viewModel.viewModelScope.coroutineContext[Job]!!.children.any { it.isActive }) {
        if (System.currentTimeMillis() > deadline) throw AssertionError("requests did not finish")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }
}
