package app.network.cache

import account2.AccountHelper
import android.content.Context
import android.os.Build
import app.referrer.ReferrerTracker
import ir.elbevan.app.R
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response
import preferences.PreferencesManager

/**
 * Sends every API request to the host stored under R.string.baseUrl (the splash screen keeps the
 * reachable one there; with nothing stored the Retrofit base URL stays), with the headers the API
 * reads: the stored account token as "Authorization: Bearer ...", the device id, device and OS
 * names and the user's source channel.
 */
class HeaderInterceptor(
    private val context: Context,
    private val preferencesManager: PreferencesManager,
    private val accountManager: AccountHelper,
    private val sourceChannelManager: ReferrerTracker,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder().url(withBaseUrl(request.url))
        // A request that sets its own Authorization (updateCustomerProfileWithToken) keeps it.
        val token = accountManager.authToken
        if (!token.isNullOrEmpty() && request.header("Authorization") == null) {
            builder.header("Authorization", "Bearer $token")
        }
        builder.header("DeviceId", preferencesManager.getString(R.string.userDeviceId, "UNKNOWN") ?: "UNKNOWN")
        builder.header("DeviceOs", "Android " + Build.VERSION.RELEASE)
        builder.header("DeviceAgent", Build.MANUFACTURER + " " + Build.MODEL)
        builder.header("SourceChannel", sourceChannelManager.getUserSourceChannel())
        return chain.proceed(builder.build())
    }

    /** Keeps path and query; "https://api.example/api/v1/X?a=1" with base "http://h:8/" becomes "http://h:8/api/v1/X?a=1". */
    private fun withBaseUrl(url: HttpUrl): HttpUrl {
        val base = preferencesManager.getString(R.string.baseUrl, null)?.toHttpUrlOrNull() ?: return url
        val resolved = base.resolve(url.encodedPath.removePrefix("/")) ?: return url
        return resolved.newBuilder().encodedQuery(url.encodedQuery).build()
    }
}
