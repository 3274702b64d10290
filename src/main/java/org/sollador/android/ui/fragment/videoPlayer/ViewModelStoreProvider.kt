/*
 * Returns the viewModelStore of the owner from the Lazy. The first call resolves it, and later
 * calls reuse that same owner.
 */
package org.sollador.android.ui.fragment.videoPlayer

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerLazy.value.viewModelStore
    }
}
