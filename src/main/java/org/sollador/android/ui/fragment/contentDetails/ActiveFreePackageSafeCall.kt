/*
 * Calls the account API's free-package subscribe endpoint through the view model's data manager
 * and returns its ApiResponse unchanged.
 */
package org.sollador.android.ui.fragment.contentDetails

import network.ApiResponse

class ActiveFreePackageSafeCall(
    private val viewModel: FragmentContentDetailsViewModel
) {

    suspend operator fun invoke(): ApiResponse<Any?> {

        return viewModel.dataManager.networkManager.accountApi.subscribeFreePackage()

    }

}
