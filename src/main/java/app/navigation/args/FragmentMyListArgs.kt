/*
 * Rebuilds FragmentMyListArgs from a navigation Bundle, in which the integer showMode is required.
 */
package app.navigation.args

import android.os.Bundle
import androidx.navigation.NavArgs

data class FragmentMyListArgs(
    val showMode: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentMyListArgs {
            bundle.setClassLoader(FragmentMyListArgs::class.java.classLoader)
            val __showMode : Int
            // A missing key throws instead of defaulting, because getInt alone would quietly
            // return 0.
            if (bundle.containsKey("showMode")) {
                __showMode = bundle.getInt("showMode")
            } else {
                throw IllegalArgumentException("Required argument \"showMode\" is missing and does not have an android:defaultValue")
            }
            return FragmentMyListArgs(
                showMode = __showMode
            )
        }
    }
}
