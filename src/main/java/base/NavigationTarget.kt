/*
 * Builds the two directions the subscription screen takes. Login carries an optional nested Bundle
 * and a mode that defaults to 0. The terms page gets a pageId the caller chooses. Both pack their
 * fields into a fresh Bundle every time arguments is read.
 */
package base

import android.os.Bundle
import androidx.navigation.NavDirections
import ir.elbevan.app.R

/** Actions the subscription screen follows. */
class NavigationTarget private constructor() {
    private data class Login(val bundle: Bundle?, val mode: Int = 0) : NavDirections {
        override val actionId: Int = R.id.showFragmentLogin

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A null bundle is still written, so "bundle" is always present.
                result.putBundle("bundle", this.bundle)
                result.putInt("mode", this.mode)
                return result
            }
    }

    private data class AboutUs(val pageId: String) : NavDirections {
        override val actionId: Int = R.id.showFragmentTerms

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("pageId", this.pageId)
                return result
            }
    }

    companion object {
        fun login(bundle: Bundle?, mode: Int = 0): NavDirections = Login(bundle, mode)

        fun aboutUs(pageId: String): NavDirections = AboutUs(pageId)
    }
}
