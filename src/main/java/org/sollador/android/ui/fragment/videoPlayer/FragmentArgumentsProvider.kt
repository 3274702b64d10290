/*
 * Returns the fragment's arguments Bundle on each call and throws IllegalStateException when none
 * are set.
 */
package org.sollador.android.ui.fragment.videoPlayer

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {

    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
