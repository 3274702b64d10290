/*
 * Builds the direction from the sessions screen to home (showHome), carrying the selected category
 * and the channel category list as parcelables. It uses the same two keys as the age screen's
 * action but adds no platformId or zoneId, so home gets only those two arguments from here.
 */
package base

import android.os.Bundle
import androidx.navigation.NavDirections
import ir.elbevan.app.R
import org.sollador.android.model.response.CategoryListItem
import org.sollador.android.model.response.CategoryResponse

/** Actions the sessions screen follows. */
class SessionDirections private constructor() {
    private data class ToSessionFragment(
        val selectedCategory: CategoryListItem?,
        val channelCategoryList: CategoryResponse?
    ) : NavDirections {
        override val actionId: Int = R.id.showHome

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Null values are written as null entries, so both keys are always present.
                result.putParcelable("selectedCategory", this.selectedCategory)
                result.putParcelable("channelCategoryList", this.channelCategoryList)
                return result
            }
    }

    companion object {
        /** Continue from the sessions screen to home. */
        fun toSessionFragment(
            selectedCategory: CategoryListItem?,
            channelCategoryList: CategoryResponse?
        ): NavDirections = ToSessionFragment(selectedCategory, channelCategoryList)
    }
}
