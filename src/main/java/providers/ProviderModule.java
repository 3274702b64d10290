package providers;

import android.content.Context;


import preferences.PreferencesManager;

public final class ProviderModule {

    /**
     * Callers receive the builder's manager for this context after it passes through Preconditions.checkNotNullFromProvides.
     */
    public static PreferencesManager providePreferencesManager(NotificationBuilder notificationBuilder, Context context) {
        PreferencesManager manager = notificationBuilder.providePreferencesManager(context);
        return dagger.internal.Preconditions.checkNotNullFromProvides(manager);
    }

}
