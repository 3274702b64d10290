/*
 * Casts whatever the wrapped provider returns to ViewModelStoreOwner, which throws
 * ClassCastException if the value is not one.
 */
package org.sollador.android.ui.fragment.contentDetails

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val provider: () -> Any
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return provider() as ViewModelStoreOwner
    }
}
