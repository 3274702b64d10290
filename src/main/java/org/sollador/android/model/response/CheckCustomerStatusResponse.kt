/*
 * Holds the customer status reply that Gson builds from JSON, each field bound to its capitalised
 * key by @SerializedName. Every field is nullable and defaults to null, so a key missing from the
 * reply leaves null.
 */
package org.sollador.android.model.response

import com.google.gson.annotations.SerializedName

/**
 * hasContentFollowNotification reads the HasNewUpdateOnFollowedContents key, and only the first
 * three fields are var, so callers can change them after parsing.
 */
data class CheckCustomerStatusResponse(
        @SerializedName("IsRevoked") var isRevoked: Boolean? = null,
        @SerializedName("ValidityNumberOfDevices") var validityNumberOfDevices: Boolean? = null,
        @SerializedName("CustomerStatus") var customerStatus: Int? = null,
        @SerializedName("Operator") val operator: Int? = null,
        @SerializedName("InviteCode") val inviteCode: String? = null,
        @SerializedName("Customer") val customer: CustomerStatus? = null,
        @SerializedName("TrafficInfo") val trafficInfo: TrafficInfo? = null,
        @SerializedName("HasNewUpdateOnFollowedContents") val hasContentFollowNotification: Boolean? = null
)
