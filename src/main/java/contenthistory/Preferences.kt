/*
 * Builds the one direction the watch history uses, the showHome action, with both ids in an
 * argument bundle rebuilt on each read.
 */
package contenthistory

import android.os.Bundle
import androidx.navigation.NavDirections
import ir.elbevan.app.R

/**
 * Directions from the watch history: back to the home page.
 */
object Preferences {
    private data class ActionToHome(val platformId: Int, val zoneId: Int) : NavDirections {
        override val actionId: Int = R.id.showHome

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("platformId", this.platformId)
                result.putInt("zoneId", this.zoneId)
                return result
            }
    }

    /**
     * The caller passes no ids, so both are fixed at -1 and the bundle always holds platformId -1
     * and zoneId -1.
     */
    fun actionToHome(): NavDirections = ActionToHome(-1, -1)
}
