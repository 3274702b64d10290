/*
 * Exposes the module's header interceptor, built from context, preferences, the account helper and
 * the referrer tracker; checkNotNullFromProvides throws NullPointerException if the module returns
 * null.
 */
package app.di.provider;

import android.content.Context;

import app.network.cache.HeaderInterceptor;
import app.referrer.ReferrerTracker;

import account2.AccountHelper;

import preferences.PreferencesManager;

public final class LocalSourceProvider {
  public static HeaderInterceptor provideHeaderInterceptor(NetworkModule instance, Context context,
      PreferencesManager preferencesManager, AccountHelper accountHelper,
      ReferrerTracker referrerTracker) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createHeaderInterceptor(context, preferencesManager, accountHelper, referrerTracker));
  }
}
