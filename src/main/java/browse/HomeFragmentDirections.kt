/*
 * Holds the navigation action to the showHome destination with its four arguments and packs them
 * into a Bundle. The companion factory builds the action, and the arguments getter writes each
 * object either as a Parcelable or as a Serializable.
 */
package browse

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import ir.elbevan.app.R
import java.io.Serializable
import org.sollador.android.model.response.CategoryListItem
import org.sollador.android.model.response.CategoryResponse

public class HomeFragmentDirections {
    /**
     * Without values, the objects default to null and both ids default to -1.
     */
    public data class ShowHomeAction(
        public val selectedCategory: CategoryListItem? = null,
        public val channelCategoryList: CategoryResponse? = null,
        public val platformId: Int = -1,
        public val zoneId: Int = -1,
    ) : NavDirections {
        override val actionId: Int = R.id.showHome

        /**
         * Each read builds a new Bundle.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is preferred when a class is both; if it is neither, its key is left
                // out.
                if (Parcelable::class.java.isAssignableFrom(CategoryListItem::class.java)) {
                    result.putParcelable("selectedCategory", this.selectedCategory as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(CategoryListItem::class.java)) {
                    result.putSerializable("selectedCategory", this.selectedCategory as Serializable?)
                }
                if (Parcelable::class.java.isAssignableFrom(CategoryResponse::class.java)) {
                    result.putParcelable("channelCategoryList", this.channelCategoryList as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(CategoryResponse::class.java)) {
                    result.putSerializable("channelCategoryList", this.channelCategoryList as Serializable?)
                }
                // Both ids are always written, even when they are -1.
                result.putInt("platformId", this.platformId)
                result.putInt("zoneId", this.zoneId)
                return result
            }

        override fun toString(): String =
            "ShowHome(selectedCategory=" + selectedCategory + ", channelCategoryList=" + channelCategoryList +
                ", platformId=" + platformId + ", zoneId=" + zoneId + ")"
    }

    /**
     * Unlike the constructor, the factory requires all four arguments and returns the action typed
     * only as NavDirections.
     */
    public companion object HomeDirectionsFactory {
        public fun toShowHome(
            selectedCategory: CategoryListItem?,
            channelCategoryList: CategoryResponse?,
            platformId: Int,
            zoneId: Int,
        ): NavDirections = ShowHomeAction(
            selectedCategory = selectedCategory,
            channelCategoryList = channelCategoryList,
            platformId = platformId,
            zoneId = zoneId
        )
    }
}
