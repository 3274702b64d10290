/*
 * Casts whatever the wrapped provider returns to ViewModelStoreOwner, so a result that is not an
 * owner throws ClassCastException when invoked.
 */
package org.sollador.android.ui.fragment.downloads

import androidx.lifecycle.ViewModelStoreOwner

// Provider برای ViewModelStoreOwner
class ViewModelStoreOwnerProvider(private val provider: () -> Any) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return provider() as ViewModelStoreOwner
    }
}
