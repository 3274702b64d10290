package org.sollador.android.ui.fragment

import account.AccountSessionFactory
import android.content.Context
import android.os.Looper
import android.view.View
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
import callback.ActionPair
import di.component.AppComponent
import di.component.DefaultAppComponent
import ir.elbevan.app.R
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.io.Reader
import java.time.Duration
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.sollador.android.core.model.User
import org.sollador.android.model.request.ConfirmRequest
import org.sollador.android.model.request.LoginGuestRequest
import org.sollador.android.model.request.LoginRequest
import preferences.PreferencesManager
import start.Screen
import stubserver.StubServer

/**
 * The view models' facade joined the way the app's graph joins it (the app's own Retrofit), with
 * the base-URL setting on the stand-in server and no one logged in yet.
 */
fun facade(server: StubServer): AppComponent {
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

/** The facade with a guest logged in through it. */
fun guestFacade(server: StubServer): AppComponent = facade(server).also { loginGuest(it) }

/** A guest logged in through the app's own AccountApi and saved as the splash saves it. */
fun loginGuest(facade: AppComponent): User =
    save(facade, runBlocking { facade.networkManager.accountApi.loginGuest(LoginGuestRequest()) }.data!!, "GUEST")

/** A phone customer logged in through the app's own AccountApi (the code read from the server's log) and saved as the app saves it. */
fun loginByPhone(facade: AppComponent, phone: String): User = runBlocking {
    val api = facade.networkManager.accountApi
    val code = smsCodeFor(phone) { runBlocking { api.login(LoginRequest(username = phone)) } }
    save(facade, api.confirmAccount(ConfirmRequest(username = phone, code = code)).data!!, "USER")
}

private fun save(facade: AppComponent, user: User, mode: String): User {
    // Robolectric's AccountManager can't hold null user data (a device stores it as null).
    user.phoneNo = user.phoneNo.orEmpty()
    user.firstName = user.firstName.orEmpty()
    user.userName = user.userName.orEmpty()
    user.avatarUrl = user.avatarUrl.orEmpty()
    facade.accountManager.saveAccount(user, "*#" + user.phoneNo)
    facade.accountManager.setUserData(facade.context.getString(R.string.userMode), mode)
    return user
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

/** A progress pair that records that the request ended. */
class Progress {
    var finished = false
    val pair = ActionPair({ finished = false }, { finished = true })
}

/** Runs the main looper (and its clock) until [read] gives a value, while background work goes on. */
fun <T> await(timeoutMs: Long = 10_000, read: () -> T?): T {
    val deadline = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        read()?.let { return it }
        Thread.sleep(20)
    }
    throw AssertionError("nothing arrived")
}

fun <T> awaitValue(liveData: LiveData<T>, check: (T) -> Boolean = { true }): T = await { liveData.value?.takeIf(check) }

/** Until every request the view model started has finished. */
fun awaitIdle(viewModel: BaseViewModel) = await { Unit.takeIf { viewModel.viewModelScope.coroutineContext[Job]!!.children.none { it.isActive } } }

fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) = await(timeoutMs) { Unit.takeIf { condition() } }

/** Runs the start command's session on these commands and returns what it printed. */
fun screenSession(commands: String): String = typedSession(commands.lines())

/** Runs the session on these commands typed a line at a time, running a command's hook just before it. */
fun typedSession(commands: List<String>, before: Map<String, () -> Unit> = emptyMap()): String {
    val lines = commands.iterator()
    val typed = object : Reader() {
        override fun read(buffer: CharArray, offset: Int, length: Int): Int {
            if (!lines.hasNext()) return -1
            val line = lines.next().also { before[it]?.invoke() } + "\n"
            line.toCharArray().copyInto(buffer, offset)
            return line.length
        }
        override fun close() {}
    }
    return ByteArrayOutputStream().also { Screen.session(typed, PrintStream(it, true)) }.toString()
}

/** The first view with this id in the shown windows. */
fun <T : View> shownView(id: Int): T? = Screen.roots().firstNotNullOfOrNull { it.findViewById<T>(id) }
