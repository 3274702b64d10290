package app.network.cache

import android.content.Context
import cache.CacheEntry
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.sollador.android.di.data.database.DatabaseManager
import preferences.PreferencesManager

/**
 * Keeps the body of each successful GET in the database's cache table, under its URL, and answers
 * a GET from there when the network fails (an IOException); with nothing cached the failure goes on
 * to the caller.
 */
class DatabaseCacheInterceptor(
    private val context: Context,
    private val preferencesManager: PreferencesManager,
    private val databaseManager: DatabaseManager,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.method != "GET") return chain.proceed(request)
        val key = request.url.toString()
        val response = try {
            chain.proceed(request)
        } catch (e: IOException) {
            val cached = databaseManager.cacheDao().getValue(key) ?: throw e
            return Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(200)
                .message("OK")
                .body(cached.toResponseBody(null))
                .build()
        }
        if (response.isSuccessful) {
            databaseManager.cacheDao().insert(CacheEntry(key, response.peekBody(Long.MAX_VALUE).string()))
        }
        return response
    }
}
