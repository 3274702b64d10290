/*
 * Builds the OkHttp client through the module from context plus the header and database cache
 * interceptors, so both must be provided first; null throws NullPointerException.
 */
package app.di.provider;

import android.content.Context;

import okhttp3.OkHttpClient;

import app.network.cache.DatabaseCacheInterceptor;
import app.network.cache.HeaderInterceptor;

public final class ServiceProvider {
  public static OkHttpClient provideHttpClient(NetworkModule instance, Context context,
      HeaderInterceptor headerInterceptor, DatabaseCacheInterceptor databaseCacheInterceptor) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createHttpClient(context, headerInterceptor, databaseCacheInterceptor));
  }
}
