/*
 * Builds a ViewModel factory on demand, using the default factory of the lazily supplied owner if
 * it provides one, otherwise the fragment's own default factory.
 */
package org.sollador.android.ui.fragment.videoPlayer

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class DefaultFactoryProvider(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The owner is resolved only when this provider is invoked.
        val owner by ownerLazy
        // Owners without a default factory use the fragment's.
        val factory = (owner as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory

        return factory
    }
}
