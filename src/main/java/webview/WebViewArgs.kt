/*
 * Holds the navigation argument for the web view screen, which is a single required page string.
 */
package webview

import android.os.Bundle

import androidx.navigation.NavArgs

data class WebViewArgs(
    val page: String
) : NavArgs {
    override fun toString(): String = "FragmentWebViewArgs(page=$page)"

    // @formatter:off
    companion object Factory {
        @JvmStatic fun fromBundle(bundle: Bundle): WebViewArgs {
            // The class loader is set before any value is read, so the bundle can unpack its
            // contents.
            bundle.classLoader = WebViewArgs::class.java.classLoader
            val __page : String
            // A missing key and a null value both throw IllegalArgumentException, since there is
            // no default.
            if (bundle.containsKey("page")) {
                __page = bundle.getString("page")
                    ?: throw IllegalArgumentException("Argument \"page\" is marked as non-null but was passed a null value.")
            } else {
                 throw IllegalArgumentException("Required argument \"page\" is missing and does not have an android:defaultValue")
            }
            return WebViewArgs(__page)
        }
    }
    // @formatter:on
}
