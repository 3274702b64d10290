/*
 * Supplies the fragment's arguments on each call, throwing IllegalStateException when they are
 * null.
 */
package org.sollador.android.ui.fragment.contentDetails

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke() = fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
