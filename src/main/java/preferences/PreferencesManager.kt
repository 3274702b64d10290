/*
 * Each resource-id overload resolves the id with context.getString and delegates to the key
 * overload, so both forms reach the same entry. Each write opens its own editor and applies it:
 * the value is readable at once and saved to disk in the background.
 */
package preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.StringRes

/**
 * The app's key-value settings over one SharedPreferences file. Each value is addressed either by
 * its key or by a string resource whose text is the key.
 */
class PreferencesManager(private val context: Context) {

    /**
     * The name is the package name plus "_preferences", the same file the platform's default
     * shared preferences use, so both see the same values.
     */
    private val preferences: SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    fun getString(key: String?, defaultValue: String?): String? = preferences.getString(key, defaultValue)

    fun getString(@StringRes resId: Int, defaultValue: String?): String? = getString(context.getString(resId), defaultValue)

    /**
     * A null value removes the key, because SharedPreferences editors treat a null string as a
     * removal.
     */
    fun putString(key: String?, value: String?) = preferences.edit().putString(key, value).apply()

    fun putString(@StringRes resId: Int, value: String?) = putString(context.getString(resId), value)

    /**
     * A key that holds a non-int value makes this throw ClassCastException instead of returning
     * the default.
     */
    fun getInt(key: String?, defaultValue: Int): Int = preferences.getInt(key, defaultValue)

    fun getInt(@StringRes resId: Int, defaultValue: Int): Int = getInt(context.getString(resId), defaultValue)

    fun putInt(key: String?, value: Int) = preferences.edit().putInt(key, value).apply()

    fun putInt(@StringRes resId: Int, value: Int) = putInt(context.getString(resId), value)

    fun getBoolean(key: String?, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    fun getBoolean(@StringRes resId: Int, defaultValue: Boolean): Boolean = getBoolean(context.getString(resId), defaultValue)

    fun putBoolean(key: String?, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    fun putBoolean(@StringRes resId: Int, value: Boolean) = putBoolean(context.getString(resId), value)

    fun clear() = preferences.edit().clear().apply()
}
