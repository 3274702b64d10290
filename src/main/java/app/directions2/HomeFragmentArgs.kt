/*
 * Rebuilds a screen's navigation arguments from a Bundle. Absent keys fall back to null for the
 * two category objects and to -1 for the two ids, matching the constructor defaults. fromBundle
 * reads the four keys one after another and passes the results to the constructor by position. The
 * category values are cast only after their declared classes pass a Parcelable or Serializable
 * check.
 */
package app.directions2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.sollador.android.model.response.CategoryListItem
import org.sollador.android.model.response.CategoryResponse

data class HomeFragmentArgs(
    val selectedCategory: CategoryListItem? = null,
    val channelCategoryList: CategoryResponse? = null,
    val platformId: Int = -1,
    val zoneId: Int = -1
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HomeFragmentArgs {
            // Points the Bundle at this class's loader before any value is read, so the parcelled
            // category classes can be resolved when unmarshalled.
            bundle.classLoader = HomeFragmentArgs::class.java.classLoader
            val __selectedCategory : CategoryListItem?
            if (bundle.containsKey("selectedCategory")) {
                // This tests the declared class, not the stored value, so the result is the same
                // on every call; the throw is reached only if the class implements neither
                // interface.
                if (Parcelable::class.java.isAssignableFrom(CategoryListItem::class.java) ||
                        Serializable::class.java.isAssignableFrom(CategoryListItem::class.java)) {
                    // The nullable cast turns a stored null into null, while a stored value of
                    // another type fails with ClassCastException.
                    __selectedCategory = bundle.get("selectedCategory") as CategoryListItem?
                } else {
                    throw UnsupportedOperationException(CategoryListItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __selectedCategory = null
            }
            val __channelCategoryList : CategoryResponse?
            if (bundle.containsKey("channelCategoryList")) {
                if (Parcelable::class.java.isAssignableFrom(CategoryResponse::class.java) ||
                        Serializable::class.java.isAssignableFrom(CategoryResponse::class.java)) {
                    __channelCategoryList = bundle.get("channelCategoryList") as CategoryResponse?
                } else {
                    throw UnsupportedOperationException(CategoryResponse::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __channelCategoryList = null
            }
            val __platformId : Int
            if (bundle.containsKey("platformId")) {
                // A key present with a non-Int value makes getInt return 0, not -1.
                __platformId = bundle.getInt("platformId")
            } else {
                __platformId = -1
            }
            val __zoneId : Int
            if (bundle.containsKey("zoneId")) {
                __zoneId = bundle.getInt("zoneId")
            } else {
                __zoneId = -1
            }
            // The arguments must follow the constructor's parameter order, since they are passed
            // by position.
            return HomeFragmentArgs(__selectedCategory, __channelCategoryList, __platformId, __zoneId)
        }
    }
}
