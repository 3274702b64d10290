package extensions

import android.content.Context
import android.preference.PreferenceManager

/**
 * Whether the content being handled has files on the CDN, kept as a flag in the default shared
 * preferences.
 */
@Suppress("DEPRECATION")
object CdnMode {
    private const val KEY = "cdn_mode"

    fun enable(context: Context) = PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(KEY, true).apply()

    fun disable(context: Context) = PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(KEY, false).apply()
}
