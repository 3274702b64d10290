/*
 * Produces the CreationExtras for a ViewModel lookup, tried in order: the caller's producer when
 * one is given; otherwise the lazily resolved owner's default extras when it implements
 * HasDefaultViewModelProviderFactory; otherwise CreationExtras.Empty.
 */
package org.sollador.android.ui.fragment.videoPlayer

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // A non-null producer result returns here, so the owner Lazy is not forced in that case.
        extrasProducer?.invoke()?.let { return it }

        val owner = ownerLazy.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
