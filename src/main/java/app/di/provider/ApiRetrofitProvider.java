/*
 * Exposes the module's REST Retrofit, built from context, preferences and the shared HTTP client;
 * a null result throws NullPointerException.
 */
package app.di.provider;

import android.content.Context;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import preferences.PreferencesManager;

public final class ApiRetrofitProvider {
  public static Retrofit provideApiRetrofit(NetworkModule instance, Context context,
      PreferencesManager preferencesManager, OkHttpClient okHttpClient) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createRestRetrofit(context, preferencesManager, okHttpClient));
  }
}
