/*
 * Function object that always returns the fragment it was built with.
 */
package app.navigation5

import androidx.fragment.app.Fragment

internal class FragmentOwnerProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
