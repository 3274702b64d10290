/*
 * Callable that returns the fragment it was built with on every call.
 */
package org.sollador.android.ui.fragment.videoPlayer

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {

    override operator fun invoke(): Fragment {
        return fragment
    }
}
