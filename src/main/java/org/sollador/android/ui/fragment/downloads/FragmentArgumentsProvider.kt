/*
 * Supplies the fragment's arguments bundle on demand, and throws IllegalStateException naming the
 * fragment when no arguments were set.
 */
package org.sollador.android.ui.fragment.downloads

import android.os.Bundle
import androidx.fragment.app.Fragment

// Provider برای آرگومان‌های فرگمنت
class FragmentArgumentsProvider(private val fragment: Fragment) : Function0<Bundle> {
    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
