/*
 * Defines navigation actions as NavDirections values, each pairing a fixed action id with a Bundle
 * built from its properties. Companion factories return them typed as NavDirections. The arguments
 * Bundle is built again on every read, so each action stays an immutable value compared by
 * content.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import ir.elbevan.app.R
import java.io.Serializable
import org.sollador.android.model.response.CategoryListItem
import org.sollador.android.model.response.CategoryResponse

@Suppress("UNUSED")
class AppDirections {

    /**
     * The flag is stored under the plain string key enableExtraView, so whatever reads these
     * arguments must use that same key.
     */
    data class ShowFragmentSessionsAction(val enableExtraView: Boolean) : NavDirections {
        override val actionId = R.id.showFragmentSessions

        /**
         * A new Bundle is built on each access, so changes made to a returned Bundle never reach
         * the action or later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("enableExtraView", enableExtraView)
                return result
            }

        override fun toString(): String {
            return "ShowFragmentSessions(enableExtraView=$enableExtraView)"
        }
    }

    /**
     * pageId is non-null here and is stored with putString under the key pageId.
     */
    data class ShowFragmentTermsAction(val pageId: String) : NavDirections {
        override val actionId = R.id.showFragmentTerms

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("pageId", pageId)
                return result
            }

        override fun toString(): String {
            return "ShowFragmentTerms(pageId=$pageId)"
        }
    }

    /**
     * Every argument has a default, so showHome() with no arguments yields null objects and -1 for
     * both ids.
     */
    data class ShowHomeAction(
        val selectedCategory: CategoryListItem? = null,
        val channelCategoryList: CategoryResponse? = null,
        val platformId: Int = -1,
        val zoneId: Int = -1
    ) : NavDirections {
        override val actionId = R.id.showHome

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Each object argument goes in through putParcelable or putSerializable, chosen by
                // a run-time check of which interface its class implements. Parcelable is tried
                // first, so a class implementing both is stored as Parcelable. If the class
                // implements neither, the key is left out.
                if (Parcelable::class.java.isAssignableFrom(CategoryListItem::class.java)) {
                    result.putParcelable("selectedCategory", this.selectedCategory)
                } else if (Serializable::class.java.isAssignableFrom(CategoryListItem::class.java)) {
                    // In either branch a null value is still written under the key, so the key is
                    // present even when no category was given.
                    result.putSerializable("selectedCategory", this.selectedCategory as Serializable?)
                }
                if (Parcelable::class.java.isAssignableFrom(CategoryResponse::class.java)) {
                    result.putParcelable("channelCategoryList", this.channelCategoryList)
                } else if (Serializable::class.java.isAssignableFrom(CategoryResponse::class.java)) {
                    result.putSerializable("channelCategoryList", this.channelCategoryList as Serializable?)
                }
                result.putInt("platformId", this.platformId)
                result.putInt("zoneId", this.zoneId)
                return result
            }

        /**
         * Compares the same four properties that hashCode combines, so equal actions hash alike.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false

            other as ShowHomeAction

            if (selectedCategory != other.selectedCategory) return false
            if (channelCategoryList != other.channelCategoryList) return false
            if (platformId != other.platformId) return false
            if (zoneId != other.zoneId) return false

            return true
        }

        /**
         * Mixes the fields with a multiplier of 31, counting null as 0. With both objects null and
         * both ids -1, the steps give 0, 0, -1, then 31 * -1 + -1 = -32.
         */
        override fun hashCode(): Int {
            var result = selectedCategory?.hashCode() ?: 0
            result = 31 * result + (channelCategoryList?.hashCode() ?: 0)
            result = 31 * result + platformId
            result = 31 * result + zoneId
            return result
        }

        override fun toString(): String {
            return "ShowHome(selectedCategory=$selectedCategory, channelCategoryList=$channelCategoryList, platformId=$platformId, zoneId=$zoneId)"
        }
    }

    companion object {
        /**
         * Each factory builds a new action and returns it as the NavDirections interface type.
         */
        fun showFragmentSessions(enableExtraView: Boolean): NavDirections = ShowFragmentSessionsAction(enableExtraView)

        fun showFragmentTerms(pageId: String): NavDirections = ShowFragmentTermsAction(pageId)

        fun showHome(
            selectedCategory: CategoryListItem? = null,
            channelCategoryList: CategoryResponse? = null,
            platformId: Int = -1,
            zoneId: Int = -1
        ): NavDirections = ShowHomeAction(
            selectedCategory,
            channelCategoryList,
            platformId,
            zoneId
        )
    }
}
