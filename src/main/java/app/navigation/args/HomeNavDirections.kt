/*
 * Builds navigation actions, each a data class that pairs a destination action id with its
 * arguments. The arguments are packed into a fresh Bundle on every read. Callers use the companion
 * factories, which fill in defaults, and the navigation library reads actionId and arguments.
 * Object arguments are written as Parcelable or Serializable, depending on which interface their
 * class implements at run time.
 */
package app.navigation.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import ir.elbevan.app.R
import java.io.Serializable
import org.sollador.android.model.response.CategoryListItem
import org.sollador.android.model.response.CategoryResponse
import org.sollador.android.model.response.content.Content

class HomeNavDirections private constructor() {
  data class ShowContentDetailsDialog(
    val content: Content?,
    val originTag: String?,
    val originExtraInfo: Bundle?,
    val isDownloadFree: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.showContentDetailsDialog

    override val arguments: Bundle
      get() {
        val __result = Bundle()
        // If Content implements neither interface, reading arguments throws; a null content is
        // still stored, as a null value under the key.
        if (Parcelable::class.java.isAssignableFrom(Content::class.java)) {
          __result.putParcelable("content", this.content as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Content::class.java)) {
          __result.putSerializable("content", this.content as Serializable?)
        } else {
          throw UnsupportedOperationException(Content::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        __result.putBoolean("isDownloadFree", this.isDownloadFree)
        __result.putString("originTag", this.originTag)
        // Bundle implements Parcelable, so this first branch is the one taken.
        if (Parcelable::class.java.isAssignableFrom(Bundle::class.java)) {
          __result.putParcelable("originExtraInfo", this.originExtraInfo as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
          __result.putSerializable("originExtraInfo", this.originExtraInfo as Serializable?)
        } else {
          throw UnsupportedOperationException(Bundle::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
      }
  }

  data class ShowHome(
    val selectedCategory: CategoryListItem? = null,
    val channelCategoryList: CategoryResponse? = null,
    val platformId: Int = -1,
    val zoneId: Int = -1
  ) : NavDirections {
    override val actionId: Int = R.id.showHome

    override val arguments: Bundle
      get() {
        val __result = Bundle()
        // Unlike the dialog action, there is no throwing branch here, so a category type that is
        // neither Parcelable nor Serializable is simply left out of the Bundle.
        if (Parcelable::class.java.isAssignableFrom(CategoryListItem::class.java)) {
          __result.putParcelable("selectedCategory", this.selectedCategory as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CategoryListItem::class.java)) {
          __result.putSerializable("selectedCategory", this.selectedCategory as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(CategoryResponse::class.java)) {
          __result.putParcelable("channelCategoryList", this.channelCategoryList as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CategoryResponse::class.java)) {
          __result.putSerializable("channelCategoryList", this.channelCategoryList as Serializable?)
        }
        // Both ints are always written, so -1 reaches the destination when the caller gave none.
        __result.putInt("platformId", this.platformId)
        __result.putInt("zoneId", this.zoneId)
        return __result
      }
  }

  companion object {
    /**
     * isDownloadFree defaults to false and is the only defaulted argument of this action.
     */
    fun showContentDetailsDialog(
      content: Content?,
      originTag: String?,
      originExtraInfo: Bundle?,
      isDownloadFree: Boolean = false
    ): NavDirections {
      return ShowContentDetailsDialog(content,
          originTag, originExtraInfo, isDownloadFree)
    }

    /**
     * All four arguments are optional, so calling showHome() with none navigates with null
     * categories and both ids at -1.
     */
    fun showHome(
      selectedCategory: CategoryListItem? = null,
      channelCategoryList: CategoryResponse? = null,
      platformId: Int = -1,
      zoneId: Int = -1
    ): NavDirections {
      return ShowHome(selectedCategory, channelCategoryList,
          platformId, zoneId)
    }
  }
}
