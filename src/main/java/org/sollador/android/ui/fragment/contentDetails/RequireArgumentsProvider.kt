/*
 * Returns the fragment's arguments bundle, and throws IllegalStateException naming the fragment
 * when no arguments are set.
 */
package org.sollador.android.ui.fragment.contentDetails

import android.os.Bundle
import androidx.fragment.app.Fragment

class RequireArgumentsProvider(private val fragment: Fragment) : () -> Bundle {

    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
