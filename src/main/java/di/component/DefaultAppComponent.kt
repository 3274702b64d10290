/*
 * Plain implementation of AppComponent: each dependency comes in through the constructor and is
 * exposed unchanged as the matching property. It has no creation, caching or lifecycle logic of
 * its own.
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

/**
 * All ten arguments are required and non-null, so the caller must build every dependency before
 * this component exists.
 */
class DefaultAppComponent(
    override val context: Context,
    override val accountManager: AccountHelper,
    override val networkManager: RouterProvider,
    override val preferencesManager: PreferencesManager,
    override val databaseManager: DatabaseManager,
    override val downloadManager: DownloadManager,
    override val sourceChannelManager: ReferrerTracker,
    override val advertiseManager: AdvertiseManager,
    override val eventManager: AnalyticsTracker,
    override val bannerDispatcher: BannerDispatcher
) : AppComponent
