/*
 * Carries the three navigation arguments for a downloads screen and rebuilds them from a Bundle,
 * where fromBundle fills absent optional keys with defaults and rejects a bundle lacking
 * contentName.
 */
package app.directions

import android.os.Bundle
import androidx.navigation.NavArgs

data class DownloadsFragmentArgs(
        val contentName: String?,
        val contentId: Int,
        val offlineMode: Boolean) : NavArgs {

    override fun toString(): String {
        return "FragmentDownloadsArgs(contentName=$contentName, contentId=$contentId, offlineMode=$offlineMode)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DownloadsFragmentArgs {
            bundle.classLoader = DownloadsFragmentArgs::class.java.classLoader
            // An absent contentId becomes -1, and an absent offlineMode becomes false.
            val contentId: Int = if (bundle.containsKey("contentId")) {
                bundle.getInt("contentId")
            } else -1
            val offlineMode: Boolean = if (bundle.containsKey("offlineMode")) {
                bundle.getBoolean("offlineMode")
            } else false
            // Only the key's presence is checked, so a bundle mapping contentName to null yields a
            // null contentName instead of throwing.
            if (!bundle.containsKey("contentName")) {
                throw IllegalArgumentException("Required argument \"contentName\" is missing and does not have an android:defaultValue")
            }
            return DownloadsFragmentArgs(
                contentName = bundle.getString("contentName"),
                contentId = contentId,
                offlineMode = offlineMode
            )
        }
    }
}
