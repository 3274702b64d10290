package app.di.providers;

import android.content.Context;

import account2.AccountHelper;


import org.sollador.android.di.data.database.DatabaseManager;

import dagger.internal.Preconditions;

import app.referrer.ReferrerTracker;

import com.tonyodev.fetch2.Fetch;

public final class DatabaseServiceFactory {
  /**
   * Static, so no factory instance is needed; all five inputs go to the module in the same order,
   * and the result passes through Preconditions.checkNotNullFromProvides.
   */
  public static DownloadManager provide(DownloadModule module, Context context,
      AccountHelper accountHelper, DatabaseManager databaseManager,
      ReferrerTracker referrerTracker, Fetch settings) {
    return Preconditions.checkNotNullFromProvides(module.provideContentSource(context, accountHelper, databaseManager, referrerTracker, settings));
  }
}
