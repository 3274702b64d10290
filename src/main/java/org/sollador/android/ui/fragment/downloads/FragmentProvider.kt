/*
 * Returns the wrapped fragment itself as a zero-argument supplier.
 */
package org.sollador.android.ui.fragment.downloads

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
