/*
 * Builds the navigation action from the age screen to home (showHome). The companion's factory is
 * the only way to create ActionToHome, and its arguments Bundle carries the selected category, the
 * channel category list and the platform and zone ids under the names the destination reads.
 */
package app.ui.ages

import android.os.Bundle
import androidx.navigation.NavDirections
import ir.elbevan.app.R
import org.sollador.android.model.response.CategoryListItem
import org.sollador.android.model.response.CategoryResponse

/** Actions the age screen follows. */
class AgeDirections private constructor() {
    private data class ActionToHome(
        val selectedCategory: CategoryListItem?,
        val channelCategoryList: CategoryResponse?,
        val platformId: Int = -1,
        val zoneId: Int = -1
    ) : NavDirections {
        override val actionId: Int = R.id.showHome

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Null categories are stored as null entries, and platformId and zoneId stay -1
                // when the caller leaves them out.
                result.putParcelable("selectedCategory", this.selectedCategory)
                result.putParcelable("channelCategoryList", this.channelCategoryList)
                result.putInt("platformId", this.platformId)
                result.putInt("zoneId", this.zoneId)
                return result
            }
    }

    companion object {
        fun actionToHome(
            selectedCategory: CategoryListItem?,
            channelCategoryList: CategoryResponse?,
            platformId: Int = -1,
            zoneId: Int = -1
        ): NavDirections = ActionToHome(selectedCategory, channelCategoryList, platformId, zoneId)
    }
}
