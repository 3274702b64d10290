/*
 * Adapts a three-argument status callback to the fragment by passing the code, the optional extra
 * code and the nullable response unchanged to onCustomerStatusFor.
 */
package org.sollador.android.ui.fragment.contentDetails

import org.sollador.android.model.response.CheckCustomerStatusResponse

class CheckUserStatusCallback(
    private val receiver: FragmentContentDetailsDialog
) : (Int, Int?, CheckCustomerStatusResponse?) -> Unit {

    override fun invoke(
        code: Int,
        extraCode: Int?,
        statusResponse: CheckCustomerStatusResponse?
    ) {
        receiver.onCustomerStatusFor(code, extraCode, statusResponse)
    }
}
