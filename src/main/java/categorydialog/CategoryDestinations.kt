/*
 * Builds the navigation direction from the category list to the channels page, carrying the chosen
 * position in its argument bundle.
 */
package categorydialog

import android.os.Bundle
import androidx.navigation.NavDirections
import ir.elbevan.app.R

class CategoryDestinations private constructor() {
    private data class ActionToCategory(val selectedIndex: Int) : NavDirections {
        override val actionId: Int = R.id.channelFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A fresh Bundle is built on each read, so an index of 2 yields a new bundle
                // holding selectedIndex = 2.
                result.putInt("selectedIndex", this.selectedIndex)
                return result
            }
    }

    companion object {
        /**
         * From the category list to the channels page.
         */
        fun actionToCategory(selectedIndex: Int): NavDirections = ActionToCategory(selectedIndex)
    }
}
