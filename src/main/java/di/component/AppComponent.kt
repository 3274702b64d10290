/*
 * Contract for a dependency container that exposes the app's Context and its shared service
 * objects as read-only properties. DefaultAppComponent implements it by taking each one in its
 * constructor.
 */
package di.component

import android.content.Context
import account2.AccountHelper
import app.analytics.AnalyticsTracker
import app.banner.BannerDispatcher
import app.banner.AdvertiseManager
import app.di.provider.RouterProvider
import app.di.providers.DownloadManager
import app.referrer.ReferrerTracker
import org.sollador.android.di.data.database.DatabaseManager
import preferences.PreferencesManager

interface AppComponent {
    val context: Context
    val accountManager: AccountHelper
    val networkManager: RouterProvider
    val preferencesManager: PreferencesManager
    val databaseManager: DatabaseManager
    val downloadManager: DownloadManager
    val sourceChannelManager: ReferrerTracker
    val advertiseManager: AdvertiseManager
    val eventManager: AnalyticsTracker
    val bannerDispatcher: BannerDispatcher
}
