/*
 * Builds navigation actions that open the downloads screen, packing content name, id and offline
 * flag into a Bundle.
 */
package app.download.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import ir.elbevan.app.R

@Suppress("UNCHECKED_CAST")
class DownloadNavDirections private constructor() {

    // ***** ACTIONS *****
    data class ShowFragmentDownloads(
        val contentName: String?,
        val contentId: Int,
        val offlineMode: Boolean,
    ) : NavDirections {
        override val actionId: Int = R.id.showFragmentDownloads

        /**
         * A new Bundle is built on each read; a null contentName is stored as a null string under
         * its key.
         */
        override val arguments
            get() = Bundle().apply {
                putInt("contentId", contentId)
                putBoolean("offlineMode", offlineMode)
                putString("contentName", contentName)
            }
    }

    companion object {

        // ***** CALLS *****
        @Suppress("FunctionName", "KDocMissingDocumentation")
        fun ShowDownloads(
            contentName: String?,
            contentId: Int = -1,
            offlineMode: Boolean = false,
        ): NavDirections {
            // When a caller omits them, contentId becomes -1 and offlineMode false.
            return ShowFragmentDownloads(contentName, contentId, offlineMode)
        }
    }
}
