package splash

import android.os.Bundle
import androidx.navigation.NavDirections
import ir.elbevan.app.R

/** Actions the splash screen follows. */
class SplashFragmentDirections private constructor() {
    /**
     * Taken when the server reports too many devices: the sessions screen with its extra view
     * (continue / log in), where a device is let go before the app goes on.
     */
    private data class ActionToHome(val enableExtraView: Boolean = false) : NavDirections {
        override val actionId: Int = R.id.showFragmentSessions

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("enableExtraView", this.enableExtraView)
                return result
            }
    }

    companion object {
        fun actionToHome(enableExtraView: Boolean = false): NavDirections = ActionToHome(enableExtraView)
    }
}
