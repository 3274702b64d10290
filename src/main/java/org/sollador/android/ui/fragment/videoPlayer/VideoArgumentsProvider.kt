/*
 * Supplies a fragment's argument Bundle to NavArgsLazy, throwing IllegalStateException when the
 * fragment has no arguments.
 */
package org.sollador.android.ui.fragment.videoPlayer

import android.os.Bundle
import androidx.fragment.app.Fragment

class VideoArgumentsProvider(private val fragment: Fragment): () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments ?: throw IllegalStateException(
        "Fragment $fragment has null arguments"
    )
}
