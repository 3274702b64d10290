package app.di.provider;

import android.content.Context;

import i9.a0_2;

import retrofit2.Retrofit;

import preferences.PreferencesManager;

public final class ApiRetrofitProvider implements c8.a_2 {
  public static Retrofit provideApiRetrofit(NetworkModule instance, Context context,
      PreferencesManager preferencesManager, a0_2 okHttpClient) {
    // Unlike provideRetrofit, this calls createRestRetrofit and also passes the preferences
    // manager.
    return l7.b.d(instance.createRestRetrofit(context, preferencesManager, okHttpClient));
  }
}
