/*
 * Reads the required integer score argument back out of a navigation Bundle.
 */
package app.reward.nav

import android.os.Bundle
import androidx.navigation.NavArgs

data class FragmentAwardArgs(
    val score: Int
) : NavArgs {

    companion object {
        @JvmStatic
        @Suppress("unused")
        fun fromBundle(bundle: Bundle): FragmentAwardArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = FragmentAwardArgs::class.java.classLoader
            // score has no default, so a missing key throws instead of yielding 0.
            if (bundle.containsKey("score")) {
                return FragmentAwardArgs(
                    bundle.getInt("score")
                )
            } else {
                throw IllegalArgumentException("Required argument \"score\" is missing and does not have an android:defaultValue")
            }
        }
    }

}
