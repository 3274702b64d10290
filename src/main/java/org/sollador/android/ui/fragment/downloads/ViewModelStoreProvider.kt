/*
 * Returns the ViewModelStore of the lazily resolved owner, which forces that owner to be created
 * on the first call.
 */
package org.sollador.android.ui.fragment.downloads

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

// Provider برای ViewModelStore
class ViewModelStoreProvider(private val lazyOwner: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return lazyOwner.value.viewModelStore
    }
}
