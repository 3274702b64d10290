/*
 * Builds the action to the login screen, carrying an optional nested Bundle and an integer mode
 * that defaults to 0.
 */
package auth

import android.os.Bundle
import androidx.navigation.NavDirections
import ir.elbevan.app.R

/** The login action taken where a screen needs a signed-in user. */
class AuthDirections private constructor() {
    private data class ActionToLogin(val bundle: Bundle?, val mode: Int = 0) : NavDirections {
        override val actionId: Int = R.id.showFragmentLogin

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A null bundle is stored as a null entry under "bundle", so the key is present
                // even when the caller passes nothing.
                result.putBundle("bundle", this.bundle)
                result.putInt("mode", this.mode)
                return result
            }
    }

    companion object {
        fun actionToLogin(bundle: Bundle?, mode: Int = 0): NavDirections = ActionToLogin(bundle, mode)
    }
}
