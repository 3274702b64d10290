/*
 * Builds the navigation action that opens the category list screen with five arguments. The
 * companion factory fills in defaults for the season and the first-page flag. Each read of
 * arguments packs every field into a Bundle under its own key, so the receiving screen must read
 * the same keys.
 */
package navigation.episodes

import android.os.Bundle
import androidx.navigation.NavDirections
import ir.elbevan.app.R
import java.util.Arrays
import org.sollador.android.model.response.CategoryListItem

class CategoryListDirections private constructor() {
	class ShowFragmentListCategoryAction(
		val list: Array<CategoryListItem>,
		val homeMode: Int,
		val isLandscape: Boolean,
		val selectedSeason: Int,
		val isFirstPage: Boolean
	) : NavDirections {
		override val actionId: Int
			get() = R.id.showFragmentListCategory
		
		/**
		 * A fresh Bundle is built on every access, and the list is stored as a Parcelable array.
		 */
		override val arguments: Bundle get() {
			val result = Bundle()
			result.putParcelableArray("list", list)
			result.putInt("selectedSeason", selectedSeason)
			result.putBoolean("isFirstPage", isFirstPage)
			result.putInt("homeMode", homeMode)
			result.putBoolean("isLandscape", isLandscape)
			return result
		}
		
		override fun equals(other: Any?): Boolean {
			if (this === other) {
				return true
			}
			if (other != null && javaClass == other.javaClass) {
				val that = other as ShowFragmentListCategoryAction
				// Arrays are compared by reference
				if (list != that.list) {
					return false
				}
				if (homeMode != that.homeMode) {
					return false
				}
				if (isLandscape != that.isLandscape) {
					return false
				}
				return if (selectedSeason != that.selectedSeason) {
					false
				} else isFirstPage == that.isFirstPage
			}
			return false
		}
		
		override fun hashCode(): Int {
			// Hashing uses the array contents, while equals compares the array by identity; equal
			// actions still get equal hashes because they share the same array.
			var result = Arrays.hashCode(list)
			// Each field is folded in as 31 times the running value plus the field, with booleans
			// as 1 or 0. For example, a list hash of 0, homeMode 2 and isLandscape true give 2 and
			// then 63 before the last two fields.
			result = 31 * result + homeMode
			result = 31 * result + if (isLandscape) 1 else 0
			result = 31 * result + selectedSeason
			result = 31 * result + if (isFirstPage) 1 else 0
			return result
		}
		
		override fun toString(): String {
			return "ShowFragmentListCategory(list=" + Arrays.toString(
				list) + ", homeMode=" + homeMode + ", isLandscape=" + isLandscape + ", selectedSeason=" + selectedSeason + ", isFirstPage=" + isFirstPage + ")"
		}
	}
	
	companion object {
		fun showFragmentListCategory(
			list: Array<CategoryListItem>,
			homeMode: Int,
			isLandscape: Boolean,
			selectedSeason: Int = 0,
			isFirstPage: Boolean = false
		): NavDirections {
			return ShowFragmentListCategoryAction(list, homeMode, isLandscape, selectedSeason, isFirstPage)
		}
	}
}
