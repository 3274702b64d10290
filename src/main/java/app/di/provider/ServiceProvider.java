package app.di.provider;

import android.content.Context;

import i9.a0_2;

import app.network.cache.DatabaseCacheInterceptor;
import app.network.cache.HeaderInterceptor;

public final class ServiceProvider implements c8.a_2 {
  public static a0_2 provideHttpClient(NetworkModule instance, Context context,
      HeaderInterceptor headerInterceptor, DatabaseCacheInterceptor databaseCacheInterceptor) {
    // Delegates client creation to the module, passing the header and database cache interceptors
    // in that order.
    return l7.b.d(instance.createHttpClient(context, headerInterceptor, databaseCacheInterceptor));
  }
}
