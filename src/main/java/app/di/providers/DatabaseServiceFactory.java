package app.di.providers;

import android.content.Context;

import account2.AccountHelper;

import factory.Factory;

import org.sollador.android.di.data.database.DatabaseManager;

import provision.ProvisionChecks;

import app.referrer.ReferrerTracker;

import settings.Settings;

public final class DatabaseServiceFactory implements Factory {
  /**
   * Static, so no factory instance is needed; all five inputs go to the module in the same order,
   * and the result passes through ProvisionChecks.requireProvided.
   */
  public static DownloadManager provide(DownloadModule module, Context context,
      AccountHelper accountHelper, DatabaseManager databaseManager,
      ReferrerTracker referrerTracker, Settings settings) {
    return ProvisionChecks.requireProvided(module.provideContentSource(context, accountHelper, databaseManager, referrerTracker, settings));
  }
}
