/*
 * Request body pairing a reward identifier with a phone number, serialized by Gson.
 */
package org.sollador.android.model.request

import com.google.gson.annotations.SerializedName

data class SendRewardRequest(
    @SerializedName("RewardId")
    val rewardId: String? = null,
    @SerializedName("PhoneNumber")
    val phoneNumber: String? = null
)
