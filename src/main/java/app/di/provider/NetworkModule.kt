/*
 * Builds the networking stack in dependency order. The two interceptor factories come first,
 * createHttpClient chains them into one OkHttpClient, and each Retrofit factory binds that client
 * to its own fixed base URL with Gson conversion. Every call creates new instances and nothing is
 * kept here, so sharing one client means passing the same instance to both Retrofit factories.
 */
package app.di.provider

import android.content.Context
import app.network.cache.DatabaseCacheInterceptor
import app.network.cache.HeaderInterceptor
import preferences.PreferencesManager
import app.referrer.ReferrerTracker
import account2.AccountHelper
import okhttp3.OkHttpClient
import org.sollador.android.di.data.database.DatabaseManager
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class NetworkModule {
    private val cacheControlHeader = "Cache-Control"

    fun createHttpClient(
        context: Context,
        headerInterceptor: HeaderInterceptor,
        databaseCacheInterceptor: DatabaseCacheInterceptor,
    ): OkHttpClient {
        // Connect, write and read each time out after 40 seconds. Application interceptors run in
        // the order added, so the header interceptor sees a request before the database cache
        // interceptor. cache(null) turns off OkHttp's own HTTP cache.
        val builder = OkHttpClient.Builder()
            .connectTimeout(40L, TimeUnit.SECONDS)
            .writeTimeout(40L, TimeUnit.SECONDS)
            .readTimeout(40L, TimeUnit.SECONDS)
            .addInterceptor(headerInterceptor)
            .addInterceptor(databaseCacheInterceptor)
            .cache(null)

        return builder.build()
    }

    fun createDatabaseCacheInterceptor(
        context: Context,
        preferencesManager: PreferencesManager,
        databaseManager: DatabaseManager,
    ): DatabaseCacheInterceptor {
        return DatabaseCacheInterceptor(context, preferencesManager, databaseManager)
    }

    fun createHeaderInterceptor(
        context: Context,
        preferencesManager: PreferencesManager,
        accountManager: AccountHelper,
        sourceChannelManager: ReferrerTracker,
    ): HeaderInterceptor {
        return HeaderInterceptor(context, preferencesManager, accountManager, sourceChannelManager)
    }

    /**
     * The base URL is fixed, so relative paths in interfaces created from this Retrofit resolve
     * against it.
     */
    fun createPopLandRetrofit(context: Context, client: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl("https://partner.example")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * The base URL is fixed here too. When given the same client as the other Retrofit, both share
     * its interceptors and timeouts.
     */
    fun createRestRetrofit(
        context: Context,
        preferencesManager: PreferencesManager,
        client: OkHttpClient,
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl("https://api.example")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
