/*
 * Callable that runs the supplied producer on every call, so each call may return a different
 * owner.
 */
package org.sollador.android.ui.fragment.videoPlayer

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
