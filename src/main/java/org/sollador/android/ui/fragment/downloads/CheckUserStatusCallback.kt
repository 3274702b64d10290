/*
 * Forwards a status-check result (package id, optional content id, nullable response) unchanged to
 * the downloads fragment's onCheckUserStatusResult.
 */
package org.sollador.android.ui.fragment.downloads

import org.sollador.android.model.response.CheckCustomerStatusResponse

// پیاده‌سازی کلاس هندل کننده callback
class CheckUserStatusCallback(private val receiver: FragmentDownloads) : Function3<Int, Int?, CheckCustomerStatusResponse?, Unit> {
    override fun invoke(packageId: Int, contentId: Int?, response: CheckCustomerStatusResponse?) {
        receiver.onCheckUserStatusResult(packageId, contentId, response)
    }
}
