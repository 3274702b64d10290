/*
 * Sends the free-package subscription call through the home view model's account API.
 */
package org.sollador.android.ui.fragment.home

class ActiveFreePackageRequest(private val viewModel: FragmentHomeViewModel) {
    suspend operator fun invoke() = viewModel.dataManager.networkManager.accountApi.subscribeFreePackage()
}
