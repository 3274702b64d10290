package app.nav

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ir.elbevan.app.R

/**
 * The comment list's ways out: the login screen (mode 1 returns here) and the toolbar's home
 * button.
 */
class NavDestinations private constructor() {
    private data class ActionLogin(val bundle: Bundle?, val mode: Int) : NavDirections {
        override val actionId: Int = R.id.showFragmentLogin

        override val arguments: Bundle
            get() = Bundle().apply {
                putBundle("bundle", bundle)
                putInt("mode", mode)
            }
    }

    companion object {
        fun actionLogin(bundle: Bundle?, mode: Int = 0): NavDirections = ActionLogin(bundle, mode)

        fun actionNavigate(): NavDirections = ActionOnlyNavDirections(R.id.showHome)
    }
}
