package app.di.provider;

import android.content.Context;

import i9.a0_2;

import retrofit2.Retrofit;

public final class RetrofitProvider implements c8.a_2 {
  public static Retrofit provideRetrofit(NetworkModule instance, Context context,
      a0_2 okHttpClient) {
    // Builds a Retrofit instance on the given HTTP client through the module.
    return l7.b.d(instance.createRetrofit(context, okHttpClient));
  }
}
