package providers;

import android.content.Context;

import c8.a_2;

import preferences.PreferencesManager;

public final class ProviderModule implements a_2 {

    /**
     * Callers receive the builder's manager for this context after it passes through l7.b.d.
     */
    public static PreferencesManager providePreferencesManager(NotificationBuilder notificationBuilder, Context context) {
        PreferencesManager manager = notificationBuilder.providePreferencesManager(context);
        return l7.b.d(manager);
    }

}
