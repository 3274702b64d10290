/*
 * Chooses the ViewModel factory: the lazily resolved owner's default factory when that owner
 * provides one, otherwise the fragment's own default factory. Reading lazyOwner here initialises
 * it.
 */
package org.sollador.android.ui.fragment.downloads

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

// Provider برای ViewModelProvider.Factory
class ViewModelFactoryProvider(private val fragment: Fragment, private val lazyOwner: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
