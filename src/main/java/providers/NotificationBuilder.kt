package providers

import android.content.Context
import preferences.PreferencesManager

/**
 * The module that provides the app's PreferencesManager (ProviderModule and the Dagger graph call
 * it; the promo-notification services build one to read and advance their counter).
 */
class NotificationBuilder {

    fun providePreferencesManager(context: Context): PreferencesManager = PreferencesManager(context)

    fun build(context: Context): PreferencesManager = providePreferencesManager(context)
}
