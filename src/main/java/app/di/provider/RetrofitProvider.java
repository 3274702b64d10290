/*
 * Exposes the module's createPopLandRetrofit result for the given context and HTTP client,
 * rejecting null with NullPointerException.
 */
package app.di.provider;

import android.content.Context;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitProvider {
  public static Retrofit provideRetrofit(NetworkModule instance, Context context,
      OkHttpClient okHttpClient) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createPopLandRetrofit(context, okHttpClient));
  }
}
