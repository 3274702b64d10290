/*
 * Builds the one direction the search screen takes: to showFragmentStarDetails, with the person's
 * id under "personId". Each read of arguments builds a new Bundle.
 */
package base

import android.os.Bundle
import androidx.navigation.NavDirections
import ir.elbevan.app.R

/**
 * The private constructor leaves the companion's factory as the only way in.
 */
class SearchDirections private constructor() {
    private data class ActionToPersonInfo(val personId: Int) : NavDirections {
        override val actionId: Int = R.id.showFragmentStarDetails

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("personId", this.personId)
                return result
            }
    }

    companion object {
        /**
         * From a search result that is a person to that person's page.
         */
        fun actionToPersonInfo(personId: Int): NavDirections = ActionToPersonInfo(personId)
    }
}
