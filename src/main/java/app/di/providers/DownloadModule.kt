package app.di.providers

import account2.AccountHelper
import android.content.Context
import app.referrer.ReferrerTracker
import b7.a_2
import i9.a0_2
import java.util.concurrent.TimeUnit
import org.sollador.android.di.data.database.DatabaseManager
import q6.c

class DownloadModule {
    fun provideFetch(context: Context, okHttpClient: a_2): c {
        val fetchConfiguration = q6.d_2.a_2(context)
            .e(3)
            .c(true)
            .d(9)
            .f(okHttpClient)
            .b(false)
            .a()
        return c.a.a(fetchConfiguration)
    }

    /**
     * Builds its own client with two 20-second timeouts, returned as the a_2 type provideFetch
     * accepts.
     */
    fun provideDownloader(): a_2 {
        val okHttpClient = a0_2.a_2().M(20, TimeUnit.SECONDS).e(20, TimeUnit.SECONDS).c()
        return a_2(okHttpClient, z6.c.a_2.SEQUENTIAL)
    }

    /**
     * Arguments are passed to DownloadManager in a different order from this parameter list:
     * databaseManager before accountManager.
     */
    fun provideContentSource(
        context: Context,
        accountManager: AccountHelper,
        databaseManager: DatabaseManager,
        sourceChannelManager: ReferrerTracker,
        fetch: c
    ) = DownloadManager(context, databaseManager, accountManager, sourceChannelManager, fetch)
}
