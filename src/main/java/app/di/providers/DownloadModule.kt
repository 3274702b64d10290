/*
 * Wires the download stack. A sequential OkHttp-based downloader feeds a Fetch instance, and that
 * Fetch goes into DownloadManager along with the account, database and referrer helpers. Build
 * them in this order: provideDownloader, then provideFetch, then provideContentSource.
 */
package app.di.providers

import account2.AccountHelper
import android.content.Context
import app.referrer.ReferrerTracker
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.FetchConfiguration
import com.tonyodev.fetch2core.Downloader
import com.tonyodev.fetch2okhttp.OkHttpDownloader
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit
import org.sollador.android.di.data.database.DatabaseManager

class DownloadModule {
    fun provideFetch(context: Context, okHttpClient: OkHttpDownloader): Fetch {
        // Allows at most three parallel downloads and up to nine automatic retries. Retries also
        // restart when the network comes back, and Fetch logging is off.
        val fetchConfiguration = FetchConfiguration.Builder(context)
            .setDownloadConcurrentLimit(3)
            .enableRetryOnNetworkGain(true)
            .setAutoRetryMaxAttempts(9)
            .setHttpDownloader(okHttpClient)
            .enableLogging(false)
            .build()
        return Fetch.Impl.getInstance(fetchConfiguration)
    }

    /**
     * Builds its own client with two 20-second timeouts, returned as the OkHttpDownloader type provideFetch
     * accepts.
     */
    fun provideDownloader(): OkHttpDownloader {
        val okHttpClient = OkHttpClient.Builder().readTimeout(20, TimeUnit.SECONDS).connectTimeout(20, TimeUnit.SECONDS).build()
        return OkHttpDownloader(okHttpClient, Downloader.FileDownloaderType.SEQUENTIAL)
    }

    /**
     * DownloadManager takes the database before the account helper, so these arguments are
     * reordered relative to this method's parameters.
     */
    fun provideContentSource(
        context: Context,
        accountManager: AccountHelper,
        databaseManager: DatabaseManager,
        sourceChannelManager: ReferrerTracker,
        fetch: Fetch
    ) = DownloadManager(context, databaseManager, accountManager, sourceChannelManager, fetch)
}
