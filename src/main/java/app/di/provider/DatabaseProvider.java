/*
 * Exposes the module's database cache interceptor, built from context, preferences and the
 * database manager; a null result from the module throws NullPointerException instead of being
 * injected.
 */
package app.di.provider;

import android.content.Context;

import app.network.cache.DatabaseCacheInterceptor;

import org.sollador.android.di.data.database.DatabaseManager;

import preferences.PreferencesManager;

public final class DatabaseProvider {
  public static DatabaseCacheInterceptor provideDatabaseCacheInterceptor(NetworkModule instance,
      Context context, PreferencesManager preferencesManager, DatabaseManager databaseManager) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createDatabaseCacheInterceptor(context, preferencesManager, databaseManager));
  }
}
