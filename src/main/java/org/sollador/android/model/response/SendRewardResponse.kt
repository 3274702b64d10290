/*
 * SendRewardResponse holds a reward-sending reply deserialized by Gson, with each property bound
 * to its capitalized JSON key.
 */
package org.sollador.android.model.response

import com.google.gson.annotations.SerializedName

/**
 * The three Any? models receive whatever untyped map, list or primitive Gson builds, so callers
 * must check their type at runtime.
 */
data class SendRewardResponse(
    @SerializedName("Status")
    val status: Int? = null,
    @SerializedName("InviteCodeReward")
    val inviteCodeReward: InviteCodeReward? = null,
    @SerializedName("ApproveInternetResultModel")
    val approveInternetResultModel: Any? = null,
    @SerializedName("ApproveChargeModel")
    val approveChargeModel: Any? = null,
    @SerializedName("DirectChargeResultModel")
    val directChargeResultModel: Any? = null,
    @SerializedName("TrackingNumber")
    val trackingNumber: Int? = null,
    @SerializedName("RefId")
    val refId: String? = null,
    @SerializedName("ReserveResultModel")
    val reserveResultModel: ReserveResultModel? = null,
    @SerializedName("StatusMessage")
    val statusMessage: String? = null
)
