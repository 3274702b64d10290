/*
 * Builds NavDirections for the settings pages, each a small data class whose arguments getter
 * packs one string into a fresh Bundle. Terms, FAQ and privacy all point at fragmentTerms and
 * differ only in the pageId they pass, so that destination tells them apart by pageId alone.
 * Contact carries nothing and uses ActionOnlyNavDirections with its destination id. Because these
 * are data classes, two directions with equal arguments compare equal.
 */
package app.ui.setting

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ir.elbevan.app.R

/**
 * Settings screen navigation. The graph holds no actions for these pages, so each direction goes
 * to its destination id, with the arguments that destination reads.
 */
class NavGraphDirections private constructor() {
    /**
     * Help goes to fragmentWebView under the key "page", not "pageId", and defaults to "1".
     */
    private data class ActionToHelpFragment(val page: String = "1") : NavDirections {
        override val actionId: Int = R.id.fragmentWebView

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("page", this.page)
                return result
            }
    }

    private data class ActionToOtherOptionsFragment(val pageId: String) : NavDirections {
        override val actionId: Int = R.id.fragmentTerms

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("pageId", this.pageId)
                return result
            }
    }

    /**
     * FAQ and privacy are ActionToOtherOptionsFragment with a fixed default: actionToFaqFragment()
     * sends pageId "30FAQ" to fragmentTerms, the same Bundle that
     * actionToOtherOptionsFragment("30FAQ") would build.
     */
    private data class ActionToFaqFragment(val pageId: String = "30FAQ") : NavDirections {
        override val actionId: Int = R.id.fragmentTerms

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("pageId", this.pageId)
                return result
            }
    }

    private data class ActionToPrivacyFragment(val pageId: String = "30Rules") : NavDirections {
        override val actionId: Int = R.id.fragmentTerms

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("pageId", this.pageId)
                return result
            }
    }

    /**
     * The URL is passed unchanged under imageUrl, and it has no default, so every caller must
     * supply one.
     */
    private data class ActionToImageViewer(val imageUrl: String) : NavDirections {
        override val actionId: Int = R.id.fragmentFullScreenImage

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("imageUrl", this.imageUrl)
                return result
            }
    }

    companion object {
        fun actionToContactFragment(): NavDirections = ActionOnlyNavDirections(R.id.fragmentContactUs)

        fun actionToHelpFragment(page: String = "1"): NavDirections = ActionToHelpFragment(page)

        fun actionToOtherOptionsFragment(pageId: String): NavDirections = ActionToOtherOptionsFragment(pageId)

        fun actionToFaqFragment(pageId: String = "30FAQ"): NavDirections = ActionToFaqFragment(pageId)

        fun actionToPrivacyFragment(pageId: String = "30Rules"): NavDirections = ActionToPrivacyFragment(pageId)

        fun actionToImageViewer(imageUrl: String): NavDirections = ActionToImageViewer(imageUrl)
    }
}
