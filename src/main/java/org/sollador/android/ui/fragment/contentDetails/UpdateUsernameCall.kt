/*
 * Sends one suspend request that updates the customer profile, setting only the first name,
 * through the account API.
 */
package org.sollador.android.ui.fragment.contentDetails

import org.sollador.android.core.model.User
import org.sollador.android.model.request.Request
import org.sollador.android.model.request.UpdateCustomerProfileRequest
import network.ApiResponse

class UpdateUsernameCall(
    private val viewModel: FragmentContentDetailsViewModel,
    private val username: String
) {
    suspend operator fun invoke(): ApiResponse<User?> {
        // Only firstName is given, taken from username; the other UpdateCustomerProfileRequest
        // fields keep their defaults, and the body is wrapped in Request.
        return viewModel.dataManager.networkManager.accountApi
            .updateCustomerProfile(Request(
                UpdateCustomerProfileRequest(
                    firstName = username
                )
            ))
    }
}
