/*
 * Bundles an optional campaign name, type, purchase amount and traffic usage for Gson to serialize
 * under capitalized keys.
 */
package org.sollador.android.model.request

import com.google.gson.annotations.SerializedName

data class PopLandModel constructor(
    @SerializedName("CampaignName") val campaignName: String? = null,
    @SerializedName("Type") val type: Int? = null,
    @SerializedName("BuyAmount") val buyAmount: Double? = null,
    @SerializedName("TrafficUsage") val trafficUsage: Long? = null,
)
