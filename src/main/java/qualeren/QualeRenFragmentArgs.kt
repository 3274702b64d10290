/*
 * Reads the navigation arguments of the QualeRen destination from a Bundle, with mode as the only
 * value.
 */
package qualeren

import android.os.Bundle
import androidx.navigation.NavArgs

data class QualeRenFragmentArgs(
    val mode: Int = 0
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QualeRenFragmentArgs {
            bundle.classLoader = QualeRenFragmentArgs::class.java.classLoader
            val __mode : Int
            // A missing key gives 0, the same as the constructor default.
            if (bundle.containsKey("mode")) {
                __mode = bundle.getInt("mode")
            } else {
                __mode = 0
            }
            return QualeRenFragmentArgs(__mode)
        }
    }
}
