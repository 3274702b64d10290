/*
 * Holds the required integer personId navigation argument and rebuilds it from a Bundle.
 */
package app.navigation6

import android.os.Bundle
import androidx.navigation.NavArgs

data class FragmentStarDetailsArgs(
    val personId: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentStarDetailsArgs {
            bundle.classLoader = FragmentStarDetailsArgs::class.java.classLoader
            // The check is needed because getInt returns 0 for a missing key, which would look
            // like a real id of 0.
            if (!bundle.containsKey("personId")) {
                throw IllegalArgumentException("Required argument \"personId\" is missing and does not have an android:defaultValue")
            }
            val personId = bundle.getInt("personId")
            return FragmentStarDetailsArgs(personId)
        }
    }
}
