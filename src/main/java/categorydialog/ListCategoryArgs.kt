package categorydialog

import android.os.Bundle
import androidx.navigation.NavArgs
import org.sollador.android.model.response.CategoryListItem

/**
 * Arguments of the category list, read from the keys its directions write: "list" (the items),
 * "selectedSeason" (the item to scroll to), "homeMode" (the caller's id, returned with the pick),
 * "isFirstPage" (a grid of category images rather than a list) and "isLandscape" (full screen).
 */
data class ListCategoryArgs(
    val items: Array<CategoryListItem>,
    val selectedIndex: Int = 0,
    val sourceId: Int = 0,
    val isGrid: Boolean = false,
    val isFullScreen: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ListCategoryArgs {
            bundle.classLoader = ListCategoryArgs::class.java.classLoader
            val items = bundle.getParcelableArray("list")?.map { it as CategoryListItem }?.toTypedArray()
                ?: throw IllegalArgumentException("Required argument \"list\" is missing and does not have an android:defaultValue")
            return ListCategoryArgs(
                items,
                bundle.getInt("selectedSeason", 0),
                bundle.getInt("homeMode", 0),
                bundle.getBoolean("isFirstPage", false),
                bundle.getBoolean("isLandscape", false)
            )
        }
    }
}
