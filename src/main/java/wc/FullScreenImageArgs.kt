/*
 * Navigation arguments of the full-screen image screen. fromBundle rebuilds them from a Bundle and
 * throws IllegalArgumentException when the "imageUrl" key is absent or holds null.
 */
package wc

import android.os.Bundle
import androidx.navigation.NavArgs

data class FullScreenImageArgs(
    val imageUrl: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FullScreenImageArgs {
            // Before anything is read, the bundle's class loader is set to the one that loaded
            // this class, which Bundle uses when it unparcels values.
            bundle.classLoader = FullScreenImageArgs::class.java.classLoader
            val __imageUrl : String?
            if (bundle.containsKey("imageUrl")) {
                __imageUrl = bundle.getString("imageUrl")
                if (__imageUrl == null) {
                    throw IllegalArgumentException("Argument \"imageUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"imageUrl\" is missing and does not have an android:defaultValue")
            }
            return FullScreenImageArgs(__imageUrl)
        }
    }
}
