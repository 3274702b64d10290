/*
 * Reads and writes the sessions screen's single flag, enableExtraView, which defaults to false.
 * toBundle and fromBundle use the same key, so a round trip keeps the value.
 */
package base

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the sessions screen (destination fragmentSessions). */
data class SessionArgs(val enableExtraView: Boolean = false) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("enableExtraView", this.enableExtraView)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SessionArgs {
            bundle.classLoader = SessionArgs::class.java.classLoader
            // A bundle without the key gives false, the same as the constructor default, so an
            // empty Bundle yields SessionArgs(false).
            val __enableExtraView: Boolean = if (bundle.containsKey("enableExtraView")) {
                bundle.getBoolean("enableExtraView")
            } else {
                false
            }
            return SessionArgs(__enableExtraView)
        }
    }
}
